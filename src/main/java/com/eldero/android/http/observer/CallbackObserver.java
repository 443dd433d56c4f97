/*
 * The Get, Post and Upload requests use this to deliver their text answers; the callback is fixed
 * at construction, and the ApiException is split into its code and message.
 */
package com.eldero.android.http.observer;

import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.http.exception.ApiException;

/**
 * Hands a request's result to a RequestCallBack: the value to onSuccess, an error to onFail with
 * its code and message. A null callback drops both.
 */
public class CallbackObserver<T> extends BaseObserver<T> {

    private final RequestCallBack<T> callBack;

    public CallbackObserver(RequestCallBack<T> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(T t) {
        if (callBack != null) {
            callBack.onSuccess(t);
        }
    }

    @Override
    public void onFail(ApiException e) {
        if (callBack != null) {
            // The message is the user-facing text that handleException chose.
            callBack.onFail(e.getCode(), e.getMessage());
        }
    }
}
