// Stand-in for the draralio content SDK's single-column video cell (a content service that can't be had): no video comes, so a cell is a blank cover of fixed height.
package com.draralio.sdk.ui.cp;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.draralio.sdk.entity.MediaInfo;

public class PgcViewHolder extends RecyclerView.ViewHolder {

    private PgcViewHolder(View itemView) {
        super(itemView);
    }

    public static PgcViewHolder createViewHolder(ViewGroup parent) {
        View cover = new View(parent.getContext());
        int height = (int) (200 * parent.getResources().getDisplayMetrics().density);
        cover.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new PgcViewHolder(cover);
    }

    public void bindData(MediaInfo info) {
    }
}
