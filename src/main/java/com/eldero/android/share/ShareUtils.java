/*
 * Implements ShareService on top of ShareSDK's OnekeyShare and Platform APIs, registered under a
 * router path so callers can get it by route. onShare builds a share dialog, chooses an image
 * source and relays each platform outcome to an optional ShareCallback. The login methods look up
 * a platform, may clear existing authorization, and start authorize or showUser with a listener
 * that forwards results. saveDefaultImage writes the fallback PNG that getDefaultImage points to,
 * so the fallback only exists after it has run.
 */
package com.eldero.android.share;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.bean.SharePlatform;
import com.eldero.android.callback.ShareCallback;
import com.eldero.android.complat.BitmapUtils;
import com.eldero.android.complat.FileUtils;
import com.eldero.android.complat.SDCardUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.service.ShareService;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * Route path that the router uses to locate this ShareService implementation.
 */
@Route(path = "/share/ShareUtils")
public class ShareUtils implements ShareService {

    /**
     * Does nothing; SDK setup happens only through initMobSDK.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void initMobSDK(Context context) {
        MobSDK.init(context);
    }

    @Override
    public void onShare(String titleResoure, String titleSource, String describle, String url, String imageUrl, String imagePath,
                        boolean isSliet) {
       // Passes null for both shareType and the callback, so no platform is preset and share
       // results are not reported to the caller.
       onShare(titleResoure,titleSource,describle,url,imageUrl,imagePath,null,isSliet,null);
    }

    @Override
    public void onShare(String titleResoure, String titleSource, String describle, String url, String imageUrl, String imagePath,
                        String shareType, boolean isSliet, ShareCallback<Object> shareCallback) {
        // A new OnekeyShare is built on every call, so no settings carry over between shares.
        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(titleResoure);
        oks.setTitleUrl(titleSource);
        oks.setText(describle);
        oks.setUrl(url);
        // 优先使用图片地址，其次本地图片，最后默认图片
        if (!StringUtils.isEmpty(imageUrl)) {
            oks.setImageUrl(imageUrl);
        } else if (!StringUtils.isEmpty(imagePath)) {
            oks.setImagePath(imagePath);
        } else {
            oks.setImagePath(getDefaultImage());
        }

        // With an empty or null shareType, setPlatform is skipped.
        if (!StringUtils.isEmpty(shareType)) {
            oks.setPlatform(shareType);
        }
        oks.setSilent(isSliet);
        // Runs for whichever platform receives the share. It sets share type 4 for the Wechat and
        // WechatMoments platforms and 2 for every other platform.
        oks.setShareContentCustomizeCallback((platform, shareParams) -> {
            String name = platform.getName();
            boolean isWechat = WechatMoments.NAME.equals(name) || Wechat.NAME.equals(name);
            shareParams.setShareType(isWechat ? 4 : 2);
        });
        // Forwards each outcome unchanged; with a null shareCallback the results are dropped.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (shareCallback != null) {
                    shareCallback.onComplete(platform, i, hashMap);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (shareCallback != null) {
                    shareCallback.onError(platform, i, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (shareCallback != null) {
                    shareCallback.onCancel(platform, i);
                }
            }
        });
        // Shows the dialog with the application context from UtilsInit rather than the caller's
        // context.
        oks.show(UtilsInit.getApp());
    }


    @Override
    public String getDefaultImage() {
        // Must stay in step with the path that saveDefaultImage writes to.
        return SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/default.png";
    }

    @Override
    public boolean platfomLogout(String payType) {
        final Platform platform = ShareSDK.getPlatform(payType);
        // Returns false without changing anything when the name matches no platform or its
        // authorization is not valid.
        if (platform != null && platform.isAuthValid()) {
            platform.removeAccount(true);
            ShareSDK.removeCookieOnAuthorize(true);
            return true;
        }
        return false;
    }

    @Override
    public void saveDefaultImage(Context context, int res) {
        try {
            // Ends with a slash, so appending default.png gives the same path getDefaultImage
            // returns.
            String sharePath = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/share/";
            // Writes only when the file is missing, so a different res on a later call has no
            // effect until that file is removed.
            if (!FileUtils.isFileExists(sharePath + "default.png")) {
                Resources res1 = context.getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(res1, res);
                BitmapUtils.save(bitmap, sharePath + "default.png", Bitmap.CompressFormat.PNG);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void wechatLogin(String payType, ShareCallback<Object> shareCallback) {
        // Always uses the Wechat platform; payType is not used to choose the platform and only
        // reaches showUser.
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        // Removes the stored account on every call, then clears authorization cookies only if
        // isAuthValid still reports true.
        wechat.removeAccount(true);
        if (wechat.isAuthValid()) {
            ShareSDK.removeCookieOnAuthorize(true);
        }
        wechat.SSOSetting(false);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (shareCallback != null) {
                    shareCallback.onComplete(platform, i, hashMap);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (shareCallback != null) {
                    shareCallback.onError(platform, i, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (shareCallback != null) {
                    shareCallback.onCancel(platform, i);
                }
            }
        });
        // Starts the user-info request; results arrive only through the listener set above.
        wechat.showUser(payType);
    }


    @Override
    public void platfomLogin(String payType, ShareCallback<Object> shareCallback) {
        final Platform platform = ShareSDK.getPlatform(payType);
        // An unknown platform name returns silently, and no callback method is invoked.
        if (platform == null) {
            return;
        }
        // Clears any existing authorization first, so authorize below always starts a new login.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
            ShareSDK.removeCookieOnAuthorize(true);
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (shareCallback != null) {
                    shareCallback.onComplete(platform, i, hashMap);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (shareCallback != null) {
                    shareCallback.onError(platform, i, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (shareCallback != null) {
                    shareCallback.onCancel(platform, i);
                }
            }
        });
        // Results arrive through the listener; the caller receives them only if shareCallback is
        // non-null.
        platform.authorize();
    }

    @Override
    public void platfomLogin2(String payType, ShareCallback<SharePlatform> shareCallback) {
        final Platform platform = ShareSDK.getPlatform(payType);
        if (platform == null) {
            return;
        }
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
            ShareSDK.removeCookieOnAuthorize(true);
        }
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                if (shareCallback != null) {
                    // Each outcome, including error and cancel, is converted with getPlatform,
                    // which reads the user fields from the platform's stored data at that moment.
                    shareCallback.onComplete(getPlatform(platform), i, hashMap);
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                if (shareCallback != null) {
                    shareCallback.onError(getPlatform(platform), i, throwable);
                }
            }

            @Override
            public void onCancel(Platform platform, int i) {
                if (shareCallback != null) {
                    shareCallback.onCancel(getPlatform(platform), i);
                }
            }
        });

        platform.authorize();
    }

    /**
     * Copies only the user ID, name and icon from the platform's db into a new SharePlatform; no
     * other fields are set.
     */
    public SharePlatform getPlatform(Platform wx) {
        SharePlatform sharePlatform = new SharePlatform();
        sharePlatform.setUserId(wx.getDb().getUserId());
        sharePlatform.setUserName(wx.getDb().getUserName());
        sharePlatform.setUserIcon(wx.getDb().getUserIcon());
        return sharePlatform;
    }
}
