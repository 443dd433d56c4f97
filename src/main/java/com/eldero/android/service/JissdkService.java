package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;

/**
 * The JIS user identity service, found at route "/jissdk/JissdkModel".
 */
public interface JissdkService extends IProvider {

    /** Renews the logged-in user's token; the callback gets the new one. */
    void refreshToken(RequestCallBack<String> callBack);
}
