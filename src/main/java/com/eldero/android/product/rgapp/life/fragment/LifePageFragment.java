/*
 * Hosts a Weex page in a fragment under a top bar with voice search, QR scanning, a search entry
 * and a mine/login button. initData loads the autowired url and wires the bar, but only after the
 * CPU check passes. The render callbacks preRenderPage, onViewCreated and onException switch the
 * loading image and status view. Voice results build up in voiceText across onResult calls, and
 * the final piece opens the search page with the text added to BaseConfig.SEARCH_WEEX_URL. Scan
 * results come back through onActivityResult under request code 1234 and go to Weex or a WebView
 * depending on the URL.
 */
package com.eldero.android.product.rgapp.life.fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.product.databinding.LifepageFragmentBinding;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.user.activity.RgMineActivity;
import com.eldero.android.service.SpeechService;
import com.eldero.android.weex.intent.AbsWeexFragment;
import com.eldero.android.widget.audioRecoder.Player;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.disposables.Disposable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/rgapp/life/LifePageFragment")
public class LifePageFragment extends AbsWeexFragment<LifepageFragmentBinding> implements WXSDKInstance.NestedInstanceInterceptor {

    private static final String TAG = "LifePageFragment";
    @Autowired
    public String url = "";
    /**
     * Holds only the latest audio-permission subscription, which onDestroy disposes. The camera
     * request's subscription is not kept.
     */
    private Disposable mDisposable;
    /** Text of the recognition so far; the search opens once the last piece has come. */
    private final StringBuilder voiceText = new StringBuilder();
    /**
     * Created in initData, so getQRCode and getSpeechString depend on initData having run first.
     */
    private RxPermissions rxPermissions;
    private SpeechService speechUtil;

