/*
 * Shows one video's detail screen: a player with follow, like and comment controls above a two-tab
 * area holding an abstract fragment and a comment fragment. ARouter fills the public fields,
 * initData subscribes to RxBus and asks the presenter for the detail, and the presenter answers
 * through showVideoDetail, which rebuilds the tabs and player and binds the click handlers. Both
 * fragments share one container and are created lazily, then hidden or shown as tabs change. Like
 * and follow results update the cached bean and post it to "refreshAbstractFragment". onNewIntent
 * removes both fragments and reruns the setup with the new extras.
 */
package com.eldero.android.jsmc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.RxEventMsg;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.contract.VideoDetailContract;
import com.eldero.android.jsmc.databinding.ActivityVideoDetailBinding;
import com.eldero.android.jsmc.fragment.VideoFullCommentDialogFragment;
import com.eldero.android.jsmc.presenter.VideoDetailPresenter;
import com.eldero.android.jsmc.widget.JZMediaIjk;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频详情页
 *
 */
@Route(path = "/jsmc/VideoDetailActivity")
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter, ActivityVideoDetailBinding> implements VideoDetailContract.View {

    @Autowired
    public String contentId = "";
    @Autowired
    public String videoUrl = "";
    @Autowired
    public String coverPictureUrl = "";
    @Autowired
    public int commentCount = 0;
    @Autowired
    public String token = "";
    @Autowired
    public String accountId = "";
    /**
     * showVideoDetail passes this to getTabAt after building exactly two tabs, so only 0 and 1
     * pick a tab. A comment-count reload overwrites it with the tab the user is on.
     */
    @Autowired
    public int tabPoi = 0;//初始选中的标签：0为简介，1为评论
    @Autowired
    public int position = 0;
    @Autowired
    public int from = 0;
    @Autowired
    public String title = "";
    /**
     * Null until showVideoDetail or a "VideoDetailActivity" bus event sets it. refreshFocus,
     * refreshPraise and the player click handlers read it without a null check, so they need a
     * detail to have arrived first.
     */
    private VideoListBean mVideoListBean;
    /**
     * Both fragments live in infolist_fl. Null means not created yet, and the tab listener creates
     * a fragment only when its field is null.
     */
    private Fragment abstractFragment,commentFragment;
    /**
     * Kept so initData can drop the previous subscription and onDestroy can end the current one.
     */
    private Disposable rxBusDisposable;

    /**
     * Adds the abstract fragment straight away. Because the tab listener only creates it when the
     * field is null, selecting tab 0 later shows this instance instead of adding a second one.
     */
    private void initFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        abstractFragment = (Fragment) ARouter.getInstance().build("/jsmc/AbstractFragment").withString("contentId", contentId).withString("token", token)
                .withString("accountId", accountId).withInt("position", position).withInt("from", from).navigation();
        fragmentTransaction.add(R.id.infolist_fl, abstractFragment);
        fragmentTransaction.commit();
    }

    /**
     * Runs when a new intent reaches this existing instance. getStringExtra returns null for a
     * missing extra, so string fields can become null here, not the "" they start with.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
        if (abstractFragment != null) {
            removeTransaction.remove(abstractFragment);
        }
        if (commentFragment != null) {
            removeTransaction.remove(commentFragment);
        }
        removeTransaction.commit();
        // Clearing the references makes initFragment and the tab listener build fresh fragments
        // with the new contentId instead of showing the removed ones.
        abstractFragment = null;
        commentFragment = null;
        contentId = intent.getStringExtra("contentId");
        videoUrl = intent.getStringExtra("videoUrl");
        coverPictureUrl = intent.getStringExtra("coverPictureUrl");
        commentCount = intent.getIntExtra("commentCount",0);
        token = intent.getStringExtra("token");
        accountId = intent.getStringExtra("accountId");
        tabPoi = intent.getIntExtra("tabPoi",0);
        position = intent.getIntExtra("position",0);
        from = intent.getIntExtra("from",0);
        title = intent.getStringExtra("title");
        initView();
        initData();
        initFragment();
    }
    /**
     * Disposes any earlier subscription first, so calling this again from onNewIntent does not
     * leave two handlers reacting to every bus event.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
        rxBusDisposable = RxBus.getInstace().toObservable().map(new Function<Object, RxEventMsg>() {
            @Override
            public RxEventMsg apply(Object rxBus) throws Exception {
                return (RxEventMsg) rxBus;
            }
        }).subscribe(new Consumer<RxEventMsg>() {
            @Override
            public void accept(RxEventMsg rxEventMsg) throws Exception {
                // A "VideoDetailActivity" message carries a replacement bean. Only the overlay is
                // redrawn here, and the tabs are left as they are.
                if (rxEventMsg != null && "VideoDetailActivity".equals(rxEventMsg.getUri())) {
                    if (rxEventMsg.getContent() instanceof VideoListBean) {
                        mVideoListBean = (VideoListBean) rxEventMsg.getContent();
                        // beLike 1 means liked. Any other value shows the unliked icon.
                        if (mVideoListBean.getBeLike() == 1) {
                            binding.videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praised);
                        } else {
                            binding.videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praise);
                        }
                        VideoListBean.SubAccountToAppBeanBean subAccountToAppBean = mVideoListBean.getSubAccountToAppBean();
                        if (subAccountToAppBean != null) {
                            // beFocus 0 shows the red "＋关注" prompt. Any other value shows the
                            // white "已关注" label.
                            if (subAccountToAppBean.getBeFocus() == 0) {
                                binding.videoPlayer.focusTv.setText("＋关注");
                                binding.videoPlayer.focusTv.setTextColor(Color.parseColor("#ED3732"));
                            } else {
                                binding.videoPlayer.focusTv.setText("已关注");
                                binding.videoPlayer.focusTv.setTextColor(Color.parseColor("#ffffff"));
                            }
                            Glide.with(binding.videoPlayer.headerIv.getContext()).load(subAccountToAppBean.getHeadPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.videoPlayer.headerIv);
                            binding.videoPlayer.sourceTv.setText(subAccountToAppBean.getAccountName() + "·");
                        }
                    }
                } else if (rxEventMsg != null && "CommentListSize".equals(rxEventMsg.getUri())) {
                    // A change in the comment list reloads the whole detail so that the comment
                    // count in the tab label is updated. The current tab is kept selected.
                    if (binding.infolistTl.getSelectedTabPosition() >= 0) {
                        // getSelectedTabPosition returns -1 when no tab is selected, and the guard
                        // keeps the old tabPoi in that case. For example, with the comment tab
                        // open tabPoi becomes 1, and the reload reselects tab 1.
                        tabPoi = binding.infolistTl.getSelectedTabPosition();
                    }
                    presenter.getVideoDetail(contentId, token, accountId);
                }
            }
        });
        // First detail request. The result comes back through showVideoDetail.
        presenter.getVideoDetail(contentId, token, accountId);
    }

    @Override
    public void initView() {
        binding.backRl.setOnClickListener(v -> onBackPressed());
        binding.infolistTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Hiding both fragments before showing or adding the chosen one keeps exactly one
                // fragment visible in the shared container.
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (abstractFragment != null) {
                    transaction.hide(abstractFragment);
                }
                if (commentFragment != null) {
                    transaction.hide(commentFragment);
                }
                int poi = tab.getPosition();
                switch (poi) {
                    case 0:
                        if (abstractFragment == null) {
                            abstractFragment = (Fragment) ARouter.getInstance().build("/jsmc/AbstractFragment").withString("contentId", contentId).withString("token", token)
                                    .withString("accountId", accountId).withInt("position", position).withInt("from", from).navigation();
                            transaction.add(R.id.infolist_fl, abstractFragment);
                        } else {
                            transaction.show(abstractFragment);
                        }
                        transaction.commit();
                        break;
                    case 1:
                        if (commentFragment == null) {
                            // The comment fragment gets contentId as topicId. It also gets the
                            // current title, which showVideoDetail replaces with the server title,
                            // so a fragment created after the detail loads uses that title.
                            commentFragment = (Fragment) ARouter.getInstance().build("/jsmc/CommentFragment").withString("topicId", contentId)
                                    .withString("accountId", accountId).withString("token", token).withString("title", title).navigation();
                            transaction.add(R.id.infolist_fl, commentFragment);
                        } else {
                            transaction.show(commentFragment);
                        }
                        transaction.commit();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Presenter callback after a follow request. It writes beFocus on the cached bean, so it needs
     * both the bean and its SubAccountToAppBean to be non-null. It then broadcasts the bean so the
     * abstract fragment can match the new state.
     */
    @Override
    public void refreshFocus(boolean isFocus) {
        if (isFocus) {
            mVideoListBean.getSubAccountToAppBean().setBeFocus(1);
            binding.videoPlayer.focusTv.setText("已关注");
            binding.videoPlayer.focusTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            mVideoListBean.getSubAccountToAppBean().setBeFocus(0);
            binding.videoPlayer.focusTv.setText("＋关注");
            binding.videoPlayer.focusTv.setTextColor(Color.parseColor("#ED3732"));
        }
        RxBus.getInstace().post("refreshAbstractFragment", mVideoListBean);
    }

    /**
     * Flips the like state locally. For example, likeCount 10 with beLike 1 becomes 9 with beLike
     * 0, and 10 with beLike 0 becomes 11 with beLike 1. The result is broadcast to the abstract
     * fragment.
     */
    @Override
    public void refreshPraise() {
        int likeCount = mVideoListBean.getLikeCount();
        if (mVideoListBean.getBeLike() == 1) {
            likeCount--;
            mVideoListBean.setBeLike(0);
            binding.videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praise);
        } else {
            likeCount++;
            mVideoListBean.setBeLike(1);
            binding.videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praised);
        }
        mVideoListBean.setLikeCount(likeCount);
        RxBus.getInstace().post("refreshAbstractFragment", mVideoListBean);
    }

    @Override
    public void setPresenter() {
        presenter = new VideoDetailPresenter();
    }

    @Override
    public void refreshDownload(String content) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    /**
     * Rebuilds both tabs on every load so the comment count in the label stays current. Adding the
     * first tab to an empty TabLayout selects it, which runs the listener for tab 0 before
     * tabPoi's tab is selected.
     */
    @Override
    public void showVideoDetail(VideoListBean mVideoListBean) {
        binding.infolistTl.removeAllTabs();
        binding.infolistTl.addTab(binding.infolistTl.newTab().setText("简介"));
        // The count sits in a small font after the label. For example, getCommentCount 12 renders
        // as 评论(12).
        binding.infolistTl.addTab(binding.infolistTl.newTab().setText(Html.fromHtml("评论<font><small>(" + mVideoListBean.getCommentCount() + ")</small></font>")));
        binding.infolistTl.getTabAt(tabPoi).select();
        this.mVideoListBean  = new VideoListBean();
        // The handlers below read the bean through this field, so they use whatever bean was
        // stored most recently, including one delivered later over RxBus.
        this.mVideoListBean = mVideoListBean;
        this.title = mVideoListBean.getTitle();
        // Hands the URL and title to the JZVD player with JZMediaIjk as its media class.
        binding.videoPlayer.setUp(mVideoListBean.getVideoUrl(), mVideoListBean.getTitle(), 0, JZMediaIjk.class);
        Glide.with(this).load(mVideoListBean.getCoverPictureUrl()).into(binding.videoPlayer.posterImageView);
        VideoListBean.SubAccountToAppBeanBean subAccountToAppBean = mVideoListBean.getSubAccountToAppBean();
        if (subAccountToAppBean != null) {
            if (subAccountToAppBean.getBeFocus() == 0) {
                binding.videoPlayer.focusTv.setText("＋关注");
                binding.videoPlayer.focusTv.setTextColor(Color.parseColor("#ED3732"));
            } else {
                binding.videoPlayer.focusTv.setText("已关注");
                binding.videoPlayer.focusTv.setTextColor(Color.parseColor("#ffffff"));
            }
            Glide.with(binding.videoPlayer.headerIv.getContext()).load(subAccountToAppBean.getHeadPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(binding.videoPlayer.headerIv);
            binding.videoPlayer.sourceTv.setText(subAccountToAppBean.getAccountName() + "·");
        }
        if (mVideoListBean.getBeLike() == 1) {
            binding.videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praised);
        } else {
            binding.videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praise);
        }
        // Guards against double taps, then needs stored user info. Without it the login page opens
        // with request code 1122. With it, the token from the stored JSON replaces the field value
        // before the follow request.
        binding.videoPlayer.focusTv.setOnClickListener( v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            String userinfoString = SPUtils.init("user_info").getString("userinfo", "");
            if (userinfoString != null && !"".equals(userinfoString)) {
                try {
                    JSONObject userInfo = new org.json.JSONObject(userinfoString);
                    token = userInfo.getString("token");
                    // True when a sub-account exists and is not followed yet, so the request asks
                    // to follow. Otherwise it asks to unfollow.
                    boolean isBeFocus = this.mVideoListBean.getSubAccountToAppBean() != null && this.mVideoListBean.getSubAccountToAppBean().getBeFocus() == 0;
                    presenter.getVideoSaveFan(token, this.mVideoListBean.getAccountId(), isBeFocus);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                ARouter.getInstance().build("/weex/WXLoginActivity").withString("url", BaseConfig.LOGIN_WEEX_URL).withString("title", "登录").navigation(this, 1122);
            }
        });
        binding.videoPlayer.praiseIv.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Sends the current beLike state and the list position. The local toggle happens later
            // in refreshPraise.
            presenter.getVideoBeLike(this.mVideoListBean.getContentId(), token, this.mVideoListBean.getBeLike(),position);
        });
        // Opens the full-screen comment dialog with bottom enter and exit animations, using the
        // cached bean's ids and title.
        binding.videoPlayer.commentIv.setOnClickListener( v -> {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.bootom_view_enter, R.anim.bootom_view_exit);
            VideoFullCommentDialogFragment.newInstance(mVideoListBean.getContentId(), mVideoListBean.getAccountId(), token, mVideoListBean.getTitle(), "fullscreen")
                    .show(ft, "");
        });
    }

    @Override
    public void showVideoVisitCount(Integer visitCount) {

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player handles back itself, for example by leaving
        // full screen. In that case the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is controlled through JZVD's static player state, so the binding check is the
        // only link to this activity's view.
        if (binding.videoPlayer != null) Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.videoPlayer != null) Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onDestroy() {
        // Ending the bus subscription stops handlers that touch the binding from running after
        // destroy. releaseAllVideos frees the player.
        super.onDestroy();
        if (rxBusDisposable != null) {
            rxBusDisposable.dispose();
        }
        if (binding.videoPlayer != null) Jzvd.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the page without the player back handling used by
        // onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void toastMessage(String msg) {
        // Empty or null messages produce no toast.
        if (!StringUtils.isEmpty(msg)) {
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Supplies the inflated view binding that the base class stores in binding.
     */
    @Override
    public ActivityVideoDetailBinding getBinding(LayoutInflater inflater) {
        return ActivityVideoDetailBinding.inflate(inflater);
    }
}
