/*
 * From DownloadRequest, totalBytes is -1 when the server gives no length, and progress then stays
 * 0.
 */
package com.eldero.android.complat.http.download;

/** How a download goes: its size when it starts, its progress in percent, and why it broke off. */
public interface DownloadListener {

    void onStart(long totalBytes);

    void onProgress(int progress);

    void onError(String errorLog);
}
