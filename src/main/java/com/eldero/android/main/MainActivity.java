/*
 * Hosts the home screen and routes the user to other screens. On start it puts a routed
 * home-channel fragment into the main frame and calls the presenter's lock check and shortcut
 * fetch. It then opens either the message screen or a web page for an offline message, or parses a
 * shortcut JSON extra and dispatches on its selector type. Child-screen results return through
 * onActivityResult, which reloads the home fragment, handles QR scans or login results, or
 * forwards everything else to the fragment. onNewIntent re-runs initData, so a relaunch intent is
 * handled like the first launch.
 */
package com.eldero.android.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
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
import com.eldero.android.complat.AppUtils;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.main.databinding.ActivityFrameCenterBinding;
import com.eldero.android.service.AttachSideService;
import com.eldero.android.utils.ListIntentMethod;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity<MainPresenter, ActivityFrameCenterBinding>
        implements MainContract.View {

    /**
     * Filled from route extras through the Autowired annotation. When true, initData ignores the
     * shortcut extra.
     */
    @Autowired
    public boolean offlineMsg = false;

    @Autowired
    public String url = "";

    /**
     * Looked up by route path, so it can be null; the debug button's listener checks for this.
     */
    @Autowired(name = "/main/AttachSideOnClick")
    public AttachSideService attachSideService;

    /**
     * The current home fragment. It is replaced in initData and after a successful request-code-7
     * result, and it receives every result code this activity does not handle itself.
     */
    private Fragment fragment;
    /**
     * Kept in fields so onDestroy can remove the shortcut runnable if it has not run yet.
     */
    private Handler mHandler;
    private Runnable mRunnable;

    @Override
    public ActivityFrameCenterBinding getBinding(LayoutInflater inflater) {
        return ActivityFrameCenterBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        BarUtils.hideStatusBar(this, true);
        binding.asBtnDebug.setOnClickListener(view -> {
            if (attachSideService == null) {
                return;
            }
            attachSideService.onClick(view);
        });
        // The debug button is only made visible in debug builds; otherwise it keeps the visibility
        // set in the layout.
        if (AppUtils.isDebug()) {
            binding.asBtnDebug.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Runs again on every onNewIntent, so each new intent builds a fresh home fragment.
        fragment = (Fragment) ARouter.getInstance()
                .build("/channel/HomeCenterFragment").navigation();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fram, fragment)
                .commit();
        presenter.isLockOpen(this);
        presenter.getShortcut();

        // With an offline message, an empty url opens the message list and a non-empty one opens
        // it in the web view.
        if (offlineMsg) {
            if (StringUtils.isEmpty(url)) {
                ARouter.getInstance().build("/message/MessageActivity").navigation();
            } else {
                ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", url).navigation();
            }
        }else if (getIntent() != null) {
            String json = getIntent().getStringExtra("shortcut");
            if (!StringUtils.isEmpty(json)) {
                // Parsed with fastjson; a shortcut launch carries the whole Shortcut as a JSON
                // string extra.
                Shortcut shortcut = JSON.parseObject(json, Shortcut.class);
                intentActivity(shortcut);
            }
        }
    }

    /**
     * Dispatches on selector type: 1 opens a weex column template, 2 opens an info item through
     * ListIntentMethod, and 4 picks a built-in feature by name. Any other value, such as 0 or 3,
     * opens the jump URL in the web view.
     */
    private void intentActivity(Shortcut shortcut) {
        int type = shortcut.getSelectorType();
        String name = shortcut.getJumpName();
        String wxName = SPUtils.init().getString("weexDir");
        // Local weex bundles sit under the downloads cache directory in a folder named by the
        // weexDir preference. For weexDir "w", path ends in "/w/".
        String path = SDCardUtils.getCachePath(Environment.DIRECTORY_DOWNLOADS) +
                "/" + wxName + "/";
        if (type == 1) {
            // The jump URL is used as the column id and the shortcut name as the page title.
            String url = path +
                    "JMP_RMT_APP_WEEX1.0/views/product_common_template/layout.js?colId=" +
                    shortcut.getJumpUrl() +
                    "&VIEW_TITLE=" + name;
            ARouter.getInstance().build("/weex/WXPageActivity")
                    .withString("url", url)
                    .withString("siteId", shortcut.getSiteId())
                    .navigation();
        } else if (type == 2) {
            InfoBean bean = new InfoBean();
            bean.setInfoId(shortcut.getJumpUrl());
            bean.setResourceId(shortcut.getColId());
            bean.setInfoType(shortcut.getInfoType());
            ListIntentMethod.intentActivity(bean, shortcut.getSiteId(), "");
        } else if (type == 4) {
            // Checks run in order and the first matching substring wins; a name matching none of
            // them does nothing.
            if (name.contains("扫一扫")) {
                intentQRCode();
            } else if (name.contains("搜索")) {
                String url = path +
                        "RMT_APP_WEEX1.0/businessModule/jmportal/searchBar.js?" +
                        "searchText=&VIEW_TITLE=" + name;
                ARouter.getInstance().build("/weex/WXPageActivity")
                        .withString("url", url)
                        .withString("title", shortcut.getTitle())
                        .withString("siteId", shortcut.getSiteId())
                        .navigation();
            }else if (name.contains("我的消息")){
                ARouter.getInstance().build("/message/MessageActivity").navigation();
            }else if (name.contains("我的收藏")){
                ARouter.getInstance().build("/collect/CollectActivity").navigation();
            }
        } else {
            ARouter.getInstance().build("/jssdk/WebviewActivity")
                    .withString("url", shortcut.getJumpUrl())
                    .withString("title", shortcut.getTitle())
                    .withString("appId", shortcut.getAppId())
                    .navigation();

        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }


    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void setPresenter() {
        presenter = new MainPresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 7 reloads the home fragment only on RESULT_OK; any other result is ignored.
        if (requestCode == 7) {
            if (resultCode != RESULT_OK) {
                return;
            }
            fragment = (Fragment) ARouter.getInstance()
                    .build("/channel/HomeCenterFragment").navigation();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_fram, fragment)
                    .commit();
        }else if (requestCode == BaseConfig.SCAN_RQ){
            if (resultCode != RESULT_OK) {
                return;
            }
            String result = data.getStringExtra("SCAN_RESULT");
            // An empty scan shows a cancelled toast, and a result that is not an http or https URL
            // is dropped.
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showShort("已取消");
            } else if (!URLUtil.isNetworkUrl(result)) {
                return;
            } else if (!result.contains(".js") && !result.contains(".wx") || result.contains(".html")) {
                ARouter.getInstance()
                        .build("/jssdk/WebviewActivity")
                        .withString("url", result)
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/weex/WXPageActivity")
                        .withString("url", result)
                        .navigation();

            }
        }else if (requestCode == 10) {
            // Request 10 is a login check. RESULT_OK with ISOK false, or no data at all with any
            // result, reopens login. A non-OK result that carries data does nothing.
            if (resultCode == RESULT_OK && data != null) {
                boolean loginState = data.getBooleanExtra("ISOK", false);
                if (!loginState) {
                    intentLogin();
                }
            } else if (data == null) {
                intentLogin();
            }
        } else {
            if (fragment != null) {
                // Forwarding lets requests started by the fragment still reach it, since the
                // activity receives them first here.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come before initData so getIntent returns the new extras instead of the
        // original launch intent.
        setIntent(intent);
        initData();
    }

    /**
     * 扫一扫
     *
     */
    @SuppressLint("CheckResult")
    private void intentQRCode() {
        // RxPermissions emits one combined boolean, so the scanner opens only if both camera and
        // storage are granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(this, CaptureActivity.class);
                        startActivityForResult(intent, BaseConfig.SCAN_RQ);
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用二维码组件");
                    }
                });
    }


    private void intentLogin() {
        ARouter.getInstance().build("/weex/WXLoginActivity").withString("url",
                BaseConfig.LOGIN_WEEX_URL)
                .withString("title", "登录")
                .navigation();

    }

    @Override
    public void onBackPressed() {
        // When the video player handles the press, the activity does nothing more.
        if (Jzvd.backPress()) {
            return;
        }
        // A press counted as a double click by DoubleClickUtils within the 2000 window exits;
        // otherwise it shows the press-again hint.
        if (DoubleClickUtils.isDoubleClick(2000)) {
            ToastUtils.cancel();
            finish();
        } else {
            ToastUtils.showShort(R.string.apply_exit);
        }
    }

    @Override
    public void showShortcut(List<Shortcut> shortcutList) {
        // Shortcut setup is posted to a background looper so it stays off the main thread.
        HandlerThread thread = new HandlerThread("setShortcutThread");
        thread.start();
        mRunnable = () -> {
            // Dynamic launcher shortcuts exist from API 25, so older devices skip setup.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                presenter.setShortcuts(this, shortcutList);
            }
        };
        mHandler = new Handler(thread.getLooper());
        mHandler.post(this.mRunnable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // removeCallbacks only drops the runnable if it has not started yet.
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
}
