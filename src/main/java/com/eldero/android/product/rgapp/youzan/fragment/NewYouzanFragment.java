/*
 * Hosts a Cordova web view inside a fragment and shows a web shop page with a title bar, a
 * progress bar, an error panel, a share button and image upload. onCreateView parses the Cordova
 * config, wraps the layout's ExtendedWebView in a CordovaWebViewImpl, and then calls initView.
 * initView reads the arguments, wires the bar buttons, installs MyWebViewClient and
 * MyWebChromeClient, and loads the URL. The clients share state with the fragment: onReceivedError
 * sets isError and reloadUrl, which onPageFinished and the refresh button read, and file-chooser
 * requests park a ValueCallback until onActivityResult or cancelUploadCallback answers it.
 * onDestroy disposes the permission subscriptions and unregisters the reload receiver.
 */
package com.eldero.android.product.rgapp.youzan.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.IntentUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.BaseWebViewClient;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.api.BackHandlerHelper;
import com.eldero.android.product.rgapp.api.FragmentBackHandler;
import com.eldero.android.product.rgapp.utils.AndroidBug5497WorkaroundMain;
import com.eldero.android.product.rgapp.widget.ExtendedWebView;
import com.eldero.android.service.SpeechService;
import com.eldero.android.widget.dialog.RgBottomSheetDialog;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.taobao.weex.WXSDKInstance;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewEngine;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 有赞商城页面，基于Cordova WebView
 */
public class NewYouzanFragment extends Fragment implements FragmentBackHandler {

    /**
     * Argument keys written by newInstance. initView reads the same keys as string literals, so a
     * changed value here must also change there.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";         //标题栏的名字
    public static final String ISGOBACK = "ISGOBACK";  //是否有返回按钮
    public static final String TOP_TYOE = "TOP_TYOE"; //标题栏类型

    public static final String HAS_SHARE = "HAS_SHARE"; //是否需要分享
    public static final String SHARE_TITLE = "SHARE_TITLE";   //分享标题
    public static final String SHARE_TEXT = "SHARE_TEXT";     //分享摘要
    public static final String SHARE_URL = "SHARE_URL";       //分享链接
    public static final String IMAGE_PATH = "IMAGE_PATH";     //本地分享图片路径
    public static final String IMAGE_URL = "IMAGE_URL";       //网络分享图片路径

    /**
     * Built in onCreateView from the host activity. It restores any saved state and later receives
     * the plugin manager through onCordovaInit.
     */
    public CordovaInterfaceImpl cordovaInterface;

    public CordovaWebView myCordovaWebView;

    public ArrayList<PluginEntry> pluginEntries;

    public CordovaPreferences preferences;

    /**
     * Plugin that receives the next activity result. It is set by setActivityResultCallback or
     * startActivityForResult, and onActivityResult forwards to it before checking this fragment's
     * own request codes.
     */
    public CordovaPlugin activityResultCallback = null;

    /**
     * startActivityForResult copies keepRunning here before clearing keepRunning for a plugin
     * request.
     */
    public boolean activityResultKeepRunning;

    public boolean keepRunning = true;

    /**
     * Handed to Cordova plugins through CordovaContext.getThreadPool.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();
    private RelativeLayout errorRl;
    /**
     * Set by onReceivedError and read and reset by onPageFinished, so each finished page decides
     * once whether the error panel shows.
     */
    private boolean isError = false;
    /**
     * URL of the last failed load. It stays set after a failure so refresh can retry it, and it
     * becomes null after a page finishes without error.
     */
    private String reloadUrl;
    private TextView title_txt;

    /**
     * Full-size params shared by every instance. They are used both for the video view inside the
     * holder and for the holder inside the decor view.
     */
    public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private Uri imageUri;
    private ProgressBar progressBar;

