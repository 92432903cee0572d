// Stand-in for the draralio content SDK's paging adapter (not in the sources): shows the LoadMoreView below the items of the adapter it wraps; once items are shown and one within the pre-load count of the end is bound, it asks its listener for more (status 1, loading) or, when there is no more, shows status 2.
package com.draralio.sdk.uibase.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();

        boolean noData();

        /** 1 loading, 2 no more data, 3 hide the footer. */
        void load(int status);

        boolean hasMoreData();
    }

    private static final int FOOTER_TYPE = Integer.MAX_VALUE;

    private final RecyclerView.Adapter inner;
    private final LoadMoreView footer;
    private int preLoadNum;
    private OnLoadMoreListener listener;

    public LoadMoreAdapter(RecyclerView.Adapter inner, LoadMoreView footer) {
        this.inner = inner;
        this.footer = footer;
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPreLoadNum(int preLoadNum) {
        this.preLoadNum = preLoadNum;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == inner.getItemCount() ? FOOTER_TYPE : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        if (type == FOOTER_TYPE) {
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return inner.onCreateViewHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < inner.getItemCount()) {
            inner.onBindViewHolder(holder, position);
        }
        if (listener != null && !listener.noData() && position >= getItemCount() - 1 - preLoadNum) {
            if (listener.hasMoreData()) {
                listener.load(1);
                listener.onLoadMoreRequested();
            } else {
                listener.load(2);
            }
        }
    }
}
