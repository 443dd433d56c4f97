/*
 * A bottom-sheet dialog with three actions: add the app to the user's apps, share it, or cancel.
 * Builder.create inflates the layout, fills in the title and icon, wires the clicks and writes a
 * default share image. show slides and fades the content in. dismiss plays the reverse animation
 * and closes the window only when that animation ends. The two services are injected in onCreate,
 * so the click handlers check them for null. The add action reads encrypted user info from Weex
 * storage, decrypts it, calls the count service's lightorder and, on success, posts a "lightorder"
 * event on RxBus.
 */
package com.eldero.android.weex.jhmp;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.EncryptUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.loader.ImageLoader;
import com.eldero.android.service.ShareService;
import com.eldero.android.weex.R;
import com.eldero.android.weex.databinding.DialogJhmpOptionBinding;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.appfram.storage.IWXStorageAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

import org.json.JSONObject;

public class JhmpOptionDialog extends Dialog {

    /**
     * Length of both the slide-in and slide-out animations, in milliseconds.
     */
    private static final int mAnimationDuration = 200;
    /**
     * The main content view of the dialog.
     */
    private View mContentView;
    /**
     * Flag for whether we are currently animating in or out.
     */
    private boolean mIsAnimating = false;

    /**
     * Null until onCreate injects it; onShare returns without sharing if it is still null.
     */
    @Autowired(name = "/share/ShareUtils")
    public ShareService shareService;

    /**
     * Null until onCreate injects it; the Builder's lightorder returns without a request or a
     * toast if it is still null.
     */
    @Autowired(name = "/weex/JhmpCountModel")
    public JhmpCountService jhmpCountService;

    public JhmpOptionDialog(@NonNull Context context) {
        // The default theme is R.style.BottomSheet.
        this(context, R.style.BottomSheet);
    }

