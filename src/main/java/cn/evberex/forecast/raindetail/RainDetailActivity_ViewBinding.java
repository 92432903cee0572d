/*
 * Assigns RainDetailActivity's three annotated view fields from a root view and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package cn.evberex.forecast.raindetail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null to detect a second call.
   */
  public RainDetailActivity activity;

  @UiThread
  public RainDetailActivity_ViewBinding(RainDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RainDetailActivity_ViewBinding(RainDetailActivity activity, View source) {
    this.activity = activity;
    // Utils.findRequiredViewAsType fails when the id is absent or the view has another type, so a
    // layout without these ids fails at bind time.
    activity.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", WhiteTitleLayoutView.class);
    activity.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", SwipeRecyclerView.class);
    activity.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RainDetailActivity activity = this.activity;
    // A second unbind call throws instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the fields drops the activity's references to the view tree.
    activity.titleLayout = null;
    activity.rvList = null;
    activity.flAdContainer = null;
  }
}
