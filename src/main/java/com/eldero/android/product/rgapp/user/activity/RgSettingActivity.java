/*
 * Runs the settings screen. It reads stored preferences for the push switch and font size, wires
 * each row to onClick, and uses router-injected services to size and clear the cache, check for a
 * newer version, share the app and toggle push. Service results come back through callbacks. Push
 * results are posted to a Handler that holds the activity weakly, updates the switch icon and
 * closes the loading dialog. A local broadcast receiver, registered in initData and removed in
 * onDestroy, shows download progress. Logging out, or an OK result from the route opened with
 * request code 1234, ends the screen with RESULT_OK.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.callback.IUmengCallback;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.dialog.ActionSheetDialog;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.RgSettingActivityBinding;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.VersionUpdateService;
import com.eldero.android.setting.SettingContract;
import com.eldero.android.setting.SettingPresenter;
import com.eldero.android.setting.SettingService;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.dialog.JmTipDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 设置
 */
@Route(path = "/rgapp/user/RgSettingActivity")
public class RgSettingActivity extends BaseActivity<SettingPresenter, RgSettingActivityBinding> implements View.OnClickListener{

	/**
	 * Filled by the generated injector from these path names. Any of them may be null, so every
	 * use below is guarded.
	 */
	@Autowired(name = "/appupdate/VersionUpdate")
	public VersionUpdateService versionUpdateService;
	@Autowired(name = "/appupdate/VersionUpdateModel")
	public UpdateModelService updateModelService;
	@Autowired(name = "/setting/SettingModel")
	public SettingService settingService;
	@Autowired(name = "/share/ShareUtils")
	public ShareService shareService;
	@Autowired(name = "/rgapp/umeng/UmPushConfig")
	public UmPushService pushService;
	@Autowired(name = "/user/UserModel")
	public UserService userService;
	/**
	 * Created in initData. pushClick's callbacks send messages to it, so it must exist before a
	 * push result arrives.
	 */
	private MyHandle mMyHandle;
	/**
	 * Loading dialog created by pushClick and dismissed by MyHandle. It is only replaced when the
	 * window has focus.
	 */
	private JmTipDialog mTipDialog;
	/**
	 * Mirrors the stored issetting_pushopen flag and changes only after the push service reports
	 * success.
	 */
	private Boolean ispushopen;
	/**
	 * Holds the receiver actually registered, so unregisterBroadcastReceiver can remove it; null
	 * when none is registered.
	 */
	private BroadcastReceiver mBroadcastReceiver;
	/**
	 * Directory of the cached share image, ending in a slash; set by saveDefaultImage.
	 */
	private String shareImgPath;

	@Override
	public void setPresenter() {
	}

	@Override
	@SuppressLint("CheckResult")
	public void initData() {
		// The logout row appears only when a user service exists and reports a logged-in user.
		if (userService == null) {
			binding.logoutLine.setVisibility(View.GONE);
		}else {
			if (userService.getUserInfo() == null) {
				binding.logoutLine.setVisibility(View.GONE);
			}else {
				binding.logoutLine.setVisibility(View.VISIBLE);
			}
		}
		mMyHandle = new MyHandle(this);
		// mBroadcastReceiver is still null on this call, so a DefaultBroadcastReceiver is created
		// and registered.
		registerBroadcastReceiver(mBroadcastReceiver, null);
		// Fills cacheSizeTv through a callback; the clear-cache row later checks that text for
		// emptiness.
		computeCacheSize();
		checkUpdate();//检测版本更新
	}


