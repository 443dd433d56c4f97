package com.eldero.android.callback;

/**
 * The answer of a request: onSuccess with the result, or onFail with an error code and a message
 * the user can read (see ApiException for the codes).
 */
public abstract class RequestCallBack<T> {

    /**
     * 请求成功回调
     */
    public abstract void onSuccess(T t);

    /**
     * 请求失败回调
     */
    public abstract void onFail(int errorCode, String errorMsg);
}
