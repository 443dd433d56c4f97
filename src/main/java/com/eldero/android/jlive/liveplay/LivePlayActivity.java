/*
 * Shows one live room and drives LivePlayPresenter: initView reads the extras and wires the
 * buttons and tabs, initData asks for the room, its state and its like count, and a main-thread
 * handler then repeats refreshData every five seconds until onDestroy stops it and reports the
 * time spent on the screen. Room data and state replies arrive in either order; liveState holds
 * the latest known state, starting at -1, and decides what play() opens and which label the play
 * button shows. Tab content appears only once the first room data has arrived.
 */
package com.eldero.android.jlive.liveplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.ActivityLivePlayBinding;
import com.eldero.android.jlive.imagetextrecord.ImageTextRecordFragment;
import com.eldero.android.jlive.interviewintroduce.InterviewIntroduceFragment;
import com.eldero.android.jlive.interviewview.InterviewViewFragment;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.userinteraction.UserInteractionFragment;
import com.eldero.android.jlive.widget.livecomment.LiveCommentDialog;
import com.eldero.android.jlive.widget.livetoos.LiveToosDialog;
import com.eldero.android.service.ShareService;
import com.eldero.android.user.UserModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Watches one live room: the cover with its play button, the room's state, viewers and likes, the
 * tabs of introduction, image-and-text record, interview views and viewer interaction, and the
 * bottom bar to like, comment and share. An upcoming room offers a reminder instead of playing.
 * Playback runs full screen in LivePlayFullActivity. Opened by intentActivity or by the route with the
 * extras subjectId, hits (long) and isAnchor.
 */
@Route(path = "/jlive/LivePlayActivity")
public class LivePlayActivity extends BaseActivity<LivePlayPresenter, ActivityLivePlayBinding> implements LivePlayContract.View {

    /**
     * Intent keys; intentActivity writes them and initView reads them back, so both sides must use
     * the same keys and types.
     */
    private static final String SUBJECT_ID = "subjectId";
    private static final String HITS = "hits";
    private static final String IS_ANCHOR = "isAnchor";
    /** Room states as jliveGet-subject-state reports them. */
    public static final int STATE_UPCOMING = 0;
    public static final int STATE_LIVING = 1;
    public static final int STATE_END = 2;
    /** Viewers and messages are refreshed this often while the screen is open. */
    private static final long REFRESH_INTERVAL = 5000L;

