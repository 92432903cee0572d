/*
 * Fills the news activity's four view fields by looking up their ids under a root view, and clears
 * them again in unbind.
 */
package cn.evberex.forecast.news;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class WeatherNewsActivity_ViewBinding implements Unbinder {
    private WeatherNewsActivity target;

    @UiThread
    public WeatherNewsActivity_ViewBinding(WeatherNewsActivity target) {
        // With no root given, the window's decor view is searched, so it covers the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WeatherNewsActivity_ViewBinding(WeatherNewsActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. It throws if the view
        // is missing or of another type.
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", WhiteTitleLayoutView.class);
        target.flAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdLayout'", FrameLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
        target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WeatherNewsActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled.
        this.target = null;

        target.titleLayout = null;
        target.flAdLayout = null;
        target.rvList = null;
        target.loadStatusView = null;
    }
}
