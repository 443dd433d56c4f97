package com.eldero.android.callback;

/**
 * The outcome of switching push messages on or off.
 */
public interface IUmengCallback {

    void onSuccess();

    void onFailure(String errCode, String msg);
}
