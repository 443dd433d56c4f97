/*
 * Lists the comments of one item with pull-to-refresh and automatic paging, and lets the user like
 * comments and post new ones. initData reads three ids from the launching intent and asks
 * CommentPresenter for the first page. The presenter answers through the CommentView callbacks,
 * which fill or extend CommentAdapter and toggle the progress bar, the list states and the empty
 * view. Posting goes through a dialog opened by writeOnClick. refreshComment closes that dialog,
 * reloads the list on success and, for a logged-in user, posts a score change on RxBus.
 */
package com.eldero.android.product.component.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.complat.widget.dialog.CommentDialog;
import com.eldero.android.product.R;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.widget.SingleLayoutListView;

import java.util.List;

/**
 * 评论主页面
 */

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentView {
    @BindView(R.id.comment_list)
    SingleLayoutListView listView;

    private CommentAdapter adapter;
    private CommentDialog writeDialog;
    @BindView(R.id.comment_progressbar)
    ProgressBar commentPb;
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.comment_nodata)
    View nodateView;

    /**
     * These start as empty strings; initData replaces them with null when the intent lacks the
     * matching extra.
     */
    private String titleId = "";
    private String resourceId = "";
    private String contentType = "";

    /**
     * The three strings are stored by position under TITLE_ID, RESOURCE_ID and CTYPE, which
     * initData reads back in the same order.
     */
    public static void intent(Activity context, String sourceRef, String searchKey,String titleId){
        Intent i = new Intent();
        i.putExtra("TITLE_ID",sourceRef);
        i.putExtra("RESOURCE_ID",searchKey);
        i.putExtra("CTYPE",titleId);
        i.setClass(context,CommentActivity.class);
        context.startActivity(i);
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        if(null != intent){
            titleId = intent.getStringExtra("TITLE_ID");
            resourceId = intent.getStringExtra("RESOURCE_ID");
            contentType = intent.getStringExtra("CTYPE");
        }
        presenter.loadComments(titleId,resourceId,contentType);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.comment_infolist;
    }

    @Override
    protected void initView() {
        listView.setCanLoadMore(true);
        listView.setAutoLoadMore(true);
        listView.setCanRefresh(true);
        adapter = new CommentAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(() -> presenter.loadComments(titleId,resourceId,contentType));
        listView.setOnLoadListener(() -> {
            if(adapter.getData().size() > 0 ) {
                // The comment id of the last item, found through the adapter count, is passed to
                // the presenter for the next page; with no items the load-more state just ends.
                String moreid = adapter.getData().get(adapter.getCount() - 1).getCommentid();
                presenter.loadMoreComments(titleId,resourceId,moreid,contentType);
            }else{
                listView.onLoadMoreComplete();
            }
        });

        adapter.setOnPariseClickListener((targetId, position, parised) -> {
            if(parised){
                // An already-liked comment only gets a toast. Otherwise the presenter receives the
                // comment id and its position, which refreshParise later uses to update that row.
                ToastUtils.show(R.string.parise_already);
            }else{
                presenter.clickParise(targetId,"",3, position);
            }
        });
        mTopToolBar.setOnLeftClickListener(CommentActivity.this::onBackPressed);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showRefreshList(List<CommentBean> commentList) {
        adapter.setData(commentList);
        showRefreshNoData();
    }

    @Override
    public void showMoreList(List<CommentBean> commentList) {
        listView.setLoadFailed(false);
        listView.onLoadMoreComplete();
        adapter.addData(commentList);
    }

    @Override
    public void showRefreshNoData() {
        // Also called from showRefreshList, so both a refresh with data and one without end the
        // progress and refresh state here.
        commentPb.setVisibility(View.GONE);
        listView.onRefreshComplete();
        commentPb.setVisibility(View.GONE);
        if(adapter.getData().size()>0){
            nodateView.setVisibility(View.GONE);
            return;
        }
        nodateView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMoreNoData() {
        // Marks load-more as failed before ending it; showMoreList clears the flag again.
        listView.setLoadFailed(true);
        listView.onLoadMoreComplete();
    }

    @Override
    public void refreshComment(String message,boolean success){
        if(null != writeDialog){
            writeDialog.dismiss();
        }
        ToastUtils.show(message);
        if(success){
            presenter.loadComments(titleId,resourceId,contentType);
        }

        //更新积分
        if(UserManager.isLogin()){
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "7");
            RxBus.getInstance().post("SCORE_CHANGE", bundle);
        }
    }

    @Override
    public void refreshParise(int position){
        adapter.updateParise(position);
    }

    @Override
    public void toastMessage(String message){
        if(null != writeDialog){
            writeDialog.dismiss();
        }
        if(!StringUtils.isEmpty(message)){
            ToastUtils.show(message);
        }
    }

    public void writeOnClick(View v){
        CommentDialog.CommentDialogBuilder commentDialogBuilder = new CommentDialog.CommentDialogBuilder(this);
        commentDialogBuilder.setOnSubmitListener(content -> {
            // A blank string such as "   " passes this check, is trimmed to "" and gets the second
            // toast instead.
            if("".equals(content)){
                ToastUtils.show(R.string.comment_toast_one);
                return;
            }
            String commentContent = content.trim();
            if("".equals(commentContent)){
                ToastUtils.show(R.string.comment_toast_two);
                return;
            }

            // The dialog closes before publishing; refreshComment or toastMessage dismiss it again
            // when the presenter replies.
            writeDialog.cancel();
            presenter.publishComment(titleId,resourceId,commentContent,"",contentType);
        });
        writeDialog = commentDialogBuilder.create();
        writeDialog.show();
    }

    @Override
    public void setPresenter() {
       presenter = new CommentPresenter();
    }
}
