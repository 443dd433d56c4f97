/*
 * Shows the user's total points and a paged history of point changes, with a link to the points
 * rules screen. initData asks RgUserModel for the total and for the first history page at once,
 * both keyed by the user's uuid. The pull-to-refresh and load-more listeners call requestScoreHis
 * with a page number kept in the page field. History results go into MyScoreAdapter at 10 per
 * page, and page 1 also toggles the empty view. No presenter is created here; every request goes
 * straight through RgUserModel.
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
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.databinding.MyScoreActivityBinding;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.adapter.MyScoreAdapter;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.user.mvp.ScoreEntity;
import com.eldero.android.product.rgapp.utils.LoadingUtils;

import java.util.List;

/**
 * 我的全部积分
 */
public class MyScoreActivity extends BaseActivity<RgMinePresenter, MyScoreActivityBinding> {

    /**
     * 1-based history page; refresh resets it to 1 and load-more increments it before requesting.
     */
    private int page = 1;
    private RgUserModel userModel;
    private UserInfoBean userInfoBean;
    private MyScoreAdapter scoreAdapter;

    public static void intentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyScoreActivity.class));
    }

    @Override
    public MyScoreActivityBinding getBinding(LayoutInflater inflater) {
        return MyScoreActivityBinding.inflate(inflater, null, false);
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        binding.topRl.titleTv.setText("我的积分");
        // The loading dialog is dismissed only by the score-total callbacks in initData, not by
        // the history requests.
        LoadingUtils.show(this, "加载中");
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        binding.infoRv.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.infoRv.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        binding.infoRv.setAdapter(delegateAdapter);
        scoreAdapter = new MyScoreAdapter(this);
        delegateAdapter.addAdapter(scoreAdapter);
    }

    @Override
    public void initData() {
        userModel = new RgUserModel();
        userInfoBean = userModel.getRgUserInfo();
        // Without a logged-in user neither the total nor the first history page is requested,
        // though the refresh listeners are still attached below.
        if (userInfoBean != null) {
            userModel.requestScore(userInfoBean.getUuid(), new RgLoginContract.successDataCallback() {
                @Override
                public void failed(String msg) {
                    LoadingUtils.cancel();
                    binding.scoreTv.setText("0");
                    ToastUtils.showShort(msg);
                }

                @Override
                public void success(String data) {
                    LoadingUtils.cancel();
                    // An empty or null answer shows 0, the same as the failure case.
                    if (!StringUtils.isEmpty(data)) {
                        binding.scoreTv.setText(data);
                    } else {
                        binding.scoreTv.setText("0");
                    }
                }
            });
            requestScoreHis(page);
        }
        binding.infoRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestScoreHis(1);    //刷新执行
        });
        binding.infoRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestScoreHis(page);    //加载执行
        });
        binding.ruleTv.setOnClickListener(v -> MyScoreRuleActivity.intentActivity(this));
    }

    /**
     * Requests one history page of 10 entries for the user's uuid, with the page number passed as
     * a string. Inside the callback, page is this method's parameter, not the field, so each
     * answer is judged by the page it was sent for.
     */
    private void requestScoreHis(int page) {
        userModel.requestScoreDetail(userInfoBean.getUuid(), page + "", "10", "", new RgLoginContract.successScoreCallback() {
            @Override
            public void failed(String msg) {
                binding.infoRefreshLayout.finishRefresh();
                binding.infoRefreshLayout.finishLoadMore();
                binding.infoRefreshLayout.setEnableLoadMore(false);
                ToastUtils.showShort(msg);
            }

            @Override
            public void success(List<ScoreEntity> data) {
                binding.infoRefreshLayout.finishRefresh();
                binding.infoRefreshLayout.finishLoadMore();
                // Load-more stays on only after a full page: 10 entries let page 2 be requested
                // next, while 4 entries end paging.
                binding.infoRefreshLayout.setEnableLoadMore(data != null && data.size() >= 10);
                // Page 1 replaces the list and shows the empty view if the adapter is left with
                // nothing; other pages append.
                if (page == 1) {
                    scoreAdapter.notifyRefresh(data);
                    if (scoreAdapter.getInfos() != null && scoreAdapter.getInfos().size() > 0) {
                        showInfo();
                    } else {
                        showNodata();
                    }
                } else {
                    scoreAdapter.notifyMore(data);
                }
            }
        });
    }

    private void showInfo() {
        binding.nodataExp.setVisibility(View.GONE);
    }

    private void showNodata() {
        binding.nodataExp.setVisibility(View.VISIBLE);
    }
}
