/*
 * Runs a settings screen with rows for font size, push, cache, updates, feedback, sharing, about,
 * another screen and logout. initView() creates the helpers and the handler, restores the push
 * image from preferences, wires the click listeners, and then loads the stored font index.
 * initData() shows the logout row only for a logged-in user, registers a local receiver for
 * download progress, subscribes to push results on the RxBus, and starts the cache-size and update
 * queries. Font indexes from storage or from the picker both pass through SettingHandler, which
 * turns an index from 0 to 5 into a label.
 */
package com.eldero.android.product.appproject;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.eldero.android.complat.http.HttpClient;
import com.eldero.android.complat.utils.BitmapSaver;
import com.eldero.android.complat.utils.FileExistUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.dialog.ActionSheetDialog;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.complat.widget.dialog.MessageDialog;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.navigation.CacheCallback;
import com.eldero.android.product.appproject.navigation.CacheManager;
import com.eldero.android.product.appproject.opinion.OpinionActivity;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.component.user.UserInfoDao;
import com.eldero.android.product.component.versionupdate.VersionUpdateChecker;
import com.eldero.android.product.component.versionupdate.VersionUpdateParams;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.widget.UpdateVersionView;
import com.eldero.android.weexlib.share.ShareCallback;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.appfram.storage.IWXStorageAdapter;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One click listener serves all rows: initView() registers this activity on each row, and onClick
 * picks the action by view id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener{
	@BindView(R.id.left_iv)
	ImageView left_iv;
	@BindView(R.id.title_tv)
	TextView title_tv;
	@BindView(R.id.fontsize_l1)
	LinearLayout fontsizeL1;
	@BindView(R.id.zhong)
	TextView zhong;
	@BindView(R.id.push_ll)
	LinearLayout pushLl;
	@BindView(R.id.push_chooseimg)
	ImageView push_bg;
	@BindView(R.id.clear_cache_l1)
	LinearLayout clearCacheL1;
	@BindView(R.id.cache_size_tv)
	TextView cacheSizeTv;
	@BindView(R.id.check_update_ll)
	LinearLayout checkUpdateLl;
	@BindView(R.id.check_update_new)
	TextView checkUpdateNew;
	@BindView(R.id.check_version_tv)
	TextView checkVersionTv;
	@BindView(R.id.feedback_l1)
	LinearLayout feedbackL1;
	@BindView(R.id.shareapp_l1)
	LinearLayout shareappLl;
	@BindView(R.id.ahoutus_l1)
	LinearLayout ahoutusL1;
	@BindView(R.id.zx_l1)
	LinearLayout zx_l1;
	/**
	 * Created in initView(), then read by initData() and submitCreditsExchange() to get the
	 * current user.
	 */
	private UserInfoDao userInfoManager;
	@BindView(R.id.logout_line)
	View logoutLine;
	@BindView(R.id.logout_tv)
	TextView logout_tv;
	@BindView(R.id.update_version)
	UpdateVersionView updateVersionView;
	/**
	 * Set by registerBroadcastReceiver() and cleared by unregisterBroadcastReceiver(), so a
	 * non-null value is the receiver now registered with LocalBroadcastManager.
	 */
	private BroadcastReceiver broadcastReceiver;

	// 推送
	private Boolean pushOpen;
	/**
	 * Static so the static SettingHandler and the RxBus subscriber can both reach it; each of them
	 * dismisses it only when it is non-null.
	 */
	private static JmTipDialog tipDialog;

	// 清理缓存
	private CacheManager cacheManager;
	/**
	 * Fetched from WXSDKEngine in loadFontDelta(); the font-size picker writes the chosen index
	 * back through it.
	 */
	private IWXStorageAdapter storageAdapter;

	// 检测更新
	private VersionUpdateParams versionUpdateParams;

	/**
	 * Created in initView() before loadFontDelta() runs, because the storage callback and the
	 * picker both call it.
	 */
	private SettingActivity.SettingHandler messageHandler;

	/**
	 * Directory path ending in a slash, set by prepareShareImage(); the share action appends
	 * default.png to it.
	 */
	private String shareDir;

	/**
	 * Updates the activity's views by message code: 1 dismisses the tip dialog, turns the push
	 * image on and shows a toast; 2 only dismisses the dialog; 3 reads a font index from msg.obj
	 * and shows its label. The WeakReference keeps this handler from holding the activity alive.
	 */
	private static class SettingHandler extends Handler
	{
		private WeakReference<SettingActivity> activityRef;

		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 1:
				if (tipDialog != null)
				{
					tipDialog.dismiss();
					activityRef.get().push_bg.setImageResource(R.drawable.checkbox_setting_on);
					ToastUtils.showShort(R.string.setting_pushinfo_open);
				}
				break;
			case 2:
				if (tipDialog != null)
				{
					tipDialog.dismiss();
				}
				break;
			case 3:
				int data = 1;
				try
				{
					// Adding "" turns either an Integer from the picker or a stored string into
					// text, so Integer 3 becomes "3" and parses to 3. A null obj becomes "null",
					// fails to parse, and data keeps its default of 1, which shows the standard
					// label.
					data = Integer.parseInt(msg.obj+"");
				}
				catch (NumberFormatException e)
				{
					e.printStackTrace();
				}
				// Indexes 0 to 5 follow the order of the picker items in onClick; any other number
				// leaves the label unchanged.
				switch (data)
				{
				case 0:
					activityRef.get().zhong.setText("小号");
					break;
				case 1:
					activityRef.get().zhong.setText("标准");
					break;
				case 2:
					activityRef.get().zhong.setText("中号");
					break;
				case 3:
					activityRef.get().zhong.setText("大号");
					break;
				case 4:
					activityRef.get().zhong.setText("超大");
					break;
				case 5:
					activityRef.get().zhong.setText("巨无霸");
					break;
				default:
					break;
				}
				break;
			default:
				break;
			}

		}

		private SettingHandler (SettingActivity activity)
		{
			activityRef = new WeakReference<>(activity) ;
		}
	}

	/**
	 * Started for a result with request code 2222, so the caller gets the RESULT_OK that this
	 * screen sets on logout or when request 1234 succeeds.
	 */
	public static void intentActivity(Activity activity){
		Intent intent = new Intent(activity,SettingActivity.class);
		activity.startActivityForResult(intent, 2222);
	}

	@Override
	public void setPresenter() {

	}

	@Override
	public void showEmptyView() {
		
	}
	@Override
	public void toastMessage(String message) {
		
	}
	@Override
	protected int getContentViewId() {
		return R.layout.product_setting;
	}

	@Override
	@SuppressLint("SetTextI18n")
	protected void initView() {
		// These four objects must exist before loadFontDelta() at the end of this method uses the
		// handler, and before initData() uses the DAO and the cache manager.
		userInfoManager = new UserInfoDao();
		cacheManager = new CacheManager();
		versionUpdateParams = new VersionUpdateParams();
		messageHandler = new SettingHandler(this);

		// A missing preference reads as false, so the push image shows as off until a value has
		// been stored.
		pushOpen = SpUtils.getInstance().getBoolean("issetting_pushopen", false);
		if(pushOpen) {
			push_bg.setImageResource(R.drawable.checkbox_setting_on);
		} else {
			push_bg.setImageResource(R.drawable.checkbox_setting_off);
		}

		checkVersionTv.setText("当前版本v3.0.5");
		// The back arrow finishes without setting a result, unlike logout.
		left_iv.setOnClickListener(view->this.finish());
		title_tv.setText("设置");

		fontsizeL1.setOnClickListener(this);
		pushLl.setOnClickListener(this);
		clearCacheL1.setOnClickListener(this);
		checkUpdateLl.setOnClickListener(this);
		feedbackL1.setOnClickListener(this);
		shareappLl.setOnClickListener(this);
		ahoutusL1.setOnClickListener(this);
		zx_l1.setOnClickListener(this);
		logout_tv.setOnClickListener(this);

		// 加载字体大小
		loadFontDelta();
		// 准备分享图标复制到本地
		prepareShareImage();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful result from request 1234 is passed on as RESULT_OK to this screen's own
		// caller, and this screen then closes.
		if(requestCode == 1234 && resultCode == RESULT_OK){
			setResult(RESULT_OK);
			this.finish();
		}
	}

	@SuppressLint("CheckResult")
	@Override
	protected void initData() {
		// The logout row is shown only when a user exists and has a non-empty login name;
		// otherwise it is removed from the layout with GONE.
		UserInfoBean userModel = userInfoManager.getUserInfo();
		if (userModel != null && !StringUtils.isEmpty(userModel.getLoginname())) {
			logoutLine.setVisibility(View.VISIBLE);
		} else {
			logoutLine.setVisibility(View.GONE);
		}

		// Passing null for both arguments installs DefaultBroadcastReceiver with a filter for
		// INSTANCE_DOWNLOAD only; onDestroy() unregisters it.
		registerBroadcastReceiver(broadcastReceiver, null);

		// 监听推送开关的结果
		RxBus.getInstance().toObservable("push")
				.compose(bindToLifecycle())
				.subscribe(event -> {
					if (tipDialog != null) {
						tipDialog.dismiss();
					}
					// The event content is a Boolean result of turning push off. With true, the
					// flag false is stored under issetting_pushopen, the image is switched off and
					// a toast is shown; with false, only an error toast appears and the stored
					// flag and image stay as they were.
					if ((Boolean) event.content) {
						pushOpen = false;
						SpUtils.getInstance().put("issetting_pushopen", Boolean.valueOf(false));
						push_bg.setImageResource(R.drawable.checkbox_setting_off);
						ToastUtils.showShort(R.string.setting_pushinfo_close);
					} else {
						ToastUtils.showShort(R.string.setting_pushinfo_close_error);
					}
				});

		refreshCacheSize();

		checkVersionUpdate();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fontsize_l1:
			// The item order sets the index "which" given to the listener, and SettingHandler maps
			// the same indexes back to these labels.
			ActionSheetDialog.Builder saClient = new ActionSheetDialog.Builder(SettingActivity.this);
			saClient.setItems(new String[] { "小号", "标准", "中号", "大号", "超大", "巨无霸" });
			saClient.setOnItemClickListener((str, which) -> {
				// Stores the index as text under font-delta and then calls handleMessage directly
				// with code 3, so the label updates at once on the current thread; for example,
				// picking the fourth item stores "3" and shows the fourth label.
				storageAdapter.setItem("font-delta", "" + which, null);
				Message message = new Message();
				message.what = 3;
				message.obj = which;
				messageHandler.handleMessage(message);
			});
			saClient.create().show();
			break;

		case R.id.clear_cache_l1:
			// An empty size label means no size has been shown, so a toast appears instead of the
			// confirm dialog.
			if(StringUtils.isEmpty(cacheSizeTv.getText().toString())){
				ToastUtils.showShort(R.string.no_clear);
				return;
			}
			MessageDialog.DialogBuilder dialogBuilder = new MessageDialog.DialogBuilder(this);
			dialogBuilder.setMessage("是否需要清空所有缓存");
			// The cache is cleared only on the positive button; the negative listener is empty.
			dialogBuilder.setPositiveButton("清空",(MessageDialog.DialogBuilder.PositiveListener) (dialog, which, text) -> {
				clearCache();
			});

			dialogBuilder.setNegativeButton("取消", (MessageDialog.DialogBuilder.NegativeListener) (dialog, which, text) -> {

			});
			dialogBuilder.create().show();
			break;

		case R.id.check_update_ll:
			// 检查版本更新
			new VersionUpdateChecker(this).check("about");
			break;

		case R.id.feedback_l1:
			startActivity(new Intent(SettingActivity.this, OpinionActivity.class));
			break;

		case R.id.shareapp_l1:
			// The share sheet uses the title and text resources, the logo copy saved by
			// prepareShareImage() and the share page URL; a completed share calls
			// submitCreditsExchange().
			OnekeyShare oks = new OnekeyShare();
			oks.setTitle(getString(R.string.sahreapp_title));
			oks.setTitleUrl("http://203.0.113.10:81/share/shareApp.html");
			oks.setText(getString(R.string.sahreapp_text));
			oks.setImagePath(shareDir + "default.png");
			oks.setUrl("http://203.0.113.10:81/share/shareApp.html");
			oks.setCallback(new ShareCallback(){
				@Override
				public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
					submitCreditsExchange();
				}
			});
			oks.setSilent(false);
			oks.show(SettingActivity.this);
			break;

		case R.id.logout_tv:
			MessageDialog.DialogBuilder dialogBuilder1 = new MessageDialog.DialogBuilder(this);
			dialogBuilder1.setTitle("是否退出登录");

			dialogBuilder1.setPositiveButton("确定", (MessageDialog.DialogBuilder.PositiveListener) (dialog, which, text) -> {
				// RESULT_OK is set before finish() so the caller that started this screen with
				// intentActivity() can react to the logout.
				new UserManager().logout(SettingActivity.this);
				setResult(RESULT_OK);
				finish();
			});

			dialogBuilder1.setNegativeButton("取消", (MessageDialog.DialogBuilder.NegativeListener) (dialog, which, text) -> {

			});
			dialogBuilder1.create().show();
			break;

		case R.id.ahoutus_l1:
			AboutUsActivity.intent(SettingActivity.this);
			break;

		case R.id.zx_l1:
			ZxActivicity.intentActivity(SettingActivity.this);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterBroadcastReceiver();
	}

	/**
	 * Mirrors download progress onto updateVersionView while a download broadcast reports it is
	 * not finished.
	 */
	public class DefaultBroadcastReceiver extends BroadcastReceiver {
		public DefaultBroadcastReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String progress = intent.getStringExtra("progress");
				// A missing finsh extra defaults to true, which hides the view; only an explicit
				// false shows it with the progress text.
				boolean finsh = intent.getBooleanExtra("finsh", true);
				if(finsh){
					updateVersionView.setVisibility(View.GONE);
				}else{
					updateVersionView.setVisibility(View.VISIBLE);
					updateVersionView.setText(progress);
				}
			}
		}
	}

	/**
	 * A null receiver or filter is replaced by a default one, and INSTANCE_DOWNLOAD is always
	 * added to the filter. The receiver is kept in the field so the same instance can be
	 * unregistered later.
	 */
	public void registerBroadcastReceiver(BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
		this.broadcastReceiver = broadcastReceiver == null ? new DefaultBroadcastReceiver() : broadcastReceiver;
		if (intentFilter == null) {
			intentFilter = new IntentFilter();
		}
		intentFilter.addAction("INSTANCE_DOWNLOAD");
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this.broadcastReceiver, intentFilter);
	}

	public void unregisterBroadcastReceiver() {
		if (this.broadcastReceiver != null) {
			// Nulling the field after unregistering makes a second call do nothing.
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(this.broadcastReceiver);
			this.broadcastReceiver = null;
		}
	}

	/**
	 * 缓存大小
	 */
	private void refreshCacheSize()
	{
		// The manager returns the size as ready-made text, which is shown as is; only onCacheSize
		// is acted on here.
		cacheManager.getCacheSize(new CacheCallback()
		{
			@Override
			public void onCacheSize(String cacheSize)
			{
				cacheSizeTv.setText(cacheSize);
			}

			@Override
			public void onCleared()
			{

			}
		});
	}

	/**
	 * 检查是否有更新
	 */
	private void checkVersionUpdate(){
		// The marker's visibility changes only on success: onFail and JSON that cannot be parsed
		// both leave it as it was.
		HttpClient.request("jmportalnzjk", "versionupdate", versionUpdateParams.getParams(), new HttpClient.HttpCallback()
		{
			@Override
			public void onSuccess(String arg)
			{
				try {
					JSONObject o = new JSONObject(arg);
					String hasnew = o.optString("hasnew","");
					// Only "1" or "2" show the marker; any other value, including the "" used when
					// hasnew is missing, hides it.
					if("1".equals(hasnew) || "2".equals(hasnew)){
						checkUpdateNew.setVisibility(View.VISIBLE);
					}else {
						checkUpdateNew.setVisibility(View.GONE);
					}
				}catch (Exception e){
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(String arg) {

			}
		});
	}

	/**
	 * 积分兑换
	 */
	private void submitCreditsExchange(){
		// Nothing is sent when no user is stored.
		UserInfoBean userModel = userInfoManager.getUserInfo();
		if(userModel != null){
			Date date = new Date();
			Map<String, String> params = new HashMap<>();
			params.put("account",userModel.getLoginname());
			params.put("mobile",userModel.getMobile());
			params.put("name", userModel.getName());
			params.put("pointtype","推荐APP");
			// Both uniquecode and appid take the same millisecond value from one Date.
			params.put("uniquecode", date.getTime()+"");
			params.put("appid",date.getTime()+"");
			HttpClient.request("operationnzjk", "creditsexchange", params, new HttpClient.HttpCallback() {
				@Override
				public void onSuccess(String result) {
					try {
						JSONObject object = new JSONObject(result);
						// The server message is shown only when success is true; a false or
						// missing success shows nothing. A missing message makes getString throw a
						// JSONException, which is caught and printed.
						if(object.optBoolean("success",false)){
							ToastUtils.showShort(object.getString("message"));
						}
					}catch (JSONException e){
						e.printStackTrace();
					}
				}

				@Override
				public void onFail(String arg) {
					// The failure text is shown as is.
					ToastUtils.showShort(arg);
				}
			});
		}
	}

	/**
	 * 准备分享图标至本地
	 */
	private void prepareShareImage(){
		try
		{
			shareDir = FileUtils.getExternalDir(Environment.DIRECTORY_PICTURES) + "/share/";
			// The logo is written only when default.png is missing, so an existing file is reused;
			// any exception during this step is printed and swallowed.
			if (!FileExistUtils.isFileExists(shareDir + "default.png"))
			{
				Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
				BitmapSaver.save(bitmap, shareDir + "default.png", Bitmap.CompressFormat.PNG);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 加载字体大小
	 */
	private void loadFontDelta(){
		storageAdapter = WXSDKEngine.getIWXStorageAdapter();
		// 获取本地字体大小
		storageAdapter.getItem("font-delta", map -> {
			Message message = new Message();
			message.what = 3;
			message.obj = map.get("data");
			messageHandler.handleMessage(message);
		});
	}

	/**
	 * 清理缓存
	 */
	private void clearCache(){
		// Only onCleared is acted on here.
		cacheManager.clearCache(new CacheCallback()
		{
			@Override
			public void onCacheSize(String cacheSize)
			{

			}

			@Override
			public void onCleared()
			{
				// After clearing, the size is queried again so the label shows the new value, and
				// then a toast is shown.
				refreshCacheSize();
				ToastUtils.showShort(R.string.no_clear);
			}
		});
	}
}
