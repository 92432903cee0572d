/*
 * ButterKnife binding that fills CityIntroduceDetailActivity's five view fields from a root view
 * and clears them on unbind; the one-argument constructor uses the window's decor view as root.
 */
package cn.evberex.forecast.introduce;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

public class CityIntroduceDetailActivity_ViewBinding implements Unbinder {
  public CityIntroduceDetailActivity target;

  @UiThread
  public CityIntroduceDetailActivity_ViewBinding(CityIntroduceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityIntroduceDetailActivity_ViewBinding(CityIntroduceDetailActivity target, View source) {
    this.target = target;

    // Lookup order differs from field order without effect; each required lookup fails with the
    // quoted field name if its id is missing or the view has another type.
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", WhiteTitleLayoutView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    target.mTvGogoBaike = Utils.findRequiredViewAsType(source, R.id.tv_goto_baike, "field 'mTvGogoBaike'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityIntroduceDetailActivity target = this.target;
    // Unbinding twice throws; the target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAdContainer = null;
    target.titleLayout = null;
    target.tvText = null;
    target.mIvBg = null;
    target.mTvGogoBaike = null;
  }
}