	@Override
	@SuppressLint("SetTextI18n")
	public void initView() {
		// Defaults to true when the key was never stored, so push shows as on until it is first
		// toggled.
		ispushopen = SPUtils.init().getBoolean("issetting_pushopen", true);//推送开关
		binding.pushChooseimg.setImageResource(ispushopen ? R.drawable.push_open : R.drawable.push_close);
		binding.leftIv.setOnClickListener(view -> onBackPressed());
		binding.titleTv.setText("设置");//标题
		binding.checkVersionTv.setText("当前版本v4.1.2");
		binding.fontsizeL1.setOnClickListener(this);
		binding.pushLl.setOnClickListener(this);
		binding.clearCacheL1.setOnClickListener(this);
		binding.checkUpdateLl.setOnClickListener(this);
		binding.feedbackL1.setOnClickListener(this);
		binding.shareappL1.setOnClickListener(this);
		binding.ahoutusL1.setOnClickListener(this);
		binding.zxL1.setOnClickListener(this);
		binding.logoutTv.setOnClickListener(this);
		binding.pushChooseimg.setOnClickListener(this);
		settingFontSize();
		// Prepares the image file that shareApp hands to the share service.
		saveDefaultImage();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1234 is the request code used when opening the zx route in onClick. An OK result from it
		// closes settings with OK as well.
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.push_chooseimg || id == R.id.push_ll) {//推送
			pushClick();
		} else if (id == R.id.fontsize_l1) {//字体大小
			// The picked index 0–4 is stored as font_pos and matches the cases in settingFontSize.
			// For example, the third item stores 2 and the label becomes 中号.
			new ActionSheetDialog.Builder(this).setItems(new String[]{"小号", "标准", "中号", "大号", "超大"}).setOnItemClickListener((item, which) -> {
				SPUtils.init().put("font_pos", which);
				settingFontSize();
			}).create().show();
		} else if (id == R.id.feedback_l1) {//意见反馈
			ARouter.getInstance().build("/rgapp/user/RgOpinionActivity").navigation();
		} else if (id == R.id.clear_cache_l1) {//清空缓存
			// Empty size text is taken as nothing to clear, so a toast is shown instead of the
			// confirm dialog.
			if (StringUtils.isEmpty(binding.cacheSizeTv.getText().toString())) {
				ToastUtils.showShort(R.string.no_clear);
				return;
			}
			new JmDialog.Builder(this).setMessage("是否需要清空所有缓存").setPositiveButton("清空", (dialog, which, value) -> clearCache()).setNegativeButton("取消", (dialog, which, value) -> { }).create().show();
		} else if (id == R.id.check_update_ll) {//版本更新
			if (versionUpdateService == null)
				return;
			versionUpdateService.request(getSupportFragmentManager(), "about");
		} else if (id == R.id.zx_l1) {
			ARouter.getInstance().build("/rgapp/user/ZxActivity").navigation(this, 1234);
		} else if (id == R.id.shareapp_l1) {//分享应用
			shareApp();
		} else if (id == R.id.ahoutus_l1) {//关于我们
			ARouter.getInstance().build("/rgapp/user/RgAboutsActivity").navigation();
		} else if (id == R.id.logout_tv) {//退出登录
			new JmDialog.Builder(this).setTitle("是否退出登录").setPositiveButton("确定", (dialog, which, value) -> {
				// loginout is called before setResult and finish, so the caller receives RESULT_OK
				// only after the model's logout call has been made.
				RgUserModel rg = new RgUserModel();
				rg.loginout(RgSettingActivity.this);
				setResult(RESULT_OK);
				finish();
			}).setNegativeButton("取消", (dialog, which, value) -> { }).create().show();
		}
	}

	private void checkUpdate() {
		if (updateModelService == null) {
			return;
		}
		// Only the new-version marker is touched; a failure leaves it as it was.
		updateModelService.requestVersionUpdate(new RequestCallBack<JSONObject>() {
			@Override
			public void onSuccess(JSONObject info) {
				if (info == null) {
					return;
				}
				String hasnew = info.getString("hasnew");
				// A hasnew of 1 or 2 both count as an available update. Any other value, including
				// a missing key, hides the marker.
				if ("1".equals(hasnew) || "2".equals(hasnew)) {
					binding.checkUpdateNew.setVisibility(View.VISIBLE);
				} else {
					binding.checkUpdateNew.setVisibility(View.GONE);
				}
			}

			@Override
			public void onFail(int errorCode, String message) {
			}
		});
	}

	private void clearCache() {
		if (settingService == null) {
			return;
		}
		// Only clearSuccess matters here; it recomputes the size so the label reflects the cleared
		// cache.
		settingService.clearCache(new SettingContract.Callback() {
			@Override
			public void computeSuccess(String result) {
			}

			@Override
			public void clearSuccess() {
				computeCacheSize();
				ToastUtils.showShort(R.string.no_clear);
			}
		});
	}

	private void computeCacheSize() {
		if (settingService == null) {
			return;
		}
		settingService.computeCacheSize(new SettingContract.Callback() {
			@Override
			public void computeSuccess(String result) {
				binding.cacheSizeTv.setText(result);
			}

			@Override
			public void clearSuccess() {
			}
		});
	}

	private void settingFontSize() {
		// The default of 1 shows 标准. A stored value outside 0–4 leaves the label untouched.
		int fontPos = SPUtils.init().getInt("font_pos", 1);
		switch (fontPos) {
			case 0:
				binding.zhong.setText("小号");
				break;
			case 1:
				binding.zhong.setText("标准");
				break;
			case 2:
				binding.zhong.setText("中号");
				break;
			case 3:
				binding.zhong.setText("大号");
				break;
			case 4:
				binding.zhong.setText("超大");
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the local receiver so later download broadcasts no longer touch this activity's
		// views.
		unregisterBroadcastReceiver();
	}

	@Override
	public RgSettingActivityBinding getBinding(LayoutInflater inflater) {
		return RgSettingActivityBinding.inflate(inflater);
	}

	@Override
	public void showErrorView() {

	}

	@Override
	public void showEmptyView() {

	}

	@Override
	public void toastMessage(String msg) {
	}

	/**
	 * 保存默认分享图到本地
	 */
	private void saveDefaultImage() {
		try {
			// The image is written once under the pictures cache directory and reused on later
			// visits. Any exception is printed and leaves no saved file.
			shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
			if (!FileUtils.isFileExists(shareImgPath + "default.png")) {
				BitmapUtils.save(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 分享应用
	 */
	private void shareApp() {
		String title = getString(R.string.sahreapp_title);
		String content = getString(R.string.sahreapp_text);
		String url = "http://203.0.113.10:81/share/shareApp.html";
		if (shareService == null) {
			return;
		}
		// The same link is passed in two argument positions, and the cached default.png is the
		// share image. Only a completed share triggers the credits call.
		shareService.onShare(title, url, content, url, null, shareImgPath + "default.png", null, false, new ShareCallback<Object>() {
			@Override
			public void onComplete(Object result, int requestCode, HashMap<String, Object> resultMap) {
				creditsexchange();
			}

			@Override
			public void onError(Object result, int requestCode, Throwable throwable) {

			}

			@Override
			public void onCancel(Object result, int requestCode) {
			}
		});
	}

	/**
	 * 积分兑换
	 */
	private void creditsexchange() {
		// Credits need both services and a logged-in user; otherwise the completed share ends
		// here.
		if (userService == null || settingService == null) {
			return;
		}
		UserInfoBean infoBean = userService.getUserInfo();
		if (infoBean == null) {
			return;
		}
		// Sends the user's login name, mobile and name. Success and failure messages both go to
		// toastMessage.
		settingService.creditsexchange(infoBean.getLoginname(), infoBean.getMobile(), infoBean.getName(), new RequestCallBack<String>() {
			@Override
			public void onSuccess(String info) {
				toastMessage(info);
			}

			@Override
			public void onFail(int errorCode, String message) {
				toastMessage(message);
			}
		});
	}


	
	
	public static class MyHandle extends Handler {
		/**
		 * Held weakly so a message queued after the activity is gone does not keep it alive; each
		 * case checks get() for null.
		 */
		private final WeakReference<RgSettingActivity> mActivity;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 1 means push was enabled and 2 means it was disabled, each updating icon and toast.
			// 3 is a failure where only the loading dialog is closed.
			switch (msg.what) {
				case 1://开启推送
					if (mActivity.get() != null) {
						if (mActivity.get().mTipDialog != null) mActivity.get().mTipDialog.dismiss();
						mActivity.get().binding.pushChooseimg.setImageResource(R.drawable.push_open);
						ToastUtils.showShort(R.string.setting_pushinfo_open);
					}
					break;
				case 2://关闭推送
					if (mActivity.get() != null){
						if (mActivity.get().mTipDialog != null) mActivity.get().mTipDialog.dismiss();
						mActivity.get().binding.pushChooseimg.setImageResource(R.drawable.push_close);
						ToastUtils.showShort(R.string.setting_pushinfo_close);
					}
					break;
				case 3:
					if (mActivity.get() != null && mActivity.get().mTipDialog != null)
						mActivity.get().mTipDialog.dismiss();
					break;
			}
		}

		private MyHandle(RgSettingActivity activity) {
			mActivity = new WeakReference<>(activity);
		}
	}

	public void registerBroadcastReceiver(BroadcastReceiver receiver, IntentFilter filter) {
		// A null receiver falls back to DefaultBroadcastReceiver. The INSTANCE_DOWNLOAD action is
		// added to whatever filter is used, including a caller's own.
		mBroadcastReceiver = receiver == null ? new DefaultBroadcastReceiver() : receiver;
		if (filter == null) {
			filter = new IntentFilter();
		}
		filter.addAction("INSTANCE_DOWNLOAD");
		// LocalBroadcastManager only delivers broadcasts sent through it within this app's
		// process.
		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mBroadcastReceiver, filter); // 注册广播
	}

	public void unregisterBroadcastReceiver() {
		// Clearing the field makes a repeated call do nothing.
		if (mBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
			mBroadcastReceiver = null;
		}
	}


	public class DefaultBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String progress = intent.getStringExtra("progress");
				// finsh defaults to true, so an intent without it hides the progress label; false
				// shows the progress string instead.
				boolean finsh = intent.getBooleanExtra("finsh", true);
				if (finsh) {
					binding.updateVersion.setVisibility(View.GONE);
				} else {
					binding.updateVersion.setVisibility(View.VISIBLE);
					binding.updateVersion.setText(progress);
				}
			}
		}

	}

	/****
	 * 友盟推送设置
	 */
	public void pushClick() {
		// Branches on the current state: an enabled switch calls disable, a disabled one calls
		// enable. The flag and the stored key change only in onSuccess.
		if (ispushopen) {
			// The loading dialog is created only when the window has focus.
			if (hasWindowFocus()) {
				mTipDialog = new JmTipDialog.Builder(this).setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.please_wait)).create();
				mTipDialog.show();
			}
			if (pushService != null){
				pushService.disable(this, new IUmengCallback() {
					@Override
					public void onSuccess() {
						ispushopen = false;// 关闭推送
						SPUtils.init().put("issetting_pushopen", false);
						// The icon change is posted through the handler, so it runs on the
						// handler's thread rather than on the callback's thread.
						mMyHandle.sendEmptyMessage(2);
					}

					@Override
					public void onFailure(String s, String s1) {
						// On failure ispushopen stays unchanged, and message 3 only closes the
						// dialog.
						mMyHandle.sendEmptyMessage(3);
						ToastUtils.showShort(R.string.setting_pushinfo_close_error);
					}
				});
			}
		} else {
			if (hasWindowFocus()) {
				mTipDialog = new JmTipDialog.Builder(this).setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.please_wait)).create();
				mTipDialog.show();
			}
			if (pushService != null){
				pushService.enable(this, new IUmengCallback() {
					@Override
					public void onSuccess() {
						ispushopen = true;// 开启推送
						SPUtils.init().put("issetting_pushopen", true);
						mMyHandle.sendEmptyMessage(1);
					}

					@Override
					public void onFailure(String errCode, String msg) {
						mMyHandle.sendEmptyMessage(3);
						ToastUtils.showShort(R.string.setting_pushinfo_open_fail);
					}
				});
			}
		}
	}

}
