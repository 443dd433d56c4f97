/*
 * Base fragment that shows two grids of ResourceBean items, using the same layout as the dialog.
 * loadData asks the presenter for both sets with the channel id from the arguments. The presenter
 * answers through the two ColumnView callbacks, and each callback replaces its backing list in
 * place and refreshes the adapter made in initView. The lists are final and shared with their
 * adapters, so they must be changed in place rather than reassigned.
 */
package com.eldero.android.product.component.column.fragment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ColumnCallback;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.adapter.ColumnLevelAdapter;
import com.eldero.android.product.rgrm.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The shown columns of the channel CHANNEL_ID above the hidden ones, each in a four-wide grid (as
 * ColumnManagerDialogFragment, without its editing).
 */
public abstract class ColumnManagerFragment extends BaseFragment<ColumnPresenter> implements ColumnView, ColumnCallback {
  @BindView(R.id.mine_channel_rv)
  RecyclerView mineRv;
  @BindView(R.id.more_rv)
  RecyclerView moreRv;
  /**
   * Each list is handed to its adapter once in initView, and the adapter keeps reading it, so only
   * the contents may change.
   */
  protected final List<ResourceBean> mineList = new ArrayList<>();
  protected final List<ResourceBean> moreList = new ArrayList<>();


  @Override protected void initView(View view) {
    mineRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    moreRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    mineRv.setAdapter(new ColumnLevelAdapter(mineList));
    moreRv.setAdapter(new ColumnLevelAdapter(moreList));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.column_manager_dialog_fragment;
  }

  @Override
  protected void loadData() {
    // Without arguments the channel id is null, and it is passed on to the presenter as null.
    String channelId = getArguments() == null ? null : getArguments().getString("CHANNEL_ID");
    presenter.loadMineColumns(channelId, "1");
    presenter.loadMoreColumns(channelId, "0");
  }

  @Override
  public void setPresenter() {
    presenter = new ColumnPresenter();
  }

  @Override
  public void showColumnList(List<ResourceBean> columns) {
    mineList.clear();
    mineList.addAll(columns);
    mineRv.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void noShowColumnList(List<ResourceBean> columns) {
    moreList.clear();
    moreList.addAll(columns);
    moreRv.getAdapter().notifyDataSetChanged();
  }
}
