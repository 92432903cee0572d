/*
 * Lets an adapter take part in DragTouchCallback drags.
 */
package com.dalnotra.easyuse.widget.drag.helper;

/**
 * An adapter that moves its item from one position to another when a drag passes over a row.
 */
public interface ItemMoveListener {
    void onItemMove(int fromPosition, int toPosition);
}
