/*
 * Lists a channel's columns in a two-column grid, with an optional toolbar and an empty-state
 * view. initView reads the channel id and the toolbar flag from the arguments and finds nodataExp.
 * loadData then hides that view and asks ColumnPresenter for columns. Each list passed to
 * showColumnList replaces the grid's adapter and shows the empty view when the list is empty.
 * Tapping a column opens WrapFragmentActivity for that column.
 */
package com.eldero.android.product.component.column.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.adapter.ColumnLevelAdapter;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.widget.HomeToolBar;

import java.util.List;

public class ColumnLevelFragment extends BaseFragment<ColumnPresenter> implements ColumnView {

    @BindView(R.id.column_rv)
    RecyclerView columnRv;
    @BindView(R.id.toolbar)
    HomeToolBar mHomeToolBar;

    private View nodataExp;
    private String channelId;
    /**
     * Stays false when no arguments were set, which hides the toolbar. When arguments exist but
     * have no showToolbar key, it defaults to true.
     */
    private boolean showToolbar ;

    public static ColumnLevelFragment newInstance(String channelId, boolean showToolbar){
        Bundle bundle = new Bundle();
        bundle.putString("CHANNEL_ID", channelId);
        bundle.putBoolean("showToolbar", showToolbar);

        ColumnLevelFragment fragment = new ColumnLevelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.column_fragment;
    }

    @Override
    protected void loadData() {
        // Uses nodataExp, so initView must already have run.
        nodataExp.setVisibility(View.GONE);
        presenter.loadMineColumns(channelId, "");
        presenter.loadLevelColumns( channelId, "");
    }

    @Override
    protected void initView(View view) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelId = arguments.getString("CHANNEL_ID");
            showToolbar = arguments.getBoolean("showToolbar", true);
        }
        mHomeToolBar.setVisibility(showToolbar?View.VISIBLE:View.GONE);
        nodataExp = view.findViewById(R.id.nodata_exp);

        columnRv.setLayoutManager(new GridLayoutManager(getActivity(),2,GridLayoutManager.VERTICAL,false));
        columnRv.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> columnBeans) {
        // A new adapter is built on every call, so a later delivery replaces the earlier list in
        // the grid instead of adding to it.
        ColumnLevelAdapter resourcesAdapter = new ColumnLevelAdapter(columnBeans);
        columnRv.setAdapter(resourcesAdapter);
        nodataExp.setVisibility(resourcesAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
        // The tap looks up the column in the same columnBeans list the adapter was built from, so
        // the position matches the row that was tapped.
        resourcesAdapter.setItemClickListener((view, position) -> WrapFragmentActivity.intent(getActivity(), columnBeans.get(position)));
    }

    @Override
    public void noShowColumnList(List<ResourceBean> columnList) {

    }
}
