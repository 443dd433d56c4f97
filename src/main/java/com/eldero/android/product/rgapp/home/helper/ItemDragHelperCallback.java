/*
 * Sets up ItemTouchHelper so RecyclerView items can be reordered by dragging but never swiped
 * away. Long-press dragging is off, so each drag has to be started through
 * ItemTouchHelper.startDrag. Each accepted move is passed to the adapter if it implements
 * OnItemMoveListener. ViewHolders that implement OnDragVHListener are told when a drag begins and
 * when the item settles.
 */
package com.eldero.android.product.rgapp.home.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 通过ItemTouchHelper实现RecyclerView拖动
 */

public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Returning false stops a long press from starting a drag, so the host code must start each
     * drag itself.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        // Grid and staggered layouts allow dragging in all four directions, while any other layout
        // manager allows only up and down; the swipe flags are 0 in both cases.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                    ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        } else {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // item的滑动事件，暂时不需要
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder srcViewHolder,
                          @NonNull RecyclerView.ViewHolder targetViewHolder) {
        // Moves between different view types are refused, so an item can only be reordered among
        // items of its own type; returning false leaves it in place.
        if (srcViewHolder.getItemViewType() != targetViewHolder.getItemViewType()) {
            return false;
        }
        // 当item被拖拽的时候
        if (recyclerView.getAdapter() instanceof OnItemMoveListener) {
            ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(
                    srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
        }
        // Returns true even when the adapter is not an OnItemMoveListener, so ItemTouchHelper
        // treats the move as done while the data stays unchanged.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 当item被选择时(拖动与滑动)
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            // Only non-idle states (drag started) notify the holder; the end of a drag is reported
            // through clearView instead.
            if (viewHolder instanceof OnDragVHListener) {
                ((OnDragVHListener) viewHolder).onItemSelected();
            }
        }
        // The super call keeps ItemTouchHelper's default handling of the selection.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder holder) {
        // 当item被"复位"时(拖动与滑动完成)
        if (holder instanceof OnDragVHListener) {
            ((OnDragVHListener) holder).onItemFinish();
        }
        // The super call restores the view's default drawing state after the holder has been
        // notified.
        super.clearView(recyclerView, holder);
    }
}
