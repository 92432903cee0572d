/*
 * Binds MainFragment's view fields to the views of its layout and releases them again, following
 * Butter Knife's Unbinder contract: the constructor fills each field once, and unbind clears them
 * and may be called only once afterwards.
 */
package cn.evberex.forecast.main.sub.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import me.relex.circleindicator.CircleIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so that call knows which fragment to clear; null afterwards marks the
   * binding as spent.
   */
  public MainFragment target;

  @UiThread
  public MainFragment_ViewBinding(MainFragment target, View source) {
    this.target = target;

    // Each lookup searches source by id and throws an exception naming the field if the view is
    // absent or of another type, so a layout that drops or retypes one of these ids fails right
    // here when binding.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerCompat.class);
    target.mIvAddCity = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'mIvAddCity'", ImageView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mIvLocate = Utils.findRequiredViewAsType(source, R.id.iv_locate, "field 'mIvLocate'", ImageView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
    target.rlTopInfo = Utils.findRequiredViewAsType(source, R.id.top_info, "field 'rlTopInfo'", RelativeLayout.class);
    // This is the only field bound as a plain View, with no cast.
    target.mViewTopInfoBg = Utils.findRequiredView(source, R.id.view_top_info_bg, "field 'mViewTopInfoBg'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Because target is set to null right after this check, a second unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null stops the fragment from keeping references to views it no longer
    // displays.
    target.rlRoot = null;
    target.mViewPager = null;
    target.mIvAddCity = null;
    target.mTvAddress = null;
    target.mIvLocate = null;
    target.mIndicator = null;
    target.rlTopInfo = null;
    target.mViewTopInfoBg = null;
  }
}
