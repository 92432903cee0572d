/*
 * Binds ZhihuActivity's title bar, list and ad container fields to views found by id, and clears
 * them again in unbind.
 */
package cn.evberex.forecast.zhihu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ZhihuActivity_ViewBinding implements Unbinder {
  public ZhihuActivity target;

  @UiThread
  public ZhihuActivity_ViewBinding(ZhihuActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhihuActivity_ViewBinding(ZhihuActivity target, View source) {
    this.target = target;

    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", WhiteTitleLayoutView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhihuActivity target = this.target;
    // A second unbind throws. The target is detached before its fields are nulled, so the activity
    // no longer holds the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.rvList = null;
    target.flAdContainer = null;
  }
}
