/*
 * Shows upcoming live notices ten rows at a time, with pull-to-refresh and load-more, and lets the
 * user toggle a reminder on each entry. initView wires the views, the adapter and the user id.
 * initData then sends the first request and installs the swipe listeners, so initView must run
 * first. The presenter answers through the contract callbacks: showMoreNotice fills or extends
 * dateList, and showIsSubscribe writes the confirmed reminder state back into the tapped row. The
 * isRefresh and isMore flags, page, remindPos and stateId are shared between the listeners,
 * requestData and those callbacks.
 */
package com.eldero.android.jlive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.adapter.NoticeMoreAdapter;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.contract.JLiveHomeContract;
import com.eldero.android.jlive.databinding.ActivityNoticeMoreBinding;
import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jlive.presenter.JLiveHomePresenter;
import com.eldero.android.user.UserModel;
import com.eldero.android.widget.JmTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

public class NoticeMoreActivity extends BaseActivity<JLiveHomePresenter, ActivityNoticeMoreBinding> implements JLiveHomeContract.View {

    private NoticeMoreAdapter mAdapter;
    /**
     * Zero-based page index, where each page covers ten rows.
     */
    private int page = 0;
    /**
     * Set only by the swipe listeners. requestData uses it to choose the page, and showMoreNotice
     * uses it to choose between replacing and appending.
     */
    private boolean isRefresh = false;
    private boolean isMore = false;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvNoticeMore;

    private JmTopBar jmTopBar;
    private List<JLiveHomeBean.Data> dateList = new ArrayList<>();
    private String userId = "";
    /**
     * Row index and state from the last reminder tap, read back by showIsSubscribe when the
     * presenter confirms.
     */
    private int remindPos;
    private String stateId;


    @Override
    public void initData() {
        // On the initial load neither flag is set yet, so page stays 0 and rows "0" to "10" are
        // requested.
        requestData();

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            isRefresh = true;
            isMore = false;
            requestData();
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isMore = true;
            isRefresh = false;
            requestData();
        });

    }

    /**
     * Refresh resets page to 0, and load-more advances it by one. When neither flag changes, as in
     * a repeat call from onActivityResult, the same page is requested again.
     */
    private void requestData() {
        if (isRefresh) {
            page = 0;
        } else if (isMore) {
            page = page + 1;
        }
        // The range is sent as two strings, start = page*10 and end = (page+1)*10. For example,
        // after two load-mores page is 2, so "20" and "30" are sent.
        presenter.requestHomeNotice(page * 10 + "", (page + 1) * 10 + "", userId);
    }

    @Override
    public void initView() {
        jmTopBar = findViewById(R.id.jmTopBar);
        rvNoticeMore = findViewById(R.id.rv_notice_more);
        refreshLayout = findViewById(R.id.refresh);

        jmTopBar.setOnLeftClickListener(this::finish);


        mAdapter = new NoticeMoreAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvNoticeMore.setLayoutManager(layoutManager);
        rvNoticeMore.setAdapter(mAdapter);

        UserInfoBean userInfo = new UserModel().getUserInfo();
        if (userInfo == null) {
            // With no stored user info, a device id from PhoneUtils stands in as the user id.
            userId = PhoneUtils.getUUID();
        } else {
            userId = userInfo.getUuid();
        }

        mAdapter.setOnRemindClickListener(new NoticeMoreAdapter.OnRemindListener() {
            @Override
            public void OnRemindClickListener(String state, String subjectId, int pos) {
                // An empty id opens login instead of sending the reminder request.
                if (StringUtils.isEmpty(userId)) {
                    intoLogin();
                } else {
                    presenter.requestLivingRemind(state, userId, subjectId, "appCount");
                    // Kept so showIsSubscribe knows which row to update and with what state.
                    stateId = state;
                    remindPos = pos;
                }
            }

            @Override
            public void OnClickItemListener(int pos) {
                // pos indexes dateList, the same list object handed to the adapter in
                // showMoreNotice.
                JLiveHomeBean.Data data = dateList.get(pos);
                SPUtils.init().putBoolean("isLiving",false);
                LivePlayActivity.intentActivity(NoticeMoreActivity.this, data.getSubjectId(), data.getHits());
            }
        });
    }

    /***
     * 跳转登录页
     */
    public void intoLogin() {
        ARouter.getInstance().build("/weex/WXLoginActivity")
                .withString("url", BaseConfig.LOGIN_WEEX_URL)
                .withString("title", "登录")
                .navigation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result reloads, and the reload reuses the flags from the last swipe.
        if (resultCode == RESULT_OK) {
            requestData();
        }
    }

    @Override
    public void setPresenter() {
        presenter = new JLiveHomePresenter();
    }

    @Override
    public void showEmptyView() {
        // Both finish calls run in every callback, so whichever indicator is spinning stops.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showMoreNotice(List<JLiveHomeBean.Data> dates) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Load-more appends to the current list. A refresh or the initial load replaces dateList
        // with the presenter's own list object.
        if (isMore) {
            dateList.addAll(dates);
        } else {
            dateList = dates;
        }
        mAdapter.setDataList(dateList);
    }

    @Override
    public void showMoreLiving(List<JLiveHomeBean.Data> dates) {

    }

    @Override
    public void showMoreHistory(List<JLiveHomeBean.Data> dates) {

    }

    @Override
    public void showHomePage(JLiveHomeBean bean) {

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void showIsSubscribe(String result) {
        // Only the exact string "true" counts as success. Any other reply leaves the row
        // unchanged.
        if (result.equals("true")) {
            ToastUtils.showShort("操作成功");
            dateList.get(remindPos).setIsSubscribe(stateId);
            mAdapter.setDataList(dateList);
        }
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public ActivityNoticeMoreBinding getBinding(LayoutInflater inflater) {
        return ActivityNoticeMoreBinding.inflate(inflater);
    }
}
