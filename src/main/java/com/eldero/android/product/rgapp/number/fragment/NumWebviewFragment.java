/*
 * Hosts a Cordova web view inside a fragment, under a native top bar with back, close, refresh,
 * share, search, voice search, QR scan and account buttons. onCreateView parses the Cordova
 * config, builds a CordovaWebViewImpl over the layout's ExtendedWebView, then calls initView,
 * which reads the arguments packed by newInstance, wires the bar, installs the web and chrome
 * clients and loads the start URL. Image file inputs from the page go through a bottom sheet to
 * the camera or a picker, and onActivityResult later hands the result to the pending upload
 * callback field. RxJava permission subscriptions and a local reload receiver are released in
 * onDestroy.
 */
package com.eldero.android.product.rgapp.number.fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.IntentUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.BaseWebViewClient;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.listener.OnRecognizerListener;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.user.activity.RgMineActivity;
import com.eldero.android.product.rgapp.utils.AndroidBug5497WorkaroundMain;
import com.eldero.android.product.rgapp.widget.ExtendedWebView;
import com.eldero.android.service.SpeechService;
import com.eldero.android.widget.dialog.RgBottomSheetDialog;
import com.eldero.android.widget.qrcode.activity.CaptureActivity;
import com.taobao.weex.WXSDKInstance;

import com.alibaba.android.arouter.launcher.ARouter;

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

public class NumWebviewFragment  extends Fragment {
    /**
     * Copy of keepRunning taken in the plugin form of startActivityForResult just before
     * keepRunning is cleared. Nothing in this fragment reads it back.
     */
    public boolean activityResultKeepRunning;
    public CordovaInterfaceImpl cordovaInterface;
    public BroadcastReceiver mBroadcastReceiver;
    /**
     * Plugin that gets every onActivityResult before the fragment's own request-code handling. It
     * is set by setActivityResultCallback or by a plugin-started activity and is never reset here,
     * so the last plugin keeps receiving results.
     */
    public CordovaPlugin activityResultCallback = null;
    public boolean keepRunning = true;
    /**
     * Given to Cordova through CordovaContext.getThreadPool. A cached pool creates threads on
     * demand and reuses idle ones.
     */
    private final ExecutorService threadPool = Executors.newCachedThreadPool();;
    public CordovaPreferences preferences;
    public ArrayList<PluginEntry> pluginEntries;
    /**
     * fullscreenContainer, mCustomView and mCustomViewCallback are set together in showCustomView
     * and cleared in hideCustomView. A non-null mCustomView means a fullscreen view is on screen.
     */
    private FullscreenHolder fullscreenContainer;
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private ProgressBar progressBar;
    public CordovaWebView myCordovaWebView;
    /**
     * One params object is shared by the custom view inside the holder and by the holder inside
     * the decor view. Both fill their parent.
     */
    public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private ImageView close_r1;
    private TextView title_txt;