    /**
     * Non-null only while a page video is shown full screen. showCustomView sets both fields and
     * hideCustomView clears them.
     */
    private FullscreenHolder fullscreenContainer;
    private View mCustomView;

    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Pending file-chooser answers: the older openFileChooser path takes one Uri,
     * onShowFileChooser takes a Uri array. Each is set to null once answered, so the WebView can
     * ask again.
     */
    private ValueCallback<Uri> mUploadCallbackBelowL;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;


    private ImageView top_back_iv;
    private ExtendedWebView webView;    //cordovawebview
    private String loadUrl = ""; //传递过来的loadurl
    private String title = "";
    private String isgoback = "";
    private String topType = "";

    /**
     * Created in initView and used by getQRCode and getSpeechString. takePhoto and chooseAlbum
     * build their own instances.
     */
    private RxPermissions rxPermissions;
    private Disposable mDisposable;
    /** Text of the recognition so far; the search opens once the last piece has come. */
    private final StringBuilder voiceText = new StringBuilder();
    private SpeechService speechUtil;

    /**
     * Only the latest camera or album permission subscription is kept. onDestroy disposes
     * whichever is held.
     */
    private Disposable tpDisposable;
    private Disposable caDisposable;
    public BroadcastReceiver mBroadcastReceiver;

    //分享参数
    private boolean hasShare = false;
    private String shareTitle = "";
    private String shareText = "";
    private String shareUrl = "";
    private String imagePath = "";
    private String imageUrl = "";

    /**
     * Static target file for the camera. intentCamera sets it and onActivityResult reads it for
     * request code 2.
     */
    public static File mTmpFile; //拍照后图片

    private Double filesize = (double) 500;

    public NewYouzanFragment() {
        // Required empty public constructor
    }

    /**
     * Answers every message relayed by CordovaContext with null.
     */
    public Object onMessage(String id, Object data) {
        return null;
    }

    public ExecutorService getThreadPool() {
        return threadPool;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflater is cloned with a CordovaContext, so views inflated from this layout, the
        // web view among them, get a context that is also a CordovaInterface backed by this
        // fragment.
        View view = inflater.cloneInContext(new CordovaContext(getActivity(), this)).inflate(R.layout.new_youzan_fragment, container, false);
        cordovaInterface = new CordovaInterfaceImpl((AppCompatActivity) getActivity());
        if (savedInstanceState != null) {
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
        webView = view.findViewById(R.id.cordova_webview);

        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(getActivity());
        preferences = parser.getPreferences();
        // Intent extras of the host activity are given to Cordova as a preference bundle on top of
        // the config.xml values.
        preferences.setPreferencesBundle(getActivity().getIntent().getExtras());
        // Adds a fixed token to the web view's user agent. It must be set before the web view is
        // initialised below, where the preferences are handed over.
        preferences.set("AppendUserAgent", "rerm_eldero_1.4.2");
        pluginEntries = parser.getPluginEntries();

        // The Cordova engine drives the same web view that initView later configures and loads.
        myCordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(webView));

        // init runs only once per web view, and onCordovaInit then gives the interface the
        // resulting plugin manager.
        if (!myCordovaWebView.isInitialized()) {
            myCordovaWebView.init(cordovaInterface, pluginEntries, preferences);
        }
        cordovaInterface.onCordovaInit(myCordovaWebView.getPluginManager());
        AndroidBug5497WorkaroundMain.assistActivity(getActivity());
        initView(view);
        return view;
    }

    public boolean hasPermission(String s) {
        return false;
    }

    public void requestPermission(CordovaPlugin cordovaPlugin, int i, String s) {

    }

    public void requestPermissions(CordovaPlugin cordovaPlugin, int i, String[] strings) {

    }

