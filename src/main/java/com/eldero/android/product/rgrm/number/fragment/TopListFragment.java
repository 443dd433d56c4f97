/*
 * Shows a ranking list: TopListPresenter fetches ResourceBean items, and the first five are shown
 * in a vertical RecyclerView, with pull-to-refresh repeating the request. loadData shows a loading
 * dialog and starts the first request. Both callbacks end the refresh and dismiss the dialog
 * before updating the list or the empty view.
 */
package com.eldero.android.product.rgrm.number.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.module.column.mvp.TopListPresenter;
import com.eldero.android.product.rgrm.number.adapter.TopListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.eldero.android.widget.dialog.LoadingDialog;

import java.util.List;

public class TopListFragment extends BaseFragment {

    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.info_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodata_tv;

    /**
     * Created in initPresenter and used by every loadTopList call.
     */
    private TopListPresenter presenter;
    private TopListAdapter adapter;

    /**
     * Takes no arguments, so the fragment carries no state from its creator.
     */
    public static TopListFragment newInstance() {
        return new TopListFragment();
    }

    @Override
    public void setPresenter() {

    }

    @Override
    protected void initPresenter() {
        presenter = new TopListPresenter();
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recy.setLayoutManager(layoutManager);
        adapter = new TopListAdapter();
        recy.setAdapter(adapter);
        // Pull-to-refresh reruns the same request without calling LoadingDialog.show.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            loadTopList();
        });
    }

    @Override
    protected void loadData() {
        // Paired with the LoadingDialog.dismiss() calls in both callbacks below.
        LoadingDialog.show(getActivity(), "加载中");
        loadTopList();
    }

    /**
     * 加载滚动榜
     */
    private void loadTopList() {
        presenter.requestTopList(new TopListPresenter.TopListCallback() {
            @Override
            public void success(List<ResourceBean> mHomeTabsBeans) {
                refreshLayout.finishRefresh();
                LoadingDialog.dismiss();
                // Fewer than five items, including null or none, shows the empty view and leaves
                // the adapter's current items. With five or more, only indexes 0 to 4 are shown:
                // for 8 items, subList(0, 5) keeps the first five.
                if (mHomeTabsBeans != null && mHomeTabsBeans.size() >= 5) {
                    adapter.setItems(mHomeTabsBeans.subList(0, 5));
                    nodata_tv.setVisibility(View.GONE);
                } else {
                    nodata_tv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void failed(String msg) {
                // A failure shows the message and the empty view without clearing the adapter's
                // current items.
                refreshLayout.finishRefresh();
                LoadingDialog.dismiss();
                ToastUtils.showShort(msg);
                nodata_tv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_top_list;
    }

    @Override
    public void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }
}
