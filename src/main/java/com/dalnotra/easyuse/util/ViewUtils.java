/*
 * Applies one state change (enabled, visibility or click listener) to any number of views passed
 * as varargs, and looks up typed child views. Each loop reads the current state first and calls
 * the setter only when it differs. disableShiftMode reaches into the Material bottom navigation's
 * menu view by reflection to turn off its shifting layout.
 */
package com.dalnotra.easyuse.util;

import android.annotation.SuppressLint;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

/**
 * View工具类
 */
public final class ViewUtils {
    /**
     * 禁用视图
     *
     * @param views 待禁用视图
     */
    public static void disableViews(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view.isEnabled()) {
                    view.setEnabled(false);
                }
            }
        }
    }

    /**
     * 启用视图
     *
     * @param views 视图
     */
    public static void enableViews(View... views) {
        if (views != null) {
            for (View view : views) {
                if (!view.isEnabled()) {
                    view.setEnabled(true);
                }
            }
        }
    }

    /**
     * 隐藏视图
     *
     * @param views 视图
     */
    public static void hideViews(View... views) {
        if (views != null) {
            for (View view : views) {
                // Null entries are skipped; GONE also removes the view from layout, unlike
                // INVISIBLE, which keeps its space.
                if (view != null && view.getVisibility() != View.GONE) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 视图不可见
     *
     * @param views 视图
     */
    public static void makeViewsInvisible(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view.getVisibility() != View.INVISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }


    /**
     * 显示视图
     *
     * @param views 视图
     */
    public static void showViews(View... views) {
        if (views != null) {
            for (View view : views) {
                if (view != null && view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 设置点击事件
     *
     * @param listener 事件监听器
     * @param views    视图
     */
    public static synchronized void setClickListeners(View.OnClickListener listener, View... views) {
        // Nothing is set when listener is null, so this cannot clear listeners already attached.
        if (views != null && listener != null) {
            for (View view : views) {
                if (view != null) {
                    view.setOnClickListener(listener);
                }
            }
        }
    }


    /**
     * 从父视图中查找子视图
     *
     * @param parent 父视图
     * @param resId  子视图ID
     * @return 子视图
     */
    public static <T extends View> T findView(View parent, int resId) {
        // The cast is unchecked: a T that does not match the found view throws ClassCastException
        // at the call site, and an id that is not found returns null.
        return (T) parent.findViewById(resId);
    }

    /**
     * 给BottomNavigationView禁用转换动画
     *
     * @param view 底部导航视图
     */
    @SuppressLint("RestrictedApi")
    public static void disableShiftMode(BottomNavigationView view) {
        if (view == null) return;

        try {
            // Takes the navigation view's first child to be its BottomNavigationMenuView; any
            // other child makes the cast fail, and the general catch logs it.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
            // The private field is looked up by name, so NoSuchFieldException is raised when the
            // library's menu view has no such field; accessibility is switched off again right
            // after the write.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShifting(false);

                // Re-applies each item's current checked state after setShifting has changed its
                // mode.
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            LogUtils.logError("Unable to get shift mode field");
        } catch (Exception e) {
            LogUtils.logError("Unable to change value of shift mode");
        }

    }
}
