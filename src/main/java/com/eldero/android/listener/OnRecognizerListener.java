/*
 * Two callbacks: text pieces with a last-piece flag, and a failure code with its message.
 */
package com.eldero.android.listener;

/**
 * Speech recognition: each piece of text as it is recognised (isLast for the final one), or the
 * error.
 */
public interface OnRecognizerListener {

    void onResult(String result, boolean isLast);

    void onError(int errorCode, String errorMsg);
}
