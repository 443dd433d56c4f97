/*
 * Paged "live now" list. Pull-to-refresh and load-more set flags that requestData turns into a
 * page number and a pair of offsets for the presenter. Results arrive in showMoreLiving, which
 * either replaces or extends dateList, hands it to the adapter, and stops both refresh indicators.
 * Tapping an item stores "isLiving" as true through SPUtils and opens LivePlayActivity for that
 * item. The error and empty callbacks only stop the indicators.
 */
package com.eldero.android.jlive.activity;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.adapter.LivingMoreAdapter;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.contract.JLiveHomeContract;
import com.eldero.android.jlive.databinding.ActivityLivingMoreBinding;
import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jlive.presenter.JLiveHomePresenter;
import com.eldero.android.widget.JmTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 正在直播
 * 更多
 */
public class LivingMoreActivity extends
    BaseActivity<JLiveHomePresenter, ActivityLivingMoreBinding> implements
    JLiveHomeContract.View {

  private JmTopBar jmTopBar;
  private RecyclerView rvLivingMore;
  private LivingMoreAdapter adapter;

  private SmartRefreshLayout refreshLayout;
  /**
   * The two listeners set these flags as opposites. Both are false only for the first request in
   * initData, which leaves page at 0.
   */
  private boolean isRefresh = false;
  private boolean isMore = false;
  /**
   * Zero-based page index of 10 items each.
   */
  private int page = 0;
  private List<JLiveHomeBean.Data> dateList;

  @Override
  public ActivityLivingMoreBinding getBinding(@NonNull LayoutInflater inflater) {
    return ActivityLivingMoreBinding.inflate(inflater);
  }

  @Override
  public void initView() {
    jmTopBar = findViewById(R.id.jmTopBar);
    rvLivingMore = findViewById(R.id.rv_living_more);
    refreshLayout = findViewById(R.id.refresh);

    // Top-bar back finishes this activity.
    jmTopBar.setOnLeftClickListener(this::finish);

    adapter = new LivingMoreAdapter(this);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    rvLivingMore.setLayoutManager(linearLayoutManager);
    rvLivingMore.setAdapter(adapter);
  }

  @Override
  public void initData() {
    // The first load has both flags false, so page stays 0 and the offsets are ("0", "10").
    requestData();
    // 下拉刷新
    refreshLayout.setOnRefreshListener(refreshLayout1 -> {
      isRefresh = true;
      isMore = false;
      requestData();
    });

    // 上拉加载更多
    refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
      isMore = true;
      isRefresh = false;
      requestData();
    });
  }

  private void requestData() {
    // Refresh resets to page 0. Load-more advances the page before the request is sent, so a later
    // load-more continues from the advanced page.
    if (isRefresh) {
      page = 0;
    } else if (isMore) {
      page++;
    }
    // Offsets are 10*page and (page+1)*10. For example, page 2 sends ("20", "30").
    presenter.requestHomeLiving(String.valueOf(10 * page),String.valueOf((page+1) * 10));
  }

  @Override
  public void setPresenter() {
    presenter = new JLiveHomePresenter();
  }

  @Override
  public void showErrorView() {
    // Both indicators are stopped whichever one started the request.
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @Override
  public void showEmptyView() {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
  }

  @Override
  public void toastMessage(String message) {

  }

  @Override
  public void showHomePage(JLiveHomeBean jLiveHomeBean) {

  }

  @Override
  public void showMoreLiving(List<JLiveHomeBean.Data> list) {
    refreshLayout.finishRefresh();
    refreshLayout.finishLoadMore();
    // Load-more appends to dateList once it holds a list. Otherwise the received list replaces it,
    // and later appends add to that same list object.
    if(isMore && dateList != null){
      dateList.addAll(list);
    }else{
      dateList = list;
    }
    // The adapter always gets dateList. The click listener is set again on each response, and
    // positions index dateList.
    adapter.setListData(dateList);
    adapter.setOnLivingClickListener(position -> {
        JLiveHomeBean.Data jLiveLiving = dateList.get(position);
        // Stores the boolean "isLiving" as true through SPUtils before opening the player with the
        // item's id and hit count.
        SPUtils.init().putBoolean("isLiving",true);
        LivePlayActivity.intentActivity(this, jLiveLiving.getIid(), jLiveLiving.getHits());
    });
  }

  @Override
  public void showMoreNotice(List<JLiveHomeBean.Data> list) {

  }

  @Override
  public void showMoreHistory(List<JLiveHomeBean.Data> list) {

  }

  @Override
  public void showIsSubscribe(String isSub) {

  }
}
