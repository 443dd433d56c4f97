/*
 * Shows a Weex page whose launch parameters travel as a JSON string in the Intent data.
 * intentActivity builds that JSON with WeexBundle, WeexTitle and any extra entries; initData
 * parses it back, sets the title, toolbar and status bar, resolves the bundle URL, loads it and
 * pushes the page onto PageNavigator. The render callbacks switch the error view and the loading
 * dialog, the back button and back key pop the navigator, and permission results are sent on as a
 * local broadcast.
 */
package com.eldero.android.weexlib.intent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.expection.LimitExpection;
import com.eldero.android.weexlib.R;
import com.eldero.android.weexlib.navigator.PageNavigator;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.component.NestedContainer;
import com.taobao.weex.utils.WXSoInstallMgrSdk;

import app.shared.core.util.AppConfig;
import com.eldero.android.widget.dialog.LoadingDialog;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPageActivity extends AbsWeexActivity implements WXSDKInstance.NestedInstanceInterceptor
{
	private TextView titleView;
	private RelativeLayout toolbar;
	private LimitExpection expectionView;
	public static void intentActivity(Activity activity, String startPage, String title) {
		intentActivity(activity,startPage,title,null);
	}

	public static void intentActivity(Activity activity, String startPage, String title, Map<String, String> jsonMap) {
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("WeexBundle",Uri.parse(startPage).toString());
			jsonObject.put("WeexTitle",title);
			if(jsonMap!=null){
				for(Map.Entry<String, String> xmap:jsonMap.entrySet()) {
					jsonObject.put(xmap.getKey(), xmap.getValue());
				}
			}
			Intent intent = new Intent(activity, WXPageActivity.class);
			// The whole JSON text is stored as the data URI, and initData reads it back with
			// uri.toString().
			intent.setData(Uri.parse(jsonObject.toString()));
			activity.startActivity(intent);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_wxpage;
	}

	@Override
	public void onCreateNestInstance(WXSDKInstance parent, NestedContainer nested) {

	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onException(WXSDKInstance instance, String errCode, String msg) {
		// Any render error shows the error view and ends the loading dialog; errCode and msg are
		// not used.
		expectionView.setVisibility(View.VISIBLE);
		LoadingDialog.dismiss();
	}

	@Override
	public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
		expectionView.setVisibility(View.GONE);
		LoadingDialog.dismiss();
	}

	@Override
	protected void initData() {
		super.initData();
		Uri uri = getIntent().getData();
		if (uri == null) {
			// Missing data is treated as an empty JSON object, so the later defaults apply.
			uri = Uri.parse("{}");
		}
		if (uri != null) {
			try {
				JSONObject jsonObject = new JSONObject(uri.toString());
				// The null fallback leaves mUri unchanged when WeexBundle is absent.
				String url = jsonObject.optString("WeexBundle", null);
				if (url != null) {
					mUri = Uri.parse(url);
				}
				titleView.setText(jsonObject.optString("WeexTitle",""));
				// Only when WeexHideBar is true is the toolbar hidden and the status bar mode
				// taken from WeexIsDark, which defaults to true.
				boolean weexHideBar = jsonObject.optBoolean("WeexHideBar",false);
				if(weexHideBar){
					toolbar.setVisibility(View.GONE);
					boolean isDark = jsonObject.optBoolean("WeexIsDark",true);
					StatusBarUtils.setStatusBarDarkMode(this,isDark);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (mUri == null) {
			mUri = Uri.parse(AppConfig.getDefaultBundleUrl());
		}
		// check cpu instruction set
		if (!WXSoInstallMgrSdk.isCPUSupport()) {
			// Returning here means the page is never loaded or pushed onto the navigator.
			ToastUtils.showShort("只支持arm架构设备!");
			return;
		}
		String bundleUrl = resolveBundleUrl(mUri);
		loadUrl(bundleUrl);
		PageNavigator.getInstance().push(this,Uri.parse(bundleUrl).getPath());
	}

	@Override
	protected void preRenderPage(){
		LoadingDialog.show(this,"加载中");
	}

	@Override
	protected void initView() {
		mContainer = (ViewGroup)findViewById(R.id.container);
		expectionView = (LimitExpection)findViewById(R.id.expection_limit);
		toolbar = (RelativeLayout)findViewById(R.id.toolbar);
		titleView = (TextView)findViewById(R.id.weex_title);
		ImageView backIv = findViewById(R.id.top_back_iv);
		backIv.setOnClickListener((v)->PageNavigator.getInstance().pop());
		// The error view's refresh creates a new Weex instance and renders the page again.
		expectionView.setOnRefreshListener(()->{
			createWeexInstance();
			renderPage();
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

	}

	@Override
	public void onBackPressed() {
		// Back goes through PageNavigator instead of the default finish.
		PageNavigator.getInstance().pop();
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Subscribers receive the result as a local "requestPermission" broadcast carrying the
		// code, the permissions and the grant results.
		Intent intent=new Intent("requestPermission");
		intent.putExtra("REQUEST_PERMISSION_CODE",requestCode);
		intent.putExtra("permissions",permissions);
		intent.putExtra("grantResults",grantResults);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		// The dialog is dismissed here as well, because otherwise only a render success or an
		// exception ends it.
		LoadingDialog.dismiss();
		super.onDestroy();
	}

	/**
	 * 对 http/https 地址取其 _wx_tpl 参数指定的 bundle 地址，否则返回原地址
	 */
	private String resolveBundleUrl(Uri bundleUrl){
		String url = bundleUrl.toString();
		String scheme = bundleUrl.getScheme();
		if (bundleUrl.isHierarchical()) {
			// 处理http,https的ScanUri
			if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
				String bundle = bundleUrl.getQueryParameter("_wx_tpl");
				if (!TextUtils.isEmpty(bundle)) {
					url = bundle;
				}
			}
		}
		return url;
	}

}
