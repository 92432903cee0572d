/*
 * Fills the fragment's view fields from the inflated layout and clears them again. The constructor
 * resolves each of the thirteen ids in source with ButterKnife's findRequiredViewAsType, which
 * throws an exception naming the field when a view is missing or has the wrong type. unbind drops
 * the stored target and nulls the same thirteen fields, and it may be called only once per
 * binding.
 */
package cn.evberex.forecast.main.sub.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.status.LoadStatusView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  public MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // The quoted text only describes the field in the exception thrown when the id is missing or
    // the view is of another type.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", WhiteTitleLayoutView.class);
    target.tvCityManager = Utils.findRequiredViewAsType(source, R.id.tv_city_manager, "field 'tvCityManager'", TextView.class);
    target.flAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'flAdContainer'", FrameLayout.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvGame = Utils.findRequiredViewAsType(source, R.id.tv_game_center, "field 'tvGame'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_market, "field 'tvMarket'", TextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    target.tvCheckUpdate = Utils.findRequiredViewAsType(source, R.id.tv_check_update, "field 'tvCheckUpdate'", TextView.class);
    target.tvCleanCache = Utils.findRequiredViewAsType(source, R.id.tv_clean_cache, "field 'tvCleanCache'", TextView.class);
    target.tvAboutUs = Utils.findRequiredViewAsType(source, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
    target.loadStatusView = Utils.findRequiredViewAsType(source, R.id.load_status_view, "field 'loadStatusView'", LoadStatusView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind hits the check above and
    // throws.
    this.target = null;

    // After these fields are nulled, any fragment code that touches them, including the identity
    // checks in onClick, sees null.
    target.titleLayout = null;
    target.tvCityManager = null;
    target.flAdContainer = null;
    target.tvFeedback = null;
    target.llTop = null;
    target.tvGame = null;
    target.tvMarket = null;
    target.tvInvite = null;
    target.tvCheckUpdate = null;
    target.tvCleanCache = null;
    target.tvAboutUs = null;
    target.nsvContent = null;
    target.loadStatusView = null;
  }
}