    /**
     * Stores the plugin whose activity result onActivityResult should forward.
     */
    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.activityResultCallback = plugin;
    }


    public void initView(View rootView) {

        // mBroadcastReceiver is still null on first creation, so this registers a
        // DefaultBroadcastReceiver for the Weex reload action.
        registerBroadcastReceiver(mBroadcastReceiver, null);

        rxPermissions = new RxPermissions(requireActivity());

        // Without arguments the fields keep their empty defaults. A missing key gives null from
        // getString, which the load at the end guards against for loadUrl.
        if (getArguments() != null) {
            loadUrl = getArguments().getString("URL");
            title = getArguments().getString("TITLE");
            isgoback = getArguments().getString("ISGOBACK");
            topType = getArguments().getString("TOP_TYOE");
            hasShare = getArguments().getBoolean("HAS_SHARE", false);
            shareTitle = getArguments().getString("SHARE_TITLE");
            shareText = getArguments().getString("SHARE_TEXT");
            shareUrl = getArguments().getString("SHARE_URL");
            imagePath = getArguments().getString("IMAGE_PATH");
            imageUrl = getArguments().getString("IMAGE_URL");
        }
        errorRl = rootView.findViewById(R.id.error_rl);
        // The error layout is added once. onPageFinished then shows or hides errorRl as a whole.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
        errorRl.addView(errorView);


        View statusBarView = rootView.findViewById(R.id.status_bar);
        ViewGroup.LayoutParams llp = statusBarView.getLayoutParams();
        // The status bar spacer takes the status bar's height, so page content starts below it.
        llp.height = BarUtils.getStatusBarHeight();

        LinearLayout titleLl = rootView.findViewById(R.id.top_ll);
        RelativeLayout.LayoutParams titleparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title bar covers the status bar plus 55 dp. For example, a 72 px status bar at
        // density 3 gives 72 + 165 = 237 px.
        titleparams.height = BarUtils.getStatusBarHeight() + DensityUtils.dp2px(55);
        titleLl.setLayoutParams(titleparams);

        top_back_iv = rootView.findViewById(R.id.top_back_iv);
        title_txt = rootView.findViewById(R.id.webview_title);
        ImageView top_share_iv = rootView.findViewById(R.id.top_share_iv);
        // INVISIBLE rather than GONE keeps the share icon's space, so the title does not shift.
        top_share_iv.setVisibility(hasShare ? View.VISIBLE : View.INVISIBLE);

        progressBar = rootView.findViewById(R.id.progressbar);

        rootView.findViewById(R.id.top_refresh_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared before retrying, so the error state of the next finished page comes only
                // from that load.
                isError = false;
                // After a failed load, refresh retries the URL that failed. Otherwise it reloads
                // the current page. isError is also reset after each finished page.
                if (reloadUrl != null && !"".equals(reloadUrl)) {
                    webView.loadUrl(reloadUrl);
                } else {
                    webView.reload();
                }
            }
        });
        top_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page history is used first. Only at the first page does the DoubleClickUtils
                // check with 2000 decide between finishing the activity and showing the exit hint
                // toast.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else if (DoubleClickUtils.isDoubleClick(2000)) {
                    ToastUtils.cancel();
                    requireActivity().finish();
                } else {
                    ToastUtils.showShort(R.string.apply_exit);
                }
            }
        });

        top_share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bar button shares the starting loadUrl, not the page currently shown.
                onMenuShare(loadUrl);
            }
        });
        myCordovaWebView.getView().requestFocusFromTouch();

        // Wide viewport and overview mode scale pages to the screen width. Mixed-content
        // compatibility mode is set only from API 21, where the setting exists.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Both clients receive the Cordova engine so their Cordova superclasses keep the plugin
        // bridge working while the fragment adds its own handling.
        webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) myCordovaWebView.getEngine()));
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) myCordovaWebView.getEngine()));
        webView.setDownloadListener(new MyDownLoadListener(getActivity()));
        // Nothing loads when the URL argument is null or empty. The page stays blank until a later
        // load.
        if (loadUrl != null && !"".equals(loadUrl)) {
            webView.loadUrl(loadUrl);
        }
    }

    private void chooseImage() {
        // Item 0 opens the camera and item 1 the gallery. Any other position answers the pending
        // upload with null.
        RgBottomSheetDialog bottomSheetDialog = new RgBottomSheetDialog.Builder(requireActivity())
                .addItems(new String[]{"拍照", "从相册中获取"})
                .setItemClickListener((text, position) -> {
                    switch (position) {
                        case 0:
                            takePhoto();
                            break;
                        case 1:
                            chooseAlbum();
                            break;
                        default:
                            cancelUploadCallback();
                            break;

                    }
                }).create();
        bottomSheetDialog.show();
    }

    /**
     * 拍照
     */
    public void intentCamera() {
        // The camera writes into mTmpFile, and onActivityResult later reads it under request code
        // 2. If the file is not there, a toast replaces the camera launch.
        try {
            mTmpFile = com.eldero.android.widget.choose_image.utils.FileUtils.createTmpFile(requireActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {
            Intent intent = IntentUtils.getCameraIntent(mTmpFile);
            startActivityForResult(intent, AppConfig.CAPTURE_CODE);
        } else {
            ToastUtils.showShort(R.string.mis_error_image_not_exist);
            Toast.makeText(requireActivity(), R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择图片
     */
    public void intentSelectImg() {
        // Opens any app that returns one image as content through ACTION_GET_CONTENT.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        startActivityForResult(i, AppConfig.IMAGE_CODE);
    }

    private void updatePhotos() {  //通知相册更新
        // Broadcasts a media scan request for imageUri, so the gallery can list that image.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(imageUri);
        requireActivity().sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A registered plugin gets every result first. The request-code checks below still run
        // after it.
        CordovaPlugin callback = this.activityResultCallback;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
        // 1234 is the request code used by getQRCode. Only a scanned http or https address opens: one
        // naming a .js or .wx resource, and no .html page, in the Weex page, any other in the web view page.
        if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
            String content = intent.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("已取消");
            } else if (!URLUtil.isNetworkUrl(content)) {
                return;
            } else if ((content.contains(".js") || content.contains(".wx")) && !content.contains(".html")) {
                ARouter.getInstance().build("/weex/WXPageActivity")
                        .withString("loadUrl", content)
                        .navigation();
            } else {
                ARouter.getInstance().build("/jssdk/WebviewActivity")
                        .withString("url", content)
                        .navigation();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (mUploadCallbackBelowL != null) {
                chooseBelow(resultCode, intent);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            }
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // Request code 2 carries the camera shot. Without a target file the result is ignored.
            if (mTmpFile == null) {
                return;
            }
            if (mUploadCallbackBelowL != null) {
                takeBelow(resultCode, mTmpFile);
            } else if (mUploadCallbackAboveL != null) {
                takeAbove(resultCode, mTmpFile);
            }
        } else {
            // Any other code, or a cancelled result, answers a pending upload with null. This
            // includes a cancelled scan, which then finds nothing to cancel when no upload is
            // waiting.
            cancelUploadCallback();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the page history. Only at the first page does BackHandlerHelper decide
        // the result returned to the host.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return BackHandlerHelper.handleBackPress(this);
    }

    private void hideCustomView() {
        // Without a full-screen view there is nothing to undo. A detached fragment also skips the
        // undo, leaving the fields as they are.
        if (mCustomView == null) {
            return;
        }
        if (getActivity() != null) {
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) requireActivity().getWindow().getDecorView();
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
            mCustomView = null;
            // The WebView is told the custom view is gone only after the holder is removed from
            // the decor view and the fields are cleared.
            mCustomViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setStatusBarVisibility(boolean visible) {
        // FLAG_FULLSCREEN is the mask, so a flag of 0 clears it and shows the status bar again.
        // Hiding the status bar also forces landscape, and showing it forces portrait.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        requireActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!visible) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//横屏
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        }
    }

    /**
     * Answers the single-Uri callback with the picked Uri, or with imageUri when no data came
     * back. It sends null on a non-OK result and always clears the callback afterwards. The caller
     * must check that the callback is non-null.
     */
    private void chooseBelow(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    mUploadCallbackBelowL.onReceiveValue(uri);
                } else {
                    mUploadCallbackBelowL.onReceiveValue(null);
                }
            } else {
                mUploadCallbackBelowL.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelowL.onReceiveValue(null);
        }
        mUploadCallbackBelowL = null;
    }

    /**
     * Same flow as chooseBelow, but each Uri is wrapped in a one-element array as the newer
     * chooser API expects.
     */
    private void chooseAbove(int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Uri[] uriArr = {uri};
                    mUploadCallbackAboveL.onReceiveValue(uriArr);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }

    private void takeBelow(int resultCode, File file) {
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (file != null) {
                Uri uri = Uri.fromFile(file);
                if (uri != null) {
                    mUploadCallbackBelowL.onReceiveValue(uri);
                } else {
                    mUploadCallbackBelowL.onReceiveValue(null);
                }
            } else {
                mUploadCallbackBelowL.onReceiveValue(imageUri);
            }
        } else {
            mUploadCallbackBelowL.onReceiveValue(null);
        }
        mUploadCallbackBelowL = null;
    }

    /**
     * Array form of takeBelow for the newer chooser callback.
     */
    private void takeAbove(int resultCode, File file) {
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (file != null) {
                Uri uri = Uri.fromFile(file);
                if (uri != null) {
                    Uri[] uriArr = {uri};
                    mUploadCallbackAboveL.onReceiveValue(uriArr);
                } else {
                    mUploadCallbackAboveL.onReceiveValue(null);
                }
            } else {
                mUploadCallbackAboveL.onReceiveValue(new Uri[]{imageUri});
            }
        } else {
            mUploadCallbackAboveL.onReceiveValue(null);
        }
        mUploadCallbackAboveL = null;
    }


    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // Only one custom view is shown at a time. A second request is told at once that its view
        // is hidden.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        if (getActivity() != null) {
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            fullscreenContainer = new FullscreenHolder(getActivity());
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            // The holder goes into the activity's decor view, so the video covers the title bar
            // and the web view. The callback is kept for hideCustomView.
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
        }
    }

    /**
     * 定义辅助类 FullscreenHolder
     * 作用：让视频支持全屏播放功能。
     */
    public static class FullscreenHolder extends FrameLayout {

        /**
         * A black background fills the area around the video.
         */
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            // Consumes every touch the video view leaves unhandled, so nothing behind the holder
            // reacts while it is shown.
            return true;
        }
    }

    /**
     * 设置分享
     */
    private void onMenuShare(String url) {
        // The share text is shareTitle and the link is the given URL. If the image folder could
        // not be prepared, the path becomes just "default.png".
        String shareContent = shareTitle;
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("如e号");
        oks.setTitleUrl(url);
        oks.setText(shareContent);
        oks.setImagePath(saveDefaultImage() + "default.png");//确保SDcard下面存在此张图片
        oks.setUrl(url);
        oks.setSilent(false);
        oks.show(requireActivity());
    }

    private String saveDefaultImage() {
        String cachePath = "";
        try {
            // The launcher icon is written as PNG into the share cache folder only when it is not
            // there yet. The returned path ends with a slash, or is empty when any step throws.
            cachePath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            //判断图片是否存在，不存在则保存到本地
            if (!FileUtils.isFileExists(cachePath + "default.png")) {
                BitmapUtils.save(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher),
                        cachePath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachePath;
    }

    private void takePhoto() {
        // The camera needs both the camera and the storage permission. A denial answers the
        // pending upload with null, so the page's file input is not left waiting.
        tpDisposable = new RxPermissions(requireActivity())
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        intentCamera();
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用拍照组件");
                        cancelUploadCallback();
                    }
                });
    }

    private void chooseAlbum() {
        // Picking from the gallery asks only for storage. A denial cancels the pending upload the
        // same way.
        caDisposable = new RxPermissions(requireActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        intentSelectImg();
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用选择相册组件");
                        cancelUploadCallback();
                    }
                });
    }

    private void cancelUploadCallback() {
        // Answers the pending upload with null and clears it. Only one callback is handled per
        // call, the single-Uri one first.
        if (mUploadCallbackBelowL != null) {
            mUploadCallbackBelowL.onReceiveValue(null);
            mUploadCallbackBelowL = null;
        } else if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    /**
     * 扫码
     */
    @SuppressLint("CheckResult")
    private void getQRCode() {
        // The scan starts with request code 1234, the code onActivityResult checks. This
        // subscription is not kept, so onDestroy does not dispose it.
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1234);
                    } else {
                        ToastUtils.showShort("您已拒绝权限，无法使用二维码");
                    }
                });
    }

    /**
     * 解析语音
     */
    private void parseVoice(String json, boolean isLast) {
        // Expects {"ws":[{"cw":[{"w":…}]},…]} and appends the first candidate word of each entry
        // to voiceText. For example, pieces "ab" and "c。" arriving with isLast true give "abc"
        // once the ideographic full stops are removed. The buffer is then emptied and the Weex
        // search opens with SEARCH_WEEX_URL + "abc".
        StringBuilder stringBuilder = voiceText;
        try {
            JSONObject jo = new JSONObject(json);
            JSONArray ja = jo.getJSONArray("ws");
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jw = ja.getJSONObject(i);
                JSONArray ja2 = jw.getJSONArray("cw");
                JSONObject cw = ja2.getJSONObject(0);
                stringBuilder.append(cw.getString("w"));
            }
            if (!isLast) {
                return;
            }
            String text = stringBuilder.toString().replaceAll("。", "");
            stringBuilder.setLength(0);
            if (!StringUtils.isEmpty(text)) {
                ARouter.getInstance().build("/weex/WXPageActivity")
                        .withString("url", BaseConfig.SEARCH_WEEX_URL + text)
                        .withString("title", "搜索").navigation();
            }
        } catch (JSONException e) {
            // On a parse error the buffer keeps what it had. getSpeechString clears it when the
            // next recognition starts.
            e.printStackTrace();
            ToastUtils.showShort("解析语音失败");
        }
    }

    public void getSpeechString() {
        // Clears leftovers from an earlier recognition before a new one starts.
        voiceText.setLength(0);
        speechUtil = ARouter.getInstance()
                .navigation(SpeechService.class);
        mDisposable = rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                    // A missing SpeechService gives the same toast as a denied recording
                    // permission.
                    if (aBoolean && speechUtil != null) {
                        speechUtil.start(getActivity(), new OnRecognizerListener() {
                            @Override
                            public void onError(int code, String error) {
                                ToastUtils.showShort("拼写失败,error code:" + code);
                            }

                            @Override
                            public void onResult(String msg, boolean isLast) {
                                // Each result's text is gathered, and the search opens with the
                                // whole text once the last one has come.
                                parseVoice(msg, isLast);
                            }
                        });
                    } else {
                        ToastUtils.showShort("未开启录音权限");
                    }
                });
    }

    public void registerBroadcastReceiver(BroadcastReceiver receiver, IntentFilter intentFilter) {
        // A null receiver means DefaultBroadcastReceiver. The reload action is added to the given
        // filter, or to a new one, so the reload always reaches the receiver. Registration goes
        // through the app-wide LocalBroadcastManager.
        mBroadcastReceiver = null == receiver ? new DefaultBroadcastReceiver() : receiver;
        IntentFilter mIntentFilter;
        if (null == intentFilter) {
            mIntentFilter = new IntentFilter();
        } else {
            mIntentFilter = intentFilter;
        }
        mIntentFilter.addAction(WXSDKInstance.ACTION_INSTANCE_RELOAD);
        LocalBroadcastManager.getInstance(requireActivity().getApplicationContext()).registerReceiver(mBroadcastReceiver, mIntentFilter);
    }

    public void unregisterBroadcastReceiver() {
        // Safe to call twice. After the first call mBroadcastReceiver is null and nothing happens.
        if (null != mBroadcastReceiver) {
            LocalBroadcastManager.getInstance(requireActivity().getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    public class DefaultBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads the current page when any Weex instance broadcasts a reload. It does nothing
            // before the web view exists.
            if (WXSDKInstance.ACTION_INSTANCE_RELOAD.equals(action)) {
                if (null != webView) {
                    webView.reload();
                }
            }
        }
    }

    /**
     * 自定义WebViewClient内部类
     */
    public class MyWebViewClient extends BaseWebViewClient {

        public MyWebViewClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void intentActivity(Intent intent) {
            startActivity(intent);
        }

        @Override
        public void finishActivity() {
            requireActivity().finish();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Checks run in order: share links, the payment scheme, file downloads, "/back", then
            // the base client. Any URL containing "/share", such as ".../shared/x", opens the
            // share sheet instead of loading.
            if (url.contains("/share")) {
                onMenuShare(url);
                return true;
            }
            if (url.contains("alipays:")) {
                try {
                    // An intent-scheme URL is parsed into an Intent. The browsable category, the
                    // null component and the null selector limit it to activities that accept
                    // browsable links.
                    Intent intent = Intent.parseUri(url,
                            Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            //文件下载
            String fileEnd = ".xls,.xlsx,.doc, .docx,.ppt, .pptx,.pdf, .rar, .zip";
            fileEnd = fileEnd.replace(" ", "");
            String[] fileEnds = fileEnd.split(",");
            for (String aFileEnds : fileEnds) {
                if (url.endsWith(aFileEnds)) {
                    // Returning true keeps the web view from loading the file whatever the user
                    // picks. Confirming hands the URL to another app through ACTION_VIEW.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("是否下载此附件？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                            startActivity(new Intent(
                                                    Intent.ACTION_VIEW, Uri.parse(url)));
                                        }
                                    })
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(
                                                DialogInterface dialog,
                                                int which) {
                                            dialog.dismiss();
                                        }
                                    }).show();
                    return true;
                }
            }

            //页面请求返回时关闭当前页
            if (url.endsWith("/back")) {
                // A URL ending in "/back" closes the host activity instead of loading.
                getActivity().finish();
                return true;
            }
            // All other URLs go to BaseWebViewClient.
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The error panel reflects only the load that just finished. The flag is then reset,
            // and reloadUrl survives only a failed load.
            if (isError) {
                errorRl.setVisibility(View.VISIBLE);
            } else {
                errorRl.setVisibility(View.GONE);
            }
            if (!isError) {
                reloadUrl = null;
            }
            isError = false;
            if (view == null) {
                return;
            }
            String webTitle = view.getTitle();
            // The back icon hides at the first page, or while the title contains the redirect
            // marker.
            if (!view.canGoBack() || (webTitle != null && webTitle.contains("跳转中"))) {
                top_back_iv.setVisibility(View.INVISIBLE);
            } else {
                top_back_iv.setVisibility(View.VISIBLE);
            }


            // Either of two fixed shop titles is shown as one fixed display name. Any other title
            // is shown as is.
            if (webTitle != null && (webTitle.contains("如e融媒商城210722 - 如e融媒商城") || webTitle.contains("如e融媒商城 - 如e融媒商城"))) {
                webTitle = "如e如皋商城";
            }
            title_txt.setText(webTitle);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only records the failure. The panel appears when onPageFinished runs for this load.
            reloadUrl = failingUrl;
            isError = true;
        }
    }

    public class MyWebChromeClient extends SystemWebChromeClient {

        private MyWebChromeClient(SystemWebViewEngine parentEngine) {
            super(parentEngine);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // At 100 the bar hides. Any lower value shows it again first, so 40 after a finished
            // page makes it visible at 40.
            if (i == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(i);
            }
            super.onProgressChanged(webView, i);
        }

        // 自定义playView的样式
        @Override
        public View getVideoLoadingProgressView() {
            // An empty full-size frame is used as the video loading view.
            FrameLayout frameLayout = new FrameLayout(requireActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }


        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Full-screen video is handled by the fragment's showCustomView and hideCustomView.
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        //扩展浏览器上传文件
                public void openFileChooser(
                ValueCallback<Uri> uploadMsg, String acceptType) {
            if ("image/*".equals(acceptType)) {
                openFileChooser(uploadMsg);
            } else {
                super.openFileChooser(uploadMsg, acceptType, "");
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if ("image/*".equals(acceptType)) {
                openFileChooser(uploadMsg);
            } else {
                super.openFileChooser(uploadMsg, acceptType, capture);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            if ("image/*".equals(fileChooserParams.getAcceptTypes()[0])) {
                mUploadCallbackAboveL = filePathCallback;
                chooseImage();
                return true;
            } else {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsgs) {
            // Older chooser path: the single-Uri callback is stored, then the same sheet opens.
            mUploadCallbackBelowL = uploadMsgs;
            chooseImage();
        }
    }


    public static NewYouzanFragment newInstance(String loadUrl, String title, String isgoback, String topType) {
        // Short form with sharing off and empty share strings.
        return newInstance(loadUrl, title, isgoback, topType,
                false, "", "",
                "", "", "");
    }

    public static NewYouzanFragment newInstance(String loadUrl, String title, String isgoback, String topType,
                                                boolean hasShare, String shareTitle, String shareText, String shareUrl, String imagePath, String imageUrl) {
        // Each value goes under its key constant, which initView reads back when the view is
        // created.
        Bundle bundle = new Bundle();
        bundle.putString(URL, loadUrl);
        bundle.putString(TITLE, title);
        bundle.putString(ISGOBACK, isgoback);
        bundle.putString(TOP_TYOE, topType);
        bundle.putBoolean(HAS_SHARE, hasShare);
        bundle.putString(SHARE_TITLE, shareTitle);
        bundle.putString(SHARE_TEXT, shareText);
        bundle.putString(SHARE_URL, shareUrl);
        bundle.putString(IMAGE_PATH, imagePath);
        bundle.putString(IMAGE_URL, imageUrl);
        NewYouzanFragment fragment = new NewYouzanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Implements CordovaInterface over the host activity's context by delegating to the fragment.
     * getContext returns the wrapper itself, so code holding the context reaches the same object.
     */
    public class CordovaContext extends ContextWrapper implements CordovaInterface {

        public NewYouzanFragment cordova;

        public CordovaContext(Context context, NewYouzanFragment cordova) {
            super(context);
            this.cordova = cordova;
        }

        @Override
        public AppCompatActivity getActivity() {
            return (AppCompatActivity) cordova.getActivity();
        }

        @Override
        public Context getContext() {
            return this;
        }

        @Override
        public ExecutorService getThreadPool() {
            return cordova.getThreadPool();
        }

        @Override
        public Object onMessage(String id, Object data) {
            return cordova.onMessage(id, data);
        }

        @Override
        public void setActivityResultCallback(CordovaPlugin plugin) {
            cordova.setActivityResultCallback(plugin);
        }

        @Override
        public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
            cordova.startActivityForResult(command, intent, requestCode);
        }

        @Override
        public boolean hasPermission(String permission) {
            return false;
        }

        @Override
        public void requestPermission(CordovaPlugin plugin, int requestCode, String permission) {

        }

        @Override
        public void requestPermissions(CordovaPlugin plugin, int requestCode, String[] permissions) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes whichever of the three permission subscriptions exist and then unregisters the
        // reload receiver.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        if (tpDisposable != null) {
            tpDisposable.dispose();
        }
        if (caDisposable != null) {
            caDisposable.dispose();
        }
        unregisterBroadcastReceiver();
    }

    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        // The plugin is recorded first so onActivityResult can forward the result to it. The
        // Fragment start below sends the result to this fragment rather than only to the activity.
        this.activityResultCallback = command;
        this.activityResultKeepRunning = this.keepRunning;
        // If multitasking turned on, then disable it for activities that return results
        if (command != null) {
            this.keepRunning = false;
        }
        // Start activity
        super.startActivityForResult(intent, requestCode);
    }
}
