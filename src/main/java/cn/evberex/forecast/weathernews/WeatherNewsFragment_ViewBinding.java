/*
 * Binds WeatherNewsFragment's ad container field to the fl_ad_container view of a given root and
 * clears that field on unbind; a second unbind throws IllegalStateException.
 */
package cn.evberex.forecast.weathernews;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

public class WeatherNewsFragment_ViewBinding implements Unbinder {
    public WeatherNewsFragment target;

    @UiThread
    public WeatherNewsFragment_ViewBinding(WeatherNewsFragment target, View source) {
        this.target = target;

        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mAdContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherNewsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field is what makes a repeated call fail the check above.
        this.target = null;

        target.mAdContainer = null;
    }
}
