/*
 * Shows the comments of one video topic in a dialog docked to the right edge of the screen, and
 * lets the user like, reply to, add and delete comments. newInstance packs the topic, account,
 * token, title and source into arguments, and initView reads them back and wires the list and its
 * listeners. initData either loads the list straight away or, when a token is present, first
 * fetches video detail to learn whether the viewer is the author. Presenter callbacks then fill or
 * change mCommentList, keyed by the row position that was passed into each request. The refresh
 * and more flags, set before every requestData call, decide the page offset and whether results
 * replace or extend the list.
 */
package com.eldero.android.jsmc.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BaseDialogFragment;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.adapter.VideoFullCommentAdapter;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoCommentContract;
import com.eldero.android.jsmc.databinding.FragmentFullCommentDialogBinding;
import com.eldero.android.jsmc.presenter.VideoCommentPresenter;
import com.eldero.android.jsmc.widget.VideoCommentDialog;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers the fragment with ARouter under this path so it can be built by route instead of by
 * calling newInstance.
 */
@Route(path = "/jsmc/VideoFullCommentFragment")
public class VideoFullCommentDialogFragment extends BaseDialogFragment<VideoCommentPresenter, FragmentFullCommentDialogBinding> implements VideoCommentContract.View {

    /**
     * Bundle keys shared by newInstance and getArgumentsData; a key renamed in one place but not
     * the other makes that value fall back to "".
     */
    private static final String TOPICID = "TOPICID";
    private static final String ACCOUNTID = "ACCOUNTID";
    private static final String TOKEN = "TOKEN";
    private static final String TITLE = "TITLE";
    private static final String ISFROM = "ISFROM";

    /**
     * Written only by newInstance, so it holds the most recently created instance.
     */
    private static VideoFullCommentDialogFragment videoFullCommentDialogFragment;

    private VideoFullCommentAdapter mVideoFullCommentAdapter;
    private List<VideoCommentBean> mCommentList;
    /**
     * Built fresh on every commentAddDialog call; its send listener cancels it through this field.
     */
    private VideoCommentDialog mDialog;//评论输入框

    /**
     * Defaults of "" matter because several checks treat token equal to "" as not logged in.
     */
    public String topicId = "", accountId = "", token = "", title = "", isfrom = "";
    /**
     * pageStart is the offset of the next request; pageSize is both the page length and the
     * threshold for "no more data".
     */
    public int pageStart = 0, pageSize = 10;
    /**
     * Starts as a refresh, so the first load asks for offset 0 and replaces the list.
     */
    private boolean refresh = true, more = false;//refresh:刷新true加载更多false  more:加载更多true刷新false
    /**
     * Set in showVideoDetail and copied onto each loaded comment; a value of 1 lets long-press
     * delete skip the ownership check.
     */
    private int beAuthor = 0;//是否作者0非作者1作者

