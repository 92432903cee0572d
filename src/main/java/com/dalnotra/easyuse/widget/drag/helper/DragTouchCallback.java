/*
 * Lets the user drag RecyclerView rows in all four directions while swipe stays off;
 * ItemTouchHelper asks for the allowed moves, then reports each step of the drag to onMove.
 */
package com.dalnotra.easyuse.widget.drag.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag in any direction, no swipe; each move is handed to the RecyclerView's adapter when it is an
 * ItemMoveListener.
 */
public class DragTouchCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The second argument, 0, enables no swipe direction, so onSwiped is never reached.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper the move did not happen, so the row stays put.
        if (!(recyclerView.getAdapter() instanceof ItemMoveListener)) {
            return false;
        }
        ((ItemMoveListener) recyclerView.getAdapter()).onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
