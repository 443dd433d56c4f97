/*
 * Builds share parameters for the social platforms, starts a share, and reports the result as a
 * toast on the current activity. Each per-platform method sets that platform's developer info
 * through WXHelper, picks a share type and calls share(). share() fills in text, link and
 * thumbnail when no image was given, then registers a listener. The listener posts one
 * MSG_ACTION_CALLBACK message per outcome, with arg1 set to 1 for complete, 2 for error and 3 for
 * cancel. ShareHandler passes each message to handleMessage, but only while the helper is still
 * reachable. The showShareDialog overloads only open the share screen with the parameters as
 * extras.
 */
package com.drabetro.client.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.drabetro.client.R;
import com.drabetro.client.data.model.HonorEntity;
import com.drabetro.client.data.model.MyHomePageEntity;
import com.drabetro.client.manager.ActivityStackManager;
import com.drabetro.client.matomo.StatisticalUtils;
import com.drabetro.client.ui.share.ShareParams;
import com.drabetro.client.utils.Helper.WXHelper;
import com.drabetro.common.ShareSDKUtils;
import com.mob.tools.utils.ResHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Process-wide singleton whose Handler is created on the thread that first calls getInstance, so
 * share results arrive on that thread's Looper.
 */
public class ShareHelper {
    private static final int MSG_ACTION_CALLBACK = 1;
    private static ShareHelper INSTANCE = null;
    /**
     * Context from the first getInstance call; share() reads its fallback text from it, and the
     * ShareParams overloads pass it to statistics.
     */
    private Context context;
    private Handler handler;

    private ShareHelper(Context context) {
        this.context = context;
        handler = new ShareHandler(this);
    }

