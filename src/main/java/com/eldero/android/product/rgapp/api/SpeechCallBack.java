/*
 * Reports a speech result: success with its text, failed with an error message.
 */
package com.eldero.android.product.rgapp.api;

/**
 * @description: 语音回调接口
 */
public interface SpeechCallBack {
    void success(String result);

    void failed(String errorMessage);
}
