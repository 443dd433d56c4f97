/*
 * Hosts a Weex page inside an Android activity. A subclass supplies a container view and a URL,
 * and the activity then builds a WXSDKInstance and renders either a remote bundle or a local file
 * or asset into that container. Activity lifecycle, permission and result callbacks are forwarded
 * to the instance. initData creates the first instance, subscribes to the "lightorder" bus event
 * and registers a local broadcast receiver whose reload action rebuilds the instance and renders
 * again. setContainer and setUrl or loadUrl must run before any render, and every render, forward
 * and event path shares the single mInstance field.
 */
package com.eldero.android.weex.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.weex.WeexConfig;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.taobao.weex.utils.WXFileUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * Base for Weex-backed screens. The activity is the render listener of each instance it creates,
 * so onViewCreated receives the root view of every rendered page; the presenter and view-state
 * hooks below are left empty.
 */
public abstract class AbsWeexActivity<T extends ViewBinding>
        extends BaseActivity<BasePresenter, T> implements IWXRenderListener {

    private static final String TAG = "AbsWeexActivity";

    private String mPageName = "AbsWeexActivity";
    /**
     * Page location. A value starting with "http" is fetched remotely, and anything else is read
     * as a file or asset.
     */
    private String mUrl;

    /**
     * Handed to the page as the "siteId" render option on both render paths.
     */
    private String mSiteId;

    /**
     * Run by DefaultBroadcastReceiver on a reload broadcast. registerBroadcastReceiver installs
     * onReload when none is set, and unregisterBroadcastReceiver clears it.
     */
    private WxReloadListener mReloadListener;

    public ViewGroup mContainer;
    /**
     * Current Weex instance. createWeexInstance replaces it and destoryWeexInstance nulls it, so
     * every forward below checks it for null.
     */
    public WXSDKInstance mInstance;
    public BroadcastReceiver mBroadcastReceiver;

    /**
     * Subscription to the "lightorder" bus event, disposed in onDestroy.
     */
    private Disposable mDisposable;

    @Override
    public void setPresenter() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void toastMessage(String message) {

    }

    /*
        在页面初次渲染、二次渲染前进行必要的操作
     */
    public void preRenderPage() {
    }

    public void postRenderPage() {
    }

    /**
     * Tears down the previous instance first, so only one instance at a time holds this activity
     * as its render listener, then builds a new one on this activity's context.
     */
    public void createWeexInstance() {
        destoryWeexInstance();
        mInstance = new WXSDKInstance(this);
        mInstance.registerRenderListener(this);
    }

    public void destoryWeexInstance() {
        if (mInstance != null) {
            // Detaching the listener before destroy keeps a dying instance from calling back into
            // this activity.
            mInstance.registerRenderListener(null);
            mInstance.destroy();
            mInstance = null;
        }
    }

    public String getPageName() {
        return mPageName;
    }

    public void setPageName(String pageName) {
        mPageName = pageName;
    }

    public String getUrl() {
        return mUrl;
    }

    public final void setContainer(ViewGroup viewGroup) {
        mContainer = viewGroup;
    }

    public final ViewGroup getContainer() {
        return mContainer;
    }

    public void setReloadListener(WxReloadListener reloadListener) {
        this.mReloadListener = reloadListener;
    }

    public void setUrl(String url, String siteId) {
        mUrl = url;
        mSiteId = siteId;
    }

    /**
     * Creates the first instance and marks it created before anything renders.
     */
    @Override
    public void initData() {
        createWeexInstance();
        mInstance.onActivityCreate();
        // The lambda reads the mInstance field only when an event arrives, so after a reload the
        // "OrderSuccess" global event, with an empty map, reaches the newest instance.
        mDisposable = RxBus.getInstace().toObservable("lightorder")
                .compose(bindToLifecycle())
                .subscribe(rxEventMsg ->
                        mInstance.fireGlobalEventCallback("OrderSuccess", new HashMap<String, Object>()));
        //监听wx事件
        registerBroadcastReceiver(mBroadcastReceiver, null);
    }

    /**
     * Default reload listener: builds a fresh instance and renders the stored URL and site id
     * again into the same container.
     */
    public void onReload() {
        createWeexInstance();
        renderPage();
    }


    /**
     * Both values are stored before rendering, so a later reload renders the same page.
     */
    public void loadUrl(String url, String siteId) {
        setUrl(url, siteId);
        renderPage();
    }


    /**
     * mUrl must be non-null here, since isLocalPage calls startsWith on it. postRenderPage runs as
     * soon as the render call returns, not when the page finishes rendering; completion comes
     * through onRenderSuccess.
     */
    public void renderPage() {
        preRenderPage();
        if (isLocalPage()) {
            renderPageByLocal(mUrl, mSiteId);
        } else {
            renderPageByURL(mUrl, mSiteId);
        }
        postRenderPage();
    }


    /**
     * The options map gives the page its bundle URL, the status bar height converted from pixels
     * by DensityUtils.px2vp, the stored "WEEXBASEURL" preference as offlineUrl, the given site id,
     * the HttpUtils base URL as GATEWAY, and app identity values from BaseConfig.
     */
    public void renderPageByURL(String url, String siteId) {
        // A container is required because onViewCreated attaches the page view there; the check
        // goes through WeexConfig.throwIfNull with this exception.
        WeexConfig.throwIfNull(mContainer, new RuntimeException("Can't render page, container is null"));
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        options.put("statusBarHeight", DensityUtils.px2vp(BarUtils.getStatusBarHeight()));
        options.put("offlineUrl", SPUtils.init().getString("WEEXBASEURL"));
        options.put("mobileId", BaseConfig.MOBILEID);
        options.put("siteId", siteId);
        options.put("siteName", BaseConfig.SITENAME);
        options.put("appName", BaseConfig.APP_NAME);
        options.put("appVersion", BaseConfig.VERSION_NAME);
        options.put("JIS_APPMARK", BaseConfig.APPMARK);
        options.put("JIS_APPWORD", BaseConfig.APPWORD);
        options.put("GATEWAY", HttpUtils.getBaseUrl());
        options.put("JIS_APP_ID", BaseConfig.JIS_APP_ID);
        options.put("JIS_DECRYPT_SECRET", BaseConfig.DECRYPT_SECRET);
        options.put("JIS_IS_DECRYPT_OUT", BaseConfig.IS_DECRYPT_OUT);
        options.put("JMUBA_APP_ID", BaseConfig.JMUBA_APP_ID);
        options.put("JMUBA_CHANNELID_ANDROID", BaseConfig.JMUBA_CHANNEL_ID);
        options.put("JMUBA_PLATFORM_NAME", BaseConfig.JMUBA_PLATFORM_ID);
        options.put("JMPORTAL_APP_ID", BaseConfig.JMPORTAL_APP_ID);
        options.put("JAPPLY_APP_ID", BaseConfig.JAPPLY_APP_ID);
        options.put("japplySiteId", BaseConfig.JAPPLY_SITE_ID);
        mInstance.renderByUrl(getPageName(), url, options, null, WXRenderStrategy.APPEND_ASYNC);
    }


    /**
     * Builds the same options as renderPageByURL, but reads the bundle text from a local file or
     * asset and renders it directly.
     */
    private void renderPageByLocal(String url, String siteId) {
        WeexConfig.throwIfNull(mContainer, new RuntimeException("Can't render page, container is null"));
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        options.put("statusBarHeight", DensityUtils.px2vp(BarUtils.getStatusBarHeight()));
        options.put("offlineUrl", SPUtils.init().getString("WEEXBASEURL"));
        options.put("mobileId", BaseConfig.MOBILEID);
        options.put("siteId", siteId);
        options.put("siteName", BaseConfig.SITENAME);
        options.put("appName", BaseConfig.APP_NAME);
        options.put("appVersion", BaseConfig.VERSION_NAME);
        options.put("JIS_APPMARK", BaseConfig.APPMARK);
        options.put("JIS_APPWORD", BaseConfig.APPWORD);
        options.put("GATEWAY", HttpUtils.getBaseUrl());
        options.put("JIS_APP_ID", BaseConfig.JIS_APP_ID);
        options.put("JIS_DECRYPT_SECRET", BaseConfig.DECRYPT_SECRET);
        options.put("JIS_IS_DECRYPT_OUT", BaseConfig.IS_DECRYPT_OUT);
        options.put("JMUBA_APP_ID", BaseConfig.JMUBA_APP_ID);
        options.put("JMUBA_CHANNELID_ANDROID", BaseConfig.JMUBA_CHANNEL_ID);
        options.put("JMUBA_PLATFORM_NAME", BaseConfig.JMUBA_PLATFORM_ID);
        options.put("JMPORTAL_APP_ID", BaseConfig.JMPORTAL_APP_ID);
        options.put("JAPPLY_APP_ID", BaseConfig.JAPPLY_APP_ID);
        options.put("japplySiteId", BaseConfig.JAPPLY_SITE_ID);
        // A file or asset path cannot carry a query string, so everything from the first "?" is
        // dropped: "index.js?tab=2" becomes "index.js". The full url is still passed as
        // "bundleUrl" above.
        if (url.contains("?")) {
            url = url.split("\\?")[0];
        }
        mInstance.render(getPageName(), WXFileUtils.loadFileOrAsset(url, this), options, null,
                WXRenderStrategy.APPEND_ASYNC);
    }

    public boolean isLocalPage() {
        return !mUrl.startsWith("http") && !mUrl.startsWith("https");
    }

    /**
     * Each render replaces the container's children with the new root view, so a reload does not
     * stack pages. If no container is set, the view is not attached.
     */
    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer.addView(view);
        }
    }

    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
    }

    /**
     * This and each lifecycle callback below call super first and then forward to the instance
     * only if one exists, since mInstance is null before initData and after destoryWeexInstance.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mInstance != null) {
            mInstance.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (mInstance != null) {
            mInstance.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (mInstance != null) {
            mInstance.onActivityStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mInstance != null) {
            mInstance.onActivityResume();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (mInstance != null) {
            mInstance.onActivityPause();
        }
    }


    @Override
    public void onStop() {
        super.onStop();

        if (mInstance != null) {
            mInstance.onActivityStop();
        }
    }


    /**
     * Forwards destroy to the instance, stops the bus subscription, and drops the broadcast
     * receiver and reload listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mInstance != null) {
            mInstance.onActivityDestroy();
        }
        if (mDisposable != null) {
            mDisposable.dispose();
        }

        unregisterBroadcastReceiver();
    }


    /**
     * A null receiver becomes DefaultBroadcastReceiver and a null filter becomes an empty one. The
     * reload action is added to whichever filter is used, so the receiver always hears reloads.
     * LocalBroadcastManager on the application context delivers only broadcasts sent within this
     * process.
     */
    public void registerBroadcastReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mBroadcastReceiver = (receiver != null ? receiver : new DefaultBroadcastReceiver());
        if (filter == null) {
            filter = new IntentFilter();
        }
        filter.addAction(WXSDKInstance.ACTION_INSTANCE_RELOAD);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mBroadcastReceiver, filter);

        // A listener set earlier through setReloadListener is kept; otherwise a reload broadcast
        // calls onReload.
        if (mReloadListener == null) {
            setReloadListener(this::onReload);
        }
    }

    /**
     * Nulling mBroadcastReceiver and the listener lets a later register call start fresh and
     * reinstall the onReload default.
     */
    public void unregisterBroadcastReceiver() {
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        setReloadListener(null);
    }

    /**
     * Acts only on the Weex reload action and ignores any other action a caller's filter lets
     * through.
     */
    public class DefaultBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WXSDKInstance.ACTION_INSTANCE_RELOAD.equals(intent.getAction())) {
                //reload the instance
                if (mReloadListener != null) {
                    mReloadListener.onReload();
                }
            }
        }
    }

    /**
     * Callback run by DefaultBroadcastReceiver when a reload broadcast arrives.
     */
    public interface WxReloadListener {
        void onReload();
    }

}
