/*
 * Connects WarningActivity's three view fields to views looked up by id in a source view, and
 * nulls them again on unbind. The one-argument constructor searches the activity window's decor
 * view, so it needs the content view to be set already. findRequiredViewAsType stops the binding
 * when an id is absent or has the wrong type. unbind is allowed only once per binding.
 */
package cn.evberex.forecast.warning;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.dalnotra.easyuse.widget.viewpager.ViewPagerCompat;

import me.relex.circleindicator.CircleIndicator;

public class WarningActivity_ViewBinding implements Unbinder {
  public WarningActivity target;

  @UiThread
  public WarningActivity_ViewBinding(WarningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarningActivity_ViewBinding(WarningActivity target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", WhiteTitleLayoutView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPagerCompat.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WarningActivity target = this.target;
    // target is cleared on the first unbind, so a second call reaches this throw instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
