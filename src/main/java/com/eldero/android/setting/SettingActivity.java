/*
 * Drives the settings screen. initView loads the saved push and font preferences, wires the click
 * listeners and writes the default share image. initData sets logout visibility, registers a local
 * receiver for download progress, and starts the cache-size and update checks. onClick routes each
 * row to cache clearing, update request, push toggling, font size, feedback, sharing or the about
 * page. Push toggling reports back through MyHandle, and onDestroy unregisters the receiver that
 * initData registered.
 */
package com.eldero.android.setting;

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
import com.eldero.android.base.BaseConfig;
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
import com.eldero.android.service.ShareService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UpdateModelService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.VersionUpdateService;
import com.eldero.android.setting.databinding.ProductSettingBinding;
import com.eldero.android.widget.dialog.JmDialog;
import com.eldero.android.widget.dialog.JmTipDialog;

import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

@Route(path = "/setting/SettingActivity")
public class SettingActivity extends BaseActivity<SettingPresenter, ProductSettingBinding> implements View.OnClickListener {

    /**
     * Created in initData. The push callbacks in pushClick post result codes to it, so pushClick
     * depends on initData having run first.
     */
    private MyHandle mMyHandle;

    /**
     * Static and holding only a weak reference to the activity, so a pending message does not keep
     * a finished activity alive. Every branch returns early once the activity has been collected.
     */
    public static class MyHandle extends Handler {
        private final WeakReference<SettingActivity> mActivity;

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int what = message.what;
            if (what == 1) {
                if (mActivity.get() == null) {
                    return;
                }
                if (mActivity.get().mTipDialog != null) mActivity.get().mTipDialog.dismiss();
                mActivity.get().binding.pushChooseimg.setImageResource(R.drawable.checkbox_setting_on);
                ToastUtils.showShort(R.string.setting_pushinfo_open);
            } else if (what == 2) {
                if (mActivity.get() == null) {
                    return;
                }
                if (mActivity.get().mTipDialog != null) mActivity.get().mTipDialog.dismiss();
                mActivity.get().binding.pushChooseimg.setImageResource(R.drawable.checkbox_setting_off);
                ToastUtils.showShort(R.string.setting_pushinfo_close);
            } else if (what == 3) {
                if (mActivity.get() == null) {
                    return;
                }
                if (mActivity.get().mTipDialog != null) mActivity.get().mTipDialog.dismiss();
            }
        }

