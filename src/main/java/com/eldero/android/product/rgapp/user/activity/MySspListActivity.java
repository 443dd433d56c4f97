/*
 * Lists the user's own posts under the title 我的随手拍, in pages of 10 fetched through RgSspPresenter
 * by user uuid. Unlike the other list screens, the page counter starts at 0: initData and the
 * refresh listener request page 0, and load-more increments it first. Results come back through
 * showNewSsp or showSspfailed. Both read the page field to decide between replacing and appending
 * rows, and between showing the empty view and keeping the list.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.databinding.MySspListActivityBinding;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.ssp.adapter.RgNewSspAdapter;
import com.eldero.android.product.rgapp.ssp.mvp.RgSspContract;
import com.eldero.android.product.rgapp.ssp.mvp.RgSspPresenter;
import com.eldero.android.product.rgapp.ssp.mvp.SspBean;
import com.eldero.android.product.rgapp.utils.LoadingUtils;

public class MySspListActivity extends BaseActivity<RgSspPresenter, MySspListActivityBinding> implements RgSspContract.View {

    private RgNewSspAdapter adapter;
    /**
     * 0-based page index shared by the listeners and the result callbacks; 0 means the first page.
     */
    private int page = 0;
    private UserInfoBean userInfoBean;

    public static void intentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MySspListActivity.class));
    }

    @Override
    public MySspListActivityBinding getBinding(LayoutInflater inflater) {
        return MySspListActivityBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        presenter = new RgSspPresenter();
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void initData() {
        RgUserModel userModel = new RgUserModel();
        userInfoBean = userModel.getRgUserInfo();
        // The loading dialog and first request happen only for a logged-in user; the refresh
        // listeners check the same field before each request.
        if (userInfoBean != null) {
            LoadingUtils.show(this, "加载中");
            presenter.requestNewsspList("10", page + "", userInfoBean.getUuid());
        }
    }

    @Override
    public void initView() {
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        binding.sspRv.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.sspRv.setRecycledViewPool(viewPool);
        // Keeps at most 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        binding.sspRv.setAdapter(delegateAdapter);
        adapter = new RgNewSspAdapter(this);
        delegateAdapter.addAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0;
            if (userInfoBean != null) {
                presenter.requestNewsspList("10", page + "", userInfoBean.getUuid());
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            if (userInfoBean != null) {
                presenter.requestNewsspList("10", page + "", userInfoBean.getUuid());
            }
        });
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        binding.topRl.titleTv.setText("我的随手拍");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * On success, load-more is re-enabled whatever the page size, so paging goes on until a
     * request fails. On page 0, a non-empty list replaces the rows, while an empty or null list
     * shows the empty view without touching the adapter.
     */
    @Override
    public void showNewSsp(SspBean data) {
        LoadingUtils.cancel();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setEnableLoadMore(true);
        if (page == 0) {
            if (data.getInfoList() != null && data.getInfoList().size() > 0) {
                adapter.notifyRefresh(data.getInfoList());
                if (adapter.getInfos() != null && adapter.getInfos().size() > 0) {
                    showInfo();
                } else {
                    showNodata();
                }
            } else {
                showNodata();
            }
        } else {
            // Later pages keep the list visible; an empty page adds nothing.
            showInfo();
            if (data.getInfoList() != null && data.getInfoList().size() > 0) {
                adapter.notifyMore(data.getInfoList());
            }
        }
    }

    /**
     * Failure turns load-more off. On page 0 it shows the empty view without a message; on later
     * pages the loaded rows stay and the message is toasted.
     */
    @Override
    public void showSspfailed(String msg) {
        LoadingUtils.cancel();
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.setEnableLoadMore(false);
        if (page == 0) {
            showNodata();
        } else {
            showInfo();
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Also dismisses the loading dialog, which the result callbacks have already done at their
     * start.
     */
    private void showInfo() {
        LoadingUtils.cancel();
        binding.nodataExp.setVisibility(View.GONE);
    }

    private void showNodata() {
        LoadingUtils.cancel();
        binding.nodataExp.setVisibility(View.VISIBLE);
    }
}
