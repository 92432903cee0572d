/*
 * Fragment base for single-list screens: initViews wires the optional title bar, then the
 * RecyclerView with createLayoutManager and a DelegateAdapter built from createTypeAdapters;
 * initData then calls refreshList. The presenter is made lazily by getPresenter, defaulting to a
 * ListPresenter over this fragment, and released in onDestroy. setData and setHasMore implement
 * ListContract, with setData going straight to the adapter.
 */
package com.dalnotra.easyuse.app;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.R;
import com.dalnotra.easyuse.base.ListContract;
import com.dalnotra.easyuse.base.ListPresenter;
import com.dalnotra.easyuse.base.Releasable;
import com.dalnotra.easyuse.base.holder3.DelegateAdapter;
import com.dalnotra.easyuse.base.holder3.TypeAdapter;
import com.dalnotra.easyuse.widget.title.TitleLayoutView;

import java.util.List;

/**
 * A list screen: title bar, a RecyclerView fed by a DelegateAdapter over createTypeAdapters(), and
 * a presenter made by createPresenter(). initData() loads the rows through refreshList().
 */
public abstract class BaseListFragment<P extends Releasable> extends BuiFragment implements ListContract {

    public RecyclerView mRecyclerView;
    public DelegateAdapter mAdapter;
    public P presenter;
    public boolean hasMore;

    @NonNull
    public abstract List<? extends TypeAdapter> createTypeAdapters();

    @Override
    public int getLayoutId() {
        return R.layout.default_bui_fragment;
    }

    @Override
    public void initViews(View view) {
        TitleLayoutView titleLayoutView = findView(R.id.title_layout);
        // A layout without a title bar is allowed, since getLayoutId can be overridden; rv_list,
        // by contrast, must exist or the next lines throw.
        if (titleLayoutView != null) {
            setupTitle(titleLayoutView);
        }
        mRecyclerView = findView(R.id.rv_list);
        mRecyclerView.setLayoutManager(createLayoutManager());
        // The type adapters are copied into an array once here, so later changes to the list from
        // createTypeAdapters do not reach the adapter.
        mAdapter = new DelegateAdapter(createTypeAdapters().toArray(new TypeAdapter[0]));
        mRecyclerView.setAdapter(mAdapter);
    }

    public void setupTitle(@NonNull TitleLayoutView titleLayoutView) {
        titleLayoutView.setListener(new TitleLayoutView.DefaultTitleClickListener());
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @SuppressWarnings("unchecked")
    public P createPresenter() {
        // Unchecked cast: a subclass whose P is not a ListPresenter must override this, or a
        // ClassCastException appears where the result is used as P.
        return (P) new ListPresenter<>(this);
    }

    public P getPresenter() {
        if (presenter == null) {
            presenter = createPresenter();
        }
        return presenter;
    }

    @Override
    public void initData() {
        refreshList();
    }

    /**
     * Reloads the rows; subclasses load them and call setData.
     */
    public void refreshList() {
        // The base version only ensures the presenter exists; loading the rows is left to
        // overrides.
        getPresenter();
    }

    @Override
    public void setData(List data) {
        // Called before initViews has run, this would hit a null mAdapter.
        mAdapter.setData(data);
    }

    @Override
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    @Override
    public void onDestroy() {
        // The presenter is null when getPresenter was never called, so such a screen skips
        // release; release runs before super.onDestroy.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroy();
    }
}
