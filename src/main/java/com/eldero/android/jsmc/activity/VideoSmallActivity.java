/*
 * Shows a vertically paged feed of short videos for one contentId, one full-screen page at a time,
 * and wires each page's buttons to share, comment, like and follow actions. onResume asks the
 * presenter for page one, and the presenter answers through showVideoList, showVideoListMore,
 * refreshPraise, refreshFocus or the status views; later pages are requested from onPageSelected
 * near the end of the list. Playback starts from the pager listener and stops on page release,
 * view detach and pause. The token comes from the stored user_info JSON, and when none is stored a
 * login screen opens with request code 1122. initView must save the default share image before
 * shareVideo builds paths from shareImgPath.
 */
package com.eldero.android.jsmc.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.adapter.VideoSmallAdapter;
import com.eldero.android.jsmc.bean.VideoCommentBean;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoSmallContract;
import com.eldero.android.jsmc.databinding.ActivityVideoSmallBinding;
import com.eldero.android.jsmc.fragment.VideoSmallCommentDialogFragment;
import com.eldero.android.jsmc.presenter.VideoSmallPresenter;
import com.eldero.android.jsmc.utils.OnViewPagerListener;
import com.eldero.android.jsmc.utils.ViewPagerLayoutManager;
import com.eldero.android.jsmc.widget.JzvdStdTikTok;
import com.eldero.android.jsmc.widget.VideoCommentDialog;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小视频列表
 */
@Route(path = "/jsmc/VideoSmallActivity")
public class VideoSmallActivity extends BaseActivity<VideoSmallPresenter, ActivityVideoSmallBinding>  implements VideoSmallContract.View{

    private Disposable mDisposable;
    private ViewPagerLayoutManager mViewPagerLayoutManager;
    private VideoSmallAdapter mVideoSmallAdapter;
    /**
     * Filled from the intent's contentId extra by ARouter injection and sent with every list
     * request.
     */
    @Autowired
    public String contentId = "";   // 内容ID
    /**
     * Stays empty until it is read from the stored user info, so requests carry an empty token
     * when the user is not logged in.
     */
    private String token = "";      // 令牌
    private String type = "3";      // 视频类型
    /**
     * Reset to 1 on each reloading resume and incremented before each load-more request.
     */
    private int pageNo = 1;         // 页码
    private int pageSize = 10;      // 每页条数
    /**
     * Total reported by the last list response, compared with the adapter size to decide whether
     * another page exists.
     */
    private int mTotalCount;
    private List<VideoListBean> videoList;
    /**
     * Starts at -1 before any page is selected; it limits player release to the page being left
     * and suppresses a repeated load-more.
     */
    private int mCurrentPosition = -1;  // 当前视频位置
    private VideoSmallCommentDialogFragment mVideoSmallCommentFragment;
    private String userinfostring = ""; // 用户信息
    private String shareImgPath; // 分享默认图片的路径
    /**
     * Set when a share starts so that the next onResume skips the reload.
     */
    private boolean shareClick = false;
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;
    private VideoCommentDialog mDialog;

    /**
     * Finds the JzvdStdTikTok inside the RecyclerView's first attached child and starts it; it
     * does nothing when the list, the child or the player is missing.
     */
    private void autoPlayVideo(int position){
        if (binding.videoRv == null) {
            return;
        }
        View view = binding.videoRv.getChildAt(0);
        if (view == null) {
            return;
        }
        JzvdStdTikTok jzvdStdTikTok = view.findViewById(R.id.video_player);
        if (jzvdStdTikTok != null) {
            jzvdStdTikTok.startVideoAfterPreloading();
        }
    }

