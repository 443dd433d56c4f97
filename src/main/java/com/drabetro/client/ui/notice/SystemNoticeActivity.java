/*
 * Shows a paged list of type-5 system notices, requesting one page at a time and then replacing or
 * appending rows when getNoticeResult is called. The pageNo field is shared state: refresh and the
 * retry button reset it to 1, and each non-empty result advances it, so the next load-more asks
 * for the following page. Tapping a row opens the detail screen with that notice attached.
 */
package com.drabetro.client.ui.notice;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.R;
import com.drabetro.client.base.BaseMvpActivity;
import com.drabetro.client.data.model.SystemNoticeEntity;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.databinding.ActivitySystemNoticeBinding;
import com.drabetro.client.utils.AnimationUtil;
import com.drabetro.client.view.loading.LoadingView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SystemNoticeActivity extends BaseMvpActivity<ActivitySystemNoticeBinding,NoticeContract.INoticePresenter> implements NoticeContract.INoticeView, OnRefreshLoadMoreListener {

    private static final int MSG_TYPE = 5;

    private SystemNoticeAdapter mAdapter;
    /**
     * Next page to request; starts at 1 and only advances after a page that has items.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    @Override
    protected NoticeContract.INoticePresenter createPresenter() {
        return new SystemNoticePresenter(activity);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        viewBinding.titleView.setTitle(R.string.system_message);
        viewBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        viewBinding.smartRefreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        mAdapter = new SystemNoticeAdapter(R.layout.system_notice_item);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemNoticeInfo noticeInfo = mAdapter.getItem(position);
            //进入系统消息详情
            Intent intent = new Intent(activity, NoticeDetailActivity.class);
            intent.putExtra("SystemNoticeInfo",noticeInfo);
            AnimationUtil.setActivityAnimation(activity,intent,0);
        });
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        viewBinding.recyclerView.setAdapter(mAdapter);
        viewBinding.loadingView.setLoadClickListener(type -> {
            //重新加载
            viewBinding.loadingView.setLoadingLayout();
            pageNo = 1 ;
            getData();
        });
        getData();
    }

    private void getData(){
        mPresenter.getNoticeData(MSG_TYPE,pageNo,pageSize);
    }

    @Override
    public void getNoticeResult(SystemNoticeEntity systemNoticeEntity) {
        // Both indicators are stopped whichever one started the request, and the loading overlay
        // is cleared before the content is checked.
        viewBinding.smartRefreshLayout.finishRefresh();
        viewBinding.smartRefreshLayout.finishLoadMore();
        viewBinding.loadingView.setLoadSuccessLayout();
        // An empty or failed page leaves the rows and pageNo unchanged, so the next load-more asks
        // for the same page again.
        if(systemNoticeEntity == null || systemNoticeEntity.notices_info == null || systemNoticeEntity.notices_info.size() == 0) {
            // When the total count equals the rows already shown, the footer switches to
            // no-more-data; for example, count 40 with 40 rows loaded.
            if(systemNoticeEntity != null && systemNoticeEntity.count == mAdapter.getItemCount()) {//消息已经加载完毕
                viewBinding.smartRefreshLayout.setNoMoreData(true);
            }
            //暂无消息
            if(pageNo == 1) {
                viewBinding.loadingView.setLoadViewStyle(LoadingView.Type.NO_CONTENT);
            }
            return;
        }
        // Page 1 replaces the list, so a refresh discards old rows, and later pages append; after
        // pages 1 and 2, pageNo is 3.
        if(pageNo == 1) {
            mAdapter.setList(systemNoticeEntity.notices_info);
        }else {
            mAdapter.addData(systemNoticeEntity.notices_info);
        }
        pageNo = pageNo + 1;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageNo = 1;
        getData();
    }
}
