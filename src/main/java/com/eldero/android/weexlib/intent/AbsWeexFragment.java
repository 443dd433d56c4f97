/*
 * Hosts a Weex page inside a support Fragment. onViewCreated binds views, calls initView, then
 * startWeex builds a fresh WXSDKInstance with this fragment as its render listener and registers a
 * local broadcast receiver. loadUrl and loadAndRender run fetchData, then render pageUrl through
 * renderPage, then call onLoaded. Lifecycle, activity-result and permission callbacks are passed
 * on to the instance while one exists. Debug-refresh and "js_framework_reload" broadcasts go
 * through the default callbacks, which recreate the instance and render again; onDestroy unbinds
 * the views and drops the receiver and the callbacks.
 */
package com.eldero.android.weexlib.intent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import app.shared.core.util.ErrorLogger;

import java.util.HashMap;
import java.util.Map;

public abstract class AbsWeexFragment extends Fragment implements IWXRenderListener
{
	
	protected WXSDKInstance instance;
	protected ViewGroup container;
	protected Uri uri;
	protected BroadcastReceiver receiver;
	protected Unbinder unbinder;

	private String tag = "AbsWeexActivity";
	private ReloadCallback reloadListener;
	private RefreshCallback refreshListener;
	private String pageUrl;

	/**
	 * The listener is detached before destroy so the old instance stops calling back into this
	 * fragment; nulling the field makes every lifecycle forward skip it until createInstance runs
	 * again.
	 */
	protected void destroyInstance()
	{
		if (instance != null)
		{
			instance.registerRenderListener(null);
			instance.destroy();
			instance = null;
		}
	}

	public String getRenderTag()
	{
		return tag;
	}

	/**
	 * Called from onViewCreated; registerReceiver gets the current field, so a null receiver there
	 * is replaced by a DefaultBroadcastReceiver.
	 */
	protected void startWeex()
	{
		createInstance();
		instance.onActivityCreate();
		registerReceiver(receiver, null);
	}

	protected void renderUrl(String url)
	{
		renderPage(url, null);
	}

	public void setPageUrl(String pageUrl)
	{
		this.pageUrl = pageUrl;
	}

	/**
	 * fetchData runs synchronously before rendering; pageUrl is null if neither setPageUrl nor
	 * loadUrl was called first.
	 */
	protected void loadAndRender()
	{
		fetchData();
		renderUrl(pageUrl);
		onLoaded();
	}

	protected void onLoaded(){

	}

	protected abstract void fetchData();

