// Stand-in for the draralio content SDK's provider video cell (a content service that can't be had): no video comes, so a cell is a blank cover of fixed height.
package com.draralio.sdk.ui.cp;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draralio.sdk.uibase.ui.adapter.viewholder.OnCreateHolderListener;

public class CpVideoViewHolder implements OnCreateHolderListener {

    public void setUgc(boolean ugc) {
    }

    @Override
    public int getType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int type) {
        View cover = new View(parent.getContext());
        int height = (int) (200 * parent.getResources().getDisplayMetrics().density);
        cover.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new RecyclerView.ViewHolder(cover) {
        };
    }

    @Override
    public boolean onBindHolder(int type, RecyclerView.ViewHolder holder, Object o) {
        return true;
    }
}