    public JhmpOptionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * 动画：从上往下
     */
    private void animateDown() {
        // With no content view there is no animation, so the real dismiss is never reached and the
        // dialog stays open.
        if (mContentView == null) return;
        // 移动动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
        // 透明动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        // 动画集合，可以同时执行多个动画
        AnimationSet mAnimationSet = new AnimationSet(true);
        // AnimationSet(true) makes both child animations share the interpolator set below.
        mAnimationSet.addAnimation(translateAnimation);
        mAnimationSet.addAnimation(alphaAnimation);
        // 设置插值器 DecelerateInterpolator：减速插值器
        mAnimationSet.setInterpolator(new DecelerateInterpolator());
        // 执行动画的时长
        mAnimationSet.setDuration(mAnimationDuration);
        // 保持view的状态在最后一帧.
        mAnimationSet.setFillAfter(true);
        // 设置动画监听
        mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag is cleared before the close is posted, so a later dismiss can start a
                // new slide-down.
                mIsAnimating = false;
                // 执行关闭方法
                mContentView.post(() -> {
                    try {
                        // Calls Dialog.dismiss directly, because this class's own dismiss would
                        // start the animation again. The call is posted so it runs after this
                        // callback returns, and any exception is only printed.
                        JhmpOptionDialog.super.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // setFillAfter keeps the view hidden at the bottom until the posted close runs.
        mContentView.startAnimation(mAnimationSet);
    }

    /**
     * 动画：从下往上
     */
    private void animateUp() {
        // With no content view the dialog still appears, only without the slide-in.
        if (mContentView == null) return;

        // The content starts one full height of itself below its place and slides up while fading
        // in.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        // 动画集合，可以同时执行多个动画
        AnimationSet mAnimationSet = new AnimationSet(true);
        mAnimationSet.addAnimation(translateAnimation);
        mAnimationSet.addAnimation(alphaAnimation);
        // 设置插值器 DecelerateInterpolator：减速插值器
        mAnimationSet.setInterpolator(new DecelerateInterpolator());
        // 执行动画的时长
        mAnimationSet.setDuration(mAnimationDuration);
        // 保持view的状态在最后一帧.
        mAnimationSet.setFillAfter(true);

        // This animation has no listener, so mIsAnimating stays false during slide-in, and a
        // dismiss at that time starts the slide-down at once.
        mContentView.startAnimation(mAnimationSet);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Full width, anchored to the bottom edge, so the content sits like a bottom sheet.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(layoutParams);
        }
        // Injection happens here, not in the constructor, so the services stay null between
        // Builder.create and the first show.
        ARouter.getInstance().inject(this);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        // super.show runs first so the content view is attached before the animation starts.
        animateUp();
    }

    @Override
    public void dismiss() {
        // Only the slide-down sets mIsAnimating, so repeated taps during it are ignored.
        if (mIsAnimating) return;
        animateDown();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated with no parent so its root can be kept in mContentView. Every
        // setContentView overload records the view, because both animations need it.
        super.setContentView(mContentView = getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        this.mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        this.mContentView = view;
        super.setContentView(view);
    }

    public static class Builder {

        private final Context mContext;
        private String mAppId;
        /**
         * Used as the ename parameter of the share URL.
         */
        private String mEnmae;
        private String mIconUrl;
        private String mTitle;
        /**
         * Set by saveDefaultImage during create and passed to the share service.
         */
        private String shareImgPath;
        private final IWXStorageAdapter mStorage;

        public Builder(Context context) {
            mContext = context;
            // The storage adapter is read once here; addToMyApp uses it later to read "userInfo".
            mStorage = WXSDKEngine.getIWXStorageAdapter();
        }

        public Builder setAppId(String appId) {
            this.mAppId = appId;
            return this;
        }

        public Builder setEnmae(String enmae) {
            this.mEnmae = enmae;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.mIconUrl = iconUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public JhmpOptionDialog create() {
            JhmpOptionDialog dialog = new JhmpOptionDialog(mContext);
            // The binding's root goes through the setContentView(View) overload, so mContentView
            // is recorded for the animations.
            DialogJhmpOptionBinding optionBinding = DialogJhmpOptionBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(optionBinding.getRoot());

            // An empty title leaves the layout's own text in place.
            if (!StringUtils.isEmpty(mTitle)) optionBinding.dialogTilteTv.setText(mTitle);
            //显示icon
            new ImageLoader.Builder().load(mIconUrl).error(R.drawable.ic_logo)
                    .into(optionBinding.dialogTilteIv).show();
            //添加到我的应用
            optionBinding.jhpmAddappLl.setOnClickListener(v -> addToMyApp(dialog));
            //分享
            optionBinding.jhpmShareLl.setOnClickListener(v -> onShare(dialog));
            //取消
            optionBinding.dialogCancelBtn.setOnClickListener(v -> dialog.dismiss());
            //准备分享文件
            saveDefaultImage();
            return dialog;
        }

        //添加到我的应用
        private void addToMyApp(JhmpOptionDialog dialog) {
            // The dialog starts to close first; the storage read is asynchronous, and its callback
            // still uses this Builder's fields and the dialog's service.
            dialog.dismiss();
            mStorage.getItem("userInfo", result -> {
                try {
                    // Adding "" turns a missing value into the text "null", which is not treated
                    // as logged out; only "undefined" is.
                    String userInfo = result.get("data") + "";
                    // The app id is checked inside the callback, so storage is read even when the
                    // id is empty.
                    if (StringUtils.isEmpty(mAppId)) {
                        ToastUtils.showShort("应用id不能为空");
                        return;
                    } else if ("undefined".equals(userInfo)) {
                        ToastUtils.showShort("请先登录");
                        return;
                    }
                    // The stored value is hex-encoded AES data decrypted with BaseConfig.APPWORD.
                    // Any decrypt or JSON error is caught and printed, with no toast.
                    String decryptStr = EncryptUtils.decryptHexStringAES(userInfo, BaseConfig.APPWORD, "");
                    JSONObject userObject = new JSONObject(decryptStr);
                    String uuid = userObject.optString("uuid");
                    String phone = userObject.optString("mobile");
                    // uuid reaches the model's ename slot and is sent as loginid; phone reaches
                    // the jsUserId slot and is sent as mobile.
                    lightorder(dialog, uuid, phone);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }

        private void lightorder(JhmpOptionDialog dialog, String uuid, String mobile) {
            if (dialog.jhmpCountService == null) {
                return;
            }
            dialog.jhmpCountService.lightorder(mAppId, uuid, mobile, new RequestCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    // Shows the model's fixed success text.
                    ToastUtils.showShort(result);
                    // Tells subscribers of the "lightorder" tag that an app was added; the payload
                    // is null.
                    RxBus.getInstace().post("lightorder", null);
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    ToastUtils.showShort(errMsg);
                }
            });
        }

        //将App分享给好友
        private void onShare(JhmpOptionDialog dialog) {
            dialog.dismiss();
            // For example, APP_NAME "A" and mTitle "B" give “A”-“B” followed by the online string;
            // a null title shows as "null".
            String shareTitle = "“"+BaseConfig.APP_NAME+"”-“"+ mTitle +"”"+
                    mContext.getResources().getString(R.string.online);
            // The share link puts the app name and ename into the query string as they are.
            String shareUrl = BaseConfig.JHMP_SHARE_URL + "?appname=" + BaseConfig.APP_NAME + "&ename=" + mEnmae;
            String shareText = mTitle + mContext.getResources().getString(R.string.jhmp_share_text);
            if (dialog.shareService == null) return;
            // shareUrl is passed twice, in the second and fourth slots.
            dialog.shareService.onShare(shareTitle,shareUrl,shareText,shareUrl,mIconUrl,shareImgPath,false);
        }

        private void saveDefaultImage() {
            try {
                // The image goes under the app's cache directory for pictures.
                String path = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES);
                // shareImgPath is the saved image file, and it is what the share call
                // receives. It is set before the file check, so a failed save still leaves it set.
                shareImgPath = path + "/share/default.png";
                // An existing file is reused, so the logo is decoded and written only when the
                // file is missing.
                if (!FileUtils.isFileExists(shareImgPath)) {
                    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_logo);
                    BitmapUtils.save(bitmap, shareImgPath, Bitmap.CompressFormat.PNG);
                }
            } catch (Exception e) {
                // Errors are only printed; share still runs and receives whatever shareImgPath
                // holds.
                e.printStackTrace();
            }
        }
    }
}
