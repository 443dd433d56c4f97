/*
 * Shows one vertical list of ResourceBean columns for a category, with a loading dialog and an
 * empty-state view. The newInstance factories pack the category id, parent id and a request flag
 * into the arguments, and initView reads them back and builds the list and dialog. loadData shows
 * the dialog and asks the presenter for columns. showColumnList then fills the adapter, hides the
 * dialog, toggles the empty view and installs the click routing.
 */
package com.eldero.android.product.component.column.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.activity.ColumnMultiActivity;
import com.eldero.android.product.component.column.adapter.ColumnAdapter;
import com.eldero.android.product.rgrm.base.BaseFragment;

import java.util.List;

public class ColumnMultiFragment extends BaseFragment<ColumnPresenter> implements ColumnView {
  @BindView(R.id.column_rv)
  RecyclerView columnRv;
  @BindView(R.id.nodata_exp)
  EmptyExpection nodataExp;
	private JmTipDialog progressDialog;
  private ColumnAdapter columnAdapter;
  private String cateId = "";
  private String parId = "";
  /**
   * Defaults to true, so a fragment created without arguments requests both the columns and the
   * category.
   */
  private boolean needRequest = true;

  public static ColumnMultiFragment newInstance(String cateId, String parId) {
    return newInstance(cateId, parId, false);
  }

  /**
   * Uses the category id as its own parent id and requests the category as well.
   */
  public static ColumnMultiFragment newInstance(String cateId) {
    return newInstance(cateId, "", true);
  }

  @Override protected void initView(View view) {
    Bundle intent = getArguments();
    // Missing keys fall back to empty ids and to requesting, which matches the field defaults.
    if (intent != null) {
      cateId = intent.getString("CATE_ID", "");
      parId = intent.getString("PARID", "");
      needRequest = intent.getBoolean("NEED_REQUEST", true);
    }
    LinearLayoutManager manger = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    columnRv.setLayoutManager(manger);
    columnRv.setItemAnimator(new DefaultItemAnimator());
    columnAdapter = new ColumnAdapter();
    columnRv.setAdapter(columnAdapter);
    // The dialog must exist before loadData calls show on it, so it is built here during view
    // setup.
    JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
		builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
		builder.setTipWord("\u52a0\u8f7d\u4e2d");
		progressDialog = builder.create();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.column_fragment;
  }

  @Override
  protected void loadData() {
		progressDialog.show();
    nodataExp.setVisibility(View.GONE);
    // For example, newInstance("7") leads to requestColumns("7", "7") plus
    // requestCategoryColumns("7"). newInstance("7", "3") leads only to requestColumns("7", "3").
    if (needRequest) {
      presenter.requestColumns(cateId, cateId);
      presenter.requestCategoryColumns(cateId);
    } else {
      presenter.requestColumns(cateId, parId);
    }
  }

  @Override
  public void setPresenter() {
    presenter = new ColumnPresenter();
  }

  @Override
  public void showColumnList(List<ResourceBean> results) {
    columnAdapter.setList(results);
		progressDialog.dismiss();
    // The empty view follows the adapter's count after setList, so an empty result shows it and
    // any item hides it.
    if (columnAdapter.getItemCount() > 0) {
      nodataExp.setVisibility(View.GONE);
    } else {
      nodataExp.setVisibility(View.VISIBLE);
    }
    // The listener captures this call's results, so a position indexes into the list just passed
    // in; a later call replaces the listener with one over the new list.
    columnAdapter.setOnItemClickListener((view, position) -> {
      // Only an item whose description and column id are both "1" opens a nested
      // ColumnMultiActivity under the same category, with the item's title and code. Every other
      // item opens WrapFragmentActivity with the whole bean.
      if ("1".equals(results.get(position).getDescription())
          && ("1".equals(results.get(position).getColumnId()))) {
        ColumnMultiActivity.intent(getActivity(), cateId, results.get(position).getTitle(),
            results.get(position).getCode());
      } else {
        WrapFragmentActivity.intent(getActivity(), results.get(position));
      }
    });
  }

  @Override
  public void noShowColumnList(List<ResourceBean> entity) {

  }

  public static ColumnMultiFragment newInstance(String cateId, String parId, boolean needRequest) {
    Bundle bundle = new Bundle();
    bundle.putString("CATE_ID", cateId);
    bundle.putString("PARID", parId);
    bundle.putBoolean("NEED_REQUEST", needRequest);
    ColumnMultiFragment fragment = new ColumnMultiFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
