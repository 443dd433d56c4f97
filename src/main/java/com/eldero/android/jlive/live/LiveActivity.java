/*
 * Runs the broadcaster side of a live session: permissions are checked before it opens, the camera
 * previews during a 3-2-1 countdown, then audio and video are pushed to the address passed in the
 * intent and the presenter is told the subject started. Two Timers run on background threads, one
 * for the countdown and one polling viewer count and messages every three seconds, and they hand
 * UI work to mHandler on the main thread. A connectivity receiver stops pushing when the network
 * drops and restarts it on reconnect, with isLive and pausedByNetwork as the shared state. Ending,
 * by the stop button or the back key, goes through a confirmation dialog, stops the pusher off the
 * main thread, reports status 0 and shows the end page when showPlayStat delivers the stats.
 */
package com.eldero.android.jlive.live;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.frank.live.LivePusherNew;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveLivingDataBean;
import com.eldero.android.jlive.databinding.ActivityLiveBinding;
import com.eldero.android.jlive.live.bean.LiveData;
import com.eldero.android.jlive.live.network.NetworkChangeBroadcast;
import com.eldero.android.jlive.live.network.OnNetworkChangeListener;
import com.eldero.android.jlive.userinteraction.UserInteractionFragment;
import com.eldero.android.jlive.widget.livecomment.LiveCommentDialog;
import com.eldero.android.jlive.widget.livetoos.LiveToosDialog;
import com.eldero.android.jlive.widget.livetoos.LiveToosGridAdapter;
import com.eldero.android.service.ShareService;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.frank.live.listener.LiveStateChangeListener;
import com.frank.live.param.AudioParam;
import com.frank.live.param.VideoParam;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the LiveContract view for LivePresenter, as the network listener, and as the state
 * listener handed to startPush.
 */
public class LiveActivity extends BaseActivity<LivePresenter, ActivityLiveBinding> implements LiveStateChangeListener, LiveContract.View, OnNetworkChangeListener {
    private static final String SUBJECTID = "SUBJECTID";//直播室ID
    private static final String LIVEPUSHPATH = "LIVEPUSHPATH";//直播推流地址
    private static final String ISLANDSCAPE = "ISLANDSCAPE";//是否是横屏直播
    /**
     * Message codes for mHandler, so that work from the Timer and pusher threads reaches the views
     * on the main thread.
     */
    private static final int MSG_ERROR = 100;
    private static final int COUNT_DOWN = 200;
    private static final int COUNT_DOWN_FINSH = 300;
    private static final int LIVE_STOP = 400;

    private String subjectId;//直播室ID
    private String livePushPath = "";
    private LivePusherNew livePusher;
    //判断是否正在直播
    private boolean isLive = false;
    //网络断开导致推流停止
    private boolean pausedByNetwork = false;

    private boolean isLandscape;
    private Fragment userInteractionFragment;//互动

    private LiveData liveData;
    private JmTipDialog mTipDialog;

    private NetworkChangeBroadcast networkChangeBroadcast = null;
    /**
     * Starting at 4, the one-second timer shows 3, 2 and 1, and on the tick where the value is 1
     * it starts pushing, about four seconds after initData.
     */
    private int countDown = 4;

