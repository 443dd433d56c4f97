/*
 * Shows the comments posted by the user whose id arrives in the LOGINID extra, requested ten at a
 * time through RgCommentPresenter. initView builds a VirtualLayoutManager list with a single
 * MyCommentAdapter inside a DelegateAdapter. initData reads the id, shows a loading indicator and
 * asks for page 1. Replies come back through showRefreshList or showRefreshNoData, and both end in
 * showInfo or showNodata, which dismiss the loading indicator and toggle the empty view.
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
import com.eldero.android.product.databinding.MyCommentListActivityBinding;
import com.eldero.android.product.rgapp.user.adapter.MyCommentAdapter;
import com.eldero.android.product.rgapp.user.mvp.CommentBean;
import com.eldero.android.product.rgapp.user.mvp.RgCommentContract;
import com.eldero.android.product.rgapp.user.mvp.RgCommentPresenter;
import com.eldero.android.product.rgapp.utils.LoadingUtils;

import java.util.List;

public class MyCommentListActivity extends BaseActivity<RgCommentPresenter, MyCommentListActivityBinding>
    implements RgCommentContract.View
{

    /**
     * Extra key used by both intentActivity and initData; both must use it for the id to arrive.
     */
    private static final String LOGINID = "LOGINID";
    private String loginid ="";
    private MyCommentAdapter adapter;
    private int page=1;

    @Override
    public void setPresenter() {
        presenter = new RgCommentPresenter();
    }

    public static void intentActivity(Activity activity,String id){
        Intent intent = new Intent();
        intent.setClass(activity,MyCommentListActivity.class);
        intent.putExtra(LOGINID,id);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // loginid keeps its empty default only when there is no intent; if the extra is missing,
        // getStringExtra gives null.
        if(getIntent() != null){
            loginid = getIntent().getStringExtra(LOGINID);
        }
        LoadingUtils.show(this,"加载中");
        // Page and page size are sent as strings, which is what the presenter's signature takes.
        presenter.requestMyCommnetList(loginid, "1", "10");
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page=1;
            presenter.requestMyCommnetList(loginid, page+"", "10");
        });
        // Pull-to-refresh is switched off right after its listener is set, so the first request
        // here is what fills the list.
        binding.refreshLayout.setEnableRefresh(false);
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void initView() {
        binding.topRl.titleTv.setText("我的评论");
        binding.topRl.leftIv.setOnClickListener(v -> {
            onBackPressed();
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.commentRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.commentRv.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of type 0. The limit still applies although it is set
        // after the pool is attached, because it is the same pool object.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        binding.commentRv.setAdapter(delegateAdapter);
        adapter = new MyCommentAdapter();
        delegateAdapter.addAdapter(adapter);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public MyCommentListActivityBinding
    getBinding(LayoutInflater inflater) {
        return MyCommentListActivityBinding.inflate(inflater);
    }

    @Override
    public void showRefreshList(List<CommentBean> commentBeans) {
        binding.refreshLayout.finishRefresh();
        // Page 1 replaces the adapter contents, and the empty view is chosen from what the adapter
        // then holds. Other pages append and always hide the empty view.
        if(page == 1){
            adapter.notifyRefresh(commentBeans);
            if(adapter.getInfos() != null && adapter.getInfos().size() > 0) showInfo();
            else showNodata();
        } else {
            showInfo();
            adapter.notifyMore(commentBeans);
        }
    }

    /**
     * Called when the presenter has no comments; it shows the empty view without touching the
     * adapter.
     */
    @Override
    public void showRefreshNoData() {
        showNodata();
    }


    private void showInfo() {
        LoadingUtils.cancel();
        binding.nodataExp.setVisibility(View.GONE);
    }

    private void showNodata() {
        LoadingUtils.cancel();
        binding.nodataExp.setVisibility(View.VISIBLE);
    }

}
