/*
 * Sets up ItemTouchHelper drag behaviour for a RecyclerView: every row except the one at layout
 * position 0 can be dragged in all four directions, and swiping is turned off. onMove only
 * approves or refuses a move without reordering any data. clearView refreshes the whole adapter
 * given to the constructor once a drag ends.
 */
package cn.evberex.forecast.location.drag;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDragCallback extends ItemTouchHelper.Callback {
    private RecyclerView.Adapter adapter;

    public ItemDragCallback(RecyclerView.Adapter adapter){
        super();
        this.adapter=adapter;
    }

    //清除视图
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Forces every row to rebind after the drop, so views redraw from the adapter's data.
        adapter.notifyDataSetChanged();
    }

    //拖动类型
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Returning 0 gives the first row no movement flags, which pins it in place.
        if (viewHolder.getLayoutPosition() == 0)
            return 0;
        // Swipe flags of 0 mean swiping is not enabled, so onSwiped has nothing to handle.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
    }

    //拖动时回调
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        int dragFrom=viewHolder.getAdapterPosition();//动画开始位置
        int dragTo=target.getAdapterPosition();//动画结束位置

        // Refuses the move when the dragged row sits at layout position 0; any other move is
        // accepted, and the adapter's data is left unchanged.
        if (viewHolder.getLayoutPosition() == 0)
            return false;
        return true;
    }

    //拖动选择Item的状态发生改变时回调
    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
    }

    //当拖动选择被覆盖时回调
    @Override
    public void onChildDrawOver(Canvas c, @NonNull RecyclerView recyclerView        , @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    //滑动
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {


    }
}
