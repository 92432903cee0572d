/*
 * Activity base that builds its presenter through createPresenter on the first getPresenter call,
 * so BuiActivity's teardown reaches it; onDestroy also releases it after the parent's teardown has
 * run.
 */
package com.dalnotra.easyuse.app;

import com.dalnotra.easyuse.base.ViewPresenter;

public abstract class BuiActivity2<T extends ViewPresenter> extends BuiActivity {

    public abstract T createPresenter();

    public T presenter;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.release();
        }
    }

    @Override
    public T getPresenter() {
        //lazy
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }


}
