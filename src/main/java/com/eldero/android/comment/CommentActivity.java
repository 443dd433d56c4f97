/*
 * Shows the comment list for one resource, identified by route parameters injected by ARouter. The
 * first page is requested when data initialises and again on pull-to-refresh. Load-more passes the
 * id of the last loaded comment so the presenter can continue from it. Praise taps and the write
 * dialog forward to the presenter. Its callbacks then update the adapter, end refresh or load
 * states, and toggle the empty status view.
 */
package com.eldero.android.comment;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.product.component.comment.CommentBean;
import com.eldero.android.comment.databinding.CommentInfolistBinding;
import com.eldero.android.comment.widget.JmCommentDialog;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;

import java.util.List;

@Route(path = "/comment/CommentActivity")
public class CommentActivity extends BaseActivity<CommentPresenter, CommentInfolistBinding> implements CommentContract.View {

    /**
     * Route parameters default to empty strings when not supplied; siteId has no default and stays
     * null if absent.
     */
    @Autowired
    public String titleid = "";
    @Autowired
    public String resourceid = "";
    @Autowired
    public String ctype = "";
    @Autowired
    public String siteId;

    private CommentListAdapter mAdapter;
    private JmCommentDialog mDialog;

    @Override
    public CommentInfolistBinding getBinding(LayoutInflater inflater) {
        return CommentInfolistBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        // Requests the first page as soon as the screen's data is initialised.
        presenter.requestRefreshList(siteId, titleid, resourceid, ctype);
    }

    @Override
    public void initView() {
        // Load-more triggers on its own when the list nears the end, as well as on refresh.
        binding.commentList.setCanLoadMore(true);
        binding.commentList.setAutoLoadMore(true);
        binding.commentList.setCanRefresh(true);
        mAdapter = new CommentListAdapter(this);
        binding.commentList.setAdapter(mAdapter);
        // 刷新
        binding.commentList.setOnRefreshListener(() -> presenter.requestRefreshList(siteId, titleid, resourceid, ctype));
        // 加载
        binding.commentList.setOnLoadListener(() -> {
            if (mAdapter.getList().size() > 0) {
                // The last loaded comment's id is the paging cursor: with 20 comments loaded,
                // getCount() - 1 = 19 selects the twentieth comment's id.
                String commentid = mAdapter.getList().get(mAdapter.getCount() - 1).getCommentid();
                presenter.requestMoreList(siteId, titleid, resourceid, commentid, ctype);
            } else {
                // With nothing loaded there is no cursor, so the load state is ended at once to
                // stop the loading indicator.
                binding.commentList.onLoadMoreComplete();
            }
        });
        mAdapter.setListener((commentid, position, isgood) -> {
            // An already praised comment only shows a toast. Otherwise the row position travels
            // with the request so refreshParise can update that one row.
            if (isgood) {
                ToastUtils.showShort(R.string.parise_already);
            } else {
                presenter.requestParise(siteId, commentid, "", 3, position);
            }
        });
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    public void setPresenter() {
        presenter = new CommentPresenter();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String message) {
        // Any open comment dialog is closed before the message is shown; empty messages produce no
        // toast.
        if (mDialog != null) mDialog.dismiss();
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void refreshComment(String message, boolean isLoad) {
        if (mDialog != null) mDialog.dismiss();
        ToastUtils.showShort(message);
        // When isLoad is true the first page is fetched again so the change becomes visible in the
        // list.
        if (isLoad) presenter.requestRefreshList(siteId, titleid, resourceid, ctype);
    }

    @Override
    public void showRefreshList(List<CommentBean> list) {
        // Replaces the whole list. showRefreshNoData then ends the refresh and picks the status
        // view from the new size.
        mAdapter.notifyRefresh(list);
        showRefreshNoData();
    }

    @Override
    public void showMoreList(List<CommentBean> list) {
        // Clears the failed flag that showMoreNoData may have set, so later load-more attempts
        // start from a normal state.
        binding.commentList.setLoadFailed(false);
        binding.commentList.onLoadMoreComplete();
        mAdapter.notifyMore(list);
    }

    @Override
    public void showRefreshNoData() {
        binding.commentList.onRefreshComplete();
        // The empty status view appears only when the adapter holds no comments after a refresh.
        if (mAdapter.getList().size() > 0) {
            binding.statusView.hideView();
        } else {
            binding.statusView.showEmpty();
        }
    }

    @Override
    public void showMoreNoData() {
        // A page with no data sets the failed flag and ends loading; showMoreList clears that flag
        // again.
        binding.commentList.setLoadFailed(true);
        binding.commentList.onLoadMoreComplete();
    }

    @Override
    public void refreshParise(int position) {
        // The praise count is incremented locally in the adapter instead of reloading the list.
        mAdapter.updataView(position);
    }

    public void writeOnClick(View view) {
        // Opens the comment dialog and validates text before submitting. Text that is exactly
        // empty and text that is only whitespace get different toasts. In both cases the dialog
        // stays open.
        mDialog = new JmCommentDialog.Builder(CommentActivity.this)
                .setListener(comment -> {
                    if ("".equals(comment)) {
                        ToastUtils.showShort(R.string.comment_toast_one);
                        return;
                    }
                    // For example "  " passes the first check, trims to "", and triggers the
                    // second toast.
                    comment = comment.trim();
                    if ("".equals(comment)) {
                        ToastUtils.showShort(R.string.comment_toast_two);
                        return;
                    }
                    // The dialog is closed before submitting, and the trimmed text is what gets
                    // sent.
                    mDialog.cancel();
                    presenter.submitCommnet(siteId, titleid, resourceid, comment, "", ctype);
                }).create();
        mDialog.show();
    }
}
