/*
 * Shows a bottom-anchored dialog with the paged comment list for one video topic, and lets the
 * user add comments, reply, like and delete. initView reads the fragment arguments and wires the
 * adapter and listeners. initData either requests the list at once (empty token) or first fetches
 * the video detail so beAuthor is known, and showVideoDetail then requests the list. The
 * presenter's view callbacks edit mCommentList and the adapter together, so row positions must
 * match in both. The refresh and more flags decide both the page offset and whether results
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
import com.eldero.android.jsmc.adapter.VideoCommentAdapter;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoCommentContract;
import com.eldero.android.jsmc.databinding.FragmentVideoCommentDialogBinding;
import com.eldero.android.jsmc.presenter.VideoCommentPresenter;
import com.eldero.android.jsmc.widget.VideoCommentDialog;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ARouter resolves this fragment by this path string, so callers can create it without a direct
 * class reference.
 */
@Route(path = "/jsmc/VideoSmallCommentFragment")
public class VideoSmallCommentDialogFragment extends BaseDialogFragment<VideoCommentPresenter, FragmentVideoCommentDialogBinding> implements VideoCommentContract.View {

    /**
     * Bundle keys shared by newInstance, which writes them, and getArgumentsData, which reads them
     * back.
     */
    private static final String TOPICID = "TOPICID";
    private static final String ACCOUNTID = "ACCOUNTID";
    private static final String TOKEN = "TOKEN";
    private static final String TITLE = "TITLE";
    private static final String ISFROM = "ISFROM";

    /**
     * newInstance overwrites this on every call.
     */
    private static VideoSmallCommentDialogFragment mVideoSmallCommentDialogFragment;

    /**
     * Filled from the arguments in initView; token is later overwritten with the value parsed from
     * stored user info whenever a like, delete check or comment is sent.
     */
    public String topicId = "";
    public String accountId = "";
    public String token = "";
    public String title = "";
    public String isfrom = "";
    /**
     * pageStart is the offset of the next request; pageSize is both the request size and the
     * threshold below which a page counts as the last one.
     */
    public int pageStart = 0;
    public int pageSize = 10;

    /**
     * Holds the same rows as the adapter and is indexed by the adapter positions that click
     * callbacks receive.
     */
    private List<VideoCommentBean> mCommentList;
    private VideoCommentAdapter mVideoCommentAdapter;
    /**
     * Starts true so the first response goes through the replace branch of showCommentList, which
     * gives the adapter its own list before any page is appended.
     */
    private boolean refresh = true;
    private boolean more = false;
    /**
     * Taken from the video detail; 1 makes a long-press open the delete sheet directly, any other
     * value routes through the presenter's ownership check first. Stays 0 when no token was given,
     * because getVideoDetail is then skipped.
     */
    private int beAuthor = 0;

    /**
     * Kept as a field so the input listener can cancel the dialog it belongs to.
     */
    private VideoCommentDialog mDialog;


    /**
     * type 0 targets a top-level comment and 1 the first reply of that row; position is passed
     * through so the deleteComment callback can update the matching row.
     */
    private void deleteDialog(String iid,String userId,int position,int type){
        if (DoubleClickUtils.isDoubleClick()){
            return;
        }
        new JmBottomSheetDialog.Builder(getActivity())
                .addItems(new String[]{"删除"})
                .setItemClickListener((item, position1) -> {
                    if (position1 == 0){
                        // An empty token means no logged-in user, so the login route opens for a
                        // result (request code 1122) instead of sending the delete.
                        if ("".equals(token)){
                            ARouter.getInstance()
                                    .build("/weex/WXLoginActivity")
                                    .withString("url", BaseConfig.LOGIN_WEEX_URL)
                                    .withString("title","登录")
                                    .navigation(getActivity(), 1122);
                        }else {
                            presenter.getVideoCommentDelete(iid,userId,token,position,type);
                        }

                    }
                }).create().show();
    }

    /**
     * Missing keys fall back to empty strings; with no bundle the fields keep their initial empty
     * values.
     */
    private void getArgumentsData(){
        Bundle bundle = getArguments();
        if (bundle != null){
            topicId = bundle.getString(TOPICID,"");
            accountId = bundle.getString(ACCOUNTID,"");
            token = bundle.getString(TOKEN,"");
            title = bundle.getString(TITLE,"");
            isfrom = bundle.getString(ISFROM,"");
        }
    }

