/*
 * Wires the activity's view fields to views in its layout and later clears them. The constructor
 * finds each id under a root view and assigns the typed view to the matching field, and unbind
 * drops those references.
 */
package cn.evberex.forecast.introduce;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

public class IntroduceDetailActivity_ViewBinding implements Unbinder {
  private IntroduceDetailActivity target;

  @UiThread
  public IntroduceDetailActivity_ViewBinding(IntroduceDetailActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroduceDetailActivity_ViewBinding(IntroduceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type.
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", WhiteTitleLayoutView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroduceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call fails the check above.
    this.target = null;

    target.flAdContainer = null;
    target.titleLayout = null;
    target.tvText = null;
  }
}
