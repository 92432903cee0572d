// Stand-in for the draralio content SDK's list item maker (not in the sources): the item type, and the holder it makes and binds for it.
package com.draralio.sdk.uibase.ui.adapter.viewholder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface OnCreateHolderListener {

    int getType(int position);

    /** Returns null when this listener makes no holder of that type. */
    RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type);

    /** Returns true when the item was bound here. */
    boolean onBindHolder(int type, RecyclerView.ViewHolder holder, Object o);
}
