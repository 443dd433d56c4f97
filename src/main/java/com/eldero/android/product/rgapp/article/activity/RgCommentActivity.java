/*
 * Lists the comments for one item identified by siteId, titleid, resourceid and ctype, with
 * pull-to-refresh, automatic load-more and praise toggling. initView wires the list and its
 * listeners to presenter requests. The presenter answers through the View callbacks, which push
 * rows into the adapter and end the list's refresh or load state. Writing or replying opens a
 * submit page when a user is logged in, and the login page otherwise.
 */
package com.eldero.android.product.rgapp.article.activity;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.RgCommentActivityBinding;
import com.eldero.android.product.rgapp.article.adapter.CommentListAdapter;
import com.eldero.android.product.rgapp.article.bean.RgCommentBean;
import com.eldero.android.product.rgapp.article.mvp.RgCommentContract;
import com.eldero.android.product.rgapp.article.mvp.RgCommentPresenter;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.widget.dialog.RgCommentDialog;

import java.util.Date;
import java.util.List;

/**
 * 评论列表页面
 */
@Route(path = "/rgapp/article/RgCommentActivity")
public class RgCommentActivity extends BaseActivity<RgCommentPresenter, RgCommentActivityBinding> implements RgCommentContract.View {

    @Autowired
    public String siteId;
    /**
     * These default to empty strings, so they stay non-null when the intent lacks the key.
     */
    @Autowired
    public String titleid = "";
    @Autowired
    public String resourceid = "";
    @Autowired
    public String ctype = "";

    private UserInfoBean userInfoBean;
    private CommentListAdapter mAdapter;
    private RgCommentDialog mDialog;
    private long startTime;

    @Override
    public RgCommentActivityBinding getBinding(LayoutInflater inflater) {
        return RgCommentActivityBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        presenter = new RgCommentPresenter();
    }

    @Override
    public void initData() {
        userInfoBean = new RgUserModel().getRgUserInfo();
        presenter.requestRefreshList(siteId, titleid, resourceid, ctype);
    }

    @Override
    public void initView() {
        startTime = new Date().getTime();
        binding.commentList.setCanLoadMore(true);
        binding.commentList.setAutoLoadMore(true);
        binding.commentList.setCanRefresh(true);
        mAdapter = new CommentListAdapter(this);
        binding.commentList.setAdapter(mAdapter);
        binding.commentList.setOnRefreshListener(() -> presenter.requestRefreshList(siteId, titleid, resourceid, ctype));
        // Load-more pages by the id of the last loaded comment: if the adapter holds ten rows, the
        // tenth row's commentid is the cursor. With no rows there is no cursor, so the load state
        // ends at once.
        binding.commentList.setOnLoadListener(() -> {
            if (mAdapter.getList().size() > 0) {
                String tid = mAdapter.getList().get(mAdapter.getCount() - 1).getCommentid();
                presenter.requestMoreList(siteId, titleid, resourceid, tid, ctype);
            } else {
                binding.commentList.onLoadMoreComplete();
            }
        });
        mAdapter.setListener(new CommentListAdapter.OnPariseListener() {
            @Override
            public void OnClickListener(String id, int position, boolean parise, int praisecount, boolean hidden) {
                // A comment flagged hidden only shows a toast. Otherwise the presenter receives
                // the row position and the current praise state, so refreshParise can update that
                // row.
                if (hidden) {
                    ToastUtils.showShort(R.string.parise_already);
                } else {
                    presenter.requestParise(siteId, id, "", 3, position, parise, praisecount);
                }
            }

            @Override
            public void onClickCommentListener(String id) {
                writeOnClick(id);
            }
        });

        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        // The write bar passes an empty id, while a row's comment action passes that comment's id.
        binding.commentWriteTv.setOnClickListener(view -> writeOnClick(""));


    }

    @Override
    public void showEmptyView() {

    }


    @Override
    public void showErrorView() {

    }

    /**
     * Replaces the rows, then reuses showRefreshNoData to end the refresh state and choose between
     * the list and the empty status.
     */
    @Override
    public void showRefreshList(List<RgCommentBean> list) {
        mAdapter.notifyRefresh(list);
        showRefreshNoData();
    }

    /**
     * Resets the load-failed flag that showMoreNoData sets, ends the load state and appends the
     * rows.
     */
    @Override
    public void showMoreList(List<RgCommentBean> list) {
        binding.commentList.setLoadFailed(false);
        binding.commentList.onLoadMoreComplete();
        mAdapter.notifyMore(list);

    }

    @Override
    public void refreshParise(int position, boolean parise, int praisecount) {
        mAdapter.updataView(position, parise, praisecount);
    }

    @Override
    public void showMoreNoData() {
        binding.commentList.setLoadFailed(true);
        binding.commentList.onLoadMoreComplete();
    }

    @Override
    public void showRefreshNoData() {
        binding.commentList.onRefreshComplete();
        if (mAdapter.getList().size() > 0) {
            binding.statusView.hideView();
        } else {
            binding.statusView.showEmpty();
        }
    }
    /**
     * Dismisses any open dialog first, then toasts only non-empty messages.
     */
    @Override
    public void toastMessage(String message) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }


    /**
     * Always toasts; the list is reloaded from the first page only when istitle is true.
     */
    @Override
    public void refreshComment(String message, boolean istitle) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        ToastUtils.showShort(message);
        if (istitle) {
            presenter.requestRefreshList(siteId, titleid, resourceid, ctype);
        }
    }

    /**
     * Login state is read at click time. A logged-in user goes to the submit page with the target
     * id and the item's ids, and anyone else goes to the login page.
     */
    private void writeOnClick(String id) {
        if (RgUserModel.isLogin()) {
            RgSubmitCommnetActivity.intentActivity(this, id, siteId, titleid, resourceid);
        } else {
            RgLoginActivity.intentActivity(this);
        }
    }
}
