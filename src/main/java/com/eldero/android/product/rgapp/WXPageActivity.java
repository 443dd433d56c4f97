/*
 * Shows a weex page whose address, title, site id and bar options come from launch extras.
 * initView binds the weex container, swaps the layout's topbar for top_toolbar and hooks refresh
 * to onReload. initData checks CPU support, applies title and bar settings, loads the url with the
 * site id and pushes the page path onto RouterTracker. The toolbar's left button and the system
 * back key both pop RouterTracker. The render callbacks move the loading image and status view
 * between states: preRenderPage shows loading, onViewCreated hides both, onException hides the
 * image and shows an error.
 */
package com.eldero.android.product.rgapp;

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
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.ActivityWxpageBinding;
import com.eldero.android.weex.intent.AbsWeexActivity;
import com.eldero.android.weex.navigator.RouterTracker;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

/**
 * @description: weex 页面
 */
@Route(path = "/rgapp/WXPageActivity")
public class WXPageActivity extends AbsWeexActivity<ActivityWxpageBinding>
    implements WXSDKInstance.NestedInstanceInterceptor {

  private static final String TAG = "WXPageActivity";
  @Autowired
  public String url = "";
  @Autowired
  public String title = "";
  @Autowired
  public String siteId = BaseConfig.SITEID;
  @Autowired
  public boolean hidebar=false;
  @Autowired
  public boolean isdark=true;

  @Override
  public void initData() {
    super.initData();
    // On an unsupported CPU this returns before the title, bar or load are applied and before
    // anything is pushed to RouterTracker, so the screen stays as initView left it.
    if (!WXSoInstallMgrSdk.isCPUSupport()) {
      ToastUtils.showShort("只支持arm架构设备!");
      return;
    }
    binding.topToolbar.setTitle(title);
    if(hidebar){
      binding.topToolbar.setVisibility(View.GONE);
      BarUtils.hideStatusBar(this,isdark);
    }
    // 加载url
    String page = "";
    if (!StringUtils.isEmpty(url)) {
      Uri uri = Uri.parse(url);
      page = uri.getPath();
      loadUrl(uri.toString(), siteId);
    }
    RouterTracker.getInstance().push(this, page);
  }

  @Override
  public void initView() {
    mContainer = binding.wxpage.container;
    // The layout's topbar serves the weex screens; this page shows its own top_toolbar instead.
    findViewById(R.id.topbar).setVisibility(View.GONE);
    binding.topToolbar.setVisibility(View.VISIBLE);
    binding.topToolbar.setOnLeftClickListener(() -> RouterTracker.getInstance().pop());
    binding.wxpage.statusView.setOnRefreshListener(this::onReload);
  }

  @Override
  public void onBackPressed() {
    // super is not called, so whether the activity closes depends on what RouterTracker.pop does.
    RouterTracker.getInstance().pop();
  }

  @Override
  public void onCreateNestInstance(WXSDKInstance instance, NestedContainer container) {
    JLog.d(TAG, "Nested Instance created.");
  }

  @SuppressLint("SetTextI18n")
  @Override
  public void onException(WXSDKInstance instance, String errCode, String msg) {
    binding.wxpage.imageLoading.setVisibility(View.GONE);
    // Error code "-2013" hides the status view instead of showing the error; any other code shows
    // the error state.
    if ("-2013".equals(errCode)) {
      binding.wxpage.statusView.hideView();
    } else {
      binding.wxpage.statusView.showError();
    }
  }

  @Override
  public ActivityWxpageBinding getBinding(LayoutInflater inflater) {
    return ActivityWxpageBinding.inflate(inflater);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode,
      @NonNull String[] permissions, @NonNull int[] grantResults) {
    // The action "requestPermission" carries the request code, permission names and grant results
    // as extras, and only receivers registered with LocalBroadcastManager in this process get it.
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 发送本地广播，js通过监听接收事件
    Intent intent = new Intent("requestPermission");
    intent.putExtra("REQUEST_PERMISSION_CODE", requestCode);
    intent.putExtra("permissions", permissions);
    intent.putExtra("grantResults", grantResults);
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
  }

  @Override
  public void onViewCreated(WXSDKInstance instance, View view) {
    super.onViewCreated(instance, view);
    binding.wxpage.imageLoading.setVisibility(View.GONE);
    binding.wxpage.statusView.hideView();
  }

  @Override
  public void preRenderPage() {
    binding.wxpage.imageLoading.setVisibility(View.VISIBLE);
    binding.wxpage.statusView.showLoading();
  }
}
