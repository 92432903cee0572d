/*
 * Shows one of two overlay states: a loading spinner, or an error panel with an image, a message
 * and a retry button. The layout comes from getLayoutId. bindView looks up the child views,
 * applies the default images from LoadStatusRes and hides both states, so the view starts visible
 * but empty. showLoading and showErrorWithRetry each show their own container and hide the other,
 * so at most one state is visible after either call. Every setter dereferences a child field, so
 * each one needs bindView to have run first.
 */
package com.dalnotra.easyuse.widget.status;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.AbsCustomViewGroup;
import com.dalnotra.easyuse.util.ViewUtils;

/**
 * 默认的状态显示
 *
 */
public class LoadStatusView extends AbsCustomViewGroup {

    public ViewGroup loadingContainer;
    public ViewGroup errorContainer;
    public ViewGroup errorRoot;
    public ImageView errorImage;
    public TextView errorMsgText;
    public TextView retryButton;
    public ProgressBar progressBar;

    @Override
    public View bindView(View checkNull) {
        // The view itself stays visible with a transparent background, and states are switched
        // only by hiding their containers.
        setVisibility(View.VISIBLE);
        setBackgroundColor(getResources().getColor(R.color.transparent));
        loadingContainer = (ViewGroup) findView(R.id.ald_loading);
        errorContainer = (ViewGroup) findView(R.id.ald_error);
        errorRoot = (ViewGroup) findView(R.id.error_root);

        errorImage = (ImageView) findView(R.id.error_image);
        errorMsgText = (TextView) findView(R.id.error_msg);
        retryButton = (TextView) findView(R.id.retry_btn);
        progressBar = (ProgressBar) findView(R.id.progressBar1);

        // The images are read from the static LoadStatusRes fields at bind time, so later changes
        // to those fields reach only views bound after the change.
        setErrorImg(LoadStatusRes.emptyImage);
        setLoadingImg(LoadStatusRes.loadingImage);

        // Both states start hidden, and nothing shows until showLoading or a showError method is
        // called.
        hideLoading();
        hideError();

        // Returns its argument unchanged; none of the lookups above use it.
        return checkNull;
    }

    public void hideError() {
        ViewUtils.hideViews(errorContainer);
    }


    public void hideLoading() {
        ViewUtils.hideViews(loadingContainer);
    }

    public void showLoading() {
        ViewUtils.showViews(loadingContainer);
        ViewUtils.hideViews(errorContainer);
    }

    public void showError(String msg) {
        // Passing an empty retry text makes setRetryText fall back to the default retry string.
        showErrorWithRetry(msg, "");
    }

    public void showErrorWithRetry(String msg, String retryTxt) {
        setErrorMsg(msg);
        setRetryText(retryTxt);
        ViewUtils.showViews(errorContainer);
        ViewUtils.hideViews(loadingContainer);
    }

    private void setErrorMsg(String msg) {
        errorMsgText.setText(msg);
    }


    private void setRetryText(String retryTxt) {
        // TextUtils.isEmpty treats null and an empty string alike, so either one gives the default
        // retry string resource.
        if (TextUtils.isEmpty(retryTxt)) {
            retryButton.setText(R.string.retry_default_text);
        } else {
            retryButton.setText(retryTxt);
        }
    }


    public LoadStatusView(Context context) {
        super(context);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LoadStatusView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public int getLayoutId() {
        return R.layout.loading_layout_view;
    }

    public void setBgColor(int bgColor) {
        // Colours only the error root, not the loading container or this view.
        errorRoot.setBackgroundColor(bgColor);
    }

    /**
     * 设置错误状态下的图片
     */
    public void setErrorImg(@DrawableRes int imgRes) {
        errorImage.setImageResource(imgRes);
    }

    /**
     * 设置等待页面的加载圆图片
     */
    public void setLoadingImg(@DrawableRes int imgRes) {
        progressBar.setIndeterminateDrawable(getResources().getDrawable(imgRes));
    }

    public void setOnRetryListener(OnClickListener l) {
        // The listener is attached to the retry button only and stays there across show and hide
        // calls.
        retryButton.setOnClickListener(l);
    }
}
