/*
 * Service contract, looked up through ARouter, for starting an Alipay login that reports through
 * LoginCallBack.
 */
package com.eldero.android.product.rgapp.login.aliUtils;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RgLoginService extends IProvider {
    void alipayLogin(Activity activity, LoginCallBack loginCallBack);
}
