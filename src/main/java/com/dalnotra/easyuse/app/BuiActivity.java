/*
 * Base screen that inflates the subclass layout, binds views with ButterKnife, runs initViews at
 * once and posts initData to run later on the main thread, and listens for app-wide events. It
 * drives a LoadStatusView found by R.id.load_status_view through the BaseView show and hide
 * methods, each of which does nothing when the layout has no such view. Teardown in onDestroy
 * releases the presenter, unbinds views, cancels HTTP requests filed under tag and destroys
 * registered AdDisposable objects. Subclasses supply getLayoutId, initViews and initData, and may
 * override getPresenter.
 */
package com.dalnotra.easyuse.app;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.ad.base.AdDisposable;
import com.dalnotra.easyuse.base.BaseView;
import com.dalnotra.easyuse.base.Releasable;
import com.dalnotra.easyuse.event.EventApi;
import com.dalnotra.easyuse.http.HttpManager;
import com.dalnotra.easyuse.language.LanguageManager;
import com.dalnotra.easyuse.util.LogUtils;
import com.dalnotra.easyuse.util.ResourceUtils;
import com.dalnotra.easyuse.util.SettingsUtils;
import com.dalnotra.easyuse.util.ToastUtils;
import com.dalnotra.easyuse.util.WindowUtils;
import com.dalnotra.easyuse.widget.status.LoadStatusView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public abstract class BuiActivity extends FragmentActivity implements EventApi.IBuiEvent, BaseView {

    public boolean immersive = false;
    public boolean statusBarVisible = true;

    public Unbinder unbinder;

    /**
     * resumed and destroyed back isOnFront and isActivityDestroy; destroyed starts true and
     * becomes false only in onCreate, so it reads true both before creation and after onDestroy.
     */
    public boolean resumed = false;
    public boolean destroyed = true;

    /**
     * A per-instance key built from the class name and creation time; onDestroy passes it to
     * HttpManager.cancelByTag, so requests started under this tag are cancelled along with the
     * screen.
     */
    public String tag = getClass().getSimpleName() + "#" + System.currentTimeMillis();

    public LoadStatusView statusView;
    /**
     * Ad resources tied to this screen's life; addDisposables fills the list, and onDestroy
     * destroys the entries and then clears it.
     */
    public final List<AdDisposable> disposables = new ArrayList<>();
    public ViewGroup contentView;

    /**
     * The status bar is hidden only when this screen asked for immersive mode and the global
     * setting allows it; otherwise the window is left as it is, so passing immersive false does
     * not bring a hidden bar back.
     */
    private void applyImmersive() {
        if (immersive && SettingsUtils.isImmersiveEnabled()) {
            WindowUtils.setStatusBarVisible(this, false);
        }
    }

    public void setStatusBarMode(boolean immersive, boolean statusBarVisible) {
        this.immersive = immersive;
        this.statusBarVisible = statusBarVisible;
        applyImmersive();
    }

    public <T extends View> T getView(int id) {
        return findView(id);
    }

    public <T extends View> T findView(int id) {
        // Unchecked cast: the caller's expected type decides T, so a wrong type fails with
        // ClassCastException at the caller's assignment, not here.
        return (T) findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destroyed = false;
        try {
            // The layout is inflated without a parent; a failure is retried once, and a second
            // failure is logged and finishes the activity without setting content, binding views
            // or registering for events.
            contentView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        } catch (Exception e) {
            try {
                contentView = (ViewGroup) LayoutInflater.from(this).inflate(getLayoutId(), null, false);
            } catch (Exception ex) {
                LogUtils.logException(ex);
                if (LogUtils.isDebug()) {
                    ex.printStackTrace();
                }
                finish();
                return;
            }
        }

        setContentView(contentView);
        unbinder = ButterKnife.bind(this);
        // Null when the layout lacks R.id.load_status_view; setStatusView can supply one later.
        statusView = findView(R.id.load_status_view);
        initViews();
        //在View加载完成之后，当前view的mAttachInfo/ViewRoot可以访问
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        // Registration comes last, so onEvent cannot run before the views are set up.
        EventApi.register(this);
    }

    public String getTag() {
        // Falls back to "DEFAULT" only if a subclass empties tag; the cancellation in onDestroy
        // reads the field directly, not this getter.
        return !TextUtils.isEmpty(tag) ? tag : "DEFAULT";
    }

    /**
     * Returns null here; subclasses such as BuiActivity2 return a presenter, which onDestroy then
     * releases.
     */
    public Releasable getPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Unregistering first keeps onEvent from recreating or finishing the activity while it is
        // being torn down.
        EventApi.unregister(this);
        Releasable presenter = getPresenter();
        if (presenter != null) {
            presenter.release();
        }
        //如果使用了ButterKnife
        if (unbinder != null) {
            unbinder.unbind();
        }
        HttpManager.cancelByTag(tag);
        destroyed = true;

        // Null entries accepted by addDisposables are skipped, and the list is cleared afterwards
        // so the activity keeps no references to destroyed objects.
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
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showError(String reason) {
        if (statusView != null) {
            // Showing an error first hides the loading indicator, and showLoading likewise hides
            // the error, so these calls never leave both states showing.
            statusView.hideLoading();
            statusView.showError(reason);
        }
    }

    @Override
    public void hideError() {
        if (statusView != null) {
            statusView.hideError();
        }
    }

    @Override
    public void showLoading() {
        if (statusView != null) {
            statusView.hideError();
            statusView.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (statusView != null) {
            statusView.hideLoading();
        }

    }

    @Override
    public void toast(String text) {
        ToastUtils.showToast2(this, text);
    }

    public boolean isActivityDestroy() {
        return destroyed;
    }

    public boolean isOnFront() {
        return resumed;
    }

    public void setOnRetryListener(View.OnClickListener listener) {
        if (statusView != null) {
            statusView.setOnRetryListener(listener);
        }
    }

    @Subscribe
    @Override
    public void onEvent(EventApi.EventMessage result) {
        if (result != null) {
            // Event codes: 2 and 3 set LanguageManager to that language id and recreate the
            // activity so its resources reload; 4 finishes each receiving activity whose class
            // name differs from result.data, leaving only the named one. Because data is joined to
            // an empty string, a null data reads as "null", matches no class name, and so finishes
            // every receiver.
            switch (result.what) {
                case 2:
                    LanguageManager.getInstance().setLanguage(2);
                    recreate();
                    break;
                case 3:
                    LanguageManager.getInstance().setLanguage(3);
                    recreate();
                    break;
                case 4:
                    if (!getClass().getName().equals("" + result.data)) {
                        finish();
                    }
                    break;
            }
        }
    }

    @Override
    public void showError(int resId) {
        showError(ResourceUtils.getString(resId));
    }

    /**
     * A null or empty array is ignored; null elements inside the array are kept in the list and
     * skipped when the activity is destroyed.
     */
    public BuiActivity addDisposables(AdDisposable... disposable) {
        if (disposable != null && disposable.length > 0) {
            this.disposables.addAll(Arrays.asList(disposable));
        }
        return this;
    }

    /**
     * Swaps in a new status view and resets it so it shows neither loading nor error.
     */
    public void setStatusView(LoadStatusView statusView) {
        this.statusView = statusView;
        hideLoading();
        hideError();
    }
}