        private MyHandle(SettingActivity activity) {
            mActivity = new WeakReference<>(activity);
        }
    }

    /**
     * Loading dialog from pushClick. It stays null when the window lacked focus, which is why the
     * handler checks it before dismissing.
     */
    private JmTipDialog mTipDialog;
    /**
     * Boxed flag loaded in initView from issetting_pushopen and updated in the push callbacks.
     * pushClick unboxes it, so initView must have run before the push row is clicked.
     */
    private Boolean ispushopen;

    /**
     * Receiver currently registered with LocalBroadcastManager. It is set back to null after
     * unregistering, so a second unregister does nothing.
     */
    private BroadcastReceiver mBroadcastReceiver;

    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    @Autowired(name = "/umpush/UmPushConfig")
    public UmPushService pushService;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    @Autowired(name = "/setting/SettingModel")
    public SettingService settingService;

    @Autowired(name = "/appupdate/VersionUpdate")
    public VersionUpdateService versionUpdateService;

    @Autowired(name = "/appupdate/VersionUpdateModel")
    public UpdateModelService updateModelService;

    /**
     * Share folder path set by saveDefaultImage; shareApp appends default.png to it.
     */
    private String shareImgPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void initData() {

        // The logout row shows only when userService is non-null and it returns current user info.
        if (userService == null) {
            binding.logoutLine.setVisibility(View.GONE);
        } else {
            if (userService.getUserInfo() == null) {
                binding.logoutLine.setVisibility(View.GONE);
            } else {
                binding.logoutLine.setVisibility(View.VISIBLE);
            }
        }

        mMyHandle = new MyHandle(this);
        // Passing null makes registerBroadcastReceiver install a DefaultBroadcastReceiver with a
        // fresh filter.
        registerBroadcastReceiver(mBroadcastReceiver, null);

        computeCacheSize();

        checkUpdate();

    }

    /**
     * Asks updateModelService whether a newer version exists and shows the checkUpdateNew badge
     * when hasnew is "1" or "2". Any other value, including a missing key, hides the badge. A null
     * response or a failure leaves it unchanged.
     */
    private void checkUpdate() {
        if (updateModelService == null) return;
        updateModelService.requestVersionUpdate(new RequestCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject response) {
                if (response == null) return;
                String hasNew = response.getString("hasnew");
                if ("1".equals(hasNew) || "2".equals(hasNew)) {
                    binding.checkUpdateNew.setVisibility(View.VISIBLE);
                } else {
                    binding.checkUpdateNew.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initView() {
        // A missing preference reads as false, so push starts as off in the UI.
        ispushopen = SPUtils.init().getBoolean("issetting_pushopen", false);
        binding.pushChooseimg.setImageResource(ispushopen ? R.drawable.checkbox_setting_on : R.drawable.checkbox_setting_off);

        binding.leftIv.setOnClickListener(view -> onBackPressed());
        binding.titleTv.setText("设置");
        //版本更新设置
        binding.checkVersionTv.setText("当前版本v" + BaseConfig.VERSION_NAME);
        binding.fontsizeL1.setOnClickListener(this);
        binding.pushLl.setOnClickListener(this);
        binding.clearCacheL1.setOnClickListener(this);
        binding.checkUpdateLl.setOnClickListener(this);
        binding.feedbackL1.setOnClickListener(this);
        binding.shareappL1.setOnClickListener(this);
        binding.ahoutusL1.setOnClickListener(this);
        // Both helpers depend on state prepared here: the font label shows the saved choice, and
        // the share image file is created once.
        settingFontSize();
        saveDefaultImage();
    }

    /**
     * After a clear, the size is recomputed so cacheSizeTv shows the new value when the toast
     * appears.
     */
    private void clearCache() {

        if (settingService == null) return;
        settingService.clearCache(new SettingContract.Callback() {
            @Override
            public void computeSuccess(String text) {

            }

            @Override
            public void clearSuccess() {
                computeCacheSize();
                ToastUtils.showShort(R.string.no_clear);
            }

        });

    }

    /**
     * Only computeSuccess does anything. Its text goes straight into cacheSizeTv, which onClick
     * tests for emptiness to decide whether clearing is offered.
     */
    private void computeCacheSize() {

        if (settingService == null) return;
        settingService.computeCacheSize(new SettingContract.Callback() {
            @Override
            public void computeSuccess(String text) {
                binding.cacheSizeTv.setText(text);
            }

            @Override
            public void clearSuccess() {
            }
        });

    }

    /**
     * Writes the launcher icon as a PNG into the share folder under the pictures cache path, and
     * skips the write when default.png already exists. Any exception is printed and swallowed,
     * leaving the file absent.
     */
    private void saveDefaultImage() {
        //存储默认的分享图片
        try {
            shareImgPath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            if (!FileUtils.isFileExists(shareImgPath + "default.png")) {
                Bitmap image = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                BitmapUtils.save(image, shareImgPath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void settingFontSize() {
        // font_pos is an index from 0 to 4 that matches the ActionSheetDialog items in onClick. A
        // missing value reads as 1, and an out-of-range value leaves the label as it was.
        int font = SPUtils.init().getInt("font_pos", 1);
        switch (font) {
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
            default:
                break;
        }
    }

    @Override
    public void setPresenter() {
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

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clear_cache_l1) {
            // An empty size text only shows a toast. Otherwise a confirmation dialog runs
            // clearCache on the positive button and does nothing on cancel.
            if (StringUtils.isEmpty(binding.cacheSizeTv.getText().toString())) {
                ToastUtils.showShort(R.string.no_clear);
            } else {
                JmDialog dialog = new JmDialog.Builder(this).setMessage("是否需要清空所有缓存")
                        .setPositiveButton("清空", (dial, which, text) -> clearCache())
                        .setNegativeButton("取消", (dia, which, text) -> {
                        }).create();
                dialog.show();

            }
        } else if (v.getId() == R.id.check_update_ll) {
            if (versionUpdateService == null) {
                return;
            }
            versionUpdateService.request(getSupportFragmentManager(), "about");
        } else if (v.getId() == R.id.zx_l1) {

            // Started for result with code 1234, which onActivityResult handles.
            ARouter.getInstance().build("/rgapp/ZxActivity").navigation(this, 1234);

        } else if (v.getId() == R.id.push_ll) {
            pushClick();
        } else if (v.getId() == R.id.fontsize_l1) {
            // which is the tapped item's index and is stored directly as font_pos. The item order
            // here must match the switch in settingFontSize.
            new ActionSheetDialog.Builder(this).setItems(new String[]{"小号", "标准", "中号", "大号", "超大"}).setOnItemClickListener((item, which) -> {
                SPUtils.init().put("font_pos", which);
                settingFontSize();
            }).create().show();
        } else if (v.getId() == R.id.feedback_l1) {
            ARouter.getInstance().build("/opinion/OpinionActivity").navigation();
        } else if (v.getId() == R.id.shareapp_l1) {
            shareApp();
        }else if (v.getId() == R.id.ahoutus_l1) {
            ARouter.getInstance().build("/aboutus/AboutUsActivity").navigation();
        }
    }

    /**
     * Non-static inner receiver that updates this activity's binding. registerBroadcastReceiver
     * registers it for INSTANCE_DOWNLOAD broadcasts.
     */
    public class DefaultBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String progress = intent.getStringExtra("progress");
                // Reads the extra named finsh, which defaults to true, so a broadcast without it
                // hides the progress label. A false value shows the progress string instead.
                boolean finish = intent.getBooleanExtra("finsh", true);
                if (finish) {
                    binding.updateVersion.setVisibility(View.GONE);
                } else {
                    binding.updateVersion.setVisibility(View.VISIBLE);
                    binding.updateVersion.setText(progress);
                }
            }
        }
    }

    /**
     * Sends the current user's login name, mobile and name to settingService after a completed
     * share. It returns quietly when either service or the user info is null, and routes both
     * outcomes to toastMessage.
     */
    private void creditsexchange() {

        if (userService == null) return;
        if (settingService == null) return;
        UserInfoBean userInfo = userService.getUserInfo();
        if (userInfo == null) return;
        settingService.creditsexchange(userInfo.getLoginname(), userInfo.getMobile(), userInfo.getName(), new RequestCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                SettingActivity.this.toastMessage(message);
            }

            @Override
            public void onFail(int errCode, String msg) {
                SettingActivity.this.toastMessage(msg);
            }
        });

    }

    /**
     * Shares a fixed page using the title and text from resources and the image written by
     * saveDefaultImage. Only onComplete has an effect: it triggers creditsexchange.
     */
    private void shareApp() {
        String sharetitle = SettingActivity.this.getString(R.string.sahreapp_title);
        String sharecontent = SettingActivity.this.getString(R.string.sahreapp_text);
        String shareUrl = "http://203.0.113.10:81/hos-server/pub/jmas/jmasbucket/operation_files/rule/shareApp.html";

        if (shareService == null) return;
        shareService.onShare(sharetitle, shareUrl, sharecontent, shareUrl, null, shareImgPath + "default.png", null, false, new ShareCallback<Object>() {
            @Override
            public void onComplete(Object text, int errCode, HashMap<String, Object> infoMap) {
                //分享成功积分兑换
                SettingActivity.this.creditsexchange();
            }

            @Override
            public void onCancel(Object text, int errCode) {

            }

            @Override
            public void onError(Object text, int errCode, Throwable throwable) {

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBroadcastReceiver();
    }

    /**
     * 推送点击
     */
    public void pushClick() {
        // Each branch shows a loading dialog only when the window has focus, then asks pushService
        // to flip the state. On success the flag and the issetting_pushopen preference are updated
        // before the handler refreshes the UI. On failure, code 3 only dismisses the dialog.
        if (ispushopen) {
            //关闭推送
            if (hasWindowFocus()) {
                mTipDialog = new JmTipDialog.Builder(this).setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.please_wait)).create();
                mTipDialog.show();
            }
            if (pushService == null) return;
            pushService.disable(SettingActivity.this, new IUmengCallback() {
                @Override
                public void onSuccess() {
                    SettingActivity.this.ispushopen = false;
                    SPUtils.init().put("issetting_pushopen", false);
                    // UI updates go through mMyHandle, which belongs to the thread that ran
                    // initData.
                    mMyHandle.sendEmptyMessage(2);
                }

                @Override
                public void onFailure(String s, String s1) {
                    mMyHandle.sendEmptyMessage(3);
                    ToastUtils.showShort(R.string.setting_pushinfo_close_error);
                }
            });
        } else {
            //打开推送
            if (hasWindowFocus()) {
                mTipDialog = new JmTipDialog.Builder(this).setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING).setTipWord(getString(R.string.please_wait)).create();
                mTipDialog.show();
            }
            if (pushService == null) return;
            pushService.enable(SettingActivity.this, new IUmengCallback() {
                @Override
                public void onSuccess() {
                    SettingActivity.this.ispushopen = true;
                    SPUtils.init().put("issetting_pushopen", true);
                    mMyHandle.sendEmptyMessage(1);
                }

                @Override
                public void onFailure(String s, String s1) {
                    mMyHandle.sendEmptyMessage(3);
                    ToastUtils.showShort(R.string.setting_pushinfo_open_fail);
                }
            });

        }
    }

    /**
     * Falls back to DefaultBroadcastReceiver when given null and to a new filter when given none.
     * INSTANCE_DOWNLOAD is added to whichever filter is used, so a filter passed in by the caller
     * is modified.
     */
    public void registerBroadcastReceiver(BroadcastReceiver mBroadcastReceiver, IntentFilter intentFilter) {
        this.mBroadcastReceiver = mBroadcastReceiver != null ? mBroadcastReceiver : new DefaultBroadcastReceiver();
        if (null == intentFilter) {
            intentFilter = new IntentFilter();
        }
        intentFilter.addAction("INSTANCE_DOWNLOAD");

        LocalBroadcastManager.getInstance(this.getApplicationContext()).registerReceiver((this.mBroadcastReceiver), intentFilter);
    }

    /**
     * Clearing the field after unregistering keeps a repeated call from unregistering twice.
     */
    public void unregisterBroadcastReceiver() {
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this.getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    @Override
    public ProductSettingBinding getBinding(LayoutInflater inflater) {
        return ProductSettingBinding.inflate(inflater);
    }


}
