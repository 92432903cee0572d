/*
 * ButterKnife binder that looks up view_empty, the view_pager ViewPager and the iv_manager
 * ImageView in the source view and assigns them to the matching fields of NewsIndexFragment.
 * Unbinding sets those three fields to null and drops the target reference.
 */
package cn.evberex.forecast.main.sub.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

public class NewsIndexFragment_ViewBinding implements Unbinder {
  public NewsIndexFragment target;

  @UiThread
  public NewsIndexFragment_ViewBinding(NewsIndexFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing, and the typed lookups also throw if the view has
    // the wrong class.
    target.mEmptyView = Utils.findRequiredView(source, R.id.view_empty, "field 'mEmptyView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIvManager = Utils.findRequiredViewAsType(source, R.id.iv_manager, "field 'mIvManager'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsIndexFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mViewPager = null;
    target.mIvManager = null;
  }
}
