/*
 * Shows a web page inside a fragment with its own header (back, close and refresh), a progress bar
 * and a loading view. newInstance stores the address and title as arguments. onViewCreated then
 * calls prepareparams to read them, findviewbyId to bind the views, and initmywebview to configure
 * the web view and start the load; each step relies on what the one before it set. While loading,
 * the chrome client drives the progress bar and hides the loading view at 100. The view client
 * shows the web view only if no error code was recorded, and reroutes links only when the starting
 * address equals DTPleasingFragment.URL_RIGHT.
 */
package com.eldero.android.product.rgapp.ebook.pleasing.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.WrapFragmentActivity;
import com.eldero.android.product.rgapp.ebook.bookreading.activity.TxtViewActivity;
import com.eldero.android.product.rgapp.ebook.view.CommonWebviewActivity;
import com.eldero.android.product.rgapp.ebook.view.JmLoadingView;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.widget.ScrollWebView;

public class DTPleasingWebViewFragment extends Fragment implements View.OnClickListener {


    public String url;
    /**
     * Header title from the arguments; when it is empty, onPageFinished shows the page's own title
     * instead.
     */
    public String title;

    /**
     * Error code of the latest failed load, with 0 meaning none; onPageFinished reads it to decide
     * visibility and then resets it to 0 for the next page.
     */
    private int code = 0;
    /**
     * Nothing in this class assigns this private field, so it stays 5 and initmywebview loads url
     * as an address rather than as HTML text.
     */
    private int contentstring = 5; //1-->按HTML内容加载  其他-->按网址加载
    /**
     * The address exactly as passed in, before any prefix is added; shouldOverrideUrlLoading
     * compares it with DTPleasingFragment.URL_RIGHT to decide whether links are rerouted.
     */
    private String loadUrl = "";

    private RelativeLayout top_back_rl;
    private RelativeLayout top_close_r1;
    private RelativeLayout top_refresh_r1;
    private TextView webview_title;
    private ScrollWebView webView;
    private ProgressBar webviewProgress;
    private View rootView;

    /**
     * Made visible when loading starts and hidden only when the chrome client reports progress
     * 100.
     */
    private JmLoadingView mJmLoadingView;

    public DTPleasingWebViewFragment() {
        super();
    }



    /**
     * Must run after onCreateView, since it searches rootView, and after prepareparams, since it
     * writes title into the header.
     */
    public void findviewbyId(){

        top_back_rl = (RelativeLayout)rootView.findViewById(R.id.top_back_rl);
        top_close_r1 = (RelativeLayout)rootView.findViewById(R.id.top_close_r1);
        top_refresh_r1 = (RelativeLayout)rootView.findViewById(R.id.top_refresh_r1);

        webview_title = (TextView)rootView.findViewById(R.id.webview_title);
        webView = (ScrollWebView)rootView.findViewById(R.id.rl_webview);
        webviewProgress = (ProgressBar)rootView.findViewById(R.id.webview_progress);
        mJmLoadingView = rootView.findViewById(R.id.loadingview);

        top_refresh_r1.setOnClickListener(this);
        top_back_rl.setOnClickListener(this);
        top_close_r1.setOnClickListener(this);

        webview_title.setText(title);

    }

