/*
 * Activity base that runs beforeInit() ahead of BuiActivity.onCreate, leaves initViews and
 * initData empty for subclasses, and builds the presenter lazily: getPresenter() calls
 * createPresenter() on first use and keeps the result.
 */
package cn.evberex.forecast.base;

import android.os.Bundle;

import com.dalnotra.easyuse.app.BuiActivity;
import com.dalnotra.easyuse.base.Releasable;

/**
 * Base of the app's screens: BuiActivity with empty hooks, beforeInit() run before the layout is
 * set, and a presenter made on first use by createPresenter().
 */
public abstract class AppBaseActivity<P extends Releasable> extends BuiActivity {

    private P presenter;

    public void beforeInit() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        beforeInit();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    public P createPresenter() {
        return null;
    }

    @Override
    public P getPresenter() {
        // createPresenter() returns null unless overridden, so without an override this check
        // stays true and createPresenter() runs again on every call.
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }
}