    /**
     * Address of the last load that failed, set by onReceivedError. The refresh button loads it
     * instead of calling reload(), and onPageFinished clears it after a load without error.
     */
    private String reloadUrl;
    /**
     * Set by onReceivedError during a load. It is read and reset in onPageFinished, which decides
     * whether the error layer is shown.
     */
    private boolean isError = false;
    /**
     * Pending callback from an older WebView file chooser, which takes a single Uri. The Above
     * field takes a Uri array. Each deliver path passes a value or null and then clears the field.
     */
    private ValueCallback<Uri> mUploadCallbackBelowL;
    private ValueCallback<Uri []> mUploadCallbackAboveL;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Argument keys. newInstance writes them and initView reads them back.
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String ISGOBACK = "ISGOBACK";
    public static final String TOP_TYOE = "TOP_TYOE";
    public static final String HAS_SHARE= "HAS_SHARE";
    public static final String SHARE_TITLE = "SHARE_TITLE";
    public static final String SHARE_TEXT = "SHARE_TEXT";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String IMAGE_URL = "IMAGE_URL";
    private Double filesize = 500.0;
    private Uri imageUri;
    /**
     * Camera output file. It is static, so its value outlives any one fragment instance.
     * intentCamera fills it, and request code 2 in onActivityResult reads it.
     */
    public static File mTmpFile;
    /**
     * These empty defaults hold only when the fragment has no arguments. initView overwrites them
     * from the bundle, where a missing string key gives null.
     */
    private String loadUrl = "";
    private String title = "";
    private String isgoback = "";
    private String topType = "";
    private boolean hasShare = false;
    private String shareTitle = "";
    private String shareText = "";
    private String shareUrl = "";
    private String imagePath = "";
    private String imageUrl = "";
    private RelativeLayout errorRl;
    private RxPermissions rxPermissions;
    /**
     * Subscriptions from the voice, photo and album permission requests, disposed in onDestroy.
     */
    private Disposable mDisposable;
    /** Text of the recognition so far; the search opens once the last piece has come. */
    private final StringBuilder voiceText = new StringBuilder();
    private Disposable tpDisposable;
    private Disposable caDisposable;
    private ExtendedWebView webView;
    private SpeechService speechUtil;