    /**
     * Later calls return the existing instance and ignore their context argument.
     */
    public static ShareHelper getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new ShareHelper(context);
        }
        return INSTANCE;
    }

    /**
     * Only Platform.SHARE_IMAGE passes through; any other shareType, for example a text type, is
     * forced to SHARE_WEBPAGE so the link is shared.
     */
    public void shareWechatMoments(Platform platform, String shareUrl, String shareImage, String title, String desc,
                                   int shareType) {
        WXHelper.setWechatMomentsDevInfo();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            shareParams.setShareType(shareType);
        } else {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        share(platform, shareParams, shareUrl, shareImage, title, desc);
    }

    /**
     * Always shares as a webpage, and records a share statistic under params.trackId before
     * sharing.
     */
    public void shareWechatMoments(Platform platform, ShareParams params) {
        WXHelper.setWechatMomentsDevInfo();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        StatisticalUtils.getInstance().StatisticalTJ(context, StatisticalUtils.STATISTICAL_SHARE, params.trackId);
        share(platform, shareParams, params.shareUrl, params.thumb, params.title, params.desc);
    }

    /**
     * Same type rule as the Moments variant: image stays image, anything else becomes webpage.
     */
    public void shareWechat(Platform platform, String shareUrl, String shareImage, String title, String desc,
                            int shareType) {
        WXHelper.setWechatDevInfo();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            shareParams.setShareType(shareType);
        } else {
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        share(platform, shareParams, shareUrl, shareImage, title, desc);
    }

    /**
     * Records the share statistic under params.trackId, then always shares a webpage built from
     * params.
     */
    public void shareWechat(Platform platform, ShareParams params) {
        WXHelper.setWechatDevInfo();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        StatisticalUtils.getInstance().StatisticalTJ(context, StatisticalUtils.STATISTICAL_SHARE, params.trackId);
        share(platform, shareParams, params.shareUrl, params.thumb, params.title, params.desc);
    }

    /**
     * Unlike the WeChat variants, a non-image shareType leaves the share type unset rather than
     * forcing webpage.
     */
    public void shareSinaWeibo(Platform platform, String shareUrl, String shareImage, String title, String desc,
                               int shareType) {
        WXHelper.setSinaWeiboDevInfo();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            shareParams.setShareType(shareType);
        }
        share(platform, shareParams, shareUrl, shareImage, title, desc);
    }

    /**
     * No share type is set here, so the platform's default applies; the statistic is recorded
     * before sharing.
     */
    public void shareSinaWeibo(Platform platform, ShareParams params) {
        WXHelper.setSinaWeiboDevInfo();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        StatisticalUtils.getInstance().StatisticalTJ(context, StatisticalUtils.STATISTICAL_SHARE, params.trackId);
        share(platform, shareParams, params.shareUrl, params.thumb, params.title, params.desc);
    }

    /**
     * A non-image shareType leaves the type unset, as for Sina Weibo.
     */
    public void shareQQ(Platform platform, String shareUrl, String shareImage, String title, String desc,
                        int shareType) {
        WXHelper.setQQDevInfo();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            shareParams.setShareType(shareType);
        }
        share(platform, shareParams, shareUrl, shareImage, title, desc);
    }

    /**
     * Same pattern as shareQQ, but with QZone developer info.
     */
    public void shareQZone(Platform platform, String shareUrl, String shareImage, String title, String desc,
                           int shareType) {
        WXHelper.setQZoneDevInfo();
        Platform.ShareParams shareParams = new Platform.ShareParams();
        if (shareType == Platform.SHARE_IMAGE) {
            shareParams.setShareType(shareType);
        }
        share(platform, shareParams, shareUrl, shareImage, title, desc);
    }

    /**
     * 分享本地图片
     *
     * @param platform 分享的平台
     * @param path     图片
     */
    public void shareLocalPicWeiBo(Platform platform, Bitmap path) {
        // A null bitmap does nothing. Because image data is set, share() leaves the params alone
        // and the empty strings passed to it are never used.
        if (path != null) {
            WXHelper.setSinaWeiboDevInfo();
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImageData(path);
            share(platform, shareParams, "", "", "", "");
        }
    }

    /**
     * A null bitmap does nothing; the bitmap goes as raw image data with WeChat developer info.
     */
    public void shareLocalPicWeChat(Platform platform, Bitmap path) {
        if (path != null) {
            WXHelper.setWechatDevInfo();
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImageData(path);
            share(platform, shareParams, "", "", "", "");
        }
    }

    /**
     * 分享本地图片
     *
     * @param platform 分享的平台
     * @param path     图片
     */
    public void shareLocalPicWeChatMoments(Platform platform, Bitmap path) {
        // Same as the WeChat bitmap share, but with the Moments developer info.
        if (path != null) {
            WXHelper.setWechatMomentsDevInfo();
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImageData(path);
            share(platform, shareParams, "", "", "", "");
        }
    }

    /**
     * 分享本地图片
     *
     * @param platform 分享的平台
     * @param path     图片地址
     */
    public void shareLocalPicQQ(Platform platform, String path) {
        // QQ takes a file path rather than a bitmap; a null or empty path does nothing, and the
        // set path makes share() skip its defaults.
        if (!TextUtils.isEmpty(path)) {
            WXHelper.setQQDevInfo();
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImagePath(path);
            share(platform, shareParams, "", "", "", "");
        }
    }

    /**
     * 分享本地图片
     *
     * @param platform 分享的平台
     * @param path     图片地址
     */
    public void shareLocalPicQZone(Platform platform, String path) {
        // An empty path does nothing; otherwise the file path is shared with QZone developer info.
        if (!TextUtils.isEmpty(path)) {
            WXHelper.setQZoneDevInfo();
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(Platform.SHARE_IMAGE);
            shareParams.setImagePath(path);
            share(platform, shareParams, "", "", "", "");
        }
    }

    /**
     * A null platform returns silently. When image data or an image path is present, the params go
     * out exactly as the caller set them.
     */
    public void share(Platform platform, Platform.ShareParams shareParams, String shareUrl, String shareImage,
                      String title, String desc) {
        if (platform == null) {
            return;
        }

        // Defaults are filled only when the caller supplied neither image data nor an image path.
        if (shareParams.getImageData() == null && TextUtils.isEmpty(shareParams.getImagePath())) {
            shareParams.setTitle(title);
            // An empty or null desc falls back to a localized string with a fixed suffix appended.
            if (TextUtils.isEmpty(desc)) {
                shareParams.setText(context.getString(R.string.the_wonderful_content_is_in_the_people_video) + "如e如皋");
            } else {
                shareParams.setText(desc);
            }
            // shareUrl is set as both the title link and the content URL.
            shareParams.setTitleUrl(shareUrl);
            if (TextUtils.isEmpty(shareImage) || (!shareImage.contains("http://") && !shareImage.contains(
                    "https://"))) {
                shareParams.setImagePath(ShareSDKUtils.copyImage2Data(R.mipmap.ic_launcher, context));
            } else {
                shareParams.setImageUrl(shareImage);
            }
            shareParams.setUrl(shareUrl);
        }
        // Replaces any listener already on this platform object. Each outcome becomes a handler
        // message: arg2 carries the action, and obj carries the platform, or the Throwable on
        // error.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                handler.obtainMessage(MSG_ACTION_CALLBACK, 1, action, p).sendToTarget();
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                handler.obtainMessage(MSG_ACTION_CALLBACK, 2, action, t).sendToTarget();
            }

            @Override
            public void onCancel(Platform p, int action) {
                handler.obtainMessage(MSG_ACTION_CALLBACK, 3, action, p).sendToTarget();
            }
        });
        // 执行图文分享
        platform.share(shareParams);
    }

    /**
     * Runs on the handler thread. Toast strings are looked up by resource name against the current
     * activity, and a toast is shown only when the lookup returns an id above 0.
     */
    private void handleMessage(Message msg) {
        Activity currentActivity = ActivityStackManager.getInstance().getCurrentActivity();
        int resId = 0;
        switch (msg.what) {
            case MSG_ACTION_CALLBACK:
                switch (msg.arg1) {
                    case 1:
                        // 成功
                        resId = ResHelper.getStringRes(currentActivity, "share_completed");
                        if (resId > 0) {
                            CustomToastUtils.show(currentActivity, resId);
                        }
                        break;
                    case 2:
                        // 失败
                        String expName = msg.obj.getClass().getSimpleName();
                        if ("WechatClientNotExistException".equals(expName)
                                || "WechatTimelineNotSupportedException".equals(expName)
                                || "WechatFavoriteNotSupportedException".equals(expName)) {
                            resId = ResHelper.getStringRes(currentActivity, "wechat_client_inavailable");
                            if (resId > 0) {
                                CustomToastUtils.show(currentActivity, resId);
                            }
                        } else if ("QQClientNotExistException".equals(expName)) {
                            resId = ResHelper.getStringRes(currentActivity, "qq_client_inavailable");
                            if (resId > 0) {
                                CustomToastUtils.show(currentActivity, resId);
                            }
                        } else {

                            resId = ResHelper.getStringRes(currentActivity, "share_failed");
                            if (resId > 0) {

                                CustomToastUtils.show(currentActivity, resId);
                            }
                        }
                        break;
                    case 3:
                        // 取消
                        resId = ResHelper.getStringRes(currentActivity, "share_canceled");
                        if (resId > 0) {
                            CustomToastUtils.show(currentActivity, resId);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Starts the share screen (route /client/ShareDialogActivity) with the Context passed in, not
     * the one held by the singleton.
     */
    public void showShareDialog(Context context, ShareParams shareParams) {
        Intent intent = new Intent();
        intent.putExtra("shareParams", shareParams);
        ARouter.getInstance().build("/client/ShareDialogActivity").with(intent.getExtras()).navigation(context);
    }

    /**
     * Same screen as the two-argument overload, with the honor entity added under the
     * "honorEntity" key.
     */
    public void showShareDialog(Context context, ShareParams shareParams, HonorEntity entity) {
        Intent intent = new Intent();
        intent.putExtra("shareParams", shareParams);
        intent.putExtra("honorEntity", entity);
        ARouter.getInstance().build("/client/ShareDialogActivity").with(intent.getExtras()).navigation(context);
    }

    /**
     * Same screen, with the home page entity added under the "homePageEntity" key.
     */
    public void showShareDialog(Context context, ShareParams shareParams, MyHomePageEntity homePageEntity) {
        Intent intent = new Intent();
        intent.putExtra("shareParams", shareParams);
        intent.putExtra("homePageEntity", homePageEntity);
        ARouter.getInstance().build("/client/ShareDialogActivity").with(intent.getExtras()).navigation(context);
    }

    /**
     * Holds the helper weakly; a message that arrives after the helper is collected is dropped.
     */
    private static class ShareHandler extends Handler {
        private WeakReference<ShareHelper> weakReference;

        public ShareHandler(ShareHelper shareHelper) {
            this.weakReference = new WeakReference<>(shareHelper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ShareHelper helper = weakReference.get();
            if (helper == null) {
                return;
            }
            helper.handleMessage(msg);
        }
    }
}
