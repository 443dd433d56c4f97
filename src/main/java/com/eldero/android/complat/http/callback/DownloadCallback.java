/*
 * Receives a transfer's result; DownloadRequest passes -1 or the HTTP status as retcode.
 */
package com.eldero.android.complat.http.callback;

/** The outcome of a request: what it got, or the code and message of its failure. */
public interface DownloadCallback<T> {

    void onSuccess(T result);

    void onFail(int retcode, String msg);
}