    /**
     * Shortcut for a page without sharing. The share fields are passed as empty strings and
     * hasShare as false.
     */
    public static NumWebviewFragment newInstance(String url, String title,String isgoback,String topType) {
        return newInstance(url,title,isgoback,topType,false,"","","","","");
    }
    /**
     * isgoback "1" makes the back button close the activity instead of walking web history.
     * topType "1" hides the top bar. hasShare controls whether the share icon is visible.
     */
    public static NumWebviewFragment newInstance(String url, String title, String isgoback,String topType, boolean hasShare, String shareTitle, String shareText, String shareUrl, String imagePath, String imageUrl) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        args.putString(ISGOBACK, isgoback);
        args.putString(TOP_TYOE, topType);
        args.putBoolean(HAS_SHARE, hasShare);
        args.putString(SHARE_TITLE, shareTitle);
        args.putString(SHARE_TEXT, shareText);
        args.putString(SHARE_URL, shareUrl);
        args.putString(IMAGE_PATH, imagePath);
        args.putString(IMAGE_URL, imageUrl);
        NumWebviewFragment fragment = new NumWebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The plugin callback always sees the result first, then the fragment handles its own codes.
     * Any combination not matched below, such as a cancelled scan or a cancelled pick, falls to
     * the last branch and cancels a pending upload, so the page's file input gets an answer.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        CordovaPlugin callback = this.activityResultCallback;
        if(callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
        if(requestCode==1234 && resultCode== Activity.RESULT_OK){
            String scanStr = intent.getStringExtra("SCAN_RESULT");
            if (TextUtils.isEmpty(scanStr)){
                ToastUtils.showShort("已取消");
            }else if (URLUtil.isNetworkUrl(scanStr)){
                if ((scanStr.contains(".js")||scanStr.contains(".wx"))&&!scanStr.contains(".html")){
                    //原生跳转
                    ARouter.getInstance().build("/weex/WXPageActivity").withString("loadUrl", scanStr).navigation();
                }else {
                    //h5跳转
                    ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", scanStr).navigation();
                }
            }
        }else if (requestCode== 1&&resultCode==Activity.RESULT_OK){
            // At most one callback field is expected to be set, and the older single-Uri form is
            // checked first.
            if (mUploadCallbackBelowL != null) {
                chooseBelow(resultCode, intent);
            } else if (mUploadCallbackAboveL != null) {
                chooseAbove(resultCode, intent);
            }
        }else if (requestCode==2&&resultCode==Activity.RESULT_OK){
            // The camera result is read from mTmpFile, not from the returned intent.
            if (mTmpFile!=null){
                if (mUploadCallbackBelowL != null) {
                    takeBelow(resultCode, mTmpFile);
                } else if (mUploadCallbackAboveL != null) {
                    takeAbove(resultCode, mTmpFile);
                }
            }
        }else {
            cancelUploadCallback();
        }
    }
    /**
     * Delivers the camera file as a one-element Uri array, after a media-scan broadcast. Clearing
     * the field afterwards means the next chooser starts with no stale callback.
     */
    private void takeAbove(int resultCode,File file) {
        if (resultCode == Activity.RESULT_OK) {
            updatePhotos();
            if (file != null) {
                Uri uri = Uri.fromFile(file);
                if (uri != null) {
                    Uri[] results = new Uri[]{uri};
                    mUploadCallbackAboveL.onReceiveValue(results);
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

    /**
     * Same as takeAbove, but for the older single-Uri callback.
     */
    private void takeBelow(int resultCode,File file) {
        if (resultCode == Activity.RESULT_OK) {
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
     * Delivers the picked image's data Uri wrapped in a one-element array. When the result intent
     * carries no data, null is delivered, which the WebView treats as no file chosen.
     */
    private void chooseAbove(int resultCode,Intent intent) {
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    Uri[] uris = new Uri[]{result};
                    mUploadCallbackAboveL.onReceiveValue(uris);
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

    /**
     * Same as chooseAbove, but for the older single-Uri callback.
     */
    private void chooseBelow(int resultCode,Intent intent) {
        if (Activity.RESULT_OK == resultCode) {
            updatePhotos();
            if (intent != null) {
                Uri result = intent.getData();
                if (result != null) {
                    mUploadCallbackBelowL.onReceiveValue(result);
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
     * Position 0 opens the camera path and position 1 the album path. Any other position cancels
     * the pending upload callback.
     */
    private void chooseImage(){
        new RgBottomSheetDialog.Builder(requireActivity())
                .addItems(new String[]{"拍照","从相册中获取"})
                .setItemClickListener((txt,posi)->{
                    switch (posi){
                        case 0:
                            //启动相机程序
                            takePhoto();
                            break;
                        case 1:
                            //选择相册
                            chooseAlbum();
                            break;
                        default:
                            //取消
                            cancelUploadCallback();
                            break;
                    }

                }).create().show();

    }
    /**
     * RxPermissions emits one boolean that is true only when both camera and storage are granted.
     * On refusal, the upload callback is cancelled so the page is not left waiting.
     */
    private void takePhoto() {
        tpDisposable = new RxPermissions(requireActivity()).request(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                intentCamera();
            } else {// 未获取权限
                ToastUtils.showShort("您已拒绝权限，无法使用拍照组件");
                cancelUploadCallback();
            }
        });
    }
    /**
     * Delivers null to whichever callback is set, checking the single-Uri form first, and clears
     * it. A second call does nothing.
     */
    private void cancelUploadCallback() {
        if (mUploadCallbackBelowL != null) {
            mUploadCallbackBelowL.onReceiveValue(null);
            mUploadCallbackBelowL = null;
        } else if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }
    /**
     * Only storage permission is asked here, since picking needs no camera.
     */
    private void chooseAlbum(){
        caDisposable = new RxPermissions(requireActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                intentSelectImg();
            } else {// 未获取权限
                ToastUtils.showShort("您已拒绝权限，无法使用选择相册组件");
                cancelUploadCallback();
            }
        });
    }



    /**
     * Undoes showCustomView. It returns at once when nothing is shown, and it does nothing while
     * the fragment has no activity. The callback is told only after the holder is removed and the
     * fields are cleared.
     */
    private void hideCustomView() {
        if (mCustomView == null) {
            return;
        }
        if(getActivity()!=null) {
            setStatusBarVisibility(true);
            FrameLayout decor = (FrameLayout) requireActivity().getWindow().getDecorView();
            decor.removeView(fullscreenContainer);
            fullscreenContainer = null;
            mCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The camera is launched with AppConfig.CAPTURE_CODE and told to write into mTmpFile. If the
     * file could not be created, a toast is shown and no activity is started.
     */
    public void intentCamera() {
        try {
            mTmpFile = com.eldero.android.widget.choose_image.utils.FileUtils.createTmpFile(requireActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()){
            startActivityForResult(IntentUtils.getCameraIntent(mTmpFile), AppConfig.CAPTURE_CODE);
        }else {
            ToastUtils.showShort(R.string.mis_error_image_not_exist);
            Toast.makeText(requireActivity(), R.string.mis_error_image_not_exist, Toast.LENGTH_SHORT).show();
        }
    }
    public void intentSelectImg() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType(IMAGE_UNSPECIFIED);
        startActivityForResult(i, AppConfig.IMAGE_CODE);
    }

    /**
     * Depends on rxPermissions, which initView creates. The scanner's answer returns under code
     * 1234 to onActivityResult.
     */
    @SuppressLint("CheckResult")
    private void getQRCode(){ // 申请权限
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(getActivity(), CaptureActivity.class), 1234);
                    } else {// 未获取权限
                        ToastUtils.showShort("您已拒绝权限，无法使用二维码");
                    }
                });
    }
    /**
     * Sends a media scanner broadcast whose data is imageUri, before each successful upload
     * delivery.
     */
    private void updatePhotos() {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(imageUri);
        requireActivity().sendBroadcast(intent);
    }

    /**
     * While one custom view is shown, a second request is refused by calling its callback at once.
     * The holder goes into the window's decor view so it covers everything, including the top bar.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        if(getActivity()!=null) {
            getActivity().getWindow().getDecorView();
            FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
            fullscreenContainer = new FullscreenHolder(getActivity());
            fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
            decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
            mCustomView = view;
            setStatusBarVisibility(false);
            mCustomViewCallback = callback;
        }
    }
    /**
     * setFlags with FLAG_FULLSCREEN as the mask sets the flag when the value is FLAG_FULLSCREEN
     * and clears it when the value is 0. Showing the bar again forces portrait, whatever the
     * orientation was before.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void setStatusBarVisibility(boolean visible) {
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        requireActivity().getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (!visible) {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    /**
     * The inflater is cloned with a CordovaContext, so views built from the layout get a context
     * that implements CordovaInterface and delegates to this fragment. Saved Cordova state is
     * restored before the web view is initialised. onCordovaInit runs after init, so the plugin
     * manager exists. initView comes last because it needs webView and myCordovaWebView.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater contextInflater = inflater.cloneInContext(new CordovaContext(getActivity(),this));
        View rootView = contextInflater.inflate(R.layout.num_webview_fragment, container, false);
        cordovaInterface=new CordovaInterfaceImpl((AppCompatActivity) this.getActivity());
        if(savedInstanceState!=null){
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
        webView=(ExtendedWebView)rootView.findViewById(R.id.cordova_webview);
        ConfigXmlParser parser=new ConfigXmlParser();
        parser.parse(getActivity());
        preferences=parser.getPreferences();
        // Preferences parsed from config.xml are overlaid with the host activity's intent extras,
        // then AppendUserAgent is set. That Cordova preference appends its value to the WebView
        // user agent.
        preferences.setPreferencesBundle(getActivity().getIntent().getExtras());
        preferences.set("AppendUserAgent","rerm_eldero_1.4.2");
        pluginEntries=parser.getPluginEntries();
        myCordovaWebView=new CordovaWebViewImpl(new SystemWebViewEngine(webView));
        // init runs only once per CordovaWebViewImpl.
        if(!myCordovaWebView.isInitialized()){
            myCordovaWebView.init(cordovaInterface,pluginEntries,preferences);
        }
        cordovaInterface.onCordovaInit(myCordovaWebView.getPluginManager());


        AndroidBug5497WorkaroundMain.assistActivity(getActivity());
        initView(rootView);
        return rootView;
    }

    /**
     * The clicked URL serves as both the title link and the shared link, with shareTitle as the
     * body text. The image path is the cache directory from saveDefaultImage plus "default.png".
     * If that directory could not be resolved, the path is just "default.png", because
     * saveDefaultImage then returns "".
     */
    private void onMenuShare(String clickUrl) {
        String text = shareTitle;
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle("如e号");
        oks.setTitleUrl(clickUrl);
        oks.setText(text);
        oks.setImagePath(saveDefaultImage()+"default.png");
        oks.setUrl(clickUrl);
        oks.setSilent(false);
        oks.show(requireActivity());
    }

    /**
     * Returns the share cache directory with a trailing slash. The launcher icon is written as PNG
     * only when default.png is missing, so later shares reuse the file. Any exception is printed
     * and the returned path may be empty.
     */
    private String saveDefaultImage() {
        String cahcePath = "";
        try {
            cahcePath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            if (!FileUtils.isFileExists(cahcePath+"default.png")){
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                BitmapUtils.save(bitmap, cahcePath+"default.png", Bitmap.CompressFormat.PNG);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return cahcePath;
    }
    /**
     * Clears leftover text before each session. The service comes from ARouter, and a null service
     * gets the same toast as a refused microphone permission. Recognition results stream into
     * parseVoice.
     */
    public void getSpeechString(){
        voiceText.setLength(0);
        //获取实例
        speechUtil = ARouter.getInstance().navigation(SpeechService.class);
        mDisposable = rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
            if (granted && speechUtil!=null) {
                speechUtil.start(getActivity(), new OnRecognizerListener() {
                    @Override
                    public void onResult(String results, boolean isLast) {
                        parseVoice(results, isLast);
                    }
                    @Override
                    public void onError(int error,String msg) {
                        ToastUtils.showShort("拼写失败,error code:" + error);
                    }
                });
            } else {
                ToastUtils.showShort("未开启录音权限");
            }
        });
    }
    /**
     * Each result is JSON of the form {"ws":[{"cw":[{"w":...}]}]}, and only the first candidate of
     * each word is kept. Partial results accumulate until isLast. For example, "wea" and then a
     * last part "ther。" give "weather", which opens the Weex search with SEARCH_WEEX_URL +
     * "weather". Text that is empty after stripping opens nothing.
     */
    private void parseVoice(String s, boolean isLast) {
        try {
            StringBuilder ret = voiceText;
            JSONObject joResult = new JSONObject(s);
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                // 转写结果词，默认使用第一个结果
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                JSONObject obj = items.getJSONObject(0);
                ret.append(obj.getString("w"));
            }
            if (!isLast) {
                return;
            }
            // Full-width full stops are removed before the text becomes part of the search URL.
            // The buffer is cleared before navigating.
            String text = ret.toString().replaceAll("。", "");
            ret.setLength(0);
            if (!StringUtils.isEmpty(text)){
                ARouter.getInstance().build("/weex/WXPageActivity").withString("url", BaseConfig.SEARCH_WEEX_URL + text).withString("title", "搜索").navigation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showShort("解析语音失败");
        }
    }
    public void initView(View rootView) {
        // The field is passed as is, so on a first call it is null and a DefaultBroadcastReceiver
        // is created.
        registerBroadcastReceiver(mBroadcastReceiver, null);
        rxPermissions = new RxPermissions(requireActivity());
        Bundle bundle=getArguments();
        if (bundle!=null){
            loadUrl =bundle.getString(NumWebviewFragment.URL);
            title=bundle.getString(NumWebviewFragment.TITLE);
            isgoback=bundle.getString(NumWebviewFragment.ISGOBACK);
            topType=bundle.getString(NumWebviewFragment.TOP_TYOE);
            hasShare=bundle.getBoolean(NumWebviewFragment.HAS_SHARE,false);
            shareTitle=bundle.getString(NumWebviewFragment.SHARE_TITLE);
            shareText=bundle.getString(NumWebviewFragment.SHARE_TEXT);
            shareUrl=bundle.getString(NumWebviewFragment.SHARE_URL);
            imagePath=bundle.getString(NumWebviewFragment.IMAGE_PATH);
            imageUrl=bundle.getString(NumWebviewFragment.IMAGE_URL);
        }
        errorRl = (RelativeLayout) rootView.findViewById(R.id.error_rl);
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
        errorRl.addView(errorView);
        View statusBar = rootView.findViewById(R.id.status_bar);
        LinearLayout topLl = (LinearLayout) rootView.findViewById(R.id.top_ll);
        // The top bar height is the status bar height plus DensityUtils.dp2px(55). For example, a
        // 72 px status bar and a dp2px result of 165 give 237 px.
        int statusBarHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.height = statusBarHeight + DensityUtils.dp2px(55);
        topLl.setLayoutParams(layoutParams1);
        
        LinearLayout search_ll = (LinearLayout) rootView.findViewById(R.id.search_top_ll);
        ImageView yuyin = (ImageView) rootView.findViewById(R.id.top_yuyin_iv);
        ImageView scan_iv = (ImageView) rootView.findViewById(R.id.top_scan_iv);
        TextView mine_tv = (TextView) rootView.findViewById(R.id.top_mine_tv);

        RelativeLayout top_rl = (RelativeLayout) rootView.findViewById(R.id.top_rl);
        // Only topType "1" hides the bar. Null or any other value shows it.
        top_rl.setVisibility("1".equals(topType) ? View.GONE : View.VISIBLE);
        close_r1 = (ImageView) rootView.findViewById(R.id.top_close_iv);
        title_txt = (TextView) rootView.findViewById(R.id.webview_title);
        title_txt.setText(title);
        ImageView share_iv = (ImageView) rootView.findViewById(R.id.top_share_iv);
        // INVISIBLE keeps the icon's space, so the bar layout does not shift when sharing is off.
        share_iv.setVisibility(hasShare ? View.VISIBLE : View.INVISIBLE);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar);
        close_r1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // Clearing isError lets the next onPageFinished hide the error layer unless the retry
        // fails too. A failed address is retried directly, otherwise the current page reloads.
        rootView.findViewById(R.id.top_refresh_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isError = false;
                if(reloadUrl!=null&&!"".equals(reloadUrl)){
                    webView.loadUrl(reloadUrl);
                }else{
                    webView.reload();
                }
            }
        });

        // With isgoback "1", back always closes the activity. Otherwise it steps back through web
        // history and closes only when no history is left.
        rootView.findViewById(R.id.top_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(isgoback)){
                    getActivity().finish();
                }else {
                    if (webView.canGoBack()){
                        webView.goBack();
                    }else {
                        getActivity().finish();
                    }
                }
            }
        });

