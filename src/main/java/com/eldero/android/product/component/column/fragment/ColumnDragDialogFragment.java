/*
 * Shows a channel's columns in a full-screen dialog where the user can reorder, add and remove
 * them. loadData reads the channel id from the arguments and asks ColumnPresenter for two lists.
 * The lists come back through showColumnList into the adapter's mine list and through
 * noShowColumnList into its more list. For each change reported by ColumnDragAdapter, the affected
 * column's visible flag and sort are set, the change is saved through the presenter, and the event
 * is then passed on to the optional ColumnDragListener.
 */
package com.eldero.android.product.component.column.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.BaseDialogFragment;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.adapter.ColumnDragAdapter;
import com.eldero.android.product.component.column.DragItemCallback;

import java.util.ArrayList;
import java.util.List;

public class ColumnDragDialogFragment extends BaseDialogFragment<ColumnPresenter> implements ColumnView {
    @BindView(R.id.manager_close_iv)ImageView manager_close_iv;
    @BindView(R.id.recy)RecyclerView mRecy;
    private String channelId;
    private ColumnDragAdapter dragAdapter;
    private ItemClickListener itemClickListener;
    private ColumnDragListener dragListener;

    public static ColumnDragDialogFragment newInstance(String channelId){
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", channelId);

        ColumnDragDialogFragment fragment = new ColumnDragDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.column_drag_dialog_fragment;
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("CHANNEL_ID");
        }
        // channelId stays null when no arguments were set, and it is passed to the presenter
        // unchanged in that case.
        presenter.loadMoreColumns(channelId, "0");
        presenter.loadMineColumns(channelId, "1");
    }

    @Override
    protected void initView() {
        // The grid has four spans per row, and the span lookup below decides how many spans each
        // item takes.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecy.setLayoutManager(gridLayoutManager);

        DragItemCallback dragCallback = new DragItemCallback();
        ItemTouchHelper touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(mRecy);

        // The touch helper is attached to the grid before this point and is passed into the
        // adapter. Both lists start empty and are filled later by the presenter callbacks.
        dragAdapter = new ColumnDragAdapter(getActivity(), touchHelper, new ArrayList<>(), new ArrayList<>());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of type TYPE_MY take one span each, so four fit in a row. Every other item
                // type takes all four spans and sits alone in its row.
                return dragAdapter.getItemViewType(position) != ColumnDragAdapter.TYPE_MY ? 4 : 1;
            }
        });
        mRecy.setAdapter(dragAdapter);

        dragAdapter.setAdapterListener(new ColumnDragAdapter.ColumnDragAdapterListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }

            @Override
            public void onColumnAdded(ResourceBean channel) {
                // A shown column goes after the last shown one. For example, if the last shown
                // column has sort 5, the added column gets 6.
                channel.setVisible("1");
                List<ResourceBean> mineList = dragAdapter.getMineList();
                channel.setSort(mineList.get(mineList.size()-1).getSort()+1);
                presenter.saveColumn(channel, channelId);
                if (dragListener != null) {
                    dragListener.onColumnAdded(channel);
                }
            }

            @Override
            public void onColumnRemoved(int position) {
                List<ResourceBean> mineList = dragAdapter.getMineList();
                List<ResourceBean> moreList = dragAdapter.getMoreList();
                ResourceBean channel = mineList.get(position);
                // A hidden column goes one above the first hidden one, or gets 1 when nothing is
                // hidden. For example, if the first hidden column has sort 3, this column gets 4.
                // The column is looked up by position in the mine list, so position must still
                // index that list when this callback runs.
                channel.setVisible("0");
                if (moreList.size() == 0) {
                    channel.setSort(1);
                } else {
                    channel.setSort(moreList.get(0).getSort() + 1);
                }
                presenter.saveColumn(channel, channelId);
                if (dragListener != null) {
                    dragListener.onColumnRemoved(position);
                }
            }

            @Override
            public void onColumnMoved(int fromPosition, int toPosition) {
                // A move saves the whole mine list in its current order, rather than saving one
                // column.
                presenter.saveColumns(dragAdapter.getMineList(), channelId);
                if (dragListener != null) {
                    dragListener.onColumnMoved(fromPosition, toPosition);
                }
            }
        });
        manager_close_iv.setOnClickListener(v-> dismiss());
    }

    /**
     * Both listeners are optional. When a listener is null, its events are simply not passed on.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setDragListener(ColumnDragListener dragListener) {
        this.dragListener = dragListener;
    }
    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> myColumnList) {
        dragAdapter.setMineList(myColumnList);
    }

    @Override
    public void noShowColumnList(List<ResourceBean> moreColumnList) {
        dragAdapter.setMoreList(moreColumnList);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start. If the window is missing it is left alone; otherwise it gets full
        // screen width and height, no background, no dimming behind it, the ColumnDialogAnimation
        // transitions, and resizing for the soft keyboard.
        if (this.getDialog() != null) {
            Window window = this.getDialog().getWindow();
            if (window == null) {
                return;
            }
            window.setBackgroundDrawable(null);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setWindowAnimations(R.style.ColumnDialogAnimation);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = ScreenUtils.getScreenWidth();
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.dimAmount = 0.0f;
            window.setAttributes(wlp);
        }
    }

    /**
     * Each method fires after the presenter save for an add, remove or move, with the same
     * arguments the adapter reported.
     */
    public interface ColumnDragListener {
        void onColumnRemoved(int position);
        void onColumnMoved(int fromPosition, int toPosition);

        void onColumnAdded(ResourceBean channel);
    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
