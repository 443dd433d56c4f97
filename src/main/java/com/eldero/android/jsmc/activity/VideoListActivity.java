/*
 * Shows a paged, pull-to-refresh list of videos for one `contentId`. It fetches pages through
 * `VideoListPresenter`, which reports back through the `VideoListContract.View` callbacks such as
 * `showVideoList`, `showVideoListMore` and the error and empty views. Each `onResume` reloads the
 * stored login token, resets paging to page 1 and loads the first page after a phone-state
 * permission request. Item callbacks from the adapter open the detail page, the author page, the
 * comment dialog or the share sheet, and send follow and like requests that use the same token.
 * Jzvd playback is stopped when the playing row scrolls away and whenever the activity pauses.
 */
package com.eldero.android.jsmc.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.eldero.android.jsmc.adapter.VideoListAdapter;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoListContract;
import com.eldero.android.jsmc.databinding.ActivityVideoListBinding;
import com.eldero.android.jsmc.fragment.VideoFullCommentDialogFragment;
import com.eldero.android.jsmc.presenter.VideoListPresenter;
import com.eldero.android.service.ShareService;

import com.alibaba.android.arouter.launcher.ARouter;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频列表页面
 *
 */
@Route(path = "/jsmc/VideoListActivity")
public class VideoListActivity  extends BaseActivity<VideoListPresenter, ActivityVideoListBinding> implements VideoListContract.View {

    /**
     * Filled from the "contentId" intent extra when the route injects it, and sent as the first
     * argument of every list request.
     */
    @Autowired
    public String contentId = "";//要显示视频id
    /**
     * Can be null; `shareVideo` then does nothing.
     */
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    /**
     * Login token taken from the stored user-info JSON, or "" when none is stored; it is sent with
     * list, like and comment requests.
     */
    private String token = "";
    /**
     * Passed unchanged to every list request.
     */
    private String type = "2";
    /**
     * Reset to 1 on refresh and in `onResume`, and pre-incremented by load-more, so the first
     * load-more asks for page 2.
     */
    private int pageNo = 1; //当前页数
    /**
     * Also the end-of-data threshold: a page of 7 items with size 10 marks the list as having no
     * more data.
     */
    private int pageSize = 10; //每页个数
    private String userinfostring = "";//用户信息
    /**
     * Cache directory ending in "/share/", set by `saveDefaultImage`; share images are looked up
     * there by file name.
     */
    private String shareImgPath;
    private VideoListAdapter mVideoListAdapter;
    /**
     * Replaced by each first-page result in `showVideoList`; `intentDetail` reads its items by
     * adapter position.
     */
    private List<VideoListBean> videoList;
    /**
     * Subscription to the permission request made in `onResume`, disposed in `onDestroy`.
     */
    private Disposable mDisposable;
    private RxPermissions rxPermissions;

    /**
     * Opens the detail page with the fields of the item at `position`; `from` goes out as "tabPoi"
     * (0 from a title tap, 1 from a comment tap), while the "from" extra is always 0.
     */
    private void intentDetail(int from, int position) {
        ARouter.getInstance().build("/jsmc/VideoDetailActivity").
                withString("contentId", videoList.get(position).getContentId()).
                withString("videoUrl", videoList.get(position).getVideoUrl()).
                withString("coverPictureUrl", videoList.get(position).getCoverPictureUrl()).
                withInt("commentCount", videoList.get(position).getCommentCount()).
                withString("accountId", videoList.get(position).getAccountId()).
                withString("token", token).
                withString("title", videoList.get(position).getTitle()).
                withInt("tabPoi",from).
                withInt("position", position).
                withInt("from", 0).
                navigation();
    }