        share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMenuShare(loadUrl);
            }
        });
        // Opens the search page with no query appended.
        search_ll.setOnClickListener(view->{
            ARouter.getInstance().build("/weex/WXPageActivity").withString("url", BaseConfig.SEARCH_WEEX_URL).withString("title", "搜索").navigation();
        });

        yuyin.setOnClickListener(view->{
            getSpeechString();
        });

        scan_iv.setOnClickListener(view->{
            getQRCode();
        });

        // The user counts as logged in when the "userinfo" entry in the "user_info" preferences is
        // non-empty.
        mine_tv.setOnClickListener(view->{
            if (!TextUtils.isEmpty(SPUtils.init("user_info").getString("userinfo", ""))) {
                RgMineActivity.intentActivity(requireActivity());
            } else {
                RgLoginActivity.intentActivity(requireActivity());
            }
        });

        myCordovaWebView.getView().requestFocusFromTouch();
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSavePassword(false);
        // Mixed-content mode exists from API 21. Compatibility mode lets an HTTPS page load some
        // HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Both clients are built on the Cordova engine, and their super calls keep Cordova's own
        // handling.
        webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) myCordovaWebView.getEngine()));
        webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) myCordovaWebView.getEngine()));
        webView.setDownloadListener(new MyDownLoadListener(getActivity()));
        // A null or empty start URL leaves the view blank until the page is loaded some other way.
        if (loadUrl != null && !"".equals(loadUrl))
            webView.loadUrl(loadUrl);
    }
    /**
     * Answers every Cordova message with null.
     */
    public Object onMessage(String id, Object data) {
        return null;
    }
    public void setActivityResultCallback(CordovaPlugin plugin) {
        this.activityResultCallback = plugin;
    }
    /**
     * Records the plugin so onActivityResult forwards to it. For a plugin launch, keepRunning is
     * saved and then cleared. The fragment's own startActivityForResult is used, so the result
     * comes back to this fragment.
     */
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        this.activityResultCallback = command;
        this.activityResultKeepRunning = this.keepRunning;
        if (command != null) {
            this.keepRunning = false;
        }

        super.startActivityForResult(intent, requestCode);
    }

    public void requestPermissions(CordovaPlugin plugin,int requestCode,String permissions[]){

    }
    public boolean hasPermission(String permissions) {
        return false;
    }
    public void requestPermission(CordovaPlugin cordovaPlugin, int i, String s) {

    }

    public ExecutorService getThreadPool() {
        return this.threadPool;
    }

    /**
     * ACTION_INSTANCE_RELOAD is always added, even to a caller's filter. Registration uses the
     * application context's LocalBroadcastManager, so only in-process local broadcasts arrive.
     */
    public void registerBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        this.mBroadcastReceiver = broadcastReceiver == null ? new DefaultBroadcastReceiver() : broadcastReceiver;
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
        }

        intentFilter.addAction(WXSDKInstance.ACTION_INSTANCE_RELOAD);
        LocalBroadcastManager.getInstance(this.requireActivity().getApplicationContext()).registerReceiver(this.mBroadcastReceiver, intentFilter);
    }

    /**
     * Clearing the field makes a second call do nothing.
     */
    public void unregisterBroadcastReceiver() {
        if (this.mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this.requireActivity().getApplicationContext()).unregisterReceiver(this.mBroadcastReceiver);
            this.mBroadcastReceiver = null;
        }
    }

    /**
     * Disposing the permission subscriptions stops late permission answers from running callbacks
     * against a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDisposable!=null){
            mDisposable.dispose();
        }
        if (tpDisposable!=null){
            tpDisposable.dispose();
        }
        if (caDisposable!=null){
            caDisposable.dispose();
        }
        unregisterBroadcastReceiver();
    }


    public class MyWebViewClient extends BaseWebViewClient {

        public MyWebViewClient(SystemWebViewEngine engine) {
            super(engine);
        }

        /**
         * The error layer reflects only the load that just finished, because isError is reset
         * here. reloadUrl survives only a failed load. The close icon appears once there is back
         * history, and the page title is used only when no fixed title was given.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (isError){
                errorRl.setVisibility(View.VISIBLE);
            }else {
                errorRl.setVisibility(View.GONE);
            }
            if (!isError) {
                reloadUrl = null;
            }
            isError = false;
            if (view == null) {
                return;
            }
            if (view.canGoBack()){
                close_r1.setVisibility(View.VISIBLE);
            }else {
                close_r1.setVisibility(View.INVISIBLE);
            }
            if (TextUtils.isEmpty(title)){
                title_txt.setText(view.getTitle());
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            reloadUrl = failingUrl;
            isError = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(url.contains("/share")){
                //分享
                onMenuShare(url);
                return true;
            }else if(url.startsWith("alipays:")){
                try {
                    // The URL is parsed as an intent: URI. Clearing component and selector makes
                    // the system resolve it only by its action, data and the BROWSABLE category.
                    // When no app matches, the exception is printed and the page stays put.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                } catch (Exception e) {
                    // 处理支付宝未安装的情况
                    e.printStackTrace();
                }
                return true;
            } else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt")
                    || url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".docx")
                    || url.endsWith(".pptx") || url.endsWith(".rar") || url.endsWith(".zip")) {

                // After confirmation, ACTION_VIEW hands the file URL to whatever app handles it.
                new AlertDialog.Builder(getActivity())
                        .setTitle("是否下载此附件？")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent("android.intent.action.VIEW");
                                        intent.setData(Uri.parse(url));
                                        startActivity(intent);
                                        return;
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        return;
                                    }
                                }).show();
                return true;
            }else if (url.endsWith("/back")){
                getActivity().finish();
                return true;
            }else {
                return super.shouldOverrideUrlLoading(view,url);
            }
        }

        @Override
        public void finishActivity() {
            requireActivity().finish();
        }

        @Override
        public void intentActivity(Intent intent) {
            startActivity(intent);
        }
    }

    public class MyWebChromeClient extends SystemWebChromeClient {
        /**
         * The constructor is private, so only this fragment builds it.
         */
        private MyWebChromeClient(SystemWebViewEngine engine) {
            super(engine);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }
        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
        /**
         * Reaching 100 hides the bar, and any lower value shows it again and updates it. super is
         * still called, so Cordova's chrome client sees the progress too.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (IMAGE_UNSPECIFIED.equals(fileChooserParams.getAcceptTypes()[0])){
                mUploadCallbackAboveL = filePathCallback;
                chooseImage();
                return true;
            }
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        /**
         * Form used by older WebViews. It stores the single-Uri callback and opens the same sheet
         * as onShowFileChooser.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            mUploadCallbackBelowL = valueCallback;
            chooseImage();
        }
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (IMAGE_UNSPECIFIED.equals(acceptType)) {
                openFileChooser(uploadMsg);
            } else {
                // Non-image types are passed on with an empty capture value.
                super.openFileChooser(uploadMsg, acceptType, "");
            }
        }
        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (IMAGE_UNSPECIFIED.equals(acceptType)) {
                openFileChooser(uploadMsg);
            } else {
                super.openFileChooser(uploadMsg, acceptType, capture);
            }
        }
        /**
         * Returns an empty full-size frame, so nothing is drawn while a video loads.
         */
        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(requireActivity());
            frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }
    }

    /**
     * Black backdrop for fullscreen video. Returning true from onTouchEvent consumes every touch
     * that reaches it, so none passes to the views beneath.
     */
    public static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }
        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }


    /**
     * Reloads the web view on the Weex instance reload action. The null check covers broadcasts
     * that arrive with no web view set.
     */
    public class DefaultBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            if (WXSDKInstance.ACTION_INSTANCE_RELOAD.equals(intent.getAction()) && NumWebviewFragment.this.webView != null) {
                NumWebviewFragment.this.webView.reload();
            }
        }
    }
    /**
     * Wraps the activity context and implements CordovaInterface by delegating to the fragment.
     * onCreateView inflates the layout with it, so the inflated views carry this context.
     */
    public class CordovaContext extends ContextWrapper implements CordovaInterface {
        public NumWebviewFragment cordova;

        public CordovaContext(Context context, NumWebviewFragment cordova) {
            super(context);
            this.cordova=cordova;
        }

        @Override
        public void setActivityResultCallback(CordovaPlugin cordovaPlugin) {
            this.cordova.setActivityResultCallback(cordovaPlugin);
        }
        @Override
        public AppCompatActivity getActivity() {
            return (AppCompatActivity) this.cordova.getActivity();
        }
        @Override
        public Context getContext() {
            // Returns the wrapper itself, not the activity, so callers keep the CordovaInterface
            // context.
            return this;
        }
        @SuppressLint("RestrictedApi")
        public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
            this.cordova.startActivityForResult(command, intent, requestCode);
        }
        public Object onMessage(String id, Object data) {
            return this.cordova.onMessage(id, data);
        }
        @SuppressLint("RestrictedApi")
        public ExecutorService getThreadPool() {
            return this.cordova.getThreadPool();
        }


        @Override
        public boolean hasPermission(String permissions) {
            return false;
        }

        @Override
        public void requestPermission(CordovaPlugin cordovaPlugin, int i, String s) {

        }

        @Override
        public void requestPermissions(CordovaPlugin cordovaPlugin, int i, String[] strings) {

        }
    }
}
