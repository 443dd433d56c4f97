/*
 * Shows the user's watch history as a two-column grid that reloads on pull-down and appends on
 * pull-up. Each request asks the presenter for one ten-item window computed from the page counter.
 * Results come back through showMoreHistory, which replaces or extends the shared list depending
 * on which gesture started the request. The empty and error callbacks only stop the refresh and
 * load-more animations.
 */
package com.eldero.android.jlive.activity;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.adapter.HistoryMoreAdapter;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.contract.JLiveHomeContract;
import com.eldero.android.jlive.databinding.ActivityHistoryMoreBinding;
import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jlive.presenter.JLiveHomePresenter;
import com.eldero.android.widget.JmTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class HistoryMoreActivity extends BaseActivity<JLiveHomePresenter, ActivityHistoryMoreBinding>
        implements JLiveHomeContract.View {

    private HistoryMoreAdapter adapter;
    private List<JLiveHomeBean.Data> dateList; //数据结果集合
    /**
     * Zero-based page index; each page covers ten records.
     */
    private int page = 0;

    private SmartRefreshLayout refreshLayout; //刷新控件
    /**
     * Exactly one of these two flags is set by the gesture listeners; both are false on the first
     * load, so page stays 0.
     */
    private boolean isRefresh = false; //下拉刷新
    private boolean isMore = false; //上拉加载



    private void requestData() {
        if (isRefresh) {
            //下拉刷新
            page = 0;
        } else if (isMore) {
            //上拉加载
            page++;
        }
        // The window is sent as strings: page 0 gives "0" and "10", and page 2 gives "20" and
        // "30".
        presenter.requestHomeHistory(page * 10 + "", (page + 1) * 10 + "");
    }

    @Override
    public void initData() {
        requestData();
        // A pull-down clears isMore so that the next response replaces the list instead of
        // appending to it.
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

    @Override
    public void initView() {
        JmTopBar topBar = findViewById(R.id.jmTopBar);
        RecyclerView rvHistoryMore = findViewById(R.id.rv_history_more);
        refreshLayout = findViewById(R.id.refresh);
        topBar.setOnLeftClickListener(this::finish);
        adapter = new HistoryMoreAdapter(this);
        rvHistoryMore.setLayoutManager(new GridLayoutManager(this, 2));
        rvHistoryMore.setAdapter(adapter);
    }

    @Override
    public void setPresenter() {
        presenter = new JLiveHomePresenter();
    }

    @Override
    public void showHomePage(JLiveHomeBean data) {
    }

    @Override
    public void showMoreNotice(List<JLiveHomeBean.Data> data) {
    }

    @Override
    public void showMoreLiving(List<JLiveHomeBean.Data> data) {
    }

    @Override
    public void showMoreHistory(List<JLiveHomeBean.Data> allData) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Appends only when loading more onto an existing list; the first load and every refresh
        // adopt the returned list as it is.
        if (isMore && dateList != null) {
            dateList.addAll(allData);
        } else {
            dateList = allData;
        }
        adapter.setListData(dateList);
        // The click handler reads dateList when the item is tapped, so the position indexes the
        // list that is current at that moment.
        adapter.setOnHistoryClickListener(position -> {
            JLiveHomeBean.Data bean = dateList.get(position);
            // Stores "isLiving" as false before opening the player with the item's id and hit
            // count.
            SPUtils.init().putBoolean("isLiving", false);
            LivePlayActivity.intentActivity(this, bean.getIid(), bean.getHits());
        });
    }

    @Override
    public void showIsSubscribe(String message) {
    }

    @Override
    public void showEmptyView() {
        // The list and page counter are left untouched; only the refresh and load-more indicators
        // are stopped.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorView() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void toastMessage(String message) {
    }

    @Override
    public ActivityHistoryMoreBinding getBinding(LayoutInflater inflater) {
        return ActivityHistoryMoreBinding.inflate(inflater);
    }
}
