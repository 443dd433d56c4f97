/*
 * Turns location result messages into calls on the page view, holding it only weakly so the
 * handler alone does not keep it reachable. Message 456 carries province and city in its Bundle
 * and leads to countUseInfo after location stops, while 123 only stops location. detachView sends
 * the exit count and drops the reference, after which getView returns null and messages are
 * ignored.
 */
package com.eldero.android.weex.jhmp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class JhmpPageHandler extends Handler {

    private WeakReference<JhmpPageContract.View> mWeakReference;

    public JhmpPageHandler(JhmpPageContract.View view) {
        this.mWeakReference = new WeakReference<>(view);
    }

    private JhmpPageContract.View getView() {
        if (mWeakReference != null) {
            return mWeakReference.get();
        }
        return null;
    }

    public void detachView() {
        if (mWeakReference != null) {
            // The exit count is sent here, before the reference is cleared.
            mWeakReference.get().countExitInfo();
            mWeakReference.clear();
            mWeakReference = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 123://定位失败
                if (getView() != null) {
                    getView().stopLocation();
                }
                break;
            case 456://获取地址成功
                if (getView() != null) {
                    getView().stopLocation();
                }
                Bundle data = msg.getData();
                String province = data.getString("province", "");
                String city = data.getString("city", "");
                // replace removes every occurrence of the character, not just a trailing one, e.g.
                // "X市" becomes "X".
                if (city.contains("市")) {
                    city = city.replace("市", "");
                }
                if (getView() != null) {
                    getView().countUseInfo(province, city);
                }
                break;
        }
    }
}
