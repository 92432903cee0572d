/*
 * Connects WarningFragment's five view fields to views found by id in the fragment's root view,
 * and nulls them on unbind. mViewBgColor is looked up as a plain View with no type check, because
 * the fragment only sets its background. The other four fields are type-checked by
 * findRequiredViewAsType. unbind is allowed only once per binding.
 */
package cn.evberex.forecast.warning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

public class WarningFragment_ViewBinding implements Unbinder {
  public WarningFragment target;

  @UiThread
  public WarningFragment_ViewBinding(WarningFragment target, View source) {
    this.target = target;

    target.mViewBgColor = Utils.findRequiredView(source, R.id.view_bg_color, "field 'mViewBgColor'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'mTvSubtitle'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mContainer'", ViewGroup.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningFragment target = this.target;
    // The first unbind nulls target, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewBgColor = null;
    target.mTvTitle = null;
    target.mTvSubtitle = null;
    target.mContainer = null;
    target.mFlAdContainer = null;
  }
}
