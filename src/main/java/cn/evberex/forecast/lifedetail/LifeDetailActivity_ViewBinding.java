/*
 * ButterKnife binding that assigns LifeDetailActivity's five annotated view fields from a root
 * view and nulls them in unbind; the one-argument constructor searches the window's decor view.
 */
package cn.evberex.forecast.lifedetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.TitleLayoutView;

public class LifeDetailActivity_ViewBinding implements Unbinder {
  public LifeDetailActivity target;

  @UiThread
  public LifeDetailActivity_ViewBinding(LifeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LifeDetailActivity_ViewBinding(LifeDetailActivity target, View source) {
    this.target = target;

    // Here title_layout must be a TitleLayoutView, not the white variant the other screens bind; a
    // wrong type or missing id makes the lookup fail with the quoted field name.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", TitleLayoutView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LifeDetailActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLayout = null;
    target.tvStatus = null;
    target.ivIcon = null;
    target.tvDesc = null;
    target.flAdContainer = null;
  }
}