	/**
	 * The callbacks are cleared too, so a later registerReceiver installs the default reload and
	 * refresh callbacks again.
	 */
	public void unregisterReceivers()
	{
		if(receiver != null){
			LocalBroadcastManager.getInstance(getActivity().getApplicationContext())
							.unregisterReceiver(receiver);
			receiver = null;
		}
		setReloadListener(null);
		setRefreshListener(null);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (instance != null)
		{
			instance.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Nullable
	@Override
	public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		// With no inflater no view is made; a zero layout id falls back to the default Fragment
		// view.
		if(inflater==null){
			return null;
		}
		else if (getLayoutId() != 0)
		{
			return inflater.inflate(getLayoutId(), container, false);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		if (instance != null)
		{
			instance.onActivityDestroy();
		}
		// Unbinder.EMPTY is skipped because it is ButterKnife's placeholder for a bind that found
		// nothing.
		if (null!=unbinder && unbinder != Unbinder.EMPTY) {
			unbinder.unbind();
		}
		unregisterReceivers();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		if (instance != null)
		{
			instance.onActivityPause();
		}
	}

	@Override
	public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
	{
		if (instance != null)
		{
			instance.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if (instance != null)
		{
			instance.onActivityResume();
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		if (instance != null)
		{
			instance.onActivityStart();
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		if (instance != null)
		{
			instance.onActivityStop();
		}
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle bundle)
	{
		super.onViewCreated(view, bundle);
		// Binding comes before initView so subclasses can use the bound fields there, and
		// startWeex comes last so the views exist before an instance can deliver a rendered view.
		unbinder = ButterKnife.bind(this, view);
		initView(view);
		startWeex();
	}

	protected abstract void initView(View view);

	/**
	 * @param Url Bundle JS文件在线地址
	 * @param jsonInitData 需要传入的数据
	 */
	protected void renderPage(String Url,String jsonInitData)
	{
		// container must already be set, since onViewCreated(instance, view) puts the rendered
		// root into it.
		ErrorLogger.checkNotNull(container, new RuntimeException("Can't render page, container is null"));

		Map<String, Object> options = new HashMap<>();
		options.put("bundleUrl", Url);
		// The status bar height is converted from px to dp before it is passed to the page.
		options.put("statusBarHeight", DensityUtils.px2dp(StatusBarUtils.getStatusBarHeight()));
		// offlineUrl is whatever string is stored under the preference key "weexBundleUrl".
		options.put("offlineUrl", SpUtils.getInstance().getString("weexBundleUrl"));

		// instance must exist here, so renderPage relies on createInstance having run, as
		// startWeex and the default callbacks ensure.
		instance.renderByUrl(
				getRenderTag(),
				Url,
				options,
				jsonInitData,
				WXRenderStrategy.APPEND_ASYNC);
	}



	protected abstract int getLayoutId();

	protected void createInstance()
	{
		// The old instance is destroyed first, so only one instance stays live and registered as
		// listener.
		destroyInstance();
		instance = new WXSDKInstance(getActivity());
		instance.registerRenderListener(this);
	}

	public void loadUrl(String Url)
	{
		setPageUrl(Url);
		loadAndRender();
	}

	@Override
	public void onViewCreated(WXSDKInstance instance, View view)
	{
		// Each rendered root replaces all earlier children, so a re-render never stacks views.
		if (container != null)
		{
			container.removeAllViews();
			container.addView(view);
		}
	}

	public void setReloadListener(ReloadCallback cbk)
	{
		this.reloadListener = cbk;
	}

	public void registerReceiver(BroadcastReceiver receiver, IntentFilter intentFilter)
	{
		this.receiver = receiver == null ? new DefaultBroadcastReceiver() : receiver;
		if (intentFilter == null)
		{
			intentFilter = new IntentFilter();
		}
		// Both actions are always added, even to a filter the caller supplies.
		intentFilter.addAction(WXSDKInstance.ACTION_DEBUG_INSTANCE_REFRESH);
		intentFilter.addAction("js_framework_reload");
		LocalBroadcastManager.getInstance(getActivity().getApplicationContext()).registerReceiver(this.receiver, intentFilter);

		// Defaults are installed only when no callback is set, so custom callbacks survive; each
		// default recreates the instance and reloads pageUrl.
		if(reloadListener == null){
			setReloadListener(()->{
				createInstance();
				loadAndRender();
			});
		}
		if(refreshListener == null){
			setRefreshListener(()->{
				createInstance();
				loadAndRender();
			});
		}
	}

	public void setRefreshListener(RefreshCallback refreshListener)
	{
		this.refreshListener = refreshListener;
	}

	public class DefaultBroadcastReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// The intent's action picks the callback: the debug refresh action calls
			// refreshListener, "js_framework_reload" calls reloadListener, and any other action is
			// ignored.
			if (WXSDKInstance.ACTION_DEBUG_INSTANCE_REFRESH.equals(intent.getAction()))
			{
				if (refreshListener != null)
				{
					refreshListener.onRefresh();
				}
			} else if ("js_framework_reload".equals(intent.getAction()))
			{
				if (reloadListener != null)
				{
					reloadListener.onReload();
				}
			}
		}
	}

	public interface ReloadCallback
	{
		void onReload();
	}

	public interface RefreshCallback
	{
		void onRefresh();
	}
}
