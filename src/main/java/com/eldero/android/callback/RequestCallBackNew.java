/*
 * Async request callback: onSuccess receives a result code with typed data, and onFail receives a
 * code with an error message.
 */
package com.eldero.android.callback;

public abstract class RequestCallBackNew<T> {

    /**
     *  请求成功回调
     * */

    public abstract void onSuccess(int code, T data);

    /**
     *  请求失败回调
     * */

    public abstract void onFail(int code, String errorMag);

}