    //默认分享图标文件保存
    private void saveDefaultImage() {
        // Writes the launcher icon as default.png only when that file is missing; any exception is
        // printed and swallowed, so a failed save leaves no default image.
        try {
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            String imgName = "default.png";
            if (!FileUtils.isFileExists(shareImgPath + imgName)) {
                BitmapUtils.save(BitmapFactory.decodeResource(VideoListActivity.this.getResources(), R.mipmap.ic_launcher), shareImgPath + imgName, Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The share link is `JSMC_SHARE_VIDEO_URL` plus the content id and is passed both as the link
     * and as the fourth argument.
     */
    private void shareVideo(VideoListBean bean) {
        if (bean != null && shareService != null) {
            String url = BaseConfig.JSMC_SHARE_VIDEO_URL + bean.getContentId();
            String title = bean.getTitle();
            String text = bean.getContent();
            String shareImgDefaultPath = shareImgPath+"default.png";

            String picUrl = bean.getCoverPictureUrl();
            // With a cover URL, the presenter is asked to save that cover and the local image path
            // changes from default.png to the account's file, e.g. account "a1" gives
            // "<shareImgPath>a1.png".
            if (!StringUtils.isEmpty(picUrl) && presenter != null) {
                presenter.savaSharePic(bean.getAccountId(),picUrl);
                shareImgDefaultPath =  shareImgPath + bean.getAccountId() + ".png";
            }
            shareService.onShare(title, url, text, url, picUrl, shareImgDefaultPath, null,false, null);

        }
    }

    public void getUserInfo() {
        // Reads "userinfo" from the "user_info" preferences. An empty value clears the token,
        // while a JSON error leaves the previous token in place.
        userinfostring = SPUtils.init("user_info").getString("userinfo", "");
        if (userinfostring != null && !"".equals(userinfostring)){
            try {
                JSONObject jsonObject = new JSONObject(userinfostring);
                token = jsonObject.getString("token");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            token = "";

        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        // Stays visible until a presenter callback hides it or swaps it for the error or empty
        // view.
        binding.statusView.showLoading();
        // Keeps the current list when `initData` runs again from `onNewIntent`.
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.videoRv.setLayoutManager(manager);
        mVideoListAdapter = new VideoListAdapter();
        binding.videoRv.setAdapter(mVideoListAdapter);
        // With auto load-more off, the next page loads only on an explicit pull-up.
        binding.videoRefreshLayout.setEnableAutoLoadMore(false);
        binding.videoRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            presenter.getVideoList(contentId,type,pageNo,pageSize,token);
        });
        binding.videoRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // With no rows there is nothing to page after, so the indicator is closed without a
            // request.
            if (mVideoListAdapter.getItemCount() == 0) {
                refreshLayout.finishLoadMore();
                return;
            }
            presenter.getVideoListMore(contentId,type,++pageNo,pageSize,token);
        });
        binding.videoRv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Only the detached row that holds the URL now playing matters; scrolling it off
                // screen releases playback unless the player is in screen mode 1.
                Jzvd jzvd = view.findViewById(R.id.video_player);
                if(jzvd!=null && Jzvd.CURRENT_JZVD !=null
                        && jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                    // 1: fullscreen playback keeps running
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        mVideoListAdapter.setOnItemClickListener(new VideoListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(VideoListBean datas, int position) {
                // A tap that counts as a double click is ignored; the same guard is used in most
                // handlers below.
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Opens the author's personal page in a web view, keyed by account id and titled
                // with the account name.
                ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", BaseConfig.JSMC_URL + "personMain?accountId=" + datas.getAccountId()).
                        withString("title", datas.getAccountName()).withString("topType", "1").
                        navigation();
            }

            @Override
            public void onTitleClick(VideoListBean datas, int position) {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                intentDetail(0, position);
            }

            @Override
            public void onFocusClick(VideoListBean datas, int position) {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Re-reads the stored user info instead of trusting `token`, so a login made since
                // the last `onResume` is used. With no user info, the login page opens with
                // request code 1122.
                userinfostring = SPUtils.init("user_info").getString("userinfo", "");
                if (userinfostring != null && !"".equals(userinfostring)){
                    try {
                        JSONObject jsonObject = new JSONObject(userinfostring);
                        token = jsonObject.getString("token");
                        // `ifFocus` is true only when the sub-account bean exists and its
                        // `beFocus` is 0; a null bean gives false.
                        boolean ifFocus = true;
                        if (datas.getSubAccountToAppBean() != null && datas.getSubAccountToAppBean().getBeFocus() == 0) {
                            ifFocus = true;
                        } else {
                            ifFocus = false;
                        }
                        presenter.getVideoSaveFan(token, datas.getAccountId(), ifFocus, position);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    ARouter.getInstance().build("/rgapp/user/RgLoginActivity").
                            navigation(VideoListActivity.this,1122);
                }
            }

            @Override
            public void onPraiseClick(VideoListBean datas, int position) {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Uses the cached token, which is "" when not logged in, and passes the item's
                // current like state.
                presenter.getVideoBeLike(datas.getContentId(), token, datas.getBeLike(), position);
            }

            @Override
            public void onShareClick(VideoListBean datas, int position) {
                shareVideo(datas);
            }

            @Override
            public void onCollectClick(VideoListBean datas, int position) {

            }

            @Override
            public void onCommentClick(VideoListBean datas, int position) {
                intentDetail(1, position);

            }

            @Override
            public void onCommentFullClick(VideoListBean detailBean, int position) {
                if (DoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // Opens the full-screen comment dialog with the bottom enter and exit animations
                // and an empty fragment tag.
                FragmentManager fragmentManager=getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.bootom_view_enter,R.anim.bootom_view_exit);
                VideoFullCommentDialogFragment.newInstance(detailBean.getContentId(),
                        detailBean.getAccountId(),token,detailBean.getTitle(),"fullscreen").show(fragmentTransaction,"");


            }
        });

    }


    @Override
    public void initView() {

        // Prepares default.png so a share has a local image even when a video has no cover.
        saveDefaultImage();
        binding.topBack.setOnClickListener(v -> onBackPressed());

    }

    /**
     * The target row comes from the position stored in the bean itself, not from a lookup in
     * `videoList`.
     */
    public void refreshBean(VideoListBean data){
        int position = data.getPosition();
        mVideoListAdapter.updataView(position,data);
    }


    @Override
    public void onBackPressed() {
        // True means the player handled back itself, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the permission callback from calling the presenter after the activity is
        // destroyed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Builds a new adapter and new listeners; the data itself reloads in the following
        // `onResume`.
        initData();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After `finish()`, the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // 返回处理
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every Jzvd player whenever the activity leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: refreshes the token, resets paging to page 1 of 10 and reloads the
        // first page.
        getUserInfo();
        pageNo = 1;
        pageSize = 10;
        rxPermissions = new RxPermissions(this);
        // The lambda ignores `granted`, so the list loads whether the permission is granted or
        // denied.
        mDisposable = rxPermissions
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> presenter.getVideoList(contentId,type,pageNo,pageSize,token));

    }

    @Override
    public ActivityVideoListBinding getBinding(LayoutInflater inflater) {
        return ActivityVideoListBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        presenter = new VideoListPresenter();
    }

    @Override
    public void toastMessage(String message) {
        // Hides the status view in all cases; an empty message shows no toast.
        binding.statusView.hideView();
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void refreshFocus(int position) {
        // Hides the loading state, then redraws the follow state of the row at `position`.
        binding.statusView.hideView();
        mVideoListAdapter.updataFocusView(position);
    }

    @Override
    public void refreshPraise(int position) {
        // Hides the loading state, then redraws the like state of the row at `position`.
        binding.statusView.hideView();
        mVideoListAdapter.updataPraiseView(position);
    }

    @Override
    public void showVideoList(int code, List<VideoListBean> newsList) {
        // A first page replaces both the list and the adapter contents. A page shorter than
        // `pageSize` closes refresh with no more data, so load-more stops.
        videoList = newsList;
        binding.statusView.hideView();
        mVideoListAdapter.notifyRefresh(newsList);
        if (newsList.size() < pageSize) {
            binding.videoRefreshLayout.finishRefreshWithNoMoreData();
        } else {
            binding.videoRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showVideoListMore(int code, List<VideoListBean> newsMoreList) {
        // Appends the page to the adapter, then closes loading with no more data when the page is
        // shorter than `pageSize`.
        binding.videoRefreshLayout.finishLoadMore(true);
        mVideoListAdapter.notifyMore(newsMoreList);
        if (newsMoreList.size() < pageSize) {
            binding.videoRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            binding.videoRefreshLayout.finishLoadMore();
        }

    }

    @Override
    public void showErrorView() {
        // Closes both refresh and load-more so neither indicator keeps spinning after a failed
        // load.
        binding.statusView.showError();
        binding.videoRefreshLayout.finishRefresh();
        binding.videoRefreshLayout.finishLoadMore();
    }

    @Override
    public void showEmptyView() {
        // Closes both indicators the same way when the result has no items.
        binding.statusView.showEmpty();
        binding.videoRefreshLayout.finishRefresh();
        binding.videoRefreshLayout.finishLoadMore();
    }

    @Override
    public void showMoreError() {
        // Marks the load-more as failed and closes the indicator without touching the rows already
        // shown.
        binding.videoRefreshLayout.finishLoadMore(false);
        binding.videoRefreshLayout.finishLoadMore();

    }
}
