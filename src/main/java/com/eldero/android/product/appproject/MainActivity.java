/*
 * Hosts the home screen. On creation, and again for each new intent, initData reads a notification
 * bundle or a desktop-shortcut extra, puts the home fragment into the frame, asks the presenter
 * for shortcuts and push data, and files login score. The presenter answers through the
 * MainContract.View callbacks. The two push callbacks share isAlreadyShowDailog, so each instance
 * shows at most one push dialog. Shortcut, dialog and scan actions open other screens by ARouter
 * path, and onActivityResult dispatches by request code, handing codes it does not handle to the
 * current fragment.
 */
package com.eldero.android.product.appproject;

import com.tbruyelle.rxpermissions2.RxPermissions;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.AppUtils;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.RxEventMsg;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.main.Shortcut;
import com.eldero.android.main.databinding.ActivityFrameCenterBinding;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.mvp.MainContract;
import com.eldero.android.product.appproject.mvp.MainPresenter;
import com.eldero.android.product.appproject.mvp.MessageAdvEntity;
import com.eldero.android.product.appproject.mvp.MessageInfoEntity;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.config.BehaviorAnalytics;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.utils.LoadingUtils;
import com.eldero.android.product.rgapp.utils.ScoreUtil;
import com.eldero.android.product.rgapp.utils.TextUtil;
import com.eldero.android.product.rgapp.utils.YZSyncUtils;
import com.eldero.android.product.rgapp.widget.dialog.RgMsgDialog;
import com.eldero.android.product.rgapp.widget.dialog.RgMsgPicDialog;
import com.eldero.android.service.AttachSideService;
import com.eldero.android.utils.ListIntentMethod;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面，承载首页fragment
 */

@Route(path = "/rgapp/appproject/MainActivity")
public class MainActivity extends BaseActivity<MainPresenter, ActivityFrameCenterBinding> implements MainContract.View{

    public static final String TAG = "MainActivity";

    /**
     * The fragment currently in main_fram. initData and request code 7 replace it, and it receives
     * forwarded activity results.
     */
    private Fragment fragment;

    /**
     * Marked for ARouter injection, but getIntentInfo overwrites it on every initData. True means
     * the intent carried a notification bundle.
     */
    @Autowired
    public boolean offlineMsg = false;
    @Autowired
    public String url = "";
    /**
     * BUNLDE names the extra that holds a Bundle; BUNDLE_MSG and BUNDLE_INFO_BEAN are keys inside
     * that Bundle.
     */
    public static final String BUNLDE = "BUNDLE";
    public static final String BUNDLE_MSG = "BUNDLE_MSG";
    public static final String BUNDLE_INFO_BEAN = "INFO_BEAN";
    @Autowired
    public InfoBean infoBean;

    /**
     * Resolved by ARouter from its path; the debug button's listener tolerates it being null.
     */
    @Autowired(name = "/main/AttachSideOnClick")
    public AttachSideService attachSideService;

    /**
     * Kept so onDestroy can remove a shortcut job that has not run yet.
     */
    private Handler mHandler;
    private Runnable mRunnable;

    /**
     * Shared by both push callbacks. Whichever success arrives first shows its dialog and the
     * later one is dropped.
     */
    private boolean isAlreadyShowDailog = false;

    /**
     * initData runs again from onNewIntent, so this stops a second SCORE_CHANGE subscription.
     */
    private boolean isScoreSubscribed = false;
    /**
     * Keeps the login score and login behavior from being filed more than once per activity
     * instance.
     */
    private boolean isLoginScoreFiled = false;

