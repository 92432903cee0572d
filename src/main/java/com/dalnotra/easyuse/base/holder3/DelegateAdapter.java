/*
 * Routes each list item to a TypeAdapter chosen by the item's class. getItemViewType asks
 * ItemTypeHelper for the class's id, and the same id picks the TypeAdapter that inflates the
 * layout, binds the item and answers clicks. The adapter owns its item list, and each mutator
 * pairs the list change with the matching RecyclerView notification.
 */
package com.dalnotra.easyuse.base.holder3;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that hands each item to the TypeAdapter registered for the item's class:
 * layout, binding, clicks and long clicks.
 */
public class DelegateAdapter extends RecyclerView.Adapter<ItemViewHolder> {

    /**
     * Keyed by each TypeAdapter's getItemType, which must equal the ItemTypeHelper id of the item
     * class it serves. If it does not, get returns null and creating or binding that row fails.
     */
    public final SparseArray<TypeAdapter> typeAdapters = new SparseArray<>();
    /**
     * getData returns this live list, so edits made through it bypass the notify calls the
     * mutators make.
     */
    public final List<Object> data = new ArrayList<>();
    public RecyclerView recyclerView;
    public boolean loadMoreEnabled = true;

    public DelegateAdapter(TypeAdapter... adapters) {
        for (TypeAdapter adapter : adapters) {
            // SparseArray.put replaces the old value, so of two adapters with the same type the
            // later one wins.
            typeAdapters.put(adapter.getItemType(), adapter);
        }
    }

    @NonNull
    public List<Object> getData() {
        return data;
    }

    /**
     * Copies the given list, so later changes to the caller's list are not seen. null just empties
     * the adapter.
     */
    public void setData(List data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(Object item) {
        data.add(item);
        // The new item sits at size - 1: after adding to two items, position 2 is inserted.
        notifyItemInserted(data.size() - 1);
    }

    public void removeData(int position, Object item) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void removeItem(Object item) {
        // indexOf goes by equals and finds only the first match.
        int position = data.indexOf(item);
        if (position >= 0) {
            removeData(position, item);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so that getRecyclerView can hand the attached view to TypeAdapters.
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemViewType(int position) {
        return ItemTypeHelper.getTypeIdOf(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TypeAdapter typeAdapter = typeAdapters.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(typeAdapter.getLayoutId(), parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder holder, int position) {
        // Looks the type up again from the item, the same way onCreateViewHolder chose the layout.
        final TypeAdapter typeAdapter = typeAdapters.get(getItemViewType(position));
        final Object item = data.get(position);
        typeAdapter.onBindItem(this, holder, item);
        // Listeners are set anew on every bind, so they hold the item bound now and not one from a
        // recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, since rows may have moved after binding.
                // During a removal it can be RecyclerView.NO_POSITION (-1).
                typeAdapter.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return typeAdapter.onItemLongClick(v, holder.getAdapterPosition(), item);
            }
        });
    }
}
