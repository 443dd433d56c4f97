/*
 * Shows one web page in a Cordova web view, with a toolbar for back, close, refresh and optional
 * sharing. The page and its settings arrive as intent extras and are reached through a route path.
 * onCreate sets the user-agent preference, sets the layout and runs the Cordova init, which calls
 * makeWebView and then createViews. Only after that are the route fields injected, and initView
 * reads them to load the page and wire the toolbar. The inner clients share the isError and
 * reloadUrl fields with the refresh button to show an error layout and retry the failed URL, and
 * they pass video full-screen requests to showCustomView and hideCustomView.
 */
package com.eldero.android.product.rgapp.intent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdk.BaseWebViewClient;
import com.eldero.android.jssdk.intent.MyDownLoadListener;
import com.eldero.android.agreement.utils.AndroidBug5497Workaround;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.mvp.RgShareModel;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.widget.dialog.JmDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.product.config.BehaviorAnalytics;

import java.util.HashMap;
import java.util.Map;

import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

@Route(path = "/rgapp/intent/LiveWebviewActivity")
public class LiveWebActivity extends CordovaActivity {

  /**
   * These defaults are kept when the intent lacks the matching extra, so url is an empty string
   * rather than null when none is given.
   */
  @Autowired
  public String url = "";
  @Autowired
  public String title = "";
  @Autowired
  public String isgoback = "";//是否设置点击返回关闭界面，1为直接关闭，0为返回上一个，无法返回的时候关闭界面
  @Autowired
  public String topType = "";//0为界面上方有导航栏，1为界面上方无导航栏并隐藏状态栏
  /**
   * The share icon appears only when this is true and shareService resolved.
   */
  @Autowired
  public boolean hasShare = false;
  @Autowired
  public String shareTitle = "";
  @Autowired
  public String shareText = "";
  @Autowired
  public String shareUrl = "";
  @Autowired
  public String imagePath = "";
  @Autowired
  public String imageUrl = "";
  @Autowired
  public String infoId = "";
  private TextView title_txt;
  private ImageView close_r1;
  private ProgressBar progressBar;
  /**
   * Set to the failing URL by onReceivedError and cleared after a page finishes without error.
   * While it is set, refresh loads this URL instead of reloading the current page.
   */
  public String reloadUrl;
  private RelativeLayout errorRl;
  /**
   * Raised by onReceivedError and used by the next onPageFinished, which shows the error layout
   * and then resets the flag.
   */
  private boolean isError = false;

  @Autowired(name = "/share/ShareUtils")
  public ShareService shareService;
  @Autowired(name = "/umpush/UmPushConfig")
  public UmPushService pushService;

  private SystemWebView webView;

  /**
   * Black full-screen container that hosts the page's video view while it plays full screen.
   */
  public static class FullscreenHolder extends FrameLayout {
    public FullscreenHolder(Context ctx) {
      super(ctx);
      this.setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
    }
    @Override
    public boolean onTouchEvent(MotionEvent evt) {
      // Consumes every touch, so taps during full-screen video never reach the toolbar or page
      // underneath.
      return true;
    }
  }

  /**
   * Non-null exactly while a full-screen video view is attached; both showCustomView and
   * hideCustomView test it.
   */
  private View mCustomView;
  private FullscreenHolder fullscreenContainer;
  private WebChromeClient.CustomViewCallback mCustomViewCallback;
  /**
   * One shared params instance is reused for both the video view and its holder.
   */
  public static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS =
      new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

  /**
   * 视频播放全屏
   **/
  private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    // if a view already exists then immediately terminate the new one
    if (mCustomView != null) {
      // A second request is rejected by telling the page at once that its view was hidden.
      callback.onCustomViewHidden();
      return;
    }

    FrameLayout decor = (FrameLayout) getWindow().getDecorView();
    decor = (FrameLayout) getWindow().getDecorView();
    LinearLayout linearLayout = (LinearLayout) view.getParent();

