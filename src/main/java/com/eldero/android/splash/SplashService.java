/*
 * ARouter provider contract that SplashPresenter uses for splash settings requests, local image
 * paths and copying the splash image.
 */
package com.eldero.android.splash;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;

public interface SplashService extends IProvider {
    public String getLocalpic();
    public String getLocalPic();
    public void requestSplash(RequestCallBack<SplashEntity> listener);
    public boolean copySplashImg();
}
