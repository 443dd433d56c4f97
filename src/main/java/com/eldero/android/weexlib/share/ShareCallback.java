/*
 * An empty share listener whose three callbacks do nothing, so a caller subclasses it and
 * overrides only the ones it needs.
 */
package com.eldero.android.weexlib.share;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * 分享回调：只需关心分享完成时覆写 onComplete，出错与取消默认不处理。
 */
public class ShareCallback implements PlatformActionListener {

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }
}
