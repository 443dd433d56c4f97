/*
 * Receives the start, the progress and the failure of a DownloadRequest.
 */
package com.eldero.android.http.request;

/**
 * Progress of a download, told on the thread that downloads (post to the main thread to show it).
 */
public interface DownloadListener {

    /** The download starts; the size in bytes, or -1 if the server does not tell it. */
    void onStartDownload(long length);

    /** Percent done, 0 to 100. */
    void onProgress(int progress);

    /**
     * Gets the failure's user-facing message, before the callback's own onFail runs.
     */
    void onFail(String errorInfo);
}
