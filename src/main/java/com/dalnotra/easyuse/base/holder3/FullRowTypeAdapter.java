/*
 * Row type whose items span every column of a staggered grid. After the normal bind and after a
 * payload bind, it marks the item view's StaggeredGridLayoutManager params as full span and
 * applies them again. Under any other layout manager the params are left alone and the row binds
 * as a plain TypeAdapter.
 */
package com.dalnotra.easyuse.base.holder3;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

public abstract class FullRowTypeAdapter<T> extends TypeAdapter<T> {

    public FullRowTypeAdapter(Context context) {
        super(context);
    }

    public FullRowTypeAdapter(Context context, LifecycleOwner lifecycleOwner) {
        super(context, lifecycleOwner);
    }

    @Override
    public void onBindItem(@NonNull DelegateAdapter adapter, @NonNull ItemViewHolder holder, @NonNull T item) {
        super.onBindItem(adapter, holder, item);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
            // Setting the params again makes the view request a new layout, so the span change
            // takes effect.
            holder.itemView.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onBindItemWithPayloads(@NonNull DelegateAdapter adapter, @NonNull ItemViewHolder holder, @NonNull T item, List<Object> payloads) {
        // Full span is set on this path as well, so a partial rebind also leaves the row spanning
        // every column.
        super.onBindItemWithPayloads(adapter, holder, item, payloads);

        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams)layoutParams).setFullSpan(true);
            holder.itemView.setLayoutParams(layoutParams);
        }
    }
}
