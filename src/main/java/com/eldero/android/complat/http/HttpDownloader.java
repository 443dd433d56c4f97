/*
 * Entry points that each return a new, unsent request object: a DownloadRequest for downloads,
 * RequestParams for multipart uploads and HttpRequest for form posts. Nothing goes over the
 * network until its execute runs.
 */
package com.eldero.android.complat.http;

import com.eldero.android.complat.http.download.DownloadListener;
import com.eldero.android.complat.http.download.DownloadRequest;

/** The older screens' file transfers. */
public class HttpDownloader {

    private HttpDownloader() {
    }

    /** A download of url that tells listener how it goes; set where it goes, then execute it. */
    public static DownloadRequest download(String url, DownloadListener listener) {
        // The caller must set the folder with setDirPath before execute; without setFileName the
        // file name is taken from the URL.
        return new DownloadRequest(url, listener);
    }

    /** A multipart upload to url; add the fields and files, then execute it. */
    public static com.eldero.android.complat.http.request.RequestParams upload(String url) {
        return new com.eldero.android.complat.http.request.RequestParams(url);
    }

    /** Same as upload. */
    public static com.eldero.android.complat.http.request.RequestParams request(String url) {
        return upload(url);
    }

    /** A form POST to url; add the fields, then execute it. */
    public static com.eldero.android.complat.http.request.HttpRequest post(String url) {
        return new com.eldero.android.complat.http.request.HttpRequest(url);
    }
}
