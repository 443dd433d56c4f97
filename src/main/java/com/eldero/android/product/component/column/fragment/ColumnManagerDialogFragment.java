/*
 * Runs the column manager dialog as two four-column grids whose adapters are built over the
 * mineList and moreList fields, which this class edits directly. loadData reads the channel id and
 * asks ColumnPresenter for both lists, and the results arrive through showColumnList and
 * noShowColumnList. Each accepted tap moves one bean from one list to the other, sets its visible
 * flag and sort, saves it with presenter.saveColumn, and redraws both grids. An edit toggle
 * decides whether taps in the upper grid do anything.
 */
package com.eldero.android.product.component.column.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.BaseDialogFragment;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ColumnCallback;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.adapter.ColumnLevelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *栏目管理
 * The shown columns of the channel CHANNEL_ID above the hidden ones, as ColumnDragDialogFragment keeps
 * them: a hidden column tapped is shown at the end; in edit mode a shown column tapped is hidden.
 */
public class ColumnManagerDialogFragment extends BaseDialogFragment<ColumnPresenter> implements ColumnView, ColumnCallback {

    @BindView(R.id.mine_channel_rv)RecyclerView mineRv;
    @BindView(R.id.my_column_hint_tv)TextView columnHintTv;
    @BindView(R.id.more_rv)RecyclerView moreRv;
    @BindView(R.id.manager_close_iv)ImageView closeIv;
    @BindView(R.id.edit_tv)JmRoundTextView editTv;
    private String channelId;
    /**
     * Both lists are final and refilled in place, so the list objects handed to the adapters in
     * initView remain the ones that get changed.
     */
    private final List<ResourceBean> mineList = new ArrayList<>();
    private final List<ResourceBean> moreList = new ArrayList<>();
    private ColumnLevelAdapter mineAdapter;
    private ColumnLevelAdapter moreAdapter;
    private boolean isEditMode;

    @Override
    protected int getLayoutId() {
        return R.layout.column_manager_dialog_fragment;
    }
    @Override
    protected void loadData() {
        if (getArguments() != null) {
            channelId = getArguments().getString("CHANNEL_ID");
        }
        presenter.loadMineColumns(channelId, "1");
        presenter.loadMoreColumns(channelId, "0");
    }
    @Override
    protected void initView() {
        mineRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        moreRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mineAdapter = new ColumnLevelAdapter(mineList);
        moreAdapter = new ColumnLevelAdapter(moreList);
        mineRv.setAdapter(mineAdapter);
        moreRv.setAdapter(moreAdapter);
        // Sorts as ColumnDragDialogFragment's: a hidden column goes one above the first hidden one,
        // a shown one one above the last shown one.
        mineAdapter.setItemClickListener((v, position) -> {
            // Ignored outside edit mode and for negative positions. For example, if the first
            // hidden column has sort 7, the removed column gets 8 and goes to the front of
            // moreList; with no hidden columns it gets 1.
            if (isEditMode && position >= 0) {
                ResourceBean column = mineList.remove(position);
                column.setVisible("0");
                column.setSort(moreList.isEmpty() ? 1 : moreList.get(0).getSort() + 1);
                moreList.add(0, column);
                presenter.saveColumn(column, channelId);
                showColumns();
            }
        });
        moreAdapter.setItemClickListener((v, position) -> {
            // Works whether or not edit mode is on. For example, if the last shown column has sort
            // 5, the tapped column gets 6 and is appended to mineList; with no shown columns it
            // gets 1.
            if (position >= 0) {
                ResourceBean column = moreList.remove(position);
                column.setVisible("1");
                column.setSort(mineList.isEmpty() ? 1 : mineList.get(mineList.size() - 1).getSort() + 1);
                mineList.add(column);
                presenter.saveColumn(column, channelId);
                showColumns();
            }
        });
        editTv.setOnClickListener(v -> showEditMode(!isEditMode));
        closeIv.setOnClickListener(v -> dismiss());
        // The dialog opens out of edit mode, with the button and hint text set to match.
        showEditMode(false);
    }

    private void showEditMode(boolean editMode) {
        // Only the flag and the two labels change, and the grids are not redrawn, because the mode
        // only affects how taps in the upper grid are handled.
        isEditMode = editMode;
        editTv.setText(editMode ? "完成" : "编辑");
        columnHintTv.setText(editMode ? "点击删除" : "点击编辑管理栏目");
    }

    private void showColumns() {
        // Both grids are redrawn in full, because every move removes an item from one list and
        // inserts it into the other.
        mineAdapter.notifyDataSetChanged();
        moreAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> columns) {
        // Clearing before adding means a repeated delivery replaces the list instead of appending
        // duplicates.
        mineList.clear();
        mineList.addAll(columns);
        showColumns();
    }

    @Override
    public void noShowColumnList(List<ResourceBean> columns) {
        moreList.clear();
        moreList.addAll(columns);
        showColumns();
    }
}