    private String subjectId;
    private long hits;
    private boolean isAnchor;
    /** Set by the list that opened the room: true for a room that is live now. */
    private boolean isLiving;
    private LiveData liveData;
    /**
     * -1 until a state is known from either the state reply or the room data; until then
     * getPlayUrl falls back to isLiving.
     */
    private int liveState = -1;
    /**
     * Whether a start reminder is set; it is handed to the presenter as the current state when the
     * reminder button is pressed.
     */
    private boolean isRemind;
    /**
     * Taken when the activity object is built; onDestroy sends the seconds since then as the watch
     * time.
     */
    private final long enterTime = System.currentTimeMillis();
    /**
     * Kept as one instance so the interaction tab keeps its content across tab switches and
     * refreshData can reach it.
     */
    private UserInteractionFragment userInteractionFragment;
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posts itself after each run, so refreshes continue every five seconds until onDestroy
     * removes it; without that removal the handler would keep calling the presenter after the
     * screen is gone.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            refreshData();
            refreshHandler.postDelayed(this, REFRESH_INTERVAL);
        }
    };

    /**
     * Opens the room as an ordinary viewer, not as the anchor.
     */
    public static void intentActivity(Activity activity, String subjectId, int hits) {
        intentActivity(activity, subjectId, hits, false);
    }

    public static void intentActivity(Activity activity, String subjectId, int hits, boolean isAnchor) {
        Intent intent = new Intent(activity, LivePlayActivity.class);
        intent.putExtra(SUBJECT_ID, subjectId);
        // Widened to long because initView reads it with getLongExtra, which returns the default 0
        // for an int extra.
        intent.putExtra(HITS, (long) hits);
        intent.putExtra(IS_ANCHOR, isAnchor);
        activity.startActivity(intent);
    }

    @Override
    public ActivityLivePlayBinding getBinding(LayoutInflater inflater) {
        return ActivityLivePlayBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        presenter = new LivePlayPresenter();
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        subjectId = intent.getStringExtra(SUBJECT_ID);
        hits = intent.getLongExtra(HITS, 0L);
        isAnchor = intent.getBooleanExtra(IS_ANCHOR, false);
        // Read from shared preferences with default false; it only matters while liveState is
        // still -1.
        isLiving = SPUtils.init().getBoolean("isLiving", false);

        binding.appVideoBox.playerTopbar.appVideoFinish.setOnClickListener(v -> finish());
        binding.livePlayImage.gobackIv.setOnClickListener(v -> finish());
        binding.appVideoBox.playerTopbar.tvLiveTimes.setText(hits + "次观看");
        binding.appVideoBox.jlivePlay.setOnClickListener(v -> play());
        binding.livePlayBottom.likeBtn.setOnClickListener(v -> presenter.like(subjectId));
        // An empty reply id starts a new message rather than a reply.
        binding.livePlayBottom.commentTv.setOnClickListener(v -> onComment(""));
        binding.livePlayBottom.shareIv.setOnClickListener(v -> onShare());
        // The button passes the current reminder state; the presenter sets or cancels the reminder
        // accordingly and answers through setRemind.
        binding.livePlayRemind.settingBtn.setOnClickListener(v -> presenter.operateRemind(subjectId, isRemind));

        userInteractionFragment = UserInteractionFragment.newInstance(subjectId, isAnchor);
        // Replies from the interaction list open the same comment dialog, carrying the answered
        // message's id.
        userInteractionFragment.setOnReplayListener(this::onComment);
        // The order here must match the positions showTab checks.
        String[] tabs = {"简介", "图文直播", "访谈观点", "互动"};
        for (String tab : tabs) {
            binding.livePlayTab.addTab(binding.livePlayTab.newTab().setText(tab));
        }
        // Only a change of selection swaps the content; reselecting the current tab does nothing.
        binding.livePlayTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initData() {
        // The three requests answer independently and in any order; showLiveData and showLiveState
        // cope with either arriving first.
        presenter.getSubjectById(subjectId);
        presenter.getSubjectState(subjectId);
        presenter.getLike(subjectId);
        // The first refresh comes five seconds later, not at once, since the initial requests have
        // just been sent.
        refreshHandler.postDelayed(refreshTask, REFRESH_INTERVAL);
    }

    /** Tab 0 introduction, 1 image-and-text record, 2 interview views, 3 interaction. */
    private void showTab(int position) {
        Fragment fragment;
        // Tabs other than interaction get a new fragment each time they are selected, so their
        // content reloads; any position other than 1 to 3 gets the introduction.
        if (position == 1) {
            fragment = ImageTextRecordFragment.newInstance(subjectId);
        } else if (position == 2) {
            fragment = InterviewViewFragment.newInstance(subjectId);
        } else if (position == 3) {
            fragment = userInteractionFragment;
        } else {
            fragment = InterviewIntroduceFragment.newInstance(subjectId);
        }
        // commitAllowingStateLoss lets the swap go through even when a late reply triggers it
        // after the activity has saved its state.
        getSupportFragmentManager().beginTransaction().replace(R.id.live_play_fl, fragment).commitAllowingStateLoss();
    }

    /** The live stream while the room is live, else its recording. */
    String getPlayUrl() {
        // Empty rather than null before room data has arrived, so play() shows its no-video
        // message.
        if (liveData == null) {
            return "";
        }
        // Until a state is known, the flag from the opening list decides: liveState -1 with
        // isLiving true picks livePullPath, falling back to videoStreamPath if it is empty;
        // liveState 2 picks mediaPath, falling back to videoPrePath.
        boolean live = liveState == STATE_LIVING || (liveState == -1 && isLiving);
        String url = live ? liveData.getLivePullPath() : liveData.getMediaPath();
        if (StringUtils.isEmpty(url)) {
            url = live ? liveData.getVideoStreamPath() : liveData.getVideoPrePath();
        }
        return url == null ? "" : url;
    }

    private void play() {
        // The upcoming check runs before the URL lookup, so an upcoming room shows the not-started
        // message even when it has a recording or preview path.
        if (liveState == STATE_UPCOMING) {
            ToastUtils.showShort("直播尚未开始");
            return;
        }
        String url = getPlayUrl();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.showShort("暂无可播放的视频");
            return;
        }
        LivePlayFullActivity.intentActivity(this, url);
    }

    /**
     * replyId is empty for a new message and a message id when answering from the interaction tab;
     * a fresh dialog is built each time and hands what is typed straight to the presenter.
     */
    private void onComment(String replyId) {
        LiveCommentDialog.Builder builder = new LiveCommentDialog.Builder(this);
        // Without room data the dialog opens without the guest list.
        if (liveData != null) {
            builder.setVips(liveData.getVipiids(), liveData.getVips());
        }
        UserInfoBean userInfo = new UserModel().getUserInfo();
        // With no user the nickname is left to the dialog; the presenter then sends the viewer to
        // login when the message is sent.
        if (userInfo != null) {
            builder.setNickname(userInfo.getName());
        }
        builder.setReplay(isAnchor).setListener((nick, text, frontWebuser, frontUserType)
                -> presenter.sendComment(subjectId, replyId, nick, text, frontWebuser, frontUserType)).create().show();
    }

    private void onShare() {
        // Nothing happens until the room data is known, since the share text needs the room's
        // picture and name.
        if (liveData == null) return;
        new LiveToosDialog.Builder(this).setOnShareListener(this::onShare).create().show();
    }

    private void onShare(String platform) {
        // The share service is looked up through the router on each share; sharing is skipped if
        // none is found or the room is unknown.
        ShareService shareService = ARouter.getInstance().navigation(ShareService.class);
        if (shareService == null || liveData == null) return;
        shareService.onShare("这个直播很精彩，快来看看吧！ ", liveData.getPicturePath(), liveData.getSubjectName(),
                liveData.getPicturePath(), liveData.getPicturePath(), "", platform, false, null);
    }

    @Override
    public void showLiveData(LiveData data) {
        if (data == null) return;
        // Only the first room reply opens a tab; later replies update the header without reloading
        // the tab.
        boolean first = liveData == null;
        liveData = data;
        // The tabs open once the room is known: the introduction reads it from the local store.
        if (first) {
            // getSelectedTabPosition is -1 when no tab is selected, which is clamped to 0, the
            // introduction.
            showTab(Math.max(0, binding.livePlayTab.getSelectedTabPosition()));
        }
        binding.appVideoBox.playerTopbar.appVideoTitle.setText(data.getSubjectName());
        Glide.with(binding.appVideoBox.contentIv).load(data.getPicturePath())
                .placeholder(R.drawable.general_default_imagebg2_1)
                .error(R.drawable.general_default_imagebg2_1)
                .into(binding.appVideoBox.contentIv);
        // isSubscribe 1 means a reminder is already set; any other value shows the set-reminder
        // label.
        isRemind = data.getIsSubscribe() == 1;
        binding.livePlayRemind.timeTv.setText("开播时间：" + TimeUtils.formatDate4(data.getBeginTime()));
        binding.livePlayRemind.settingBtn.setText(isRemind ? "取消提醒" : "设置提醒");
        // The room's own state is used only while no state reply has come; once the state reply
        // has set liveState, the room data never overrides it.
        if (liveState == -1) {
            showLiveState(data.getState());
        }
    }

    @Override
    public void showLiveState(int state) {
        // Any value other than 0 or 1 is treated as ended in all three labels.
        liveState = state;
        String status;
        if (state == STATE_UPCOMING) {
            status = "未开始";
        } else if (state == STATE_LIVING) {
            status = "直播中";
        } else {
            status = "已结束";
        }
        binding.appVideoBox.playerTopbar.tvLiveStatus.setText(status);
        // The reminder panel shows only for an upcoming room.
        binding.livePlayRemind.getRoot().setVisibility(state == STATE_UPCOMING ? View.VISIBLE : View.GONE);
        binding.appVideoBox.jlivePlayTv.setText(state == STATE_LIVING ? "观看直播" : (state == STATE_UPCOMING ? "直播未开始" : "观看回放"));
    }

    @Override
    public void showMobileInfo(int count) {
        // The total is the opening hits plus the latest mobile count, recomputed each time: with
        // hits 120, repeated counts of 8 show 128 each time rather than adding up.
        binding.appVideoBox.playerTopbar.tvLiveTimes.setText((hits + count) + "次观看");
    }

    @Override
    public void showLike(boolean isLike, int count) {
        binding.livePlayBottom.likeTv.setText(String.valueOf(count));
        // A false isLike leaves the button's selected state as it is; only a successful like
        // selects it.
        if (isLike) {
            binding.livePlayBottom.likeBtn.setSelected(true);
        }
    }

    @Override
    public void setRemind(boolean isRemind, int opr) {
        // When the server does not confirm, the label and state stay unchanged and no message
        // appears.
        if (!isRemind) return;
        // opr 1 was a set request, so success means a reminder is now on; opr 0 means it is now
        // off.
        this.isRemind = opr == 1;
        binding.livePlayRemind.settingBtn.setText(this.isRemind ? "取消提醒" : "设置提醒");
        ToastUtils.showShort(this.isRemind ? "已设置开播提醒" : "已取消开播提醒");
    }

    @Override
    public void gotoLogin() {
        intentLogin();
    }

    @Override
    public void intentLogin() {
        // Both login paths open this same login route.
        ARouter.getInstance().build("/weex/WXLoginActivity").navigation(this);
    }

    @Override
    public void refreshData() {
        // Called by the timer and after a comment is sent; the interaction list refreshes only
        // while its fragment is attached.
        presenter.getMobilePersonCount(subjectId);
        if (userInteractionFragment != null && userInteractionFragment.isAdded()) {
            userInteractionFragment.updateWebuserMsg();
        }
    }

    @Override
    public void onDestroy() {
        // The timer stops first, so no refresh is posted into a destroyed screen.
        refreshHandler.removeCallbacks(refreshTask);
        if (presenter != null) {
            // Whole seconds by integer division: a visit of 95,400 ms is sent as 95.
            presenter.sendRecordDuration(subjectId, (System.currentTimeMillis() - enterTime) / 1000);
        }
        super.onDestroy();
    }
}