    @Override
    public void onClick(View view) {
        // Back, close and refresh are the only views given this listener.
        switch (view.getId()){
            case R.id.top_back_rl:
                // Back walks the web history first; without history it finishes the whole host
                // activity, not just this fragment.
                if(webView.canGoBack()){
                    String url = webView.getUrl();
                    // 链接中带有goback=1时，点击返回直接关闭页面，而不是返回上一页
                    if (url.contains("goback=1")){
                        finished();
                    }else{
                        webView.goBack();
                    }
                }else{
                    finished();
                }
                break;
            case R.id.top_close_r1:
                finished();
                break;
            case R.id.top_refresh_r1:
                // Refresh reloads the starting address held in url, not the page currently shown,
                // so a user deep in the history returns to the first page.
                webView.loadUrl(url);
                break;
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView so findviewbyId can search it once onViewCreated runs.
        rootView = inflater.inflate(R.layout.dt_please_fragment_webview,container,false);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reinstalls the key listener and takes focus again, because the root view receives the
        // back key only while it holds focus.
        setOnBackPress();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: arguments first, then views, then web view set-up, because initmywebview
        // loads url and uses the views findviewbyId bound.
        prepareparams();
        findviewbyId();
        initmywebview();
        setOnBackPress();
    }



    public void prepareparams(){
        Bundle bundle = getArguments();


        if(bundle !=null){
            // loadUrl keeps the raw value; only url receives the prefix below.
            loadUrl = url = bundle.getString("webviewurl");
            title = bundle.getString("cordovawebviewtitle");
        }

        if(contentstring != 1){
            if(url == null || (!url.startsWith("http://") && !url.startsWith("file://") && !url.startsWith("https://"))){
                // 只是加一个http
                this.url = "http://"+this.url;
            }
        }


    }



    /**
     * Latest progress reported by the chrome client, from 0 to 100.
     */
    private int nowProgress = 0;

    /**
     * Configures the settings, installs the download listener and both clients, then starts the
     * load and shows the loading view; webView must already be bound.
     */
    private void initmywebview() {
        WebSettings webSettings = webView.getSettings();
        webSettings.getUserAgentString();
        // File access and saved passwords are turned off, while JavaScript, DOM storage, database
        // and app cache are turned on so page scripts can keep state.
        webSettings.setAllowFileAccess(false);
        webSettings.setSavePassword(false);

        // Writes back the stock user agent unchanged, so pages see the default string.
        webSettings.setUserAgentString(webSettings.getUserAgentString());

        webSettings.setUseWideViewPort(true); // 使用宽视口
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否支持变焦
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        // 设置默认字体大小
        webSettings.setDefaultFontSize(17);
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setJavaScriptEnabled(true);

        webSettings.setCacheMode(webSettings.LOAD_DEFAULT);

        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);

        // 隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);

        webSettings.setDatabaseEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.OFF);

        webSettings.setDomStorageEnabled(true);

