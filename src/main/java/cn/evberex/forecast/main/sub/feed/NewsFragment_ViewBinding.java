/*
 * ButterKnife binder that finds the fl_container FrameLayout in the source view and stores it in
 * the fragment's mFlContainer field. Unbinding clears that field and then this binder's own target
 * reference.
 */
package cn.evberex.forecast.main.sub.feed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

public class NewsFragment_ViewBinding implements Unbinder {
  public NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if fl_container is missing or is not a FrameLayout, so binding
    // fails immediately when the layout lacks it.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Because target is set to null on the first unbind, a second call throws, so each binding can
    // be unbound at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;
  }
}