    @Override
    public void initView() {
        // Must run before anything below reads topicId or token.
        getArgumentsData();

        // Created only once per fragment instance, so a repeated initView keeps the same list
        // object.
        if (mCommentList == null) {
            mCommentList = new ArrayList<>();
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        binding.commentRv.setLayoutManager(mLayoutManager);
        // The adapter starts on mCommentList itself, but after the first refresh setNewInstance
        // gives it a separate list holding the same beans, so both lists must be updated together.
        mVideoFullCommentAdapter = new VideoFullCommentAdapter(mCommentList);
        binding.commentRv.setAdapter(mVideoFullCommentAdapter);

        binding.videoCommentDialogAddTv.setOnClickListener(v -> {
            // Type 0 is a new top-level comment, and commentAddClick reads no fields of the item
            // in that case, so an empty bean is enough.
            commentAddClick(new VideoCommentBean(), 0, 0);
        });

        // Pull-to-refresh is off and load-more needs an explicit pull-up, so the first page comes
        // only from initData.
        binding.commentRefreshLayout.setEnableAutoLoadMore(false);
        binding.commentRefreshLayout.setEnableRefresh(false);
        binding.commentRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // The two flags are always set as opposites here; requestData and showCommentList both
            // read them.
            refresh = true;
            more = false;
            requestData();
        });
        binding.commentRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            more = true;
            refresh = false;
            requestData();
        });

        // Child clicks are delivered only for views whose ids are registered here.
        mVideoFullCommentAdapter.addChildClickViewIds(R.id.comment_item_parise, R.id.comment_item_replay, R.id.item_video_comment_replylist_parise);
        mVideoFullCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignores a second tap that arrives too soon, so one like is not sent twice.
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The position and type 0 go to the presenter, and refreshPraise later receives
                // them to flip the like on this row.
                if (view.getId() == R.id.comment_item_parise) {//点赞
                    //主评论点赞
                    presenter.getCommentAddHot(mCommentList.get(position).getIid(), mCommentList.get(position).isHasHot(), token, position, 0);
                } else if (view.getId() == R.id.comment_item_replay) {//评论
                    // Type 1 replies to this main comment, and its iid is used as both aid and
                    // aitid.
                    commentAddClick(mCommentList.get(position), 1, position);
                } else if (view.getId() == R.id.item_video_comment_replylist_parise) {//回复点赞
                    // Only the first entry of replyList is acted on; the null and empty checks
                    // prevent an index error when the row has no reply.
                    if (mCommentList.get(position).getReplyList() != null && mCommentList.get(position).getReplyList().size() > 0) {
                        presenter.getCommentAddHot(mCommentList.get(position).getReplyList().get(0).getIid(), mCommentList.get(position).getReplyList().get(0).isHasHot(), token, position, 1);
                    }
                }
            }
        });
        // Long presses on these views open the delete flow.
        mVideoFullCommentAdapter.addChildLongClickViewIds(R.id.comment_item_rl, R.id.item_video_comment_reply_ll);
        mVideoFullCommentAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.comment_item_rl) {//删除：主评论
                    String commentId = mCommentList.get(position).getIid();
                    String userId = mCommentList.get(position).getCommentUserId();
                    // An author gets the delete sheet at once; anyone else goes through
                    // videoCommentIsMine, which asks the presenter about ownership.
                    if (beAuthor == 1) {//判断是否是作者
                        deleteDialog(commentId, userId, position, 0);
                    } else {
                        videoCommentIsMine(commentId, userId, position, 0);
                    }
                } else if (view.getId() == R.id.item_video_comment_reply_ll) {//删除：回复
                    if (mCommentList.get(position).getReplyList() != null && mCommentList.get(position).getReplyList().size() > 0) {
                        String commentId = mCommentList.get(position).getReplyList().get(0).getIid();
                        String userId = mCommentList.get(position).getReplyList().get(0).getReplyUserId();
                        if (beAuthor == 1) {//判断是否是作者
                            deleteDialog(commentId, userId, position, 1);
                        } else {
                            videoCommentIsMine(commentId, userId, position, 1);
                        }
                    }
                }
                // Returning true consumes the long press for every registered view, including when
                // no branch matched.
                return true;
            }
        });
    }

    @Override
    public void initData() {
        // Shows loading until a list or status callback hides it.
        binding.statusView.showLoading();
        // Without a token the detail request is skipped, so beAuthor stays 0.
        if ("".equals(token)) {
            requestData();
        } else {
            presenter.getVideoDetail(topicId, token, accountId);
        }
    }

    @Override
    public void setPresenter() {
        // Called by the base class to supply the presenter that the view methods rely on.
        presenter = new VideoCommentPresenter();
    }

    /**
     * 解析传参
     */
    private void getArgumentsData() {
        Bundle args = getArguments();
        if (args != null) {
            // Bundle.getString with a default returns "" when the key is absent or maps to null.
            topicId = args.getString(TOPICID, "");
            accountId = args.getString(ACCOUNTID, "");
            token = args.getString(TOKEN, "");
            title = args.getString(TITLE, "");
            isfrom = args.getString(ISFROM, "");
        }
    }

    /**
     * Callers create the fragment here so the arguments are attached before it is shown.
     */
    public static VideoFullCommentDialogFragment newInstance(String topicId, String accountId, String token, String title, String isfrom) {
        videoFullCommentDialogFragment = new VideoFullCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TOPICID, topicId);
        bundle.putString(ACCOUNTID, accountId);
        bundle.putString(TOKEN, token);
        bundle.putString(TITLE, title);
        bundle.putString(ISFROM, isfrom);
        videoFullCommentDialogFragment.setArguments(bundle);
        return videoFullCommentDialogFragment;
    }

    /**
     * A refresh restarts at 0, and load-more continues after the rows already held; for example,
     * with 10 comments loaded the next request uses pageStart 10.
     */
    private void requestData() {
        if (refresh) {
            pageStart = 0;
        } else if (more) {
            pageStart = mCommentList.size();
        }
        presenter.getCommentList(topicId, "", accountId, token, pageStart, pageSize);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Takes 40% of the screen width and the full height, so on a 1080-pixel-wide screen the
        // panel is 432 pixels wide and pinned right.
        wlp.width = (int) (ScreenUtils.getScreenWidth() * 0.4);
        wlp.height = ScreenUtils.getScreenHeight();
        wlp.gravity = Gravity.RIGHT;//右对齐
        window.setAttributes(wlp);
        // A transparent window background leaves only the layout's own drawing visible.
        int backColor = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(backColor));
    }

    /**
     * @Description: 删除
     */
    private void deleteDialog(String commentId, String userId, int position, int type) {
        // Debounces the sheet so a fast second tap does not open two.
        if (DoubleClickUtils.isDoubleClick()) {
            return;
        }
        new JmBottomSheetDialog.Builder(getActivity())
                .addItems(new String[]{"删除"})
                .setItemClickListener((dialog1, which) -> {
                    // The sheet has a single item, so index 0 is the delete choice.
                    if (which == 0) {
                        if ("".equals(token)) {
                            // With no token the user is sent to login with request code 1122
                            // instead of deleting.
                            ARouter.getInstance().build("/weex/WXLoginActivity")
                                    .withString("url", BaseConfig.LOGIN_WEEX_URL)
                                    .withString("title", "登录")
                                    .navigation(getActivity(), 1122);
                        } else {
                            // position and type come back in deleteComment to update the matching
                            // row.
                            presenter.getVideoCommentDelete(commentId, userId, token, position, type);
                        }
                    }
                })
                .create()
                .show();
    }

    @Override
    public void showCommentList(List<VideoCommentBean> data) {
        binding.statusView.hideView();
        // Each bean is stamped with beAuthor before display, so the adapter can use it per row.
        List<VideoCommentBean> videoCommentBeans = new ArrayList<>();
        for (VideoCommentBean bean : data)
        {
            bean.setBeAuthor(beAuthor);
            videoCommentBeans.add(bean);
        }

        // A refresh replaces everything; a page shorter than pageSize, such as 7 against 10, marks
        // that no more data exists.
        if (refresh) {
            mCommentList.clear();
            mCommentList.addAll(videoCommentBeans);
            mVideoFullCommentAdapter.setNewInstance(videoCommentBeans);
            //刷新
            if (videoCommentBeans.size() < pageSize) {
                binding.commentRefreshLayout.finishRefreshWithNoMoreData();//刷新并加载完成
            } else {
                binding.commentRefreshLayout.finishRefresh();//刷新成功
            }
        } else {
            // Load-more appends the page to both lists, which keeps positions in mCommentList
            // matching adapter rows.
            mCommentList.addAll(videoCommentBeans);
            mVideoFullCommentAdapter.addData(videoCommentBeans);
            binding.commentRefreshLayout.finishLoadMore(true);//加载更多
            //加载更多
            if (videoCommentBeans.size() < pageSize) {
                binding.commentRefreshLayout.finishLoadMoreWithNoMoreData();//加载完成
            } else {
                binding.commentRefreshLayout.finishLoadMore();//加载更多成功
            }
        }
    }

    @Override
    public void showMoreError() {
        // Ends the load-more gesture as failed so the user can pull again.
        binding.commentRefreshLayout.finishLoadMore(false);
        binding.commentRefreshLayout.finishLoadMore();
    }

    @Override
    public void toastMessage(String msg) {
        // Empty messages are dropped, so the presenter can pass one without showing a blank toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void showReplyList(List<Object> data, int position) {

    }

    @Override
    public void showCommentListMore(List<Object> data) {

    }

    @Override
    public void showEmptyView() {
        // Only clears the status overlay; rows already in the list stay as they are.
        binding.statusView.hideView();
    }

    @Override
    public void showErrorView() {
        binding.statusView.hideView();
    }

    /**
     * @Description: 判断当前评论是否为用户所有
     */
    private void videoCommentIsMine(String commentId, String userId, int position, int type) {
        // Reads the stored login record from preferences; its token field replaces the fragment's
        // token before the ownership request.
        String userInfo = SPUtils.init("user_info").getString("userinfo", "");
        if (userInfo != null && !"".equals(userInfo)) {//获取token
            try {
                JSONObject object = new JSONObject(userInfo);
                token = object.getString("token");
                // position and type travel with the request so a later delete can target the same
                // row.
                presenter.getVideoCommentIsMine(commentId, userId, token, position, type);
            } catch (JSONException e) {
                // On malformed stored JSON nothing more happens: no request and no login screen.
                e.printStackTrace();
            }
        } else {
            ARouter.getInstance().build("/weex/WXLoginActivity")
                    .withString("url", BaseConfig.LOGIN_WEEX_URL)
                    .withString("title", "登录")
                    .navigation(getActivity(), 1122);
        }
    }

    @Override
    public void toDeleteComment(String commentId, String userId, String token, int position, int type) {
        // View callback that opens the same delete sheet the author path uses.
        deleteDialog(commentId, userId, position, type);
    }

    @Override
    public void deleteComment(int position, int type) {
        // Type 0 removes the whole row from both lists; any other type clears replyList so only
        // the shown reply disappears.
        if (type == 0) {
            mCommentList.remove(position);
            mVideoFullCommentAdapter.removeAt(position);
        } else {
            mCommentList.get(position).setReplyList(null);
            mVideoFullCommentAdapter.notifyItemChanged(position);
        }

        // Once the last row is gone, load-more is closed as failed and the status overlay is
        // hidden.
        if (mCommentList.size() == 0) {
            binding.commentRefreshLayout.finishLoadMore(false);
            showEmptyView();
        }

    }

    /**
     * @Description: 评论事件
     */
    public void commentAddClick(VideoCommentBean item, int type, int position) {
        // Maps the numeric type to request fields: 0 sends "comment" with empty ids, 1 sends
        // "reply" with the item's user and iid, and 2 uses the item's reply user and reply ids.
        // Types 0 and 1 pass the literal strings "replyUserId" and "replyUserName".
        commentAddDialog(
                type == 0 ? "comment" : "reply",
                type == 0 ? "" : item.getCommentUserId(),
                type == 0 ? "" : item.getCommentUserName(),
                type == 2 ? item.getReplyUserId() : "replyUserId",
                type == 2 ? item.getReplyUserName() : "replyUserName",
                type == 1 ? item.getIid() : type == 2 ? item.getReplyId() : "",
                type == 1 ? item.getIid() : type == 2 ? item.getReplyCommentId() : "",
                type,
                position);
    }

    /**
     * row carries the numeric type, and the presenter gets it back together with position.
     */
    public void commentAddDialog(String type, String commentUserId, String commentUserName, String replyUserId, String replyUserName, String aid, String aitid, int row, int position) {
        mDialog = new VideoCommentDialog.Builder(getActivity())
                .setListener(infoStr -> {
                    // Two checks give different toasts: empty input fails the first, and
                    // whitespace-only input such as "  " passes it but becomes "" after trim.
                    if ("".equals(infoStr)) {
                        ToastUtils.showShort(R.string.video_comment_toast_one);
                        return;
                    }
                    infoStr = infoStr.trim();
                    if ("".equals(infoStr)) {
                        ToastUtils.showShort(R.string.video_comment_toast_two);
                        return;
                    }
                    // The input dialog closes before the login check, so text typed while logged
                    // out is not kept.
                    mDialog.cancel();
                    String userInfo = SPUtils.init("user_info").getString("userinfo", "");
                    if (userInfo != null && !"".equals(userInfo)) {//获取token
                        try {
                            JSONObject object = new JSONObject(userInfo);
                            // The token is reloaded from storage so a login made after the
                            // fragment opened is used.
                            token = object.getString("token");
                            presenter.getVideoCommentAdd(topicId, title, infoStr, type, "0", "0", accountId, token, commentUserId, commentUserName, replyUserId, replyUserName, aid, aitid, row, position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ARouter.getInstance().build("/weex/WXLoginActivity")
                                .withString("url", BaseConfig.LOGIN_WEEX_URL)
                                .withString("title", "登录")
                                .navigation(getActivity(), 1122);
                    }
                })
                .create();
        // The dialog is shown straight away; mDialog keeps it reachable from its own listener.
        mDialog.show();
    }

    @Override
    public void showVideoDetail(VideoListBean bean) {
        // beAuthor must be known before the first page loads, because showCommentList copies it
        // onto each bean; for that reason the list request is made only here.
        beAuthor = bean.getBeAuthor();
        requestData();
    }

    @Override
    public void refreshReply(int position, int type) {
        // Type 0 marks the row as having a reply and other types clear the mark; 103 is passed as
        // the change payload.
        VideoCommentBean bean = mCommentList.get(position);
        if (type == 0) {
            bean.setHasReply(true);
        } else {
            bean.setHasReply(false);
        }
        mVideoFullCommentAdapter.notifyItemChanged(position, 103);
    }

    @Override
    public void refreshPraise(int position, int type) {
        VideoCommentBean bean = mCommentList.get(position);
        // Toggles the main comment's like; for example, a liked comment with 5 likes becomes
        // unliked with 4.
        if (type == 0) {
            int hotBallot = bean.getHotBallot();//获取点赞数
            if (bean.isHasHot()) {
                hotBallot = hotBallot - 1;
                bean.setHasHot(false);
            } else {
                hotBallot = hotBallot + 1;
                bean.setHasHot(true);
            }
            bean.setHotBallot(hotBallot);
            mVideoFullCommentAdapter.notifyItemChanged(position, 101);
        } else {
            // Toggles the like on the first reply only, and skips the change when the row has no
            // reply.
            if (bean.getReplyList() != null && bean.getReplyList().size() > 0) {
                VideoCommentBean replyBean = bean.getReplyList().get(0);
                int hotBallot = replyBean.getHotBallot();//获取点赞数
                if (replyBean.isHasHot()) {
                    hotBallot = hotBallot - 1;
                    replyBean.setHasHot(false);
                } else {
                    hotBallot = hotBallot + 1;
                    replyBean.setHasHot(true);
                }
                replyBean.setHotBallot(hotBallot);
                mVideoFullCommentAdapter.notifyItemChanged(position, 102);
            }
        }
    }

    @Override
    public FragmentFullCommentDialogBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the dialog framework adds the view itself.
        return FragmentFullCommentDialogBinding.inflate(inflater, container, false);
    }
}
