/*
 * Shows a login page rendered by Weex in a screen with a top bar, reached through the ARouter path
 * below with url and title taken from the Intent. initView wires the container and the buttons,
 * and initData loads the page and records it with RouterTracker. The base class's render callbacks
 * drive the loading image and the status view: preRenderPage shows them, onRenderSuccess hides
 * them, and onException hides the image and shows an error unless the code is "-2013". Permission
 * results are re-broadcast locally so page code can react to them.
 */
package com.eldero.android.weex.intent;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.AppUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.weex.R;
import com.eldero.android.weex.databinding.ActivityWxpageBinding;
import com.eldero.android.weex.navigator.RouterTracker;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

@Route(path = "/weex/WXLoginActivity")
public class WXLoginActivity extends AbsWeexActivity<ActivityWxpageBinding> implements WXSDKInstance.NestedInstanceInterceptor {
    private static final String TAG = WXLoginActivity.class.getSimpleName();

    @Autowired
    public String url = "";
    @Autowired
    public String title = "登录";

    @Override
    public void initData() {
        super.initData();
        // On a CPU the Weex library does not support, the method stops after the toast: the title
        // is not set, nothing loads and the page is not pushed to RouterTracker.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            ToastUtils.showShort("只支持arm架构设备!");
            return;
        }
        // Stays empty when url is empty, so RouterTracker still receives an entry for this screen.
        String judgeUrl = "";
        binding.topbar.setTitle(title);
        if (!StringUtils.isEmpty(url)) {
            Uri parseUri = Uri.parse(url);

            judgeUrl = parseUri.getPath();

            // The site id here is always BaseConfig.SITEID; unlike WXPageActivity, there is no
            // per-launch override.
            loadUrl(parseUri.toString(),BaseConfig.SITEID);

        }

        RouterTracker.getInstance().push(this, judgeUrl);
    }

    @Override
    public void initView() {
        mContainer = binding.wxpage.container;

        binding.topbar.setLeftView(R.drawable.backbutton_txt);
        binding.topbar.setLeftViewMargin(DensityUtils.dp2px(12),0,0,0);
        // Back, from the top bar or from the system key below, goes through RouterTracker.pop
        // rather than finishing the activity directly.
        binding.topbar.setOnLeftClickListener(() -> RouterTracker.getInstance().pop());
        binding.wxpage.statusView.setOnRefreshListener(this::onReload);

        // The refresh button appears only in debug builds; release builds can reload only from the
        // status view's refresh action.
        if (AppUtils.isDebug()) {
            binding.topbar.setRightView(R.drawable.ic_refresh);
            binding.topbar.setOnRightClickListener(this::onReload);
        }
    }

    /**
     * super is not called, so the default finish does not run; closing the screen is left to
     * RouterTracker.
     */
    @Override
    public void onBackPressed() {
        RouterTracker.getInstance().pop();
    }

    @Override
    public void preRenderPage() {
        binding.wxpage.imageLoading.setVisibility(View.VISIBLE);
        binding.wxpage.statusView.showLoading();
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        binding.wxpage.imageLoading.setVisibility(View.GONE);
        binding.wxpage.statusView.hideView();
    }

    @Override
    public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
        JLog.d(TAG, "Nested Instance created.");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        binding.wxpage.imageLoading.setVisibility(View.GONE);
        // For this error code the status view is hidden rather than switched to its error state.
        // Every other code shows the error view, whose refresh calls onReload.
        if ("-2013".equals(errCode)) {
            binding.wxpage.statusView.hideView();
        } else {
            binding.wxpage.statusView.showError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Sends requestCode, permissions and grantResults as a local broadcast with action
        // "requestPermission", so any receiver registered in this process gets the outcome.
        Intent intent = new Intent("requestPermission");
        intent.putExtra("REQUEST_PERMISSION_CODE", requestCode);
        intent.putExtra("permissions", permissions);
        intent.putExtra("grantResults", grantResults);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public ActivityWxpageBinding getBinding(LayoutInflater inflater) {
        return ActivityWxpageBinding.inflate(inflater);
    }
}