    fullscreenContainer = new FullscreenHolder(this);
    // The video view goes into the black holder and the holder onto the decor view, so it covers
    // the toolbar and web view as well.
    fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
    decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
    mCustomView = view;
    setStatusBarVisibility(false);
    mCustomViewCallback = callback;
  }

  /**
   * 隐藏视频全屏
   */
  private void hideCustomView() {
    if (mCustomView == null) {
      return;
    }

    // Restores portrait with the status bar, detaches the holder and clears the state, and only
    // then notifies the page through the stored callback.
    setStatusBarVisibility(true);
    FrameLayout decor = (FrameLayout) getWindow().getDecorView();
    decor.removeView(fullscreenContainer);
    fullscreenContainer = null;
    mCustomView = null;
    mCustomViewCallback.onCustomViewHidden();
    webView.setVisibility(View.VISIBLE);
  }

  /**
   * Strips the named query parameters with regular expressions, so the names act as patterns. The
   * '&' count in the query picks which rewrite is used.
   */
  private String removeParam(String url, String... params) {
    String[] strs = url.split("\\?");
    // A URL with no '?', or with nothing after it, splits into one piece and is returned
    // unchanged.
    if (strs.length < 2) {
      return url;
    }
    if (strs[1].contains("&")) {
      for (String param : params) {
        // A leading parameter is cut together with its trailing '&' and the '?' is kept. A later
        // parameter is cut with its leading '&'. Example: a?x=1&token=t&y=2 becomes a?x=1&y=2, and
        // a?token=t&y=2 becomes a?y=2.
        url = url.replaceAll("\\?" + param + "=[^&]*&?", "?").replaceAll("&" + param + "=[^&]*", "");
      }
      return url;

    } else {
      for (String param : params) {
        // With a single parameter the '?' goes too: a?token=t becomes a.
        url = url.replaceAll("\\?" + param + "=[^&]*&?", "");
      }
      return url;
    }
  }

  /**
   * 切换状态栏显示及屏幕方向
   */
  @SuppressLint("SourceLockedOrientationActivity")
  private void setStatusBarVisibility(boolean visible) {
    int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
    // FLAG_FULLSCREEN is passed as the mask, so it is set when hiding and cleared when showing,
    // and other window flags are left untouched.
    getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    if (!visible) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    } else {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
  }

  /**
   * Type 1 sends the codes recorded when a stream-prefix page opens, and any other type sends the
   * codes recorded after a completed share. The stored user's uuid is sent, or an empty string
   * when no user info exists.
   */
  private void requestSaveBehaviors(int type) {
    Map<String, Object> map = new HashMap<>();
    if (type == 1) {
      map.put("userBehavior", 7);
      map.put("articleType", 70);
    } else {
      map.put("userBehavior", 11);
      map.put("articleType", 20);
    }
    UserInfoBean infoBean = new RgUserModel().getRgUserInfo();
    if (infoBean != null) {
      BehaviorAnalytics.saveBehaviors(this, infoBean.getUuid(), map);
    } else {
      BehaviorAnalytics.saveBehaviors(this, "", map);
    }
  }

  @Override
  public void createViews() {
    // The engine's own client reads its preferences, which init sets: init first, then replace it
    if (!appView.isInitialized()) {
      appView.init(cordovaInterface, pluginEntries, preferences);
    }
    appView.getView().requestFocusFromTouch();
    // The engine's clients are replaced by the subclasses below to handle navigation, errors,
    // video and progress. Each receives the engine so it can still hand calls back to Cordova.
    webView.setWebViewClient(new MyWebViewClient((SystemWebViewEngine) appView.getEngine()));
    webView.setWebChromeClient(new MyWebChromeClient((SystemWebViewEngine) appView.getEngine()));
    webView.setDownloadListener(new MyDownLoadListener(this));
  }

  @Override
  public void displayError(final String title, final String message, final String button, boolean exit) {
    final boolean finished = exit;
    runOnUiThread(() -> {
      try {
        AlertDialog.Builder dlg = new AlertDialog.Builder(LiveWebActivity.this);
        dlg.setMessage("服务链接超时，请刷新重试！");
        dlg.setCancelable(false);
        dlg.setPositiveButton("确认", (dialog, which) -> {
          dialog.dismiss();
          if (finished) {
            finish();
          }
        });
        dlg.create();
        dlg.show();
      } catch (Exception e) {
        finish();
      }
    });
  }

  public void initView() {

    // Cordova's loadUrl routes the page through appView. Loads that start with the fixed stream
    // prefix are also recorded as behavior type 1.
    loadUrl(url);
    if (url.startsWith("https://stream.portal.example/")) {
      requestSaveBehaviors(1);
    }
    errorRl = findViewById(R.id.error_rl);
    View errorView = LayoutInflater.from(this).inflate(R.layout.jssdk_webview_errorview, errorRl, false);
    errorRl.addView(errorView);

    RelativeLayout topRl = findViewById(R.id.top_rl);
    // topType "1" hides both the toolbar and the status bar; any other value, including empty,
    // keeps the toolbar.
    topRl.setVisibility("1".equals(topType) ? View.GONE :View.VISIBLE);
    if("1".equals(topType)){
      BarUtils.hideStatusBar(this,true);
    }
    close_r1 = findViewById(R.id.top_close_iv);
    title_txt = findViewById(R.id.webview_title);
    title_txt.setText(title);
    View refreshIv = findViewById(R.id.top_refresh_iv);
    ImageView shareIv = findViewById(R.id.top_share_iv);
    progressBar = findViewById(R.id.progressbar);

    close_r1.setOnClickListener(v -> finish());
    refreshIv.setOnClickListener(v -> {
      isError = false;
      // After a failed load this retries the failing URL; otherwise it reloads the current page.
      // isError is cleared first so the next onPageFinished starts clean.
      if (reloadUrl != null && !"".equals(reloadUrl)) {
        webView.loadUrl(reloadUrl);
      } else {
        webView.reload();
      }
    });
    findViewById(R.id.top_back_iv).setOnClickListener(v -> {
      // isgoback "1" always closes. Any other value walks back through page history and closes
      // once no history remains.
      if("1".equals(isgoback)){
        finish();
      }else {
        if (webView.canGoBack()) {
          webView.goBack();

        } else {
          finish();
        }
      }
    });

    if (hasShare && shareService != null) {

      shareIv.setVisibility(View.VISIBLE);
      shareIv.setOnClickListener(view -> {
        // For stream links the token parameter is stripped before sharing. The stripped value is
        // stored back into shareUrl, so later taps share it unchanged.
        if (shareUrl.startsWith("https://stream.portal.example/") && shareUrl.contains("token")) {
          shareUrl = removeParam(shareUrl, "token");
        }
        // shareUrl is passed in two argument positions.
        shareService.onShare(shareTitle, shareUrl, shareText, shareUrl, imageUrl, imagePath, null, false,
            new ShareCallback<Object>() {
              @Override
              public void onComplete(Object o, int i, HashMap<String, Object> hashMap) {
                // A completed share raises the share count for infoId when one was passed and
                // records behavior type 2. Errors and cancels do nothing.
                if (!StringUtils.isEmpty(infoId)) {
                  RgShareModel.getInstance().requestAddShareNum(infoId);
                }
                requestSaveBehaviors(2);
              }

              @Override
              public void onError(Object o, int i, Throwable throwable) {

              }

              @Override
              public void onCancel(Object o, int i) {

              }
            }
        );
      });
    }
  }

  @Override
  public CordovaWebView makeWebView() {

    // The web view comes from the layout, so setContentView must run before init; onCreate keeps
    // that order.
    webView = this.findViewById(R.id.cordova_webview);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setSavePassword(false);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    // The engine wraps the layout's web view, so the settings above apply to the view Cordova
    // drives.
    return new CordovaWebViewImpl(new SystemWebViewEngine(webView));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Set before init so the appended user agent is in the preferences when the engine reads them.
    preferences.set("AppendUserAgent", BaseConfig.APPEND_USER_AGENT);
    setContentView(getContentViewId());
    super.init();
    // Injection runs after init, so makeWebView and createViews still see the field defaults.
    // initView runs last and sees the injected values.
    ARouter.getInstance().inject(this);
    if (pushService != null) {
      pushService.onAppStart(this);
    }

    // Holds a resolved color value. Status bar icons are set for a light background only when it
    // equals opaque white.
    int colorResId = ContextCompat.getColor(this, R.color.jssdk_layout_top);
    boolean isLight = colorResId == 0xFFFFFFFF;
    BarUtils.setStatusBarColor(this, colorResId, isLight);
    AndroidBug5497Workaround.assistActivity(this);
    WebView.setWebContentsDebuggingEnabled(false);
    initView();
  }

  public int getContentViewId() {
    return R.layout.rg_jssdk_webview;
  }

  /**
   * Gives the base client hooks to close this activity or start another one.
   */
  public class MyWebViewClient extends BaseWebViewClient {
    public MyWebViewClient(SystemWebViewEngine parentEngine) {
      super(parentEngine);

    }

    @Override
    public void finishActivity() {
      LiveWebActivity.this.finish();
    }

    @Override
    public void intentActivity(Intent intent) {
      LiveWebActivity.this.startActivity(intent);
    }

    /**
     * 页面加载完成，url表示当前加载页面的url
     */
    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // The error layout follows the flag that onReceivedError set for this load. reloadUrl
      // survives only a failed load, and the flag is reset so the next load starts clean.
      if (isError) {
        errorRl.setVisibility(View.VISIBLE);
      } else {
        errorRl.setVisibility(View.GONE);
      }
      if (!isError) {
        reloadUrl = null;
      }
      isError = false;
      //关闭按钮显示样式
      if (view == null) {
        return;
      }
      // The close icon is visible only when page history exists, because back would otherwise
      // already close the activity.
      if (view.canGoBack()) {
        close_r1.setVisibility(View.VISIBLE);
      } else {
        close_r1.setVisibility(View.INVISIBLE);
      }
      // The page's own title fills the toolbar only when no title extra was passed.
      if (TextUtils.isEmpty(title)) {
        title_txt.setText(view.getTitle());
      }
    }

    //页面加载出错时使用
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      // Handle the error
      reloadUrl = failingUrl;
      // Only a host lookup failure keeps the activity open: it sets isError for the error layout
      // and shows no dialog. Every other code hides the web view and shows the closing dialog,
      // unless an errorUrl preference is set.
      final boolean exit = errorCode != WebViewClient.ERROR_HOST_LOOKUP;
      isError = true;
      final String errorUrl = preferences.getString("errorUrl", null);
      // Load URL if defined
      if (errorUrl != null && !failingUrl.equals(errorUrl) && appView != null) {
        LiveWebActivity.this.runOnUiThread(() -> appView.showWebPage(errorUrl, false, true, null));
      } else {
        LiveWebActivity.this.runOnUiThread(() -> {
          if (exit) {
            appView.getView().setVisibility(View.GONE);
            displayError("Application Error", description + " (" + failingUrl + ")", "确认", exit);
          }
        });
      }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // Links to this prefix are blocked and replaced by an instruction dialog whose confirm
      // button does nothing.
      if (url.startsWith("https://open.weixin.qq.com/")) {
        JmDialog dialog = new JmDialog.Builder(LiveWebActivity.this).setTitle("温馨提示")
            .setMessage("首次发红包需点击右上角分享按钮，将页面分享到微信中，在微信中点开页面，点击发红包绑定登录授权确定")
            .setPositiveButton("确定", (dialog1, which, isChecked) -> {
            }).create(false);
        dialog.show();
        return true;
      } else if (url.contains("alipays:")) {
        try {
          // The link is parsed as an intent URI with any explicit component and selector removed
          // and the browsable category added. Parse or launch failures are only logged, and the
          // link is still treated as handled.
          Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
          intent.addCategory(Intent.CATEGORY_BROWSABLE);
          intent.setComponent(null);
          intent.setSelector(null);
          startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return true;
      } else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") || url.endsWith(".pdf")
          || url.endsWith(".xlsx")
          || url.endsWith(".docx")
          || url.endsWith(".pptx")
          || url.endsWith(".rar")
          || url.endsWith(".zip")) {
        // Suffix matching is exact and case-sensitive, so a link with a query string after the
        // extension, or an upper-case extension, falls through to the default handling. Matched
        // links open through ACTION_VIEW only after the user confirms.
        new AlertDialog.Builder(LiveWebActivity.this).setTitle("是否下载此附件？").setPositiveButton("确定", (dialog, which) -> {
          //跳转至系统浏览器
          dialog.dismiss();
          Uri uri = Uri.parse(url);
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          startActivity(intent);
        }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss()).show();
        return true;
      } else if (url.endsWith("/back")) {
        // A URL ending in /back acts as a close command from the page.
        finish();
        return true;
      } else {
        // All other URLs go to the base client's handling.
        return super.shouldOverrideUrlLoading(view, url);
      }
    }

  }

  //处理html5视频全屏及加载进度
  public class MyWebChromeClient extends SystemWebChromeClient {
    private MyWebChromeClient(SystemWebViewEngine parentEngine) {
      super(parentEngine);
    }

    //视频加载时进程loading
    @Override
    public View getVideoLoadingProgressView() {
      // An empty full-size frame serves as the video loading view.
      FrameLayout frameLayout = new FrameLayout(LiveWebActivity.this);
      frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return frameLayout;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
      showCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
      hideCustomView();
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // At 100 the bar hides. Any lower value shows it again if it was hidden, so each new load
      // shows the bar afresh.
      if (newProgress == 100) {
        progressBar.setVisibility(View.GONE);//进度条消失
      } else {
        if (progressBar.getVisibility() == View.GONE) {
          progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(newProgress);//设置进度值
      }
      super.onProgressChanged(view, newProgress);
    }
  }
}
