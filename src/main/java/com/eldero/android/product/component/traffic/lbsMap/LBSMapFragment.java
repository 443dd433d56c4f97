/*
 * Shows a driving route in a WebView, from the device's current position to a destination given as
 * fragment arguments. initView reads the arguments, sets up the WebView, shows a progress dialog
 * and creates the LocationHandler. initData then asks for coarse location permission and, if it is
 * granted, starts a LocationHelper that posts to that handler. The handler stops the helper,
 * stores any reported position and triggers loadRoute, which builds a map direction URL and loads
 * it. After each page the page client dismisses the dialog and updates the back and forward icons,
 * and onDestroyView destroys the WebView and releases the helper.
 */
package com.eldero.android.product.component.traffic.lbsMap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.utils.LocationHelper;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.util.CoordinateConverter;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.lang.ref.WeakReference;

/**
 * 电子地图 fragment页面
 */

public class LBSMapFragment extends BaseFragment<BasePresenter> implements View.OnClickListener{
    /**
     * Built in initView, so it runs on that thread's looper. It holds the fragment weakly so
     * queued messages do not keep it alive. Every message, whatever its code, first stops
     * locationHelper; messages arriving after the fragment is gone are ignored.
     */
    private static class LocationHandler extends Handler {
       private WeakReference<LBSMapFragment> fragmentRef;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LBSMapFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragmentRef.get().locationHelper.stop();
            switch (msg.what) {
                case 111:
                    fragmentRef.get().loadRoute();
                    break;
                case 123:
                    fragmentRef.get().progressDialog.dismiss();
                    fragmentRef.get().locationHandler.sendEmptyMessage(111);
                    break;
                case 456:
                    fragmentRef.get().progressDialog.dismiss();
                    // Doubles become strings here and loadRoute parses them back; a missing key
                    // yields 0.0, which is not empty and so passes loadRoute's check.
                    fragmentRef.get().currentLongitude = String.valueOf(msg.getData().getDouble("longitude"));
                    fragmentRef.get().currentLatitude = String.valueOf(msg.getData().getDouble("latitude"));
                    fragmentRef.get().currentAddress = msg.getData().getString("addrStr");
                    fragmentRef.get().locationHandler.sendEmptyMessage(111);
                    break;
            }
        }
        private LocationHandler(LBSMapFragment fragment){
            super();
            this.fragmentRef = new WeakReference<>(fragment);
        }
    }

    /**
     * Created in initView and handed to LocationHelper in startLocating, which relies on it being
     * set already.
     */
    private LocationHandler locationHandler;

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.webview_goback_btn)
    ImageView gobackBtn;
    @BindView(R.id.webview_forword_btn)
    ImageView forwordBtn;
    @BindView(R.id.webview_refresh_btn)
    ImageView refreshBtn;

    /**
     * Empty strings until a 456 message fills them; loadRoute treats an empty latitude or
     * longitude as no position.
     */
    private String currentLongitude = "";
    private String currentLatitude = "";
    private String currentAddress = "";
    /**
     * Taken straight from the arguments and only URI-encoded into the URL, never parsed; they stay
     * null if no arguments were set.
     */
    private String destLongitude;
    private String destLatitude;
    private String destAddress;
    /**
     * Stays null unless permission is granted, which is why onDestroyView checks it before
     * releasing.
     */
    private LocationHelper locationHelper;
    private ProgressDialog progressDialog;

    /**
     * Keys match those readArguments reads back.
     */
    public static LBSMapFragment newInstance(String destLatitude, String destLongitude, String destAddress){
        Bundle bundle = new Bundle();
        bundle.putString("LATITUDE",destLatitude);
        bundle.putString("LONGITUDE",destLongitude);
        bundle.putString("ADDRESS",destAddress);
        LBSMapFragment fragment = new LBSMapFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        readArguments();
        initWebView();
        // The dialog is shown before location starts and stays up until a location message or a
        // finished page dismisses it.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("请稍候...");
        progressDialog.show();
        locationHandler = new LocationHandler(LBSMapFragment.this);
        gobackBtn.setOnClickListener(this);
        forwordBtn.setOnClickListener(this);
        refreshBtn.setOnClickListener(this);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData() {
        // 使用位置服务前，需判断用户是否授予程序位置权限
        RxPermissions requester = new RxPermissions(getActivity());
        // Only coarse location is requested; on denial a toast is shown and no helper is created,
        // so no route is loaded.
        requester.request(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .compose(this.bindLifecycle())
                .subscribe(s->{
                    if (s) {
                        startLocating();
                    } else {
                        ToastUtils.show("定位权限申请失败");
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.lbs_map_activity;
    }

    @Override
    public void setPresenter() {

    }

    /**
     * webView初始化
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //避免安全问题
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        PageStateClient pageStateclient = new PageStateClient();
        webView.setWebViewClient(pageStateclient);
    }

    private void startLocating() {
        // Each call builds a new helper; the handler stops whichever helper this field holds when
        // a message arrives.
        locationHelper = new LocationHelper(locationHandler);
        locationHelper.start();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if(arguments!=null){
            destLatitude = arguments.getString("LATITUDE");
            destLongitude = arguments.getString("LONGITUDE");
            destAddress = arguments.getString("ADDRESS");
        }
    }

    /**
     * 开始加载地图导航
     */
    private void loadRoute() {
        String urlPath;
        // Example: after a 123 message both fields are still "", so the user sees this toast and
        // the WebView keeps whatever page it shows.
        if("".equals(currentLatitude)||"".equals(currentLongitude)){
            ToastUtils.show("对不起，系统不能获取到您所在位置的经纬度。");
            return;
        }
        // Only the current position goes through CoordinateConverter; the destination coordinates
        // are sent as received. The parse always succeeds because these strings come from
        // String.valueOf on a double.
        CoordinateConverter.Coordinate c = CoordinateConverter.convert(Double.valueOf(currentLatitude), Double.valueOf(currentLongitude));
        //百度地图导航，mode为driving（驾车）
        urlPath = "https://api.map.baidu.com/direction?origin=latlng:"+c.getLatitude()+","+c.getLongitude()+"|name:"+Uri.encode(currentAddress)+"&destination=latlng:"+Uri.encode(destLatitude)+","+Uri.encode(destLongitude)+"|name:"+Uri.encode(destAddress)+"&mode=driving&region=南京&output=html&src=示例单位|微门户3.0.0";
        // about:blank loads first, then the route URL; the current address and every destination
        // part are URI-encoded, while the converted current coordinates go in as plain numbers.
        webView.loadUrl("about:blank");
        webView.loadUrl(urlPath);
    }

    @SuppressLint("ResourceAsColor")
    private class PageStateClient extends WebViewClient {

        @SuppressLint("ResourceAsColor")
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page, including about:blank and later link navigation, so
            // the dialog is dismissed each time; the icons then reflect the WebView history at
            // that moment.
            progressDialog.dismiss();
            if (webView.canGoBack()) {
                gobackBtn.setImageResource(R.drawable.article_link_goback_selector);
            } else {
                gobackBtn.setImageResource(R.drawable.article_link_nogoback);
            }
            if (webView.canGoForward()) {
                forwordBtn.setImageResource(R.drawable.article_link_goforword_selector);
            } else {
                forwordBtn.setImageResource(R.drawable.article_link_nogoforword);
            }
            super.onPageFinished(view, url);
        }


    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id; back and forward do nothing at the ends of the history.
        if (v.getId() == R.id.webview_goback_btn) {
            if (webView.canGoBack()) {
                webView.goBack();// 返回上一页面
            }
        } else if (v.getId() == R.id.webview_forword_btn) {
            if (webView.canGoForward()) {
                webView.goForward();// 跳转下一页面
            }
        } else if (v.getId() == R.id.webview_refresh_btn) {
            webView.reload();
        }
    }

    @Override
    public void onDestroyView() {
        // Child views are removed before the WebView is destroyed; the helper check covers the
        // case where permission was never granted.
        super.onDestroyView();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        //关闭并释放掉定位资源
        if (locationHelper != null) {
            locationHelper.release();
        }
    }

}
