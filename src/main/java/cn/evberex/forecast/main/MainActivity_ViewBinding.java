/*
 * Binds MainActivity's four view fields to views looked up by id in a root view, and clears them
 * again on unbind.
 */
package cn.evberex.forecast.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evberex.forecast.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * MainActivity 的 ButterKnife 视图绑定
 */
public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The activity form uses the window's decor view as the root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if no view has this id or the view has another type, and it
    // names the field in the message.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", BottomNavigationView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContent = null;
    target.mNavigation = null;
    target.mContainer = null;
    target.ivRefresh = null;
  }
}
