/*
 * Hosts a Weex page inside a fragment. A subclass supplies a container view and a URL, and the
 * fragment then builds a WXSDKInstance on its host activity and renders either a remote bundle or
 * a local file or asset into the container. Lifecycle, permission and result callbacks are
 * forwarded to the instance. initData creates the first instance, subscribes to the "lightorder"
 * bus event and registers a local broadcast receiver whose reload action rebuilds and re-renders
 * the page. The site id always comes from BaseConfig. Resume, pause and hide changes drive the
 * abstract onUserVisible and onUserInvisible hooks.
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

import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BaseFragment;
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
 * Base for Weex-backed fragments. The fragment is the render listener of each instance it creates,
 * so onViewCreated receives every rendered page's root view; the presenter and view-state hooks
 * are left empty.
 */
public abstract class AbsWeexFragment<T extends ViewBinding>
        extends BaseFragment<BasePresenter, T> implements IWXRenderListener {

    private static final String TAG = "AbsWeexActivity";

    private String mPageName = "AbsWeexActivity";
    /**
     * Page location. A value beginning with "http" is fetched remotely, and anything else is read
     * as a file or asset.
     */
    private String mUrl;

    /**
     * Run by DefaultBroadcastReceiver on a reload broadcast. registerBroadcastReceiver installs
     * onReload when none is set, and unregisterBroadcastReceiver clears it.
     */
    private WxReloadListener mReloadListener;

    public ViewGroup mContainer;
    /**
     * Current Weex instance. createWeexInstance replaces it and destoryWeexInstance nulls it, so
     * each forward below checks it for null.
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
     * Destroys any previous instance so only one holds this fragment as render listener. The new
     * instance is built on getActivity(), so call this while the fragment is attached.
     */
    public void createWeexInstance() {
        destoryWeexInstance();
        mInstance = new WXSDKInstance(getActivity());
        mInstance.registerRenderListener(this);
    }

    public void destoryWeexInstance() {
        if (mInstance != null) {
            // Detaching the listener before destroy keeps a dying instance from calling back into
            // this fragment.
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

    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Creates the first instance and marks it created before any render.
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
     * Default reload listener: builds a fresh instance and renders the stored URL again into the
     * same container.
     */
    public void onReload() {
        createWeexInstance();
        renderPage();
    }


    /**
     * The URL is stored first so a later reload renders the same page.
     */
    public void loadUrl(String url) {
        setUrl(url);
        renderPage();
    }


    /**
     * mUrl must be non-null here, since isLocalPage calls startsWith on it. postRenderPage runs
     * once the render call returns, not when the page finishes rendering; completion arrives
     * through onRenderSuccess.
     */
    public void renderPage() {
        preRenderPage();
        if (isLocalPage()) {
            renderPageByLocal(mUrl);
        } else {
            renderPageByURL(mUrl);
        }
        postRenderPage();
    }


    /**
     * Options carry the bundle URL, status bar height converted from pixels by DensityUtils.px2vp,
     * the stored "WEEXBASEURL" preference as offlineUrl, the HttpUtils base URL as GATEWAY, and
     * identity values from BaseConfig, including BaseConfig.SITEID as "siteId".
     */
    public void renderPageByURL(String url) {
        // A container is required because onViewCreated attaches the page view there; the check
        // goes through WeexConfig.throwIfNull with this exception.
        WeexConfig.throwIfNull(mContainer, new RuntimeException("Can't render page, container is null"));
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        options.put("statusBarHeight", DensityUtils.px2vp(BarUtils.getStatusBarHeight()));
        options.put("offlineUrl", SPUtils.init().getString("WEEXBASEURL"));
        options.put("mobileId", BaseConfig.MOBILEID);
        options.put("siteId", BaseConfig.SITEID);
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
     * Builds the same options as renderPageByURL, but loads the bundle text from a local file or
     * asset and renders it directly.
     */
    private void renderPageByLocal(String url) {
        WeexConfig.throwIfNull(mContainer, new RuntimeException("Can't render page, container is null"));
        Map<String, Object> options = new HashMap<>();
        options.put("bundleUrl", url);
        options.put("statusBarHeight", DensityUtils.px2vp(BarUtils.getStatusBarHeight()));
        options.put("offlineUrl", SPUtils.init().getString("WEEXBASEURL"));
        options.put("mobileId", BaseConfig.MOBILEID);
        options.put("siteId", BaseConfig.SITEID);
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
        // Everything from the first "?" is dropped so the path can be opened as a file or asset:
        // "home.js?id=7" becomes "home.js". "bundleUrl" above keeps the full url.
        if (url.contains("?")) {
            url = url.split("\\?")[0];
        }
        // requireContext throws IllegalStateException if the fragment is no longer attached.
        mInstance.render(getPageName(), WXFileUtils.loadFileOrAsset(url, requireContext()), options, null,
                WXRenderStrategy.APPEND_ASYNC);
    }

    public boolean isLocalPage() {
        return !mUrl.startsWith("http") && !mUrl.startsWith("https");
    }

    /**
     * Each render swaps the container's children for the new root view, so reloads do not stack
     * pages. Without a container the view is not attached.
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

        // getUserVisibleHint defaults to true, so a fragment that is not in a pager reports
        // onUserVisible on every resume. A pager page reports it only while it is the visible
        // page.
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }


    @Override
    public void onPause() {
        super.onPause();

        if (mInstance != null) {
            mInstance.onActivityPause();
        }

        // Mirrors onResume: onUserInvisible fires on pause only when the visibility hint is true.
        if (getUserVisibleHint()) {
            onUserInvisible();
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
     * A null receiver becomes DefaultBroadcastReceiver and a null filter an empty one, and the
     * reload action is added to whichever filter is used. Registration happens only while
     * attached, but mBroadcastReceiver and the default listener are assigned either way.
     */
    public void registerBroadcastReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        mBroadcastReceiver = (receiver != null ? receiver : new DefaultBroadcastReceiver());
        if (filter == null) {
            filter = new IntentFilter();
        }
        filter.addAction(WXSDKInstance.ACTION_INSTANCE_RELOAD);
        // LocalBroadcastManager on the application context delivers only broadcasts sent within
        // this process.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
                    .registerReceiver(mBroadcastReceiver, filter);
        }

        // A listener set earlier through setReloadListener is kept; otherwise a reload broadcast
        // calls onReload.
        if (mReloadListener == null) {
            setReloadListener(this::onReload);
        }
    }

    /**
     * When detached, the receiver field is left as is and only the listener is cleared. When
     * attached, both are cleared, so a later register starts fresh.
     */
    public void unregisterBroadcastReceiver() {
        if (getActivity() != null && mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        setReloadListener(null);
    }

    /**
     * Acts only on the Weex reload action and ignores anything else a caller's filter admits.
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
     * Called on resume when the visibility hint is true, and when the fragment is shown through
     * onHiddenChanged.
     */
    public abstract void onUserVisible();

    /**
     * Called on pause when the visibility hint is true, and when the fragment is hidden through
     * onHiddenChanged.
     */
    public abstract void onUserInvisible();

    /**
     * Callback run by DefaultBroadcastReceiver when a reload broadcast arrives.
     */
    public interface WxReloadListener {
        void onReload();
    }

    /**
     * show and hide transactions call the visibility hooks directly, without checking
     * getUserVisibleHint.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onUserInvisible();
        } else {
            onUserVisible();
        }
    }
}
