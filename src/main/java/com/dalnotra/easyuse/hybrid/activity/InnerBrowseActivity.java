/*
 * Hosts a WebView page in an activity that shows the page title and a loading state in its title
 * bar. openBrowse puts the url into an Intent. initViews wires the WebView to a
 * BridgeWebViewClient, which reports page events back through WebViewListener, and to a JsBridge
 * for script calls. initData loads the url, so initViews must run before it. onDestroy destroys
 * the WebView before the activity's own teardown.
 */
package com.dalnotra.easyuse.hybrid.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.app.BuiActivity;
import com.dalnotra.easyuse.hybrid.HybridConfig;
import com.dalnotra.easyuse.hybrid.WebViewListener;
import com.dalnotra.easyuse.hybrid.core.BridgeWebViewClient;
import com.dalnotra.easyuse.hybrid.core.JsBridge;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

/**
 * The in-app browser: a WebView under a title bar that shows the page title. Page script reaches
 * the app through JsBridge; back goes back in the page history first.
 */
public class InnerBrowseActivity extends BuiActivity implements WebViewListener {

    /**
     * The Intent extra key for the page url.
     */
    public static final String PARAMS_URL = "params_url";

    public TitleLayoutView titleLayout;
    public WebView webView;
    public final HybridConfig hybridConfig = new HybridConfig();

    /**
     * Returns false without starting anything when the url is null or empty, and true once the
     * activity is started.
     */
    public static boolean openBrowse(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(context, InnerBrowseActivity.class);
        intent.putExtra(PARAMS_URL, url);
        // Android needs NEW_TASK to start an activity from a context that is not an Activity, such
        // as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inner_browse;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void initViews() {
        titleLayout = findView(R.id.title_layout);
        webView = findView(R.id.web_view);
        setupTitle();
        // JavaScript must be on for page script to call the bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        // Both objects are kept in hybridConfig, so the activity holds its own client and bridge.
        hybridConfig.webViewClient = new BridgeWebViewClient(this);
        hybridConfig.jsBridge = new JsBridge(webView);
        webView.setWebViewClient(hybridConfig.webViewClient);
        // Page script reaches the bridge as window.JsBridge, the name given here.
        webView.addJavascriptInterface(hybridConfig.jsBridge, JsBridge.NAME);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwarded so that progress drives the title-bar loading state in onProgress.
                onProgress(view, newProgress);
            }
        });
    }

    public void setupTitle() {
        titleLayout.setListener(new TitleLayoutView.DefaultTitleClickListener() {
            @Override
            public void onBackClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // Loads the extra as given. openBrowse ensures it is not empty, but an Intent built
        // elsewhere may not.
        webView.loadUrl(getIntent().getStringExtra(PARAMS_URL));
    }

    @Override
    public void onBackPressed() {
        // webView is null-checked because back may come before initViews has run or after the view
        // was set up without it.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            // Only at the start of the page history does back close the activity.
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Destroyed before super.onDestroy so the WebView stops loading and frees its
            // resources while the activity is still up.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onNoNetwork(WebView webView) {
        // A fixed message shown through the screen's error display; the page is left as it is.
        showError("网络不可用");
    }

    @Override
    public void onProgress(WebView webView, int progress) {
        // Any progress under 100 keeps the loader; 100 hides it. A progress of 40 shows it, and
        // 100 clears it.
        if (progress < 100) {
            titleLayout.showLoading();
        } else {
            titleLayout.hideLoading();
        }
    }

    @Override
    public void onPageStarted(WebView webview) {
        titleLayout.showLoading();
    }

    @Override
    public void onPageFinished(WebView webview) {
        titleLayout.hideLoading();
        // The title comes from the page and may be empty when the page sets none.
        titleLayout.setCenterText(webview.getTitle());
    }

    @Override
    public void onReceivedError(WebView webview) {
        // An error only clears the loader and leaves the title unchanged.
        titleLayout.hideLoading();
    }
}
