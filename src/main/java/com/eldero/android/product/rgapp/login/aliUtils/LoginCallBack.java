/*
 * Callback contract reporting a token on success or an error message on failure.
 */
package com.eldero.android.product.rgapp.login.aliUtils;

public interface LoginCallBack {
    //成功后的处理
    void success(String token);
    //失败后的处理
    void failed(String error);
}