    /**
     * 接受app处于后台时、用户点击消息通知栏的传递值
     */
    private void getIntentInfo(Intent intent) {
        // A null argument falls back to the launch intent.
        if (intent == null) {
            intent = getIntent(); //接受启动时的传递值
        }
        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(BUNLDE);
            if (bundle != null) {
                offlineMsg = bundle.getBoolean(BUNDLE_MSG);
                infoBean = bundle.getParcelable(BUNDLE_INFO_BEAN);
            } else {
                // With no bundle, both fields are reset, so a bean from an earlier notification is
                // not opened again on a later intent.
                offlineMsg = false;
                infoBean = null;
            }
        } else {
            offlineMsg = false;
            infoBean = null;
        }
    }

    @SuppressLint("CheckResult")
    private void initData(Intent intent) {
        getIntentInfo(intent);
        SPUtils spUtils = SPUtils.init();
        // The analytics SDKs start only once the saved agreePolicy flag is true; it defaults to
        // false.
        if (spUtils.getBoolean("agreePolicy", false)) {
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            MobSDK.submitPolicyGrantResult(true, null);
            BehaviorAnalytics.init(MainActivity.this, AppConfig.LZY_ID, AppConfig.LZY_SECRET);
        }

        // Stored in a shared static so other screens can use it; it is loaded from assets again on
        // every initData.
        AppConfig.TYPEFACE = Typeface.createFromAsset(getAssets(), "fonts/SourceHanSerifCN-Heavy.ttf");

        //获取首页fragment
        fragment = (Fragment) ARouter.getInstance().build("/rgapp/appproject/HomeCenterFragment").navigation();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_fram, fragment).commit();

        // The result comes back through showShortcut.
        presenter.getShortcut();

        //获取推送数据
        presenter.requestMsgAdvData();
        // Both push requests run together, and the first success callback to reach the view
        // decides which dialog appears.
        presenter.requestMsgInfoList();

        //积分订阅
        if (!isScoreSubscribed) {
            isScoreSubscribed = true;
            // bindToLifecycle ends the subscription with the activity, which also ends the flag's
            // reason to stay true.
            RxBus.getInstace().toObservable("SCORE_CHANGE").compose(bindToLifecycle()).subscribe((RxEventMsg eventMsg)->{
                Bundle content = (Bundle) eventMsg.content;
                String type = content.getString("TYPE");
                //报料类型
                String appId = StringUtils.isEmpty(type) ? "" : type.equals("4") ? content.getString("APPLICATION_ID") : "";
                requestScoreChange(type,appId);
            });
        }
        if(RgUserModel.isLogin() && !isLoginScoreFiled) {
            isLoginScoreFiled = true;
            //app登录积分备案
            requestScoreChange("1","");
            //app登录监测（计入统计）
            requestSaveBehaviors();
        }

        // A notification takes priority: when offlineMsg is true, any shortcut extra on the same
        // intent is ignored.
        if (offlineMsg) {
            if (infoBean != null) {
                ListIntentMethod.intentActivity(infoBean,""); //消息栏跳转
            }
        } else {
            if (intent != null) {
                String shortcutInfo = intent.getStringExtra("shortcut");
                if (!StringUtils.isEmpty(shortcutInfo)) {
                    // The extra holds a Shortcut serialized as JSON and is parsed back with
                    // fastjson.
                    Shortcut shortcut = JSON.parseObject(shortcutInfo, Shortcut.class);
                    intentActivity(shortcut);
                }
            }
        }//桌面快捷方式跳转
    }
    /**
     * Dispatches on the selector type: 1 opens a weex column page, 2 opens an article, 4 opens a
     * built-in feature matched by name, and any other value opens an H5 webview.
     */
    private void intentActivity(Shortcut item) {
        int type = item.getSelectorType();
        String jumpName = item.getJumpName();
        SPUtils spUtils = SPUtils.init();
        String weexDir = spUtils.getString("weexDir");
        // For example, a cache path "/c/Download" and weexDir "w1" give "/c/Download/w1/", the
        // root for both weex bundles below.
        String weexRootPath = SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS)+"/"+weexDir+"/";
        if (type==1){//weex专栏页
            // The shortcut's jumpUrl serves as the column id and its jumpName as the page title.
            String url = weexRootPath+"JMP_RMT_APP_WEEX1.0/views/product_common_template/layout.js"+"?colId="+item.getJumpUrl()+"&VIEW_TITLE="+jumpName;
            ARouter.getInstance().build("/weex/WXPageActivity").withString("url",url).withString("siteId",item.getSiteId()).navigation();
        }else if (type==2){//资源文章
            InfoBean infoBean = new InfoBean();
            // For type 2, jumpUrl becomes the info id and colId becomes the resource id.
            infoBean.setInfoId(item.getJumpUrl());
            infoBean.setResourceId(item.getColId());
            infoBean.setInfoType(item.getInfoType());
            ListIntentMethod.intentActivity(infoBean,item.getSiteId(),"");
        }else if (type==4){
            // Names are tested in this order by substring. A name that contains none of the four
            // does nothing.
            if (jumpName.contains("扫一扫")){//扫一扫
                intentQRCode();
            }else if (jumpName.contains("搜索")){//搜索
                // The search page opens with an empty search text.
                String url = weexRootPath+"RMT_APP_WEEX1.0/businessModule/jmportal/searchBar.js"+"?searchText="+""+"&VIEW_TITLE="+jumpName;
                ARouter.getInstance().build("/weex/WXPageActivity").withString("url",url).withString("title",item.getTitle()).withString("siteId",item.getSiteId()).navigation();
            }else if (jumpName.contains("我的消息")){//我的消息
                ARouter.getInstance().build("/message/MessageActivity").navigation();
            }else if (jumpName.contains("我的收藏")){//我的收藏
                ARouter.getInstance().build("/collect/CollectActivity").navigation();
            }
        }else {//h5
            ARouter.getInstance().build("/jssdk/WebviewActivity")
                    .withString("url",item.getJumpUrl())
                    .withString("title",item.getTitle())
                    .withString("appId",item.getAppId())
                    .navigation();
        }
    }

    /***
     * 跳转登录页
     */
    private void intentLogin() {
        RgLoginActivity.intentActivity(MainActivity.this);
    }

    @SuppressLint("CheckResult")
    private void intentQRCode() {
        RxPermissions rxPermission = new RxPermissions(this);
        // Emits a single boolean that is true only when both permissions are granted.
        rxPermission.request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The scan result comes back in onActivityResult under SCAN_RQ.
                        startActivityForResult(new Intent(this, CaptureActivity.class), BaseConfig.SCAN_RQ);
                    }else {
                        // 拒绝权限请求
                        ToastUtils.showShort("您已拒绝权限，无法使用二维码组件");
                    }
                });
    }

    /***
     * app登录监测接口
     */
    private void requestSaveBehaviors() {
        Map<String,Object> params = new HashMap<>();
        // A userBehavior of 1 marks a login event.
        params.put("userBehavior", 1);

        RgUserModel rgUserModel = new RgUserModel();
        UserInfoBean userInfoBean = rgUserModel.getRgUserInfo();
        // Nothing is sent without stored user info.
        if(userInfoBean != null) {
            BehaviorAnalytics.saveBehaviors(getApplicationContext(),userInfoBean.getUuid(),params);
        }
    }

    /***
     * 积分备案接口
     */
    private void requestScoreChange(String type, String appId) {
        RgUserModel rgUserModel = new RgUserModel();
        UserInfoBean userInfoBean = rgUserModel.getRgUserInfo();
        // With no stored user, no score is requested.
        if(userInfoBean != null) {
            ScoreUtil.requestAddScore(userInfoBean.getUuid(), type, appId, new ScoreUtil.requestDataCallBack() {
                @Override
                public void success() {
                    // A type "7" success is silent; every other type shows the toast text that
                    // TextUtil gives for that type.
                    if(!type.equals("7")){
                        ToastUtils.showShort(TextUtil.ToastText(type));
                    }
                    // When a YZ_ID is saved, the same score event is also synced through
                    // YZSyncUtils as an "add".
                    String yzId = SPUtils.init().getString("YZ_ID", "");
                    if (!StringUtils.isEmpty(yzId)){
                        YZSyncUtils.getInstance().requestToken(yzId, "add", TextUtil.ToastText(type));
                    }
                }

                // Failures are ignored and the user sees nothing.
                @Override
                public void failed(String error) {

                }
            });
        }
    }


    @Override
    public void initView() {
        BarUtils.hideStatusBar(this, true);
        // Clicks go to attachSideService and are ignored when it was not resolved.
        binding.asBtnDebug.setOnClickListener((v -> {
            if (attachSideService == null) {
                return;
            }
            attachSideService.onClick(v);
        }));
        // The debug button is made visible only in debug builds.
        if (AppUtils.isDebug()) {
            binding.asBtnDebug.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Delegates to the intent overload with the launch intent.
        initData(getIntent());
    }

    @Override
    public void setPresenter() {
        // Creates the presenter that initData and showShortcut call.
        presenter = new MainPresenter();
    }

    @Override
    public ActivityFrameCenterBinding getBinding(LayoutInflater inflater) {
        return ActivityFrameCenterBinding.inflate(inflater);
    }

    @Override
    public void showMsgAdvSuccess(MessageAdvEntity data) {
        if(!isAlreadyShowDailog) {
            String picUrl = "";
            if (!StringUtils.isEmpty(data.getImgPath())) {
                picUrl = data.getImgPath().startsWith("http://") || data.getImgPath().startsWith("https://") ? data.getImgPath() : "https://app.county-news.example/hos-server/pub/jmas/jmasbucket" + data.getImgPath();
            }
            new RgMsgPicDialog.Builder(this)
                    .setUrl(picUrl)
                    .setPicButton(new RgMsgPicDialog.Builder.OnPositiveListener() {
                        @Override
                        public void onClick() {
                            if (!StringUtils.isEmpty(data.getLinkUrl())) {
                                // A logged-in user tapping an ad whose name contains the
                                // live-stream keyword first fetches a token through requestToken;
                                // every other case opens the link directly.
                                if (RgUserModel.isLogin() && data.getName().contains("直播")) {
                                    LoadingUtils.show(MainActivity.this, "加载中");
                                    RgUserModel rgUserModel = new RgUserModel();
                                    UserInfoBean userInfo = rgUserModel.getRgUserInfo();
                                    requestToken(data, userInfo);
                                } else {
                                    String linkUrl = data.getLinkUrl();
                                    ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity")
                                            .withString("url", linkUrl)
                                            .withString("title", data.getName())
                                            .withBoolean("hasShare", true)
                                            .withString("shareTitle", data.getName())
                                            .withString("shareText", data.getName())
                                            .withString("shareUrl", linkUrl).navigation();
                                }
                            }
                        }
                    })
                    .setCloseButton(new RgMsgPicDialog.Builder.OnNegativeListener() {
                        @Override
                        public void onClick() {
                        }
                    }).create().show();
            // Set once the dialog is shown, whatever the user then taps, so a later push callback
            // shows nothing.
            isAlreadyShowDailog = true;
        }
    }

    @Override
    public void showMsgInfoSuccess(MessageInfoEntity data) {
        if(!isAlreadyShowDailog) {
            new RgMsgDialog.Builder(this)
                    .setTitle("精选推送")
                    .setMessage(data.getTitleContent())
                    .setPositiveButton("去看看", new RgMsgDialog.Builder.OnPositiveListener() {
                        @Override
                        public void onClick(int which, String a, String b) {
                            // Joins a fixed prefix, the site id and the message's info id with an
                            // underscore. The same URL is used for sharing.
                            String url = "https://app.county-news.example/api/jmas-jmportal-server/client/" + "YOUR_SITE_ID" + "_" + data.getInfoId();
                            ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity")
                                    .withString("url", url)
                                    .withString("title", "")
                                    .withBoolean("hasShare", true)
                                    .withString("shareTitle", "精选推送")
                                    .withString("shareText", "")
                                    .withString("shareUrl", url)
                                    .withString("infoId", data.getInfoId())
                                    .navigation();
                        }
                    })
                    .setNegativeButton("我知道了", new RgMsgDialog.Builder.OnNegativeListener() {
                        @Override
                        public void onClick(int which, String a, String b) {

                        }
                    }).create().show();
            isAlreadyShowDailog = true;
        }
    }

    /**
     * Failed push requests leave the screen unchanged.
     */
    @Override
    public void showMsgFailed() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showShortcut(List<Shortcut> shortcuts) {
        // Each call starts a new HandlerThread and replaces mHandler and mRunnable, so onDestroy
        // can remove only the latest job.
        HandlerThread thread = new HandlerThread("setShortcutThread");
        thread.start();
        mRunnable = () -> {
            // Dynamic shortcuts exist only from API 25 (N_MR1), so older devices skip the
            // presenter call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                presenter.setShortcuts(this, shortcuts);
            }
        };
        mHandler = new Handler(thread.getLooper());
        mHandler.post(mRunnable);
    }

    /**
     * 获取直播token后跳转直播页
     */
    private void requestToken(MessageAdvEntity data, UserInfoBean userInfo) {
        // The loading dialog started by the ad click is cancelled on both outcomes.
        new RgUserModel().requestGDYToken(userInfo.getUuid(), userInfo.getLoginname(), new RgLoginContract.successDataCallback() {
            @Override
            public void failed(String error) {
                LoadingUtils.cancel();
                ToastUtils.showShort(error);
            }

            @Override
            public void success(String token) {
                LoadingUtils.cancel();
                // For example, a link "a?id=1" and token "t" give "a?id=1&token=t". The share URL
                // keeps the original link without the token.
                String url = data.getLinkUrl() + "&token=" + token;
                ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity")
                        .withString("url", url)
                        .withString("title", data.getName())
                        .withBoolean("hasShare", true)
                        .withString("shareTitle", data.getName())
                        .withString("shareText", data.getName())
                        .withString("shareUrl", data.getLinkUrl()).navigation();
            }
        });
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a theme is chosen with RESULT_OK, the home frame is replaced by the fragment at
        // the channel route.
        if (requestCode == 7) { // 选取主题回上一界面
            if (resultCode != RESULT_OK) return;
            fragment = (Fragment) ARouter.getInstance().build("/channel/HomeCenterFragment").navigation();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_fram,fragment).commit();
        } else if (requestCode == BaseConfig.SCAN_RQ) { // 二维码
            if (resultCode != RESULT_OK) return;
            String result = data.getStringExtra("SCAN_RESULT");
            if(TextUtils.isEmpty(result)) {
                ToastUtils.showShort("已取消");
            } else if (!URLUtil.isNetworkUrl(result)) {
                return;
            } else if ((result.contains(".js")||result.contains(".wx"))&&!result.contains(".html")) {
                ARouter.getInstance().build("/weex/WXPageActivity")
                        .withString("url", result)
                        .navigation();
            }else {
                ARouter.getInstance().build("/jssdk/WebviewActivity")
                        .withString("url", result)
                        .navigation();
            }
        } else if (requestCode == 10) { // 功能性专题无权限
            if (resultCode == RESULT_OK && data != null) {
                if (!data.getBooleanExtra("ISOK", false)) intentLogin();
            } else if (data == null) {
                intentLogin();
            }
        } else if (fragment!=null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The video player handles back first, for example to leave full screen.
        if (Jzvd.backPress()) {
            return;
        }
        // The activity finishes only when DoubleClickUtils reports a repeat press within 2000 ms;
        // otherwise the exit hint is shown.
        if (!DoubleClickUtils.isDoubleClick(2000)) {
            ToastUtils.showShort(R.string.apply_exit);
            return;
        }
        ToastUtils.cancel();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending shortcut job so it does not run for a destroyed activity.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Runs the full initData again with the new intent. The guard flags stop duplicate
        // subscriptions, duplicate login filing and a second push dialog.
        initData(intent);
    }
}
