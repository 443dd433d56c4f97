/*
 * Shows one piece of HTML content inside a WebView. The resource id passed to newInstance is read
 * back in initData along with a font preset from shared preferences, and loadData then hands that
 * id to the presenter. When content arrives, showContent builds a WebView in mLinearLayout and
 * loads the HTML; showEmptyView shows the empty state instead. initData creates the loading dialog
 * and sets the font strings and resource id, so it must run before showLoading, loadData or
 * showContent use them. Links tapped in the page never navigate inside the WebView: each goes to a
 * JavaScript handler, a download prompt, nowhere, or an outside app.
 */
package com.eldero.android.product.component.singleinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.article.ArticleJsHandler;

public class SingleInfoFragment extends BaseFragment<SingleInfoPresenter> implements SingleInfoView {

    @BindView(R.id.webview_linearlayout)
    LinearLayout mLinearLayout;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;

    private WebView webView;
    private JmTipDialog loadingDialog;

    /**
     * Font family and size strings sent to the page's doZoom script; they keep their initial
     * values when the stored font_pos is outside 0 to 2.
     */
    private String fontFamily = "", fontSize = "", resourceId;


    /**
     * The id is stored under RESOURCE_ID, the key initData reads back, so it survives re-creation
     * of the fragment through the arguments bundle.
     */
    public static SingleInfoFragment newInstance(String res) {
        Bundle bundle = new Bundle();
        bundle.putString("RESOURCE_ID", res);
        SingleInfoFragment fragment = new SingleInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing until showContent has built a WebView; otherwise it takes the view out of
     * mLinearLayout first, so the layout no longer holds it, then clears its children and destroys
     * it.
     */
    private void releaseWebView() {
        if (webView != null) {
            mLinearLayout.removeView(webView);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Built with the context from UtilsInit.getApp() rather than the fragment's activity, then
        // added to the bound layout, so mLinearLayout must already be bound when this runs.
        webView = new WebView(UtilsInit.getApp());
        mLinearLayout.addView(webView);

        // 移除存在安全隐患的系统 JavaScript 接口
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setVerticalScrollBarEnabled(false);
        webView.setLongClickable(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSavePassword(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Pinch zoom works, but the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        // 不使用webview缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


        webView.setWebViewClient(new WebViewClient() {
            // Runs after every finished load and calls doZoom, which the loaded HTML has to
            // define; with font_pos 0 the call becomes doZoom('FONT_FAMILY_0 value', 'FONT_SIZE_0
            // value'). It loads through the fragment's webView field, not the callback's
            // parameter.
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                //修改字体大小
                SingleInfoFragment.this.webView.loadUrl("javascript:doZoom('" + fontFamily + "', '" + fontSize + "')");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                if (url.startsWith("js://")) {
                    Uri uri = Uri.parse(url);
                    ArticleJsHandler handler = new ArticleJsHandler(getActivity());
                    handler.handle(uri.getQueryParameter("arg1"), uri.getQueryParameter("arg2"),
                            uri.getQueryParameter("arg3"));
                } else if (url.endsWith(".xls") || url.endsWith(".doc") || url.endsWith(".ppt") || url.endsWith(".pdf") || url.endsWith(".xlsx") || url.endsWith(".docx") || url.endsWith(".pptx") || url.endsWith(".rar") || url.endsWith(".zip")) {
                    // 文件下载，采用第三方进行下载
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    // Suffixes are tested against the whole URL, so a link like report.pdf?v=1
                    // misses this branch and opens through the last one. On confirm, the URL goes
                    // to whichever outside app handles ACTION_VIEW.
                    builder.setMessage(R.string.article_is_download);
                    builder.setPositiveButton(R.string.sure, (dialog, which) -> {
                        dialog.dismiss();
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    });
                    builder.setNegativeButton(R.string.cancle, (dialog, which) -> dialog.dismiss());
                    builder.show();
                } else if (url.endsWith("jpg") || url.endsWith("png")) {
                    // Image links are consumed and nothing opens; the test has no dot, so any URL
                    // ending in jpg or png matches.
                    return true;
                } else {
                    // Any other link is handed to an outside app through ACTION_VIEW;
                    // startActivity throws ActivityNotFoundException when no app can handle it.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
                return true;
            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.single_info_fragment;
    }

    @Override
    protected void initListener() {

    }


    @Override
    public void setPresenter() {
        presenter = new SingleInfoPresenter();
    }

    @Override
    protected void showLoading() {
        // loadingDialog is created in initData, so this must run after it.
        loadingDialog.show();
    }

    @Override
    public void showEmptyView() {
        // Closes the loading dialog opened for the request; no WebView is built on this path.
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void initData() {


        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, resourceId stays null and is passed to the presenter as it is.
            resourceId = bundle.getString("RESOURCE_ID", "");
        }


        // 加载字体大小
        int fontPos = SPUtils.init().getInt("font_pos", 1);
        // font_pos defaults to 1, so preset 1 is used until a choice is stored.
        switch (fontPos) {
            case 0:
                fontFamily = AppConfig.FONT_FAMILY_0;
                fontSize = AppConfig.FONT_SIZE_0;
                break;
            case 1:
                fontFamily = AppConfig.FONT_FAMILY_1;
                fontSize = AppConfig.FONT_SIZE_1;
                break;
            case 2:
                fontFamily = AppConfig.FONT_FAMILY_2;
                fontSize = AppConfig.FONT_SIZE_2;
                break;
            default:
                break;
        }

        // The dialog is only built here; showLoading shows it, and showEmptyView or showContent
        // dismiss it.
        JmTipDialog.Builder loadingBuilder = new JmTipDialog.Builder(getContext());
        loadingBuilder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        loadingBuilder.setTipWord("加载中");
        loadingDialog = loadingBuilder.create();

    }

    @Override
    protected void loadData() {
        // Sends the id read in initData, so initData must have run first.
        presenter.loadContent(resourceId);
    }

    @Override
    public void showContent(String newscontent) {
        loadingDialog.dismiss();
        // A fresh WebView is built for each result, after the dialog closes; loadDataWithBaseURL
        // with an empty base URL and utf-8 renders the string as an HTML page.
        initWebView();
        webView.loadDataWithBaseURL("", newscontent, "text/html", "utf-8", "");
    }

    @Override
    public void clearContent() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a fragment without a parent fragment releases the WebView here; a nested one leaves
        // it in place.
        if (getParentFragment() == null) {
            releaseWebView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Same parent check as onDestroy, so a top-level fragment reaches releaseWebView both when
        // its view goes and when it is destroyed.
        if (getParentFragment() == null) {
            releaseWebView();
        }
    }
}