    /**
     * Arguments go through a Bundle, so the values survive fragment re-creation, unlike
     * constructor parameters.
     */
    public static VideoSmallCommentDialogFragment newInstance(String topicId,String accountId,String token,String title,String isfrom){
        mVideoSmallCommentDialogFragment = new VideoSmallCommentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TOPICID,topicId);
        bundle.putString(ACCOUNTID,accountId);
        bundle.putString(TOKEN,token);
        bundle.putString(TITLE,title);
        bundle.putString(ISFROM,isfrom);
        mVideoSmallCommentDialogFragment.setArguments(bundle);
        return mVideoSmallCommentDialogFragment;
    }


    /**
     * Example: refresh gives pageStart 0; load-more with 20 rows already shown gives pageStart 20.
     * If neither flag is set, the previous offset is reused.
     */
    private void requestData(){
        if (refresh) {
            pageStart = 0;
        } else if (more) {
            pageStart = mCommentList.size();
        }
        presenter.getCommentList(topicId, "", accountId, token, pageStart, pageSize);
    }

    /**
     * The stored user-info JSON, not the token passed in the arguments, decides login state here;
     * its token replaces the field before the ownership request.
     */
    private void videoCommentIsMine(String iid,String userId,int position,int type){
        String userinfo = SPUtils.init("user_info").getString("userinfo","");
        if (userinfo == null || "".equals(userinfo)){
            ARouter.getInstance()
                    .build("/weex/WXLoginActivity")
                    .withString("url", BaseConfig.LOGIN_WEEX_URL)
                    .withString("title","登录")
                    .navigation(getActivity(), 1122);
        }else {
            // Malformed JSON or a missing "token" key only prints the stack trace, so no request
            // is sent and the user sees nothing.
            try {
                JSONObject jsonObject = new JSONObject(userinfo);
                token = jsonObject.getString("token");
                presenter.getVideoCommentIsMine(iid,userId,token,position,type);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }

    // mode 0 adds a top-level comment, other modes reply to an existing one
    public void commentAddClick(VideoCommentBean videoCommentBean,int mode,int position){
        // Mode 1 replies to a top-level comment, so iid and commentId are both its iid; mode 2
        // replies to a reply, using replyId and replyCommentId. Modes 0 and 1 send the literal
        // strings "replyUserId" and "replyUserName". Mode 0 callers pass an empty bean, because
        // none of its getters are read.
        String type = mode == 0 ? "comment" : "reply";
        String commentUserId = mode == 0 ? "" : videoCommentBean.getCommentUserId();
        String commentUserName = mode == 0 ? "" : videoCommentBean.getCommentUserName();
        String replyUserId = mode == 2 ? videoCommentBean.getReplyUserId() : "replyUserId";
        String replyUserName = mode == 2 ? videoCommentBean.getReplyUserName() : "replyUserName";
        String iid = "";
        String commentId = "";
        if (mode == 1){
            iid = videoCommentBean.getIid();
            commentId = videoCommentBean.getIid();
        }else if (mode == 2){
            iid = videoCommentBean.getReplyId();
            commentId = videoCommentBean.getReplyCommentId();
        }
        commentAddDialog(type,commentUserId,commentUserName,replyUserId,replyUserName,iid,commentId,mode,position);
    }

    /**
     * The listener rejects empty text and text that is only whitespace with different toasts and
     * keeps the dialog open; only trimmed, non-empty text closes it and continues.
     */
    public void commentAddDialog(String type, String commentUserId, String commentUserName, String replyUserId, String replyUserName, String iid, String commentId, int mode, int position){
        mDialog = new VideoCommentDialog.Builder(getActivity())
                .setListener(content -> {
                    if ("".equals(content)){
                        ToastUtils.showShort(R.string.video_comment_toast_one);
                        return;
                    }
                    String conTent = content.trim();
                    if ("".equals(conTent)){
                        ToastUtils.showShort(R.string.video_comment_toast_two);
                        return;
                    }
                    // The dialog is cancelled before the login check, so a logged-out user is sent
                    // to login after the input has closed.
                    mDialog.cancel();
                    String userinfo = SPUtils.init("user_info").getString("userinfo","");
                    if (userinfo == null || "".equals(userinfo)){
                        ARouter.getInstance()
                                .build("/weex/WXLoginActivity")
                                .withString("url", BaseConfig.LOGIN_WEEX_URL)
                                .withString("title","登录")
                                .navigation(getActivity(), 1122);
                    }else {
                        try {
                            JSONObject jsonObject = new JSONObject(userinfo);
                            token = jsonObject.getString("token");
                            // mode and position are forwarded so the presenter's callback can
                            // update the right row afterwards.
                            presenter.getVideoCommentAdd(topicId,title,conTent,type,"0","0",accountId,token,commentUserId,commentUserName,replyUserId,replyUserName,iid,commentId,mode,position);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                }).create();
        mDialog.show();
    }

    /**
     * type 0 removes the row from both the list and the adapter, because after the first refresh
     * they are separate lists. Type 1 sets the row's whole reply list to null, not just its first
     * entry.
     */
    @Override
    public void deleteComment(int position, int type) {
        if (type == 0){
            mCommentList.remove(position);
            mVideoCommentAdapter.removeAt(position);
        }else {
            mCommentList.get(position).setReplyList(null);
            mVideoCommentAdapter.notifyItemChanged(position);
        }
        // When the last row is gone, load-more is ended and the empty state is shown.
        if (mCommentList.size() == 0){
            binding.commentRefreshLayout.finishLoadMore(false);
            showEmptyView();
        }
    }

    @Override
    public void initData() {
        binding.statusView.showLoading();
        // Without a token the video detail is skipped and the list is requested straight away, so
        // beAuthor stays 0.
        if ("".equals(token)){
            requestData();
        }else {
            presenter.getVideoDetail(topicId,token,accountId);
        }
    }

    @Override
    public void initView() {
        getArgumentsData();
        // The list is created only once, so re-creating the view reuses the rows already loaded.
        if (mCommentList == null){
            mCommentList = new ArrayList<>();
        }
        LinearLayoutManager commentManager = new LinearLayoutManager(getActivity());
        binding.commentRv.setLayoutManager(commentManager);
        mVideoCommentAdapter = new VideoCommentAdapter(mCommentList);
        binding.commentRv.setAdapter(mVideoCommentAdapter);
        binding.commentClose.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()){
                return;
            }
            dismissAllowingStateLoss();
        });

        binding.videoCommentDialogAddTv.setOnClickListener(view -> {
            if (DoubleClickUtils.isDoubleClick()){
                return;
            }
            commentAddClick(new VideoCommentBean(),0,0);
        });

        // Refresh by gesture is disabled and auto load-more is off, so a pull-up by the user is
        // the only way to fetch further pages; the refresh listener still sets the flags if a
        // refresh is triggered.
        binding.commentRefreshLayout.setEnableAutoLoadMore(false);
        binding.commentRefreshLayout.setEnableRefresh(false);
        binding.commentRefreshLayout.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            refresh = true;
            more = false;
            requestData();
        });
        binding.commentRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            more = true;
            refresh = false;
            requestData();
        });

        mVideoCommentAdapter.addChildClickViewIds(R.id.comment_item_parise,R.id.comment_item_replay,R.id.item_video_comment_replylist_parise);
        mVideoCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (DoubleClickUtils.isDoubleClick()){
                    return;
                }
                if (view.getId() == R.id.comment_item_parise){
                    // The row's current like state is sent so the request can toggle it; type 0
                    // marks a top-level comment.
                    presenter.getCommentAddHot(mCommentList.get(position).getIid(),mCommentList.get(position).isHasHot(),token,position,0);
                }else if (view.getId() == R.id.comment_item_replay){
                    commentAddClick(mCommentList.get(position),1,position);
                }else if (view.getId() == R.id.item_video_comment_replylist_parise){
                    // Only the first reply of a row is acted on, both here and in the long-press
                    // handler; rows without replies are ignored.
                    if (mCommentList.get(position).getReplyList() != null && mCommentList.get(position).getReplyList().size() > 0){
                        presenter.getCommentAddHot(mCommentList.get(position).getReplyList().get(0).getIid(),mCommentList.get(position).getReplyList().get(0).isHasHot(),token,position,1);
                    }
                }
            }
        });

        mVideoCommentAdapter.addChildLongClickViewIds(R.id.comment_item_rl,R.id.item_video_comment_reply_ll);
        mVideoCommentAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Returning true consumes the long-press so no ordinary click follows.
                if (view.getId() == R.id.comment_item_rl){
                    String iId = mCommentList.get(position).getIid();
                    String userId = mCommentList.get(position).getCommentUserId();
                    if (beAuthor == 1){
                        deleteDialog(iId,userId,position,0);
                    }else {
                        videoCommentIsMine(iId,userId,position,0);
                    }
                }else if (view.getId() == R.id.item_video_comment_reply_ll){
                    if (mCommentList.get(position).getReplyList() != null && mCommentList.get(position).getReplyList().size() > 0){
                        String iId = mCommentList.get(position).getReplyList().get(0).getIid();
                        // For a reply, the reply's user id is sent as the owner to check or
                        // delete.
                        String userId = mCommentList.get(position).getReplyList().get(0).getReplyUserId();
                        if (beAuthor == 1){
                            deleteDialog(iId,userId,position,1);
                        }else {
                            videoCommentIsMine(iId,userId,position,1);
                        }
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the full screen and height is 70% of it, anchored to the bottom; for a 2000 px
        // screen the height becomes 1400. The transparent background lets the layout's own shape
        // show through.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth();
        params.height = (int)(ScreenUtils.getScreenHeight() * 0.7);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        int color = ContextCompat.getColor(getActivity(),android.R.color.transparent);
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    /**
     * Toggles the like locally instead of reloading: for example, a liked comment with count 5
     * becomes unliked with count 4. The payloads 101 and 102 let the adapter rebind only part of
     * the row.
     */
    @Override
    public void refreshPraise(int position, int type) {
        VideoCommentBean videoCommentBean = mCommentList.get(position);
        if (type == 0){
            int hotNum = videoCommentBean.getHotBallot();
            if (videoCommentBean.isHasHot()){
                hotNum -= 1;
                videoCommentBean.setHasHot(false);
            }else {
                hotNum += 1;
                videoCommentBean.setHasHot(true);
            }
            videoCommentBean.setHotBallot(hotNum);
            mVideoCommentAdapter.notifyItemChanged(position,101);
        }else {
            // A row with no replies is left unchanged.
            if (videoCommentBean.getReplyList() != null && videoCommentBean.getReplyList().size() > 0){
                VideoCommentBean replyCommentBean = videoCommentBean.getReplyList().get(0);
                int hotNum = replyCommentBean.getHotBallot();
                if (replyCommentBean.isHasHot()){
                    hotNum -= 1;
                    replyCommentBean.setHasHot(false);
                }else {
                    hotNum += 1;
                    replyCommentBean.setHasHot(true);
                }
                replyCommentBean.setHotBallot(hotNum);
                mVideoCommentAdapter.notifyItemChanged(position,102);
            }
        }
    }

    @Override
    public void refreshReply(int position, int type) {
        VideoCommentBean videoCommentBean = mCommentList.get(position);
        // type 0 marks the row as replied; any other type clears the mark. Payload 103 asks for a
        // partial rebind.
        if (type == 0){
            videoCommentBean.setHasReply(true);
        }else {
            videoCommentBean.setHasReply(false);
        }
        mVideoCommentAdapter.notifyItemChanged(position,103);
    }

    /**
     * Both callbacks are required by the contract but do nothing here.
     */
    @Override
    public void showCommentListMore(List<Object> object) {

    }

    @Override
    public void showReplyList(List<Object> replyList, int position) {

    }

    @Override
    public void setPresenter() {
        presenter = new VideoCommentPresenter();
    }

    @Override
    public FragmentVideoCommentDialogBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentVideoCommentDialogBinding.inflate(inflater, container, false);
    }


    /**
     * Each bean is stamped with beAuthor so the adapter can render it. A page shorter than
     * pageSize, for example 7 of 10, ends paging with the no-more-data state. An empty first page
     * goes through the same path and does not show the empty view.
     */
    @Override
    public void showCommentList(List<VideoCommentBean> object) {
        binding.statusView.hideView();
        List<VideoCommentBean> videoCommentBeans = new ArrayList<>();
        for (VideoCommentBean videoCommentBean : object) {
            videoCommentBean.setBeAuthor(beAuthor);
            videoCommentBeans.add(videoCommentBean);
        }
        if (refresh){
            mCommentList.clear();
            mCommentList.addAll(videoCommentBeans);
            mVideoCommentAdapter.setNewInstance(videoCommentBeans);
            if (videoCommentBeans.size() < pageSize){
                binding.commentRefreshLayout.finishRefreshWithNoMoreData();
            }else {
                binding.commentRefreshLayout.finishRefresh();
            }
        }else {
            mCommentList.addAll(videoCommentBeans);
            mVideoCommentAdapter.addData(videoCommentBeans);
            // On an append, load-more is ended as successful before the no-more-data check runs.
            binding.commentRefreshLayout.finishLoadMore(true);
            if (videoCommentBeans.size() < pageSize){
                binding.commentRefreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                binding.commentRefreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Hides the status view and stops refreshing; rows already loaded stay visible.
     */
    @Override
    public void showErrorView() {
        binding.statusView.hideView();
        binding.commentRefreshLayout.finishRefresh();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    /**
     * Ends the load-more as failed and then ends it again with the default call.
     */
    @Override
    public void showMoreError() {
        binding.commentRefreshLayout.finishLoadMore(false);
        binding.commentRefreshLayout.finishLoadMore();
    }

    @Override
    public void showVideoDetail(VideoListBean videoListBean) {
        // beAuthor must be set before the list is requested, so that showCommentList stamps the
        // right value on every bean.
        beAuthor = videoListBean.getBeAuthor();
        requestData();
    }

    /**
     * Opens the same delete sheet as a long-press by the author; userName is not passed on.
     */
    @Override
    public void toDeleteComment(String iId, String userId,String userName,int position,int type) {
        deleteDialog(iId,userId,position,type);
    }

    @Override
    public void toastMessage(String message) {
        // Empty or null messages are ignored, so no blank toast appears.
        if (!StringUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }
    }
}
