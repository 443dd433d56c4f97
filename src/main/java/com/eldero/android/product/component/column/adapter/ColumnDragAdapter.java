/*
 * Lays out one flat list: position 0 is the user's header, 1 to n the user's columns, n+1 the
 * other header, then the other columns. Both lists are the caller's own, changed in place by taps
 * and drags, and getMineList and getMoreList return those same lists. The header toggles
 * isEditMode, which turns taps on the user's cells from opening into removing and lets a touch
 * start a drag. onItemMove is the move hook of OnItemMoveListener and only reorders the user's
 * cells.
 */
package com.eldero.android.product.component.column.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.databinding.ColumnManagerMineHeaderItemBinding;
import com.eldero.android.product.databinding.ColumnManagerMineItemBinding;
import com.eldero.android.product.databinding.ColumnManagerMoreHeaderItemBinding;
import com.eldero.android.product.databinding.ColumnManagerMoreItemBinding;
import com.eldero.android.product.rgapp.home.helper.OnDragVHListener;
import com.eldero.android.product.rgapp.home.helper.OnItemMoveListener;

import java.util.Collections;
import java.util.List;

/**
 * Column editor of the component screens (the same editor as rgapp's, on this package's column
 * bean): the user's columns (a header, then one cell each) above the other columns (a header,
 * then one row each). In edit mode a column of the user's is dragged to reorder it or tapped to
 * remove it; tapping another column adds it at the end of the user's.
 */
public class ColumnDragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {
    public static final int TYPE_MY_HEADER = 0;
    public static final int TYPE_MY = 1;
    public static final int TYPE_OTHER_HEADER = 2;
    public static final int TYPE_OTHER = 3;

    private final Context mContext;
    private final ItemTouchHelper mItemTouchHelper;
    private final List<ResourceBean> mMyChannelItems;
    private final List<ResourceBean> mOtherChannelItems;
    private boolean isEditMode = false;
    private ColumnDragAdapterListener mChannelItemClickListener;