    @SuppressLint("CheckResult")
    private void getQRCode() {
        // RxPermissions emits true here only when both permissions are granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                // The request code 1234 must match the check in onActivityResult.
                startActivityForResult(intent, 1234);
            } else {
                ToastUtils.showShort("您已拒绝权限，无法使用二维码");
            }
        });

    }

    //开启语音识别
    @SuppressLint("CheckResult")
    public void getSpeechString() {
        // Clears text left by a session that never sent its last piece, so it does not leak into
        // the new search.
        voiceText.setLength(0);
        // A null service falls into the same else branch as a refused permission.
        speechUtil = ARouter.getInstance().navigation(SpeechService.class);
        mDisposable = rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted && speechUtil != null) {
                speechUtil.start(getActivity(), new OnRecognizerListener() {
                    @Override
                    public void onResult(String result, boolean json) {
                        // The listener's second argument is passed on as isLast, which decides
                        // whether parseVoice opens the search.
                        parseVoice(result, json);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        ToastUtils.showShort("拼写失败,error code:" + errorCode);
                    }
                });
            } else {
                ToastUtils.showShort("未开启录音权限");
            }

        });
    }

    //解析语音数据
    private void parseVoice(String json, boolean isLast) {
        try {
            StringBuilder sb = voiceText;
            JSONObject jsonObject = new JSONObject(json);
            // Each ws entry adds the w of its first cw candidate only. For example,
            // {"ws":[{"cw":[{"w":"rain"}]},{"cw":[{"w":"fall"}]}]} appends "rainfall".
            JSONArray wsArray = jsonObject.getJSONArray("ws");
            for (int i = 0; i < wsArray.length(); i++) {
                JSONObject itemObject = wsArray.getJSONObject(i);
                JSONArray cwArray = itemObject.getJSONArray("cw");
                JSONObject resultObject = cwArray.getJSONObject(0);
                String word = resultObject.getString("w");
                sb.append(word);
            }
            // Non-final pieces only add to the buffer and wait for the next result.
            if (!isLast) {
                return;
            }
            // Removes the full-width full stop, so "天气。" becomes "天气".
            String text = sb.toString().replaceAll("。", "");
            // Reset before navigating, so the next session starts empty.
            sb.setLength(0);
            // If nothing remains after stripping, no page opens.
            if (!StringUtils.isEmpty(text)) {
                ARouter.getInstance().build("/weex/WXPageActivity").withString("url", BaseConfig.SEARCH_WEEX_URL + text).withString("title", "搜索").navigation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("解析语音失败");
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Created before the CPU check, so it exists even when the early return skips the rest.
        rxPermissions = new RxPermissions(requireActivity());

        // On an unsupported CPU, no page loads and none of the top-bar listeners are set.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            ToastUtils.showShort("只支持arm架构设备!");
            return;
        }
        if (!StringUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            loadUrl(uri.toString());
        }
        binding.topYuyinIv.setOnClickListener(v -> getSpeechString());
        binding.topScanIv.setOnClickListener(v -> getQRCode());
        // Opens the same search page as voice search, but with no query appended.
        binding.searchTopLl.setOnClickListener(v -> ARouter.getInstance().build("/weex/WXPageActivity").withString("url", BaseConfig.SEARCH_WEEX_URL).withString("title", "搜索").navigation());
        binding.topMineTv.setOnClickListener(v -> {
            // Login state is judged only by a non-empty "userinfo" entry in the "user_info" store.
            String userInfo = SPUtils.init("user_info").getString("userinfo", "");
            if (!TextUtils.isEmpty(userInfo)) {
                RgMineActivity.intentActivity(requireActivity());
            } else {
                RgLoginActivity.intentActivity(requireActivity());
            }
        });
    }

    @Override
    public void initView(View view) {
        binding.statusBar.getLayoutParams().height = BarUtils.getStatusBarHeight();
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top bar is the status-bar height plus 55dp. For example, a 24px status bar at
        // density 2 gives 24 + 110 = 134px.
        lp.height = BarUtils.getStatusBarHeight() + DensityUtils.dp2px(55);
        binding.topLl.setLayoutParams(lp);
        // Gives the base class the view it renders the Weex page into.
        mContainer = binding.container;
        // Pull-to-refresh renders the page again through onReload.
        binding.statusView.setOnRefreshListener(this::onReload);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showShort("已取消");
            } else if (URLUtil.isNetworkUrl(result)) {
                if ((result.contains(".js") || result.contains(".wx")) && !result.contains(".html")) {
                    ARouter.getInstance().build("/weex/WXPageActivity").withString("url", result).navigation();
                } else {
                    ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", result).navigation();
                }
            }
        }

    }

    @Override
    public void onCreateNestInstance(WXSDKInstance wxsdkInstance, NestedContainer nestedContainer) {
        // Nested instances are only logged; nothing else happens for them.
        JLog.d(TAG, "Nested Instance created.");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when voice search was never started.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        binding.imageLoading.setVisibility(View.GONE);
        // This error code hides the status view instead of showing the error state.
        if ("-2013".equals(errCode)) {
            binding.statusView.hideView();
        } else {
            binding.statusView.showError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A detached fragment sends no broadcast.
        if (getActivity() == null) return;
        // Forwards the permission result as a local broadcast with action "requestPermission".
        // Receivers in this process get the code, permissions and grant results.
        Intent intent = new Intent("requestPermission");
        intent.putExtra("REQUEST_PERMISSION_CODE", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void onUserInvisible() {
        // When the page is hidden, all Jzvd videos stop and the shared Player's media player is
        // reset.
        Jzvd.releaseAllVideos();
        Player.getInstance().mediaPlayer.reset();
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        super.onViewCreated(instance, view);
        // A successful render hides both the loading image and the status view that preRenderPage
        // showed.
        binding.imageLoading.setVisibility(View.GONE);
        binding.statusView.hideView();
    }

    @Override
    public void preRenderPage() {
        // Runs before each render, so onViewCreated or onException must later hide this state.
        binding.imageLoading.setVisibility(View.VISIBLE);
        binding.statusView.showLoading();
    }

    @Override
    public LifepageFragmentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // Passes false for attachToParent, leaving it to the fragment host to add the view.
        return LifepageFragmentBinding.inflate(inflater, container, false);
    }
}