        webView.setLongClickable(true);
        // Downloads are not fetched in the web view; the link is handed to an ACTION_VIEW intent
        // so another app opens it.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        // This anonymous subclass replaces the base class's link rule; its super call at the end
        // still loads unmatched links in this web view.
        webView.setWebViewClient(new MyWebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // A page counts as loaded only when no error was recorded since the last finish;
                // code is then reset so the next load starts clean.
                if (code == 0){
                    // 加载成功
                    webView.setVisibility(View.VISIBLE);
                }
                code = 0;

                if(TextUtils.isEmpty(title)){
                    webview_title.setText(view.getTitle());
                }
                super.onPageFinished(view, url);
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Both network states hide the web view, so the platform's error page is never
                // shown; the recorded code keeps the view hidden when onPageFinished follows.
                code = errorCode;
                if(NetworkUtils.isConnected()){
                    webView.setVisibility(View.GONE);

                }else if(!NetworkUtils.isConnected()){
                    webView.setVisibility(View.GONE);
                }

                super.onReceivedError(view, errorCode, description, failingUrl);
            }



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Rerouting applies only to the page opened with DTPleasingFragment.URL_RIGHT;
                // other starting addresses go straight to the base rule. The checks run in order
                // and the first matching substring wins.
                if (loadUrl != null && loadUrl.equals(DTPleasingFragment.URL_RIGHT)) {
                    if (url != null && url.contains("bookdetail.html")) {
                        // Book detail pages and the two listening-site hosts below each open in
                        // CommonWebviewActivity with their own header title; returning true keeps
                        // them out of this web view.
                        CommonWebviewActivity.intentActivity(DTPleasingWebViewFragment.this.getActivity(), url, "电子书", "", "");
                        return true;
                    } else if (url != null && url.contains("library.m.yuntu.net.cn/")) {
                        CommonWebviewActivity.intentActivity(DTPleasingWebViewFragment.this.getActivity(), url, "云图有声", "", "");
                        return true;
                    } else if (url != null && url.contains("m.ximalaya.com/")) {
                        CommonWebviewActivity.intentActivity(DTPleasingWebViewFragment.this.getActivity(), url, "喜马拉雅听书", "", "");
                        return true;
                    } else if (url != null && url.contains("wodeshujia")){//打开我的书架
                        // Both the bookshelf and reading links send a logged-out user to the login
                        // screen instead of the target.
                        if (!RgUserModel.isLogin()) {
                            RgLoginActivity.intentActivity(DTPleasingWebViewFragment.this.getActivity());
                        }else{
                            WrapFragmentActivity.intent(DTPleasingWebViewFragment.this.getActivity(), "我的书架");
                        }
                        return true;
                    }else if (url != null && url.contains("xiazai=")){//链接带有下载参数时，跳转到txt阅读
                        Log.i("ebook", "url====" + url);
                        // Example: for a link ending in ?xiazai=123&from=list, the first split
                        // gives 123&from=list and the split on & or # gives 123. The -1 limit
                        // keeps a trailing empty part, so a link ending in xiazai= still has s[1];
                        // its empty id is skipped below.
                        String[] s = url.split("xiazai=", -1);
                        String bookId = s[1].split("[&#]")[0];
                        if (!RgUserModel.isLogin()) {
                            RgLoginActivity.intentActivity(DTPleasingWebViewFragment.this.getActivity());
                        }else{
                            if(bookId != null && !"".equals(bookId)) {
                                // parseInt needs the text after xiazai= up to the next & or # to be
                                // decimal digits only.
                                TxtViewActivity.intent(DTPleasingWebViewFragment.this.getActivity(), Integer.parseInt(bookId), "");
                            }
                        }
                        return true;
                    }
                }
                // Unmatched links, and every link when the starting address differs, go to
                // MyWebViewClient, which loads them here.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new MyWebChromeClient() {

        });

        if(contentstring == 1){
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }else{
            webView.loadUrl(url);
        }
        mJmLoadingView.setVisibility(View.VISIBLE);
    }




    /**
     * Each value below 100 shows the bar again and updates it, so a second load brings the bar
     * back; 100 hides both the bar and the loading view.
     */
    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            nowProgress = newProgress;

            if(nowProgress == 100){
                webviewProgress.setVisibility(View.GONE);
                mJmLoadingView.setVisibility(View.GONE);
            }else{
                if(webviewProgress.getVisibility() == View.GONE){
                    webviewProgress.setVisibility(View.VISIBLE);
                }
                webviewProgress.setProgress(nowProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Base client: errors keep the platform handling, and every link is loaded inside the same web
     * view instead of leaving the app.
     */
    @SuppressLint("ResourceAsColor")
    public class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading here and returning true keeps navigation in this web view, building the
            // history that back relies on.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Ends the host activity; getActivity() returns an activity only while the fragment is
     * attached.
     */
    private void finished(){
        getActivity().finish();
    }


    /**
     * The keys must match the ones prepareparams reads.
     */
    public static DTPleasingWebViewFragment newInstance(String url,String title){
        Bundle args = new Bundle();
        args.putString("webviewurl",url);
        args.putString("cordovawebviewtitle",title);
        DTPleasingWebViewFragment fragment = new DTPleasingWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 监听返回键
     */
    private void setOnBackPress(){
        // getView() is non-null only after onCreateView returns; the root view must be focusable
        // and focused to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((view, keyCode, event) -> {

            if (event.getAction() == KeyEvent.ACTION_DOWN){
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    //如果在这里监听返回键事件，优先于webview的返回，因此，需要判断有上一层时，则返回上一级，点击一次，返回上一页。否者，销毁
                    if (webView!=null&&webView.canGoBack()){
                        webView.goBack();
                        return true;
                    }
                }
            }
            // Returning false for other keys, or when there is no history, lets the activity
            // handle back and close normally.
            return false;
        });
    }
}