    @Override
    public void toastMessage(String message) {
        // The status view is hidden for every message, and an empty message only clears the status
        // view.
        binding.statusView.hideView();
        if (!StringUtils.isEmpty(message)){
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void showMoreError() {

    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();;
    }

    @Override
    public void showVideoListMore(int count, List<VideoListBean> data) {
        this.mTotalCount = count;
        mVideoSmallAdapter.notifyMore(data);
    }

    @Override
    public void showVideoList(int count,List<VideoListBean> data) {
        this.mTotalCount = count;
        binding.statusView.hideView();
        // videoList is replaced, not merged, so a reload starts again from the new first page.
        videoList = data;
        mVideoSmallAdapter.notifyRefresh(data);
    }

    @Override
    public void refreshFocus(int position) {
        binding.statusView.hideView();
        mVideoSmallAdapter.updataFocusView(position);
    }

    @Override
    public void refreshPraise(int position) {
        binding.statusView.hideView();
        mVideoSmallAdapter.updataPraiseView(position);
    }

    @Override
    public void setPresenter() {
        presenter = new VideoSmallPresenter();
    }

    @Override
    public void initData() {
        // 申请权限
        mDisposable = new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {

        });
        if (videoList==null){
            videoList = new ArrayList<>();
        }
        mVideoSmallAdapter = new VideoSmallAdapter();
        mViewPagerLayoutManager = new ViewPagerLayoutManager(this, RecyclerView.VERTICAL);
        //设置摆放方式
        binding.videoRv.setLayoutManager(mViewPagerLayoutManager);
        //设置适配器
        binding.videoRv.setAdapter(mVideoSmallAdapter);
        // onInitComplete plays the first page, onPageSelected may load more and then plays the new
        // page, and onPageRelease stops the player of the page being left.
        mViewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                //自动播放第一条
                autoPlayVideo(0);
            }

            @Override
            public void onPageRelease(boolean isNext,int position) {
                // All players are released only when the released page is the one last selected.
                if (mCurrentPosition == position) {
                    Jzvd.releaseAllVideos();
                }
            }

            @Override
            public void onPageSelected(int position,boolean isBottom) {
                int mItemCount = mVideoSmallAdapter.getItemCount();
                // More is loaded when there are over 10 items and the selected page is second to
                // last: with 20 items, position 18 triggers it. If the server total equals
                // itemCount - 1 (19) and position 18 is already current, the method returns before
                // autoplay, so reselecting that page sends no second request.
                if (mItemCount > 10 && mItemCount == (position+2)){
                    if (mItemCount > 0){
                        int totalCount = mItemCount - 1;
                        if (mTotalCount == totalCount){
                            if (mCurrentPosition == position){
                                return;
                            }
                        }
                    }
                    // pageNo is incremented first so the presenter receives the next page number.
                    pageNo++;
                    presenter.getVideoListMore(contentId, type,pageNo,pageSize,token);
                }
                autoPlayVideo(position);
                // Recorded after the check above so that the check compares against the previously
                // selected page.
                mCurrentPosition = position;
            }
        });
        // 移出窗口的是当前播放的视频且非全屏时，释放播放器
        binding.videoRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.video_player);
                // Release happens only when the detached view's data source contains the URL of
                // the current player, and it is skipped in fullscreen, where that player is shown
                // outside the list.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        //非全屏时
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        mVideoSmallAdapter.setOnItemClickListener(new VideoSmallAdapter.OnItemClickListener() {
            @Override
            public void onShareClick(final VideoListBean data, int position) {
                // Each handler drops clicks that DoubleClickUtils reports as rapid repeats.
                if (DoubleClickUtils.isDoubleClick()) { return;}
                shareClick = true;
                shareVideo(data);
            }
            @Override
            public void onCommentClick(final VideoListBean data, int position) {
                if (DoubleClickUtils.isDoubleClick()) { return;}
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.setCustomAnimations(R.anim.bootom_view_enter, R.anim.bootom_view_exit);
                // The sheet gets the token as last loaded, which is empty when the user is not
                // logged in.
                mVideoSmallCommentFragment = VideoSmallCommentDialogFragment.newInstance(data.getContentId(),
                        data.getAccountId(), token,data.getTitle(), "smallvideo");
                mVideoSmallCommentFragment.show(ft,"");
            }

            @Override
            public void onPraiseClick(VideoListBean data, int position) {
                if (DoubleClickUtils.isDoubleClick()) { return;}
                // Passes the row's current like state and its position to the presenter.
                presenter.getVideoBeLike(data.getContentId(),
                        token, data.getBeLike(),position);
            }

            @Override
            public void onCollectClick(VideoListBean data, int position) {
                if (DoubleClickUtils.isDoubleClick()) { return;}
            }

            @Override
            public void onCommentAdd(final VideoListBean data, int position) {
                if (DoubleClickUtils.isDoubleClick()) { return;}
                // An empty bean with dialogId 0 makes a top-level comment, so every reply field is
                // blank.
                final VideoCommentBean commentBean = new VideoCommentBean();
                commentAddClick(data, commentBean, 0);
            }

            @Override
            public void onFocusClick(VideoListBean data, int pos) { // 关注至视频用户，否则取消
                if (DoubleClickUtils.isDoubleClick()) { return;}
                // The token is read fresh here, so a login finished after the last resume is used.
                userinfostring = SPUtils.init("user_info").getString("userinfo", "");
                if(userinfostring!=null && !"".equals(userinfostring)){
                    try {
                        JSONObject jsonObject = new JSONObject(userinfostring);
                        token = jsonObject.getString("token");
                        // beFocus == 0 maps to true and any other value maps to false.
                        boolean mShowFocusView = (data.getSubAccountToAppBean().getBeFocus() == 0);
                        presenter.getVideoSaveFan(token,data.getAccountId(),mShowFocusView,pos);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With no stored user info, opens the login screen for a result with request
                    // code 1122 instead of following.
                    ARouter.getInstance().build("/rgapp/user/RgLoginActivity").navigation(VideoSmallActivity.this, 1122);
                }
            }

            @Override
            public void onFinish() {finish();}
        });
    }

    @Override
    public void initView() {
        // Runs before any share tap is possible, so shareImgPath is set when shareVideo needs it.
        saveDefaultImage();
        binding.backRl.setOnClickListener(
                v -> onBackPressed()
        );
    }

    /**
     * 保存默认的分享图片
     */
    private void saveDefaultImage() {
        try {
            // The path ends with a slash so that file names can be appended directly.
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            // default.png is written from the launcher icon only once; later calls find the file
            // and skip decoding.
            if(!FileUtils.isFileExists(shareImgPath + "default.png")) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                BitmapUtils.save(bitmap, shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享视频
     */
    private void shareVideo(VideoListBean item) {
        // With no item or no share service nothing is shared.
        if(item == null || shareService == null) {
            return;
        }
        String shareUrl = BaseConfig.JSMC_SHARE_SMALL_VIDEO_URL + item.getContentId();
        String title = item.getTitle();
        String desc = item.getContent();
        String shareImage = shareImgPath + "default.png";
        // 图片路径不为空时在缓存目录（pictures/share）下取图片
        String imgUrl = item.getCoverPictureUrl();
        // With a cover URL, the presenter is asked to save the cover under the account ID, and
        // that path replaces the default image; for account 42 the image becomes .../share/42.png.
        if(!StringUtils.isEmpty(imgUrl) && presenter != null) {
            String name = item.getAccountId();
            presenter.savaSharePic(name, imgUrl);
            shareImage = shareImgPath + name + ".png";
        }
        shareService.onShare(title, shareUrl, desc, shareUrl, imgUrl, shareImage, null ,false, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // The toolbar home button closes the screen, and the superclass still receives the
            // event.
            case android.R.id.home:
                finish();
                break;
            default:break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Re-runs initData, which builds a fresh adapter and fresh listeners; the list itself
        // reloads in the onResume that follows.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume that follows sharing only clears the flag. Every other resume reloads the token
        // and requests the list from page one.
        if(shareClick) {
            shareClick = false;
        } else {
            getUserInfo();
            pageNo = 1;
            presenter.getVideoList(contentId,type,pageNo,pageSize,token);
        }
    }
    /**
     * Sets token from the token field of the stored user_info JSON and clears it when nothing is
     * stored. It keeps the old token when the JSON cannot be parsed or has no token field.
     */
    public void getUserInfo(){
        userinfostring = SPUtils.init("user_info").getString("userinfo", "");
        if(userinfostring!=null && !"".equals(userinfostring)){
            try {
                JSONObject jsonObject = new JSONObject(userinfostring);
                token = jsonObject.getString("token");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            token = "";
        }
    }


    /**
     * 视频评论添加
     */
    public void commentAddClick(final VideoListBean data, final VideoCommentBean commentBean , int dialogId) {
        // dialogId 0 leaves every field blank. 1 takes the commentUser fields and uses iid as both
        // targetId and commentId. 2 also takes the replyUser fields, with replyId as targetId and
        // replyCommentId as commentId.
        String commentUserId = (dialogId == 0) ? "" : commentBean.getCommentUserId();
        String commentUserName = (dialogId == 0) ? "" : commentBean.getCommentUserName();
        String replyUserId = (dialogId == 2) ? commentBean.getReplyUserId() : "";
        String replyUserName = (dialogId == 2) ? commentBean.getReplyUserName() : "";
        String targetId = (dialogId == 1) ? commentBean.getIid() :
                ((dialogId == 2) ? commentBean.getReplyId() : "");
        String commentId = (dialogId == 1) ? commentBean.getIid() :
                ((dialogId == 2) ? commentBean.getReplyCommentId() : "");
        mDialog = new VideoCommentDialog.Builder(VideoSmallActivity.this).setListener(
                content -> {
                    // An empty entry and an all-whitespace entry get different toasts, and the
                    // dialog stays open in both cases.
                    if("".equals(content)){
                        ToastUtils.showShort(R.string.video_comment_toast_one);
                    } else {
                        content = content.trim();
                        if("".equals(content)){
                            ToastUtils.showShort(R.string.video_comment_toast_two);
                        }else {
                            // The dialog closes before the login check, so the typed text is
                            // dropped when the user has to log in first.
                            mDialog.cancel();
                            String userInfo = SPUtils.init("user_info").getString("userinfo", "");
                            if(userInfo!=null && !"".equals(userInfo)){
                                try {
                                    JSONObject jsonObject = new JSONObject(userInfo);
                                    token = jsonObject.getString("token");
                                    presenter.requestVideoCommentAdd(data.getContentId(), data.getTitle(),
                                            content, "comment", "0",
                                            "0", data.getAccountId(), token,commentUserId, commentUserName, replyUserId,
                                            replyUserName, targetId, commentId);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // 未登录时跳转登录
                                ARouter.getInstance().build("/weex/WXLoginActivity").withString("url", BaseConfig.LOGIN_WEEX_URL).withString("title", "登录").navigation(this, 1122);
                            }
                        }
                    }
                }
        ).create();
        mDialog.show();
    }


    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handles back itself, such as when leaving
        // fullscreen; the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops every player while the screen is hidden; onResume reloads the list unless the user
        // is returning from a share.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mDisposable is null only if initData never ran.
        if(mDisposable!=null){
            mDisposable.dispose();
        }
    }

    @Override
    public ActivityVideoSmallBinding getBinding (LayoutInflater inflater){
        // BaseActivity builds this screen's layout from the binding returned here.
        return ActivityVideoSmallBinding.inflate(inflater);
    }
}
