/*
 * Fragment base that inflates the subclass layout, binds views, and runs initViews and then
 * initData synchronously in onCreateView, tying network requests and ad resources to its life. It
 * tracks one flag, fragmentVisible, which is true only while the fragment is started, shown and
 * marked visible to the user. Start, stop, attach, detach, hide, user-visibility hints and
 * root-view window events all feed updateVisibility, and onVisibilityChanged fires only when the
 * computed flag flips. getContext, finish and toast go through the activity captured in
 * onAttach(Activity).
 */
package com.dalnotra.easyuse.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.BaseView;
import com.dalnotra.easyuse.http.HttpManager;
import com.dalnotra.easyuse.util.AppContext2;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.widget.status.LoadStatusView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BuiFragment extends Fragment implements BaseView, View.OnAttachStateChangeListener {

    public boolean started = false;//是否处于start状态
    public View rootView = null;
    public Unbinder unbinder = null;
    /**
     * Set by lazyLoad; an override of lazyLoad that skips super is called again on every visible
     * hint.
     */
    public boolean lazyLoaded = false;
    /**
     * Set only in onFirstResume, so an override that skips super is called on every resume.
     */
    public boolean firstResumeDone = false;
    public Activity hostActivity;
    /**
     * Key passed to HttpManager.cancelByTag in onDestroy; setNetTag ignores empty values.
     */
    public String netTag = getClass().getName() + "#" + System.currentTimeMillis();

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initData();

    public boolean fragmentVisible = false;
    public LoadStatusView statusView;
    public final List<AdDisposable> disposables = new ArrayList<>();


    public BuiFragment addDisposables(AdDisposable... disposable) {
        if (disposable != null && disposable.length > 0) {
            this.disposables.addAll(Arrays.asList(disposable));
        }
        return this;
    }

    /**
     * 根据当前状态重新计算可见性
     *
     * @param visible
     */
    private void updateVisibility(boolean visible) {
        // Returns early when the reported state already matches fragmentVisible; otherwise the
        // flag is recomputed from all conditions rather than taken from the argument. Example:
        // with fragmentVisible false, onAttach reports true, but started is still false, so
        // shouldBeVisible returns false and no callback fires. A later start or view-attach report
        // recomputes the flag, and once all three conditions hold it becomes true and
        // onVisibilityChanged(true) runs.
        if (visible == fragmentVisible) {
            return;
        }
        boolean newVisible = shouldBeVisible();//计算新的状态
        if (newVisible != fragmentVisible) {
            //如果值发生了改变
            fragmentVisible = newVisible;
            onVisibilityChanged(fragmentVisible);
        }
    }

    /**
     * 当显示状态发生改变是会调用这个方法
     *
     * @param visible
     */
    public void onVisibilityChanged(boolean visible) {

    }


    public <T extends View> T findView(int id) {
        return (T) rootView.findViewById(id);
    }


    public void setStarted(boolean started) {
        this.started = started;
        //生命周期变化,也会对显示状态产生影响
        updateVisibility(started);
    }


    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    /**
     * super.isVisible requires the fragment to be added and not hidden, with its view attached to
     * a window and visible; started follows onStart and onStop, and the hint comes from
     * setUserVisibleHint.
     */
    public boolean shouldBeVisible() {
        boolean hintVisible = getUserVisibleHint();
        boolean superVisible = super.isVisible();
        return started && superVisible && hintVisible;
    }


    /*
     * 获取根fragment的根布局文件
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated against the container without attaching to it; the status view lookup and
        // binding happen first so both are ready when initViews runs, and initData then runs at
        // once, unlike BuiActivity, which posts it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        statusView = findView(R.id.load_status_view);
        unbinder = ButterKnife.bind(this, rootView);
        initViews(rootView);
        initData();
        return rootView;
    }

    public void onFirstResume() {
        firstResumeDone = true;
    }


    @Override
    public void onDestroy() {
        // Cancels requests tagged with netTag and destroys the non-null ad disposables, then
        // clears the list.
        HttpManager.cancelByTag(netTag);
        for (AdDisposable disposable : disposables) {
            if (disposable == null) {
                continue;
            }
            disposable.destroy();
        }
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, so this relies on a view having been created.
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        setStarted(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!firstResumeDone) {
            onFirstResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
        setStarted(false);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 在这里实现Fragment数据的缓加载.
        if (isVisibleToUser && !lazyLoaded) {
            lazyLoad();
        }
        updateVisibility(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(!hidden);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        updateVisibility(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        updateVisibility(false);
    }


    public void lazyLoad() {
        lazyLoaded = true;
    }

    /**
     * Unlike BuiActivity, showError and showLoading here do not hide the other state.
     */
    @Override
    public void showError(String reason) {
        if (statusView != null) {
            statusView.showError(reason);
        }
    }

    @Override
    public void hideLoading() {
        if (statusView != null) {
            statusView.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        if (statusView != null) {
            statusView.showLoading();
        }
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        if (statusView != null) {
            statusView.setOnRetryListener(listener);
        }
    }

    @Override
    public void hideError() {
        if (statusView != null) {
            statusView.hideError();
        }
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    @Override
    public Context getContext() {
        // Returns the activity stored by onAttach(Activity), which is null before attach.
        return getHostActivity();
    }

    @Override
    public void finish() {
        // Finishes the host activity only while AppContext2 reports that it is not destroyed.
        if (isActivityAlive()) {
            getHostActivity().finish();
        }
    }

    public boolean isActivityAlive() {
        return !AppContext2.isDestroyed(getHostActivity());
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        updateVisibility(true);
    }

    /**
     * Listening stops at the first detach, so a later reattach of the same view is not reported;
     * onViewCreated registers the listener again on each new view.
     */
    @Override
    public void onViewDetachedFromWindow(View v) {
        updateVisibility(false);
        v.removeOnAttachStateChangeListener(this);
    }

    public View getRootView() {
        return rootView;
    }

    public String getNetTag() {
        return netTag;
    }

    public void setNetTag(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        this.netTag = tag;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Called from super.onAttach(Context) in the other overload when the host is an activity,
        // so hostActivity is already set when that overload calls updateVisibility.
        this.hostActivity = activity;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        v.addOnAttachStateChangeListener(this);
    }

    @Override
    public void showError(int resId) {
        showError(ResourceUtils.getString(resId));
    }


    public void setStatusView(LoadStatusView statusView) {
        this.statusView = statusView;
        hideLoading();
        hideError();
    }

    @Override
    public void toast(String content) {
        if (isActivityAlive()) {
            Activity activity = getHostActivity();
            // Shows nothing when the host activity is destroyed or does not implement BaseView.
            if (activity instanceof BaseView) {
                ((BaseView) activity).toast(content);
            }
        }
    }
}
