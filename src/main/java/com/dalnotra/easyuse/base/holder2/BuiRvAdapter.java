/*
 * RecyclerView adapter base that keeps its own list of items and an optional click listener.
 * Subclasses create BuiRvVH holders, for which inflate2 inflates a layout without attaching it,
 * and onBindViewHolder passes each position and its item to the holder's bind, which shows the
 * data and wires clicks.
 */
package com.dalnotra.easyuse.base.holder2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.easyuse.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BuiRvAdapter<D, C extends OnItemClickListener<D>> extends RecyclerView.Adapter<BuiRvVH<D, C>> {

    public final Context context;
    public final C listener;
    /**
     * The adapter's own list: setData replaces its contents, but the list object itself is never
     * swapped.
     */
    public final List<D> data = new ArrayList<>();

    public BuiRvAdapter(@NonNull Context context) {
        this(context, null);
    }

    public BuiRvAdapter(@NonNull Context context, @Nullable C listener) {
        this.context = context;
        this.listener = listener;
    }

    public View inflate2(@LayoutRes int layoutRes, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public void setData(List<D> data) {
        // Cleared first, so an argument that CollectionUtils.hasNullOrEmpty rejects leaves the
        // adapter empty.
        this.data.clear();
        if (!CollectionUtils.hasNullOrEmpty(new Collection[]{data})) {
            // Copies the references, so later changes to the caller's list are not seen until
            // setData runs again.
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(BuiRvVH<D, C> holder, int position) {
        // The item comes from CollectionUtils.getSafe, and bind skips the row when that item is
        // null.
        holder.bind(position, CollectionUtils.getSafe(data, position));
    }
}
