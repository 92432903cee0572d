/*
 * Assigns SplashActivity's ad container, ad tip label and bottom container from a root view, and
 * clears them on unbind. The one-argument constructor binds against the window's decor view.
 */
package cn.evberex.forecast.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity activity;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity activity, View source) {
    this.activity = activity;
    activity.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", FrameLayout.class);
    activity.mTvAdTip = Utils.findRequiredViewAsType(source, R.id.tv_ad_tip, "field 'mTvAdTip'", TextView.class);
    // The bottom container is looked up as a plain View, because the field is declared as View.
    activity.mBottomContainer = Utils.findRequiredView(source, R.id.bottom_container, "field 'mBottomContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity activity = this.activity;
    // Calling unbind twice throws, because the first call nulls this reference.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // The activity's view fields are nulled after the binding's own reference.
    activity.mAdContainer = null;
    activity.mTvAdTip = null;
    activity.mBottomContainer = null;
  }
}
