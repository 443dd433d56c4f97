/*
 * Hosts a full Weex page in an activity with a top bar, opened either through the ARouter path or
 * through intentActivity, which puts the same extra keys that the injector reads. initData loads
 * url under siteId and pushes the page's path to RouterTracker, hiding the top bar and the status
 * bar first when asked. The loading image and the status view are shown by preRenderPage and
 * cleared in onViewCreated or onException, and back navigation is routed to RouterTracker.pop.
 * Permission results are forwarded as a local broadcast.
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
import com.eldero.android.complat.BarUtils;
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

@Route(path = "/weex/WXPageActivity")
public class WXPageActivity extends AbsWeexActivity<ActivityWxpageBinding> implements WXSDKInstance.NestedInstanceInterceptor {
    private static final String TAG = WXPageActivity.class.getSimpleName();

    @Autowired
    public String url = "";

    @Autowired
    public String title = "";

    /**
     * Site id passed to loadUrl; it stays the app-wide BaseConfig.SITEID when the Intent carries
     * no "siteId".
     */
    @Autowired
    public String siteId = BaseConfig.SITEID;

    /**
     * 为true时，隐藏标题栏
     */
    @Autowired
    public boolean hidebar = false;

    /**
     * Passed to BarUtils.hideStatusBar only when hidebar is true; otherwise it has no effect here.
     */
    @Autowired
    public boolean isdark = true;

    /** Opens a weex page with its title (the older screens' form of the route's extras). */
    public static void intentActivity(android.app.Activity activity, String url, String title) {
        intentActivity(activity, url, title, null);
    }

    /** As above; the options "WeexHideBar" and "WeexIsDark" ("true"/"false") set hidebar and isdark. */
    public static void intentActivity(android.app.Activity activity, String url, String title, java.util.Map<String, String> options) {
        // The extra keys must match the names the injector reads: "url", "title", "hidebar" and
        // "isdark".
        Intent intent = new Intent(activity, WXPageActivity.class).putExtra("url", url).putExtra("title", title);
        // An option is copied only when its key is present, so an absent one leaves the field
        // default (hidebar false, isdark true). Boolean.parseBoolean gives true only for "true" in
        // any letter case, so "TRUE" sets true while "1" or "yes" sets false.
        if (options != null && options.containsKey("WeexHideBar")) {
            intent.putExtra("hidebar", Boolean.parseBoolean(options.get("WeexHideBar")));
        }
        if (options != null && options.containsKey("WeexIsDark")) {
            intent.putExtra("isdark", Boolean.parseBoolean(options.get("WeexIsDark")));
        }
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // On an unsupported CPU the method stops after the toast, before the title, bars, loading
        // or RouterTracker push.
        if (!WXSoInstallMgrSdk.isCPUSupport()) {
            ToastUtils.showShort("只支持arm架构设备!");
            return;
        }
        String judgeUrl = "";
        binding.topbar.setTitle(title);
        // Hiding removes the top bar from the layout and also hides the status bar, handing isdark
        // to BarUtils.
        if (hidebar) {
            binding.topbar.setVisibility(View.GONE);
            BarUtils.hideStatusBar(this, isdark);
        }
        if (!StringUtils.isEmpty(url)) {
            Uri parseUri = Uri.parse(url);

            judgeUrl = parseUri.getPath();

            loadUrl(parseUri.toString(), siteId);
        }

        // Runs even when url is empty, pushing an empty path.
        RouterTracker.getInstance().push(this, judgeUrl);
    }

    @Override
    public void initView() {
        mContainer = binding.wxpage.container;

        binding.topbar.setLeftView(R.drawable.backbutton_txt);
        binding.topbar.setLeftViewMargin(DensityUtils.dp2px(12), 0, 0, 0);
        binding.topbar.setOnLeftClickListener(() -> RouterTracker.getInstance().pop());
        binding.wxpage.statusView.setOnRefreshListener(this::onReload);

        if (AppUtils.isDebug()) {
            binding.topbar.setRightView(R.drawable.ic_refresh);
            binding.topbar.setOnRightClickListener(this::onReload);
        }
    }

    /**
     * Does not call super, so the system default of finishing the activity is skipped and
     * RouterTracker.pop decides what closes.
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

    /**
     * The indicator is cleared as soon as the Weex root view exists, after the base class's own
     * handling, not when rendering finishes.
     */
    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        super.onViewCreated(instance, view);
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
        // This error code hides the status view with no error shown; any other code shows the
        // error state, whose refresh action calls onReload.
        if ("-2013".equals(errCode)) {
            binding.wxpage.statusView.hideView();
        } else {
            binding.wxpage.statusView.showError();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Broadcast within the app under "requestPermission", with the code, the permission names
        // and the grant results as extras.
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