    public ColumnDragAdapter(Context context, ItemTouchHelper helper, List<ResourceBean> myChannelItems, List<ResourceBean> otherChannelItems) {
        mContext = context;
        mItemTouchHelper = helper;
        mMyChannelItems = myChannelItems;
        mOtherChannelItems = otherChannelItems;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 user columns and 2 others: 0 is the header, 1 to 3 the user's, 4 the other
        // header, and 5 to 6 the others.
        if (position == 0) {
            return TYPE_MY_HEADER;
        } else if (position <= mMyChannelItems.size()) {
            return TYPE_MY;
        } else if (position == mMyChannelItems.size() + 1) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The +2 counts the two headers, which are present even when both lists are empty.
        return mMyChannelItems.size() + mOtherChannelItems.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case TYPE_MY_HEADER:
                return new MyHeaderHolder(ColumnManagerMineHeaderItemBinding.inflate(inflater, parent, false));
            case TYPE_MY:
                return new MyHolder(ColumnManagerMineItemBinding.inflate(inflater, parent, false));
            case TYPE_OTHER_HEADER:
                return new OtherHeaderHolder(ColumnManagerMoreHeaderItemBinding.inflate(inflater, parent, false));
            default:
                return new OtherHolder(ColumnManagerMoreItemBinding.inflate(inflater, parent, false));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyHeaderHolder) {
            ColumnManagerMineHeaderItemBinding binding = ((MyHeaderHolder) holder).binding;
            binding.editTv.setText(isEditMode ? "完成" : "编辑");
            binding.myColumnHintTv.setText(isEditMode ? "拖动排序，点击删除" : "点击进入栏目");
            // The header texts follow isEditMode. Flipping it rebinds every cell, so delete icons,
            // hint and button text all change together.
            binding.editTv.setOnClickListener(v -> {
                isEditMode = !isEditMode;
                notifyDataSetChanged();
            });
        } else if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;
            // Minus 1 skips the user's header.
            ResourceBean bean = mMyChannelItems.get(position - 1);
            myHolder.binding.itemNameTv.setText(bean.getCode());
            myHolder.binding.itemDeleteIv.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
            myHolder.binding.llItem.setOnClickListener(v -> {
                // Read at tap time rather than from the bind position, because notifyItemMoved
                // shifts cells without rebinding them.
                int pos = myHolder.getAdapterPosition() - 1;
                if (isEditMode) {
                    removeMine(pos);
                } else if (mChannelItemClickListener != null) {
                    mChannelItemClickListener.onItemClick(v, pos);
                }
            });
            myHolder.binding.llItem.setOnTouchListener((v, event) -> {
                if (isEditMode && event.getAction() == MotionEvent.ACTION_DOWN) {
                    mItemTouchHelper.startDrag(myHolder);
                }
                // Returning false lets the click listener still receive the tap, so in edit mode a
                // touch both starts a drag and can remove the cell.
                return false;
            });
        } else if (holder instanceof OtherHolder) {
            OtherHolder otherHolder = (OtherHolder) holder;
            // Minus n+2 skips both headers; with 3 user columns, position 5 is the other list's
            // index 0.
            ResourceBean bean = mOtherChannelItems.get(position - mMyChannelItems.size() - 2);
            otherHolder.binding.itemMoreTv.setText(bean.getCode());
            otherHolder.binding.itemRl.setOnClickListener(v ->
                    addMine(otherHolder.getAdapterPosition() - mMyChannelItems.size() - 2));
        }
    }

    /**
     * The listener hears of the removal while the column is still in the user's list.
     */
    private void removeMine(int position) {
        // A holder without a position gives a negative index, which is ignored here.
        if (position < 0 || position >= mMyChannelItems.size()) {
            return;
        }
        if (mChannelItemClickListener != null) {
            mChannelItemClickListener.onColumnRemoved(position);
        }
        ResourceBean bean = mMyChannelItems.remove(position);
        // The removed column goes to the top of the other list.
        mOtherChannelItems.add(0, bean);
        notifyDataSetChanged();
    }

    /**
     * The listener hears of the addition before the column joins the user's list.
     */
    private void addMine(int position) {
        // Out-of-range taps, such as one from a holder already removed, are ignored.
        if (position < 0 || position >= mOtherChannelItems.size()) {
            return;
        }
        ResourceBean bean = mOtherChannelItems.get(position);
        if (mChannelItemClickListener != null) {
            mChannelItemClickListener.onColumnAdded(bean);
        }
        mOtherChannelItems.remove(position);
        // The column is appended at the end of the user's list, the bottom of the grid.
        mMyChannelItems.add(bean);
        notifyDataSetChanged();
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Both ends must be user cells, so moves onto headers or other columns are dropped. With 3
        // user columns, a move from 2 to 4 is ignored because 4 is the other header.
        if (getItemViewType(fromPosition) != TYPE_MY || getItemViewType(toPosition) != TYPE_MY) {
            return;
        }
        // Positions minus 1 are list indices; for example, cells 2 and 3 swap items 1 and 2. The
        // listener gets these list indices.
        Collections.swap(mMyChannelItems, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
        if (mChannelItemClickListener != null) {
            mChannelItemClickListener.onColumnMoved(fromPosition - 1, toPosition - 1);
        }
    }

    public List<ResourceBean> getMineList() {
        return mMyChannelItems;
    }

    public List<ResourceBean> getMoreList() {
        return mOtherChannelItems;
    }

    public void setMineList(List<ResourceBean> items) {
        // The given items are copied into the held list, which stays the same object the caller
        // passed in.
        mMyChannelItems.clear();
        mMyChannelItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setMoreList(List<ResourceBean> items) {
        mOtherChannelItems.clear();
        mOtherChannelItems.addAll(items);
        notifyDataSetChanged();
    }

    public void setAdapterListener(ColumnDragAdapterListener listener) {
        mChannelItemClickListener = listener;
    }

    public interface ColumnDragAdapterListener {
        void onItemClick(View view, int position);

        void onColumnAdded(ResourceBean channel);

        void onColumnRemoved(int position);

        void onColumnMoved(int fromPosition, int toPosition);
    }

    static class MyHeaderHolder extends RecyclerView.ViewHolder {
        final ColumnManagerMineHeaderItemBinding binding;

        MyHeaderHolder(ColumnManagerMineHeaderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class MyHolder extends RecyclerView.ViewHolder implements OnDragVHListener {
        final ColumnManagerMineItemBinding binding;

        MyHolder(ColumnManagerMineItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void onItemSelected() {
            // The cell fades while it is being dragged and is restored when the drag ends.
            binding.llItem.setAlpha(0.6f);
        }

        @Override
        public void onItemFinish() {
            binding.llItem.setAlpha(1f);
        }
    }

    static class OtherHeaderHolder extends RecyclerView.ViewHolder {
        OtherHeaderHolder(ColumnManagerMoreHeaderItemBinding binding) {
            super(binding.getRoot());
        }
    }

    static class OtherHolder extends RecyclerView.ViewHolder {
        final ColumnManagerMoreItemBinding binding;

        OtherHolder(ColumnManagerMoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
