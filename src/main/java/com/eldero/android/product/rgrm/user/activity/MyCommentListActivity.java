/*
 * Shows the comment list for a login id passed in the launching intent, loading it page by page
 * from a CommentPresenter and rendering it through a MyCommentAdapter inside a vlayout
 * DelegateAdapter. initData fires the first-page request and wires pull-to-refresh and load-more,
 * both of which set the shared page counter before asking the presenter. The presenter answers
 * through the CommentView callbacks, of which only showRefreshList and showRefreshNoData act here.
 * showRefreshList reads page to choose between replacing and appending rows, so page must match
 * the request that produced the reply.
 */
package com.eldero.android.product.rgrm.user.activity;

import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.product.component.comment.CommentPresenter;
import com.eldero.android.product.component.comment.CommentView;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.user.adapter.MyCommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.eldero.android.widget.dialog.LoadingDialog;

import java.util.List;

public class MyCommentListActivity extends BaseActivity<CommentPresenter> implements CommentView {

    @BindView(R.id.left_iv)
    ImageView left_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodata_exp;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    //绑定内容列表key="infoRv"
    @BindView(R.id.comment_rv)
    RecyclerView infoRv;

    private MyCommentAdapter adapter;
    /**
     * Replaced in initData by the intent extra, which is null when that extra is absent.
     */
    private String loginId = "";
    /**
     * Page number of the most recent request; 1 means the reply replaces the list rather than
     * appending to it.
     */
    private int page = 1;

    /**
     * Also dismisses the loading dialog, since an empty first load ends here.
     */
    private void showNoDataState(){
        LoadingDialog.dismiss();
        nodata_exp.setVisibility(View.VISIBLE);
    }

    /**
     * The id travels under the key LOGINID, which initData reads back.
     */
    public static void intentActivity(Activity activity,String str){
        Intent intent = new Intent();
        intent.setClass(activity,MyCommentListActivity.class);
        intent.putExtra("LOGINID",str);
        activity.startActivity(intent);
    }

    @Override
    protected void initData() {
        if(getIntent() != null){
            this.loginId = getIntent().getStringExtra("LOGINID");
        }
        LoadingDialog.show(this,"加载中");
        // First page, with the page size from AppConfig passed as a string like the paged requests
        // below.
        presenter.requestCommentList(loginId,"1",""+AppConfig.PAGE_SIZE);

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            presenter.requestCommentList(loginId,""+page,""+AppConfig.PAGE_SIZE);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so after one refresh and two load-mores page is 3
            // and page 3 is requested.
            page++;
            presenter.requestCommentList(loginId,""+page,""+AppConfig.PAGE_SIZE);
        });
    }

    @Override
    protected void initView() {
        title_tv.setText("我的评论");
        left_iv.setOnClickListener(view -> onBackPressed());

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        infoRv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        infoRv.setAdapter(delegateAdapter);
        adapter = new MyCommentAdapter();
        delegateAdapter.addAdapter(adapter);
    }

    @Override
    public void setPresenter() {
        presenter = new CommentPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_comment_list_activity;
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void refreshParise(int flag) {

    }

    @Override
    public void showRefreshList(List<CommentBean> list_news) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Both spinners are stopped because the reply may answer either a refresh or a load-more;
        // further loading is re-allowed on every reply.
        refreshLayout.setNoMoreData(false);
        if(page == 1){
            adapter.setComments(list_news);
            // The empty state is decided only on the first page: an empty or null list after a
            // reset shows the no-data view, while later pages always hide it.
            if (adapter.getComments()!=null&&adapter.getComments().size()>0) {
                hideNoDataState();
            }else{
                showNoDataState();
            }
        }else{
            hideNoDataState();
            adapter.addComments(list_news);
        }
    }

    @Override
    public void refreshComment(String message, boolean isClose) {

    }

    @Override
    public void showMoreList(List<CommentBean> list_news) {

    }

    @Override
    public void showRefreshNoData() {
        showNoDataState();
    }

    private void hideNoDataState(){
        LoadingDialog.dismiss();
        nodata_exp.setVisibility(View.GONE);
    }

    @Override
    public void showMoreNoData() {

    }
}
