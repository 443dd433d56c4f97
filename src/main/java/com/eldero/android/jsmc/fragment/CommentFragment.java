/*
 * Shows the comments on one video topic in a paged RecyclerView, turns taps and long presses into
 * presenter requests, and applies the presenter's callbacks back onto the list. On start it either
 * loads the list at once (empty token) or first fetches the video detail, whose beAuthor value is
 * then stamped on every comment. The refresh and more flags decide whether requestData starts at
 * offset 0 or at the current list size, and showCommentList reads the same flags to replace or
 * append. Positions sent to the presenter come back in its callbacks and index mCommentList.
 * Posting and ownership checks open the login page when no stored user info exists, and deleting
 * does so when the token is empty.
 */
package com.eldero.android.jsmc.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.adapter.VideoCommentAdapter;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoCommentContract;
import com.eldero.android.jsmc.databinding.FragmentVideoCommentBinding;
import com.eldero.android.jsmc.presenter.VideoCommentPresenter;
import com.eldero.android.jsmc.widget.VideoCommentDialog;
import com.eldero.android.widget.dialog.JmBottomSheetDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频播放页  --  评论
 */

@Route(path = "/jsmc/CommentFragment")
public class CommentFragment extends BaseFragment<VideoCommentPresenter, FragmentVideoCommentBinding>
        implements VideoCommentContract.View {

    /**
     * Built over mCommentList; after the first refresh the adapter is given its own list of the
     * same beans, so every add or remove is applied to both.
     */
    private VideoCommentAdapter mVideoCommentAdapter;
    @Autowired
    public String topicId = "";
    @Autowired
    public String accountId = "";
    @Autowired
    public String token = "";
    @Autowired
    public String title = "";
    /**
     * Mirrors the adapter's rows in the same order, so a callback position indexes both.
     */
    private List<VideoCommentBean> mCommentList;
    /**
     * refresh and more are always set as a pair, one true and one false, before requestData runs.
     */
    private boolean refresh = true;
    private boolean more = false;
    private VideoCommentDialog mDialog;
    /**
     * Stays 0 until showVideoDetail sets it; when it is 1, a long press opens the delete dialog
     * with no ownership check.
     */
    private int beAuthor = 0;

    /**
     * Offset of the next page request, recomputed by requestData from the flags.
     */
    public int pageStart = 0;
    public int pageSize = 10;

    @Override
    public void setPresenter() {
        presenter = new VideoCommentPresenter();
    }

    @Override
    public void initData() {
        binding.statusView.showLoading();
        // An empty token skips the detail request, so beAuthor stays 0; otherwise showVideoDetail
        // calls requestData once the detail arrives.
        if ("".equals(token)) {
            requestData();
        }else {
            //获取视频用户信息
            presenter.getVideoDetail(topicId,token,accountId);
        }
    }

    @Override
    public void initView(View view) {
        if (mCommentList == null) {
            mCommentList = new ArrayList<>();
        }
        LinearLayoutManager smoothScrollerLinerLayout = new LinearLayoutManager(getActivity());
        binding.commentRv.setLayoutManager(smoothScrollerLinerLayout);
        mVideoCommentAdapter = new VideoCommentAdapter(mCommentList);
        binding.commentRv.setAdapter(mVideoCommentAdapter);

        // Pull-down refresh is turned off and load-more needs a pull, so the listeners below
        // mostly serve the pull-up page load.
        binding.commentRefreshLayout.setEnableAutoLoadMore(false);
        binding.commentRefreshLayout.setEnableRefresh(false);
        binding.commentRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh = true;
            more = false;
            requestData();
        });
        binding.commentRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            more = true;
            refresh = false;
            requestData();
        });

        // In the handler below, the last argument to getCommentAddHot is the way: 0 for the
        // comment itself, 1 for its first reply.
        mVideoCommentAdapter.addChildClickViewIds(R.id.comment_item_parise,R.id.comment_item_replay,R.id.item_video_comment_replylist_parise);
        mVideoCommentAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Ignores a tap that comes too soon after the previous one, so one press sends one
                // request.
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if(view.getId() == R.id.comment_item_parise){
                    //点赞一级评论
                    presenter.getCommentAddHot(mCommentList.get(position).getIid(),mCommentList.get(position).isHasHot(),token,position,0);
                }else if(view.getId() == R.id.comment_item_replay){
                    //点击回复评论弹框
                    commentAddClick(mCommentList.get(position),1,position);
                }else if(view.getId() == R.id.item_video_comment_replylist_parise){
                    //点赞二级评论
                    if(mCommentList.get(position).getReplyList() != null && mCommentList.get(position).getReplyList().size() > 0){
                        // Only the first entry of the reply list is targeted; the parent's
                        // position is passed so refreshPraise can find the reply through it.
                        presenter.getCommentAddHot(mCommentList.get(position).getReplyList().get(0).getIid(),mCommentList.get(position).getReplyList().get(0).isHasHot(),token,position,1);
                    }
                }
            }
        });
        mVideoCommentAdapter.addChildLongClickViewIds(R.id.comment_item_rl,R.id.item_video_comment_reply_ll);
        mVideoCommentAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if(view.getId() == R.id.comment_item_rl){
                    //长按一级评论
                    String id= mCommentList.get(position).getIid();
                    String user_id = mCommentList.get(position).getCommentUserId();
                    // The author may delete any comment directly; anyone else goes through
                    // videoCommentIsMine, and the presenter's toDeleteComment callback opens the
                    // same dialog.
                    if(beAuthor ==1){
                        deleteDialog(id,user_id,position,0);
                    }else {
                        videoCommentIsMine(id,user_id,position,0);
                    }
                }else if(view.getId() == R.id.item_video_comment_reply_ll){
                    //长按二级评论
                    if(mCommentList.get(position).getReplyList() != null && mCommentList.get(position).getReplyList().size() > 0){
                        String id= mCommentList.get(position).getReplyList().get(0).getIid();
                        String replyUserId= mCommentList.get(position).getReplyList().get(0).getReplyUserId();
                        if(beAuthor ==1){
                            deleteDialog(id,replyUserId,position,1);
                        }else {
                            videoCommentIsMine(id,replyUserId,position,1);
                        }
                    }
                }
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });

        binding.videoCommentDialogAddTv.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            //点击发表评论弹框
            commentAddClick(new VideoCommentBean(),0,0);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from the first page, so returning from the login page shows current
        // data.
        refresh = true;
        more = false;
        requestData();
    }

    //删除时提示
    private void deleteDialog(String id,String user_id,int position,int way) {
        // Guards against a repeated long press opening two dialogs.
        if(DoubleClickUtils.isDoubleClick()){
            return;
        }
        new JmBottomSheetDialog.Builder(getActivity())
                .addItems(new String[]{"删除"}).setItemClickListener((item, dialogPosition) -> {
                    if(dialogPosition == 0){
                        if("".equals(token)){
                            // With no token the delete is not sent; the user is sent to the login
                            // page instead.
                            ARouter.getInstance().build("/weex/WXLoginActivity")
                                    .withString("url", BaseConfig.LOGIN_WEEX_URL)
                                    .withString("title", "登录").navigation(getActivity(), 1122);
                        }else {
                            presenter.getVideoCommentDelete(id,user_id,token,position,way);
                        }

                    }
        }).create().show();
    }

    //点击评论弹框
    public void commentAddClick(VideoCommentBean bean,int way,int position){
        // Fills the request fields from bean according to way. Way 0 gives type "comment" with
        // empty user and reply ids. Way 1 gives "reply" with the bean's comment user and uses its
        // iid as both replyTopicId and replyCommentId. Way 2 also gives "reply" and takes the
        // reply user and reply ids from the bean. For example, way 1 with a bean whose iid is X
        // yields type "reply" and replyTopicId = replyCommentId = X.
        String type = "";
        String commentUserId="";
        String commentUserNname="";
        // These two keep their initial literal values unless way is 2.
        String replyUserId="replyUserId";
        String replyUserName="replyUserName";
        String replyTopicId = "";
        String replyCommentId = "";
        if(way == 0){
            type = "comment";
            replyTopicId = "";
            replyCommentId = "";
        }else {
            type = "reply";
            commentUserId=bean.getCommentUserId();
            commentUserNname=bean.getCommentUserName();
        }
        if(way==1){
            replyTopicId = bean.getIid();
            replyCommentId = bean.getIid();
        }
        if(way==2){
            replyUserId=bean.getReplyUserId();
            replyUserName=bean.getReplyUserName();
            replyTopicId = bean.getReplyId();
            replyCommentId = bean.getReplyCommentId();
        }
        commentAddDialog(type,commentUserId,commentUserNname,replyUserId,replyUserName,replyTopicId,replyCommentId,way,position);
    }

    //点击评论弹框
    public void commentAddDialog(String type,String commentUserId,String commentUserNname,String replyUserId,String replyUserName,String replyTopicId,String replayCommentId,int way,int position){
        // Kept in a field so the send listener can cancel the dialog it belongs to.
        mDialog = new VideoCommentDialog.Builder(getActivity())
                .setListener(content -> {
                    // An empty string and whitespace-only input each show their own toast and keep
                    // the dialog open.
                    if ("".equals(content)) {
                        ToastUtils.showShort(R.string.video_comment_toast_one);
                        return;
                    }
                    String addContent = content.trim();
                    if ("".equals(addContent)) {
                        ToastUtils.showShort(R.string.video_comment_toast_two);
                        return;
                    }
                    // The dialog closes before the login check, so text typed by a logged-out user
                    // is not sent.
                    mDialog.cancel();
                    String userInfo = SPUtils.init("user_info").getString("userinfo", "");
                    if(userInfo ==null|| "".equals(userInfo)){
                        ARouter.getInstance().build("/weex/WXLoginActivity")
                                .withString("url", BaseConfig.LOGIN_WEEX_URL)
                                .withString("title", "登录").navigation(getActivity(), 1122);
                    }else {
                        try {
                            JSONObject json = new JSONObject(userInfo);
                            // The token is read again from stored user info and overwrites the
                            // field. Malformed JSON or a missing token key throws JSONException,
                            // which is only printed, so nothing is posted.
                            token = json.getString("token");
                            presenter.getVideoCommentAdd(topicId,title,addContent,type,"0","0",accountId,token, commentUserId, commentUserNname, replyUserId, replyUserName, replyTopicId, replayCommentId,way,position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                })
                .create();
        mDialog.show();
    }

    //判断评论是否属于当前用户
    private void videoCommentIsMine(String id,String user_id,int checkPosition,int way){
        String userInfo = SPUtils.init("user_info").getString("userinfo", "");
        if(userInfo ==null||"".equals(userInfo)){
            ARouter.getInstance().build("/weex/WXLoginActivity")
                    .withString("url", BaseConfig.LOGIN_WEEX_URL)
                    .withString("title", "登录").navigation(getActivity(), 1122);
        }else {
            try {
                JSONObject json = new JSONObject(userInfo);
                // Same token refresh as in commentAddDialog; on JSONException no ownership request
                // is made.
                token = json.getString("token");
                presenter.getVideoCommentIsMine(id,user_id,token,checkPosition,way);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void requestData() {
        // With refresh the page restarts at 0; with more it continues at the loaded count, e.g. 20
        // rows loaded gives pageStart 20. If a row was deleted first, 19 rows give 19.
        if (refresh) {
            pageStart = 0;
        } else if (more) {
            pageStart = mCommentList.size();
        }
        //获取评论信息
        presenter.getCommentList(topicId,"",accountId,token, pageStart,pageSize);
    }

    @Override
    public void showCommentList(List<VideoCommentBean> commentList) {
        // Each bean gets the current beAuthor before it is stored, so rows reflect whether the
        // viewer authored the video.
        binding.statusView.hideView();
        List<VideoCommentBean> data = new ArrayList<>();
        for (VideoCommentBean bean:commentList) {
            bean.setBeAuthor(beAuthor);
            data.add(bean);
        }
        if (refresh) {
            mCommentList.clear();
            mCommentList.addAll(data);
            mVideoCommentAdapter.setNewInstance(data);
            // A short page marks the end, e.g. 7 results with pageSize 10 stop further loading;
            // exactly 10 leaves load-more open.
            if (data.size()<pageSize){
                binding.commentRefreshLayout.finishRefreshWithNoMoreData();
            }
            else {
                binding.commentRefreshLayout.finishRefresh();
            }
        } else {
            // Appends to both lists so positions stay aligned.
            mCommentList.addAll(data);
            mVideoCommentAdapter.addData(data);
            binding.commentRefreshLayout.finishLoadMore(true);
            if (data.size()<pageSize){
                binding.commentRefreshLayout.finishLoadMoreWithNoMoreData();
            }
            else {
                binding.commentRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void showCommentListMore(List<Object> commentList) {

    }

    @Override
    public void showReplyList(List<Object> replyList, int position) {

    }

    //评论点赞
    @Override
    public void refreshPraise(int position,int way) {
        // Flips the like state and moves the count by one, e.g. hotBallot 5 with hasHot false
        // becomes 6 and true. Way 0 changes the comment, and any other way changes the first
        // reply. The two notifyItemChanged calls pass different payloads, which RecyclerView hands
        // to the adapter's partial bind instead of a full rebind.
        VideoCommentBean commentBean = mCommentList.get(position);
        if(way == 0){
            int hotBallot = commentBean.getHotBallot();
            if(commentBean.isHasHot()){
                hotBallot=hotBallot-1;
                commentBean.setHasHot(false);
            }else {
                hotBallot=hotBallot+1;
                commentBean.setHasHot(true);
            }
            commentBean.setHotBallot(hotBallot);
            mVideoCommentAdapter.notifyItemChanged(position,101);
        }else {
            // If the reply list has been emptied or cleared since the request, nothing changes.
            if(commentBean.getReplyList() != null && commentBean.getReplyList().size()>0){
                VideoCommentBean replyBean = commentBean.getReplyList().get(0);
                int hotBallot = replyBean.getHotBallot();
                if(replyBean.isHasHot()){
                    hotBallot=hotBallot-1;
                    replyBean.setHasHot(false);
                }else {
                    hotBallot=hotBallot+1;
                    replyBean.setHasHot(true);
                }
                replyBean.setHotBallot(hotBallot);
                mVideoCommentAdapter.notifyItemChanged(position,102);
            }
        }
    }

    //刷新回复状态
    @Override
    public void refreshReply(int position,int way) {
        VideoCommentBean commentBean = mCommentList.get(position);
        // Way 0 marks the comment as having a reply; any other way clears that mark.
        if(way ==0){
            commentBean.setHasReply(true);
        }else {
            commentBean.setHasReply(false);
        }
        mVideoCommentAdapter.notifyItemChanged(position,103);
    }

    //删除评论
    @Override
    public void deleteComment(int position,int way) {
        // Way 0 removes the row from both lists; any other way drops the whole reply list of that
        // comment, not only the first reply.
        if(way == 0){
            mCommentList.remove(position);
            mVideoCommentAdapter.removeAt(position);
        }else {
            mCommentList.get(position).setReplyList(null);
            mVideoCommentAdapter.notifyItemChanged(position);
        }
        // Publishes the new row count on RxBus under "CommentListSize" after every delete.
        RxBus.getInstace().post("CommentListSize",mCommentList.size());
        // When the last row goes, loading is ended as failed and the empty view is shown.
        if(mCommentList.size()==0){
            binding.commentRefreshLayout.finishLoadMore(false);
            showEmptyView();
        }
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    @Override
    public void showErrorView() {
        // Hides the loading view and ends the refresh spinner.
        binding.statusView.hideView();
        binding.commentRefreshLayout.finishRefresh();
    }

    @Override
    public void showMoreError() {
        // Ends the pending load-more as failed.
        binding.commentRefreshLayout.finishLoadMore(false);
        binding.commentRefreshLayout.finishLoadMore();
    }

    @Override
    public void showVideoDetail(VideoListBean videoListBean) {
        // The author flag is stored before requestData, so the first page is stamped with it.
        beAuthor = videoListBean.getBeAuthor();
        requestData();
    }

    @Override
    public void toDeleteComment(String id,String userId,String replyId,int checkPosition,int way) {
        // The ownership check's result opens the delete dialog for the checked comment; replyId is
        // not used.
        deleteDialog(id,userId,checkPosition,way);
    }

    @Override
    public void toastMessage(String msg) {
        // Empty or null messages are dropped instead of showing a blank toast.
        if(!StringUtils.isEmpty(msg)){
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public FragmentVideoCommentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with attachToParent false; the fragment's view is added to container by the
        // fragment system.
        return FragmentVideoCommentBinding.inflate(inflater, container, false);
    }
}
