/*
 * Wires NewsManagerActivity's eight view fields to their layout ids with ButterKnife's required
 * lookups, which fail when a view is missing or has another type. unbind nulls those fields and
 * drops the target, so a second unbind throws.
 */
package cn.evberex.forecast.main.sub.feed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.dalnotra.easyuse.widget.recyclerview.MaxHeightRecyclerView;
import com.dalnotra.easyuse.widget.title.WhiteTitleLayoutView;

public class NewsManagerActivity_ViewBinding implements Unbinder {
  public NewsManagerActivity target;

  @UiThread
  public NewsManagerActivity_ViewBinding(NewsManagerActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsManagerActivity_ViewBinding(NewsManagerActivity target, View source) {
    this.target = target;

    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.base_titleview, "field 'mTitleView'", WhiteTitleLayoutView.class);
    target.mTvActionDesc = Utils.findRequiredViewAsType(source, R.id.tv_action_desc, "field 'mTvActionDesc'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.mRvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'mRvSelected'", MaxHeightRecyclerView.class);
    target.mTvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'mTvRecommend'", TextView.class);
    target.mRvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'mRvRecommend'", MaxHeightRecyclerView.class);
    target.mTvVideos = Utils.findRequiredViewAsType(source, R.id.tv_videos, "field 'mTvVideos'", TextView.class);
    target.mRvVideos = Utils.findRequiredViewAsType(source, R.id.rv_videos, "field 'mRvVideos'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsManagerActivity target = this.target;
    // Clearing target first makes unbind single-use; a repeat call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleView = null;
    target.mTvActionDesc = null;
    target.mTvEdit = null;
    target.mRvSelected = null;
    target.mTvRecommend = null;
    target.mRvRecommend = null;
    target.mTvVideos = null;
    target.mRvVideos = null;
  }
}
