/*
 * Connects WeatherDetailFragment's view fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each view by id under the given root and assigns it to
 * the matching fragment field. unbind reverses this by nulling the same fields, and it may run
 * only once per binding.
 */
package cn.evberex.forecast.weatherdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;
import cn.evberex.forecast.base.widget.SunriseView;

public class WeatherDetailFragment_ViewBinding implements Unbinder {
  public WeatherDetailFragment target;

  @UiThread
  public WeatherDetailFragment_ViewBinding(WeatherDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view is not the requested type, so a layout mismatch shows up as soon as the binding is
    // built.
    target.mIvWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'mIvWeather'", ImageView.class);
    target.mTvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'mTvWeather'", TextView.class);
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mLlLineInfo = Utils.findRequiredViewAsType(source, R.id.ll_line_info, "field 'mLlLineInfo'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.mSunriseView = Utils.findRequiredViewAsType(source, R.id.sv_sun, "field 'mSunriseView'", SunriseView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeatherDetailFragment target = this.target;
    // Because the target is cleared on the first call, a second unbind always throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWeather = null;
    target.mTvWeather = null;
    target.mTvTemperature = null;
    target.mLlLineInfo = null;
    target.tvTip = null;
    target.mSunriseView = null;
  }
}
