/*
 * Hosts an Android WebView as a Weex component and carries messages both ways between the page and
 * the Weex instance. The src property and setUrl load pages. initWebView turns page start, finish
 * and error callbacks into pagestart, pagefinish and error events, and after every page load it
 * injects a window.postMessage shim. The shim reaches Java either through an injected object (API
 * 17 and up) or through a prompt() URL. Both paths end in onMessage, which parses the JSON and
 * posts it through a Handler so the message event fires on the handler's looper. The Weex-side
 * postMessage goes the other way by dispatching a DOM MessageEvent, link clicks open a separate
 * routed screen, and downloads go to an external app.
 */
package com.eldero.android.weexlib.component;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eldero.android.widget.dialog.JmTipDialog;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.ui.action.BasicComponentData;
import com.taobao.weex.ui.component.WXComponent;
import com.taobao.weex.ui.component.WXComponentProp;
import com.taobao.weex.ui.component.WXVContainer;
import com.taobao.weex.utils.WXUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WebviewComponent extends WXComponent {

    /**
     * Relays parsed page messages to the Weex side as "message" events and ignores any other what
     * code. Because the class is static, it reaches the component only through its own field.
     */
    private static class WebviewMessageHandler extends Handler {

        private WebviewComponent component;

        WebviewMessageHandler(WebviewComponent component) {
            this.component = component;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == POST_MESSAGE) {
                if (component != null) {
                    component.fireEvent("message", (Map)msg.obj);
                }
            }
        }
    }

    /**
     * Serves both as the global JavaScript name of the injected bridge object and as the URI
     * scheme of the prompt() fallback, so onJsPrompt and the injected shim must agree on it.
     */
    private static final String BRIDGE_NAME = "__WEEX_WEB_VIEW_BRIDGE";
    private static final int SDK_VERSION = Build.VERSION.SDK_INT;
    /**
     * Below API 17 the page reaches Java through prompt() URLs rather than an injected object.
     * This flag picks the branch in the shim and in the interface registration.
     */
    private static final boolean DOWNGRADE_JS_INTERFACE = SDK_VERSION < 17;

    private static final int POST_MESSAGE = 1;

    private Handler mMessageHandler;

    private WebView mWebView;

    private Context mContext;

    private JmTipDialog mTipDialog;

    public WebviewComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        super(instance, parent, basicComponentData);
    }

    public WebviewComponent(WXSDKInstance instance, WXVContainer parent, int type, BasicComponentData basicComponentData) {
        super(instance, parent, type, basicComponentData);
    }


    /**
     * Before KitKat evaluateJavascript is unavailable, so the script runs as a javascript: URL.
     * Both callers prefix the script with "javascript:". On the evaluateJavascript path that
     * prefix parses as a JavaScript label, so the code after it still runs.
     */
    private void evaluateJS(String js) {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            mWebView.loadUrl(js);
        } else  {
            mWebView.evaluateJavascript(js, null);
        }
    }

    @Nullable
    private WebView getWebView() {
        return mWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView(WebView webview) {

        WebSettings settings = webview.getSettings();
        // JavaScript must be on for the injected postMessage shim and the MessageEvent dispatch in
        // postMessage to run.
        settings.setJavaScriptEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setAllowFileAccess(false);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the loading tip shown in initComponentHostView. This runs on every
                // page finish, not only the first.
                mTipDialog.cancel();
                // Event maps are built only when the Weex side registered a listener for that
                // event; pagestart and error use the same check.
                if (getEvents().contains("pagefinish")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    params.put("canGoBack", view.canGoBack());
                    params.put("canGoForward", view.canGoForward());
                    fireEvent("pagefinish", params);
                }
                // A new page starts with fresh globals, so window.postMessage is replaced after
                // each load. The shim drops calls with a null message or an empty targetOrigin,
                // then serialises the message with JSON.stringify.
                StringBuilder postMessageJS = new StringBuilder();
                postMessageJS.append("javascript:").append("(window.postMessage = function(message, targetOrigin) {");
                postMessageJS.append("if (message == null || !targetOrigin) return;");
                if (DOWNGRADE_JS_INTERFACE) {
                    postMessageJS.append("prompt('")
                            .append(BRIDGE_NAME + "://postMessage?")
                            .append("message=' + JSON.stringify(message) + '&targetOrigin=' + targetOrigin)");
                } else {
                    // Calls the object registered under BRIDGE_NAME by addJavascriptInterface
                    // below.
                    postMessageJS.append(BRIDGE_NAME + ".postMessage(JSON.stringify(message), targetOrigin);");
                }
                postMessageJS.append("})");


                String js = postMessageJS.toString();
                evaluateJS(js);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (getEvents().contains("pagestart")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", url);
                    fireEvent("pagestart", params);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Reports a fixed type and message; nothing from the request or the error object
                // is passed on.
                if (getEvents().contains("error")) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("type", "error");
                    params.put("errorMsg", "page error");
                    fireEvent("error", params);
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation the page starts is handed to the routed web screen with the URL
                // and an empty title. Returning true keeps this WebView on its current page.
                // mContext must be an Activity for the cast to succeed.
                ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", url).withString("title", "").navigation((Activity) mContext);

                return true;
            }
        });
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // Only prompts whose message parses to the bridge scheme are consumed. Confirming
                // the result and returning true answers the page's prompt() without showing a
                // dialog. Any other prompt gets the default handling.
                Uri data = Uri.parse(message);
                if (TextUtils.equals(data.getScheme(), BRIDGE_NAME)) {
                    if (TextUtils.equals(data.getAuthority(), "postMessage")) {
                        String rawData = data.getQueryParameter("message");
                        String origin = data.getQueryParameter("targetOrigin");
                        onMessage(rawData, origin);
                        result.confirm("success");
                    } else {
                        // A bridge URL with an unknown authority makes the page's prompt() call
                        // return "fail".
                        result.confirm("fail");
                    }
                    return true;
                }
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });

        if (!DOWNGRADE_JS_INTERFACE) {
            // WebView calls this method on its own background thread, which is why onMessage goes
            // through mMessageHandler instead of firing the event directly.
            webview.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void postMessage(String data, String origin) {
                    onMessage(data, origin);
                }
            }, BRIDGE_NAME);
        }

        // Downloads go to whichever external app handles ACTION_VIEW for the URL. Clearing the
        // component and selector leaves resolution to intent filters in the browsable category. If
        // nothing matches, startActivity throws ActivityNotFoundException.
        webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->{
            Activity activity = (Activity) mContext;
            Uri fileUri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
        });
    }

    /**
     * Does nothing before initComponentHostView runs or after destroy, while mWebView is null.
     */
    private void loadUrl(String url) {
        if (getWebView() != null) {
            getWebView().loadUrl(url);
        }
    }

    /**
     * Shared end point of both bridge paths, and a null data or origin is dropped.
     * JSONTokener.nextValue accepts any JSON value, so {"a":1} yields a JSONObject and 42 yields
     * an Integer. Malformed JSON is printed and dropped.
     */
    private void onMessage(String originData, String origin) {
        if (originData != null && origin != null) {
            try {
                Map<String, Object> params = new HashMap<String, Object>();
                Object dataObject = new JSONTokener(originData).nextValue();
                params.put("data", dataObject);
                params.put("origin", origin);
                params.put("type", "message");

                Message message = new Message();
                message.what = POST_MESSAGE;
                message.obj = params;
                // mMessageHandler is created in initComponentHostView, so messages can be relayed
                // only after the host view exists.
                mMessageHandler.sendMessage(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void destroy() {
        if (mTipDialog != null) {
            mTipDialog.cancel();
        }
        // mWebView is cleared after it is destroyed so loadUrl becomes a no-op. super.destroy runs
        // last, after the view is torn down.
        if (getWebView() != null) {
            getWebView().removeAllViews();
            getWebView().destroy();
            mWebView = null;
        }
        super.destroy();
    }

    /**
     * goBack, goForward and reload are callable from Weex and act on the live WebView. They need
     * the host view to have been created and not yet destroyed.
     */
    @JSMethod
    public void goBack() {
        getWebView().goBack();
    }

    @JSMethod
    public void goForward() {
        getWebView().goForward();
    }

    @Override
    protected View initComponentHostView(@NonNull Context context) {
        // Kept for the Activity casts in the link and download handlers.
        mContext = context;
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Color.WHITE);

        mWebView = new WebView(context);
        // The WebView fills a white FrameLayout as its only child; the FrameLayout, not the
        // WebView, is the component's host view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        mWebView.setLayoutParams(layoutParams);

        frameLayout.addView(mWebView);

        initWebView(mWebView);

        // 启动WEB显示loading
        JmTipDialog.Builder builder = new JmTipDialog.Builder(context);
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中...");
        // The tip stays up until onPageFinished or destroy cancels it.
        mTipDialog = builder.create(true);
        mTipDialog.show();

        // A Handler built with no Looper argument binds to the calling thread's looper, so
        // "message" events fire on the thread that created the host view.
        mMessageHandler = new WebviewMessageHandler(this);

        return frameLayout;
    }

    @JSMethod
    public void postMessage(Object message) {
        // 向html发送值
        try {
            // Wraps the value as {"type":"message","data":message}. For message "hi" the page runs
            // new MessageEvent('message', {"type":"message","data":"hi"}), and listeners read "hi"
            // from event.data. Failures building the event inside the page are swallowed by the
            // script's try/catch.
            JSONObject eventData = new JSONObject();
            eventData.put("type", "message");
            eventData.put("data", message);
            String js = "javascript:(function () {" +
                    "var initData = "+ eventData.toString() + ";" +
                    "try {" +
                        "var event = new MessageEvent('message', initData);" +
                        "window.dispatchEvent(event);" +
                    "} catch (e) {}" +
                    "})();";
            evaluateJS(js);

        } catch (JSONException e) {
            // A JSONException is rethrown unchecked instead of being reported to the page.
            throw new RuntimeException(e);
        }
    }

    @JSMethod
    public void reload() {
        getWebView().reload();
    }

    @Override
    protected boolean setProperty(String key, Object param) {
        // A "src" value that converts to null is ignored yet still reported as handled by
        // returning true, so the superclass never sees it.
        if ("src".equals(key)) {
            String url = WXUtils.getString(param, null);

            if(url != null){
                setUrl(url);
            }
            return true;
        }
        return super.setProperty(key, param);
    }

    @WXComponentProp(name = "src")
    public void setUrl(String url){
        // Loads only once the host view exists. The URL first passes through the instance's
        // rewriteUri with the "web" type, and the address loaded is whatever that returns.
        if(!TextUtils.isEmpty(url) && getHostView() != null){
            if (TextUtils.isEmpty(url) == false) {
                loadUrl(getInstance().rewriteUri(Uri.parse(url), "web").toString());
            }
        }
    }

}