    /**
     * timer drives the start countdown and cancels itself once pushing starts. refreshTimer keeps
     * polling until onDestroy.
     */
    private final Timer timer = new Timer();
    private final Timer refreshTimer = new Timer();

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_ERROR) {
                String error = (String) msg.obj;
                if (!TextUtils.isEmpty(error)) toastMessage(error);
            } else if (msg.what == COUNT_DOWN) {
                // obj is the Integer boxed by onStartPush, so the cast unboxes it.
                int downTime = (int) msg.obj;
                binding.countDownTv.setText(String.valueOf(downTime));
            } else if (msg.what == COUNT_DOWN_FINSH) {
                // The base is wall-clock time rather than elapsedRealtime because the tick
                // listener in initView subtracts it from new Date() too.
                binding.chronometer.setBase(new Date().getTime());
                binding.chronometer.start();
                // Swaps the countdown for the live controls, and hides share while pushing.
                binding.countDownLl.setVisibility(View.GONE);
                binding.stopPushIv.setVisibility(View.VISIBLE);
                binding.statusTimesLl.setVisibility(View.VISIBLE);
                binding.userInteractionFl.setVisibility(View.VISIBLE);
                binding.shareIv.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public ActivityLiveBinding getBinding(LayoutInflater inflater) {
        return ActivityLiveBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        presenter = new LivePresenter();
    }

    public static void intentActivity(Activity activity, String subjectId, String livePushPath,boolean isLandScape) {
        // Uses a fixed default request code.
        intentActivity(activity, subjectId, livePushPath,isLandScape, 0x0C);
    }

    @SuppressLint("CheckResult")
    public static void intentActivity(Activity activity, String subjectId, String livePushPath,boolean isLandScape, int requestCode) {
        // RxPermissions emits one boolean, true only when all three permissions are granted; only
        // then is the screen opened for a result, which showPlayStat later sets to RESULT_OK.
        new RxPermissions(activity).request(Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(activity, LiveActivity.class);
                        intent.putExtra(SUBJECTID, subjectId);
                        intent.putExtra(LIVEPUSHPATH, livePushPath);
                        intent.putExtra(ISLANDSCAPE,isLandScape);
                        activity.startActivityForResult(intent, requestCode);
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用拍照组件");
                    }
                });
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent == null) return;
        subjectId = intent.getStringExtra(SUBJECTID);
        livePushPath = intent.getStringExtra(LIVEPUSHPATH);
        isLandscape = intent.getBooleanExtra(ISLANDSCAPE,false);
    }

    @Override
    public void initData() {
        // Fires every second from one second on; onStartPush runs on the Timer thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                onStartPush();
            }
        }, 1000, 1000);
        // Fires every three seconds from three seconds on, until onDestroy cancels it.
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                refreshData();
            }
        }, 3000, 3000);
        presenter.getSubjectById(subjectId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        binding.chronometer.setText("00:00:00");
        binding.chronometer.setOnChronometerTickListener(chronometer -> {
            // Elapsed milliseconds are formatted as a UTC clock time, so 3,725,000 ms shows
            // 01:02:05; a local time zone would shift the hours.
            long ms = new Date().getTime() - chronometer.getBase();
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            binding.chronometer.setText(formatter.format(new Date(ms)));
        });
        //切换摄像头
        binding.switchCameraIv.setOnClickListener(view -> switchCamera());
        //停止推流
        binding.stopPushIv.setOnClickListener(view -> onStopPush());
        //分享
        binding.shareIv.setOnClickListener(view -> onShare());
        //分享、举报按钮区域
        binding.liveOver.shareGridRv.setLayoutManager(new GridLayoutManager(this, 5));
        LiveToosGridAdapter liveToosGridAdapter = new LiveToosGridAdapter();
        liveToosGridAdapter.setShowText(false);
        binding.liveOver.shareGridRv.setAdapter(liveToosGridAdapter);
        // Tapping a platform on the end page shares at once, without opening the dialog.
        liveToosGridAdapter.setOnItemClickListener((liveToos, position) -> onShare(liveToos.getPlatform()));
        //结束直播提示弹窗
        mTipDialog = new JmTipDialog.Builder(this)
                .setIconType(1)
                .setTipWord("正在结束直播")
                .create(false);
        //直播结束页返回按钮
        binding.liveOver.gobackBtn.setOnClickListener(view -> {
            // Leaves the screen first, then posts createJLive on RxBus for any subscriber.
            onBackPressed();
            RxBus.getInstace().post("createJLive", null);
        });
        Glide.with(binding.ivLiveStatus).asGif().load(R.drawable.ic_liveing).into(binding.ivLiveStatus);
        BarUtils.hideStatusBar(this, false);
        // Intent data must be read before showFragment and setOrientation, which use subjectId and
        // isLandscape.
        getIntentData();
        initPusher();
        showFragment();
        setOrientation();
        initReceiver();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    //发送评论
    private void onComment(String replyId) {
        LiveCommentDialog.Builder builder = new LiveCommentDialog.Builder(this);
        // VIP lists are set only once showLiveData has stored liveData.
        if (liveData != null) {
            builder.setVips(liveData.getVipiids(), liveData.getVips());
        }
        // The reply id from the fragment goes with the comment to presenter.sendComment, along
        // with subjectId.
        builder.setReplay(true).setListener((nick, text, frontWebuser, frontUserType)
                -> presenter.sendComment(subjectId, replyId, nick, text, frontWebuser, frontUserType)).create().show();
    }

    //分享、举报弹窗
    private void onShare() {
        // Nothing happens until showLiveData has run, since sharing needs the subject's name and
        // picture.
        if (liveData == null) return;
        new LiveToosDialog.Builder(this).setOnShareListener(platform -> onShare(platform)).create().show();
    }

    private void onShare(String platform) {
        // ShareService is looked up through ARouter; if none is found, the share is dropped.
        ShareService shareService = ARouter.getInstance().navigation(ShareService.class);
        if (shareService == null) return;
        if (liveData == null) return;
        shareService.onShare(
                "这个直播很精彩，快来看看吧！ ",
                liveData.getPicturePath(),
                liveData.getSubjectName(),
                liveData.getPicturePath(),
                liveData.getPicturePath(),
                "",
                platform,
                false,
                null
        );
    }

    private void initPusher() {
        int width = ScreenUtils.getScreenWidth();
        int height = ScreenUtils.getScreenHeight();
        VideoParam videoConfig = new VideoParam(width, height, Integer.parseInt("0"), 800_000, 10);
        AudioParam audioConfig = new AudioParam(44100, 12, 2, 2);
        livePusher = new LivePusherNew(this, videoConfig, audioConfig);
        // The preview surface is set here, before the countdown ends and startPush is called.
        livePusher.setPreviewDisplay(binding.surfaceCamera.getHolder());
    }

    private void showFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment's reply events are routed to onComment.
        userInteractionFragment = UserInteractionFragment.newInstance(subjectId, true, true);
        ((UserInteractionFragment) userInteractionFragment).setOnReplayListener(this::onComment);
        transaction.add(R.id.user_interaction_fl, userInteractionFragment);
        transaction.commit();
    }

    //切换摄像头
    private void switchCamera() {
        livePusher.switchCamera();
    }

    @Override
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void showLiveData(LiveData liveData) {
        this.liveData = liveData;
        binding.liveOver.liveNameTv.setText(liveData.getSubjectName());
    }

    @Override
    public void showPlayStat(JLiveLivingDataBean stats) {
        // Dismisses the ending tip and shows the end page with visit count and duration, read from
        // the nested beans LiveModel.requestBaseStat fills; RESULT_OK goes back to the caller.
        mTipDialog.cancel();
        binding.liveOver.getRoot().setVisibility(View.VISIBLE);
        binding.liveOver.personCountTv.setText(String.valueOf(stats.getData().getCountStatVO().getVisitCount()));
        binding.liveOver.liveDurationTv.setText(stats.getData().getPlayStatVO().getLiveDuration());
        setResult(RESULT_OK);
    }

    @Override
    public void showMobilePersonCount(int count) {
        binding.liveTimesTv.setText(String.valueOf(count));
        // For a count of 12 the text reads 12次观看.
        binding.liveTimesTv.append("次观看");
    }

    private void onStartPush() {
        if (countDown > 1) {
            --countDown;
            // Runs on the Timer thread, so the new value goes to mHandler to be drawn.
            mHandler.obtainMessage(COUNT_DOWN, countDown).sendToTarget();
        } else {
            // Cancelling from inside the task stops further ticks, so startPush and operateSubject
            // with status 1 run only once.
            timer.cancel();
            mHandler.obtainMessage(COUNT_DOWN_FINSH, countDown).sendToTarget();
            livePusher.startPush(livePushPath, this);
            isLive = true;
            presenter.operateSubject(subjectId, 1);
        }
    }


    //停止直播提示
    @SuppressLint("SourceLockedOrientationActivity")
    private void onStopPush() {
        //开启停止直播的对话框，显示结束直播按钮
        new JmDialog.Builder(LiveActivity.this)
                .setTitle("提示")
                .setMessage("正在直播中，是否需要结束直播？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认结束", (dialog, which, tag) -> {
                    // The tip stays up until showPlayStat or cancelTip dismisses it.
                    mTipDialog.show();
                    binding.chronometer.stop();
                    // Cleared so that a later reconnect does not restart pushing after the user
                    // ended the session.
                    pausedByNetwork = false;
                    //停止直播
                    new Thread(() -> {
                        livePusher.stopPush();
                        isLive = false;
                        presenter.operateSubject(subjectId, 0);
                    }).start();
                    // A session requested as landscape is turned back to portrait.
                    if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                })
                .create().show();
    }

    /**
     * 配置横屏、竖屏
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void setOrientation() {
        if (isLandscape) {//横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {//竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void onError(String errorMessage) {
        // Pusher errors may arrive off the main thread, so they go through mHandler, which drops
        // empty messages.
        mHandler.obtainMessage(MSG_ERROR, errorMessage).sendToTarget();
    }

    public void refreshData() {
        // Runs on refreshTimer's thread every three seconds; the instanceof check also skips the
        // fragment call while the field is still null.
        presenter.getMobilePersonCount(subjectId);
        if (userInteractionFragment instanceof UserInteractionFragment) {
            ((UserInteractionFragment) userInteractionFragment).updateWebuserMsg();
        }
    }

    private void initReceiver() {
        // The receiver is built with this as its listener, so CONNECTIVITY_ACTION changes reach
        // onNetworkChange.
        networkChangeBroadcast = new NetworkChangeBroadcast(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeBroadcast, filter);
    }

    @Override
    public void onNetworkChange(boolean isNetConnect) {
        // When the connection returns after a loss stopped pushing, pushing resumes on the same
        // livePushPath.
        if (isNetConnect && !isLive && pausedByNetwork) {
            livePusher.startPush(livePushPath, this);
            isLive = true;
            pausedByNetwork = false;
        } else if (!isNetConnect && isLive) {
            pausedByNetwork = true;
            new Thread(() -> {
                livePusher.stopPush();
                isLive = false;
            }).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pusher, cancels both timers and unregisters the receiver; nulling the
        // receiver field keeps a second pass from unregistering it again.
        if (livePusher != null) {
            livePusher.release();
            isLive = false;
        }
        if (timer != null) timer.cancel();
        if (refreshTimer != null) refreshTimer.cancel();
        if (networkChangeBroadcast != null) {
            this.unregisterReceiver(networkChangeBroadcast);
            networkChangeBroadcast = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While live, back opens the stop confirmation and consumes the key; otherwise the
            // default handling runs.
            if (isLive) {
                onStopPush();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void cancelTip() {
        // Hides the ending tip shown by onStopPush without revealing the end page.
        mTipDialog.cancel();
    }


}
