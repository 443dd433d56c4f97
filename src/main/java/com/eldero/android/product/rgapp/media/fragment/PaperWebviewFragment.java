/*
 * Runs a Cordova web view inside a fragment. onCreateView builds the Cordova interface, parses
 * config.xml, adds the host activity's intent extras to those preferences, and wraps the layout's
 * web view before initView loads the page. Arguments from newInstance give the URL, a fixed title,
 * whether back closes instead of going back, and whether the top bar shows. The page client shares
 * two fields, isError and reloadUrl, so the error view and refresh follow the last load.
 */
package com.eldero.android.product.rgapp.media.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.eldero.android.product.R;
import com.eldero.android.product.databinding.MediaPaperWebviewBinding;

import org.apache.cordova.ConfigXmlParser;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.engine.SystemWebChromeClient;
import org.apache.cordova.engine.SystemWebViewClient;
import org.apache.cordova.engine.SystemWebViewEngine;

/**
 * 报纸 / 随手拍 page of the media tab: a Cordova web page under a top bar with back, close,
 * refresh and the page's title; a failed load shows the error view until refresh succeeds.
 */
public class PaperWebviewFragment extends Fragment {
    /**
     * Argument keys read in initView; the flag values are compared with "1".
     */
    public static final String URL = "URL";
    public static final String TITLE = "TITLE";
    public static final String ISGOBACK = "ISGOBACK";
    public static final String TOP_TYOE = "TOP_TYOE";

    private MediaPaperWebviewBinding binding;
    private CordovaInterfaceImpl cordovaInterface;
    private CordovaWebView myCordovaWebView;
    private String loadUrl = "";
    private String title = "";
    private String isgoback = "";
    private String topType = "";
    /**
     * URL of the last failed load: refresh loads it again instead of reloading the current page,
     * and a clean finish clears it.
     */
    private String reloadUrl;
    /**
     * Set by onReceivedError, then read and reset by the next onPageFinished.
     */
    private boolean isError = false;

    public static PaperWebviewFragment newInstance(String url, String title, String isgoback, String topType) {
        Bundle args = new Bundle();
        args.putString(URL, url);
        args.putString(TITLE, title);
        args.putString(ISGOBACK, isgoback);
        args.putString(TOP_TYOE, topType);
        PaperWebviewFragment fragment = new PaperWebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = MediaPaperWebviewBinding.inflate(inflater, container, false);
        // The cast requires the host activity to be an AppCompatActivity; any other host throws
        // here.
        cordovaInterface = new CordovaInterfaceImpl((AppCompatActivity) requireActivity());
        if (savedInstanceState != null) {
            cordovaInterface.restoreInstanceState(savedInstanceState);
        }
        ConfigXmlParser parser = new ConfigXmlParser();
        parser.parse(requireActivity());
        CordovaPreferences preferences = parser.getPreferences();
        preferences.setPreferencesBundle(requireActivity().getIntent().getExtras());
        myCordovaWebView = new CordovaWebViewImpl(new SystemWebViewEngine(binding.cordovaWebview));
        // init runs only on a web view that is not yet initialised.
        if (!myCordovaWebView.isInitialized()) {
            myCordovaWebView.init(cordovaInterface, parser.getPluginEntries(), preferences);
        }
        // Must come after init, because the plugin manager is available only once the web view is
        // initialised.
        cordovaInterface.onCordovaInit(myCordovaWebView.getPluginManager());
        initView();
        return binding.getRoot();
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            loadUrl = bundle.getString(URL);
            title = bundle.getString(TITLE);
            isgoback = bundle.getString(ISGOBACK);
            topType = bundle.getString(TOP_TYOE);
        }
        // Inflated with attachToRoot false and then added by hand; from here on, errorRl's
        // visibility alone decides whether it shows.
        View errorView = LayoutInflater.from(getActivity()).inflate(R.layout.jssdk_webview_errorview, binding.errorRl, false);
        binding.errorRl.addView(errorView);
        // topType "1" hides the top bar
        binding.topRl.setVisibility("1".equals(topType) ? View.GONE : View.VISIBLE);
        binding.webviewTitle.setText(title);
        // INVISIBLE rather than GONE keeps its space in the bar.
        binding.topShareIv.setVisibility(View.INVISIBLE);
        binding.topCloseIv.setOnClickListener(v -> requireActivity().finish());
        binding.topRefreshIv.setOnClickListener(v -> {
            // Cleared before the new load, so only an error from this attempt can show the error
            // view again.
            isError = false;
            if (!TextUtils.isEmpty(reloadUrl)) {
                binding.cordovaWebview.loadUrl(reloadUrl);
            } else {
                binding.cordovaWebview.reload();
            }
        });
        binding.topBackIv.setOnClickListener(v -> {
            // ISGOBACK "1" makes back close the screen even when there is history; otherwise back
            // walks the web history first and closes at its start.
            if (!"1".equals(isgoback) && binding.cordovaWebview.canGoBack()) {
                binding.cordovaWebview.goBack();
            } else {
                requireActivity().finish();
            }
        });
        SystemWebViewEngine engine = (SystemWebViewEngine) myCordovaWebView.getEngine();
        // A wide viewport with overview mode fits pages laid out for wide screens to the screen
        // width.
        binding.cordovaWebview.getSettings().setUseWideViewPort(true);
        binding.cordovaWebview.getSettings().setLoadWithOverviewMode(true);
        // Cordova's own clients are subclassed and super is called, so Cordova's handling still
        // runs.
        binding.cordovaWebview.setWebViewClient(new SystemWebViewClient(engine) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Example: a load fails, so onReceivedError sets isError and reloadUrl, and the
                // following finish shows the error view and keeps reloadUrl for refresh. A later
                // clean finish hides the view and clears reloadUrl.
                binding.errorRl.setVisibility(isError ? View.VISIBLE : View.GONE);
                if (!isError) {
                    reloadUrl = null;
                }
                isError = false;
                // Close shows only once there is history, because without history back already
                // closes the screen.
                binding.topCloseIv.setVisibility(view.canGoBack() ? View.VISIBLE : View.INVISIBLE);
                // A title passed in the arguments stays fixed; without one, the page's own title
                // replaces it after every load.
                if (TextUtils.isEmpty(title)) {
                    binding.webviewTitle.setText(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                reloadUrl = failingUrl;
                isError = true;
            }
        });
        binding.cordovaWebview.setWebChromeClient(new SystemWebChromeClient(engine) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only 100 hides the bar; any lower progress shows it again.
                binding.progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                binding.progressbar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        if (!TextUtils.isEmpty(loadUrl)) {
            binding.cordovaWebview.loadUrl(loadUrl);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Forwards activity results to the Cordova interface, for plugins that started an
        // activity.
        cordovaInterface.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is set only in onCreateView.
        if (myCordovaWebView != null) {
            myCordovaWebView.handleDestroy();
        }
    }
}
