// Stand-in for the draralio content SDK's list adapter (not in the sources): shows the list it is given; the set OnCreateHolderListener makes and binds the holders first, then the registered ones; clicks report the list's position.
package com.draralio.sdk.uibase.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.draralio.sdk.uibase.ui.adapter.viewholder.OnCreateHolderListener;

import java.util.ArrayList;
import java.util.List;

public class MultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    private final List<OnCreateHolderListener> holders = new ArrayList<>();
    private List<?> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void register(OnCreateHolderListener holder) {
        holders.add(holder);
    }

    public void setOnCreateHolderListener(OnCreateHolderListener listener) {
        holders.add(0, listener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Keeps the list itself, so what the caller adds to it later is shown after a notify. */
    public void set(List<?> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.isEmpty() ? 0 : holders.get(0).getType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
        for (OnCreateHolderListener holder : holders) {
            RecyclerView.ViewHolder made = holder.onCreateHolder(parent, type);
            if (made != null) {
                return made;
            }
        }
        throw new IllegalStateException("no holder for type " + type);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        for (OnCreateHolderListener maker : holders) {
            if (maker.onBindHolder(holder.getItemViewType(), holder, items.get(position))) {
                break;
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
    }
}
