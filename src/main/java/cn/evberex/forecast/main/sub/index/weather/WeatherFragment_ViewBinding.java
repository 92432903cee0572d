/*
 * Binds the sixteen view fields of WeatherFragment to views found by id under a source view, and
 * clears them again in unbind. The constructor does all lookups at once; unbind nulls target
 * first, so a second call throws.
 */
package cn.evberex.forecast.main.sub.index.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

public class WeatherFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are bound; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  public WeatherFragment target;

  @UiThread
  public WeatherFragment_ViewBinding(WeatherFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is used in that error message.
    target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
    target.mIvDegree = Utils.findRequiredViewAsType(source, R.id.iv_degree, "field 'mIvDegree'", ImageView.class);
    target.mTvWeatherType = Utils.findRequiredViewAsType(source, R.id.tv_main_weather_type, "field 'mTvWeatherType'", TextView.class);
    target.mLlAirTop = Utils.findRequiredViewAsType(source, R.id.ll_air_top, "field 'mLlAirTop'", ViewGroup.class);
    // The field is a plain View, so the untyped lookup is used and no type check is made.
    target.mViewAirStatus = Utils.findRequiredView(source, R.id.view_pm_status, "field 'mViewAirStatus'");
    target.mTvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'mTvPm'", TextView.class);
    target.mLlAirLevel = Utils.findRequiredViewAsType(source, R.id.ll_air_level, "field 'mLlAirLevel'", ViewGroup.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mRlPanelRoot = Utils.findRequiredViewAsType(source, R.id.rl_panel_root, "field 'mRlPanelRoot'", RelativeLayout.class);
    target.mLlDayForecast = Utils.findRequiredViewAsType(source, R.id.ll_day_forecast, "field 'mLlDayForecast'", ViewGroup.class);
    target.mIvTypeBigIcon = Utils.findRequiredViewAsType(source, R.id.iv_type_big_icon, "field 'mIvTypeBigIcon'", ImageView.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
    target.mLlRightTips = Utils.findRequiredViewAsType(source, R.id.ll_right_tips, "field 'mLlRightTips'", LinearLayout.class);
    target.mNsScrollView = Utils.findRequiredViewAsType(source, R.id.ns_scroll_view, "field 'mNsScrollView'", NestedScrollView.class);
    target.mFlAdContainer2 = Utils.findRequiredViewAsType(source, R.id.fl_ad_container2, "field 'mFlAdContainer2'", FrameLayout.class);
    target.mFlAdContainer3 = Utils.findRequiredViewAsType(source, R.id.fl_ad_container3, "field 'mFlAdContainer3'", FrameLayout.class);
  }

  /**
   * Detaches the fragment and nulls every bound field so the fragment holds no references to the
   * old views.
   */
  @Override
  @CallSuper
  public void unbind() {
    WeatherFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTvTemperature = null;
    target.mIvDegree = null;
    target.mTvWeatherType = null;
    target.mLlAirTop = null;
    target.mViewAirStatus = null;
    target.mTvPm = null;
    target.mLlAirLevel = null;
    target.mSwipeLayout = null;
    target.mRlPanelRoot = null;
    target.mLlDayForecast = null;
    target.mIvTypeBigIcon = null;
    target.mFlAdContainer = null;
    target.mLlRightTips = null;
    target.mNsScrollView = null;
    target.mFlAdContainer2 = null;
    target.mFlAdContainer3 = null;
  }
}
