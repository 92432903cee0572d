/*
 * Butter Knife binding for CityManagerActivity: it looks up the four annotated views, including
 * the SwipeRecyclerView, stores them in the activity's fields, and clears those fields on unbind.
 */
package cn.evberex.forecast.location;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class CityManagerActivity_ViewBinding implements Unbinder {
  private CityManagerActivity target;

  @UiThread
  public CityManagerActivity_ViewBinding(CityManagerActivity target) {
    // The views are searched from the window's decor view, which needs the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityManagerActivity_ViewBinding(CityManagerActivity target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", WhiteTitleLayoutView.class);
    // The list is checked to be a SwipeRecyclerView, which the activity needs for its swipe menu
    // calls.
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", SwipeRecyclerView.class);
    target.mIvAddCity = Utils.findRequiredViewAsType(source, R.id.iv_add_city, "field 'mIvAddCity'", ImageView.class);
    target.mFlAdContainer = Utils.findRequiredViewAsType(source, R.id.fl_ad_container, "field 'mFlAdContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityManagerActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are reset.
    this.target = null;

    target.mTitleLayout = null;
    target.mRvAddress = null;
    target.mIvAddCity = null;
    target.mFlAdContainer = null;
  }
}
