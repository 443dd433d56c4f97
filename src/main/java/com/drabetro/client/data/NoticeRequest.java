/*
 * Loads a page of system notices with its own OkHttp client rather than CloudBlobRequest, against
 * the domain that SwitchServerUtils.getLocalDomain gives. The call runs asynchronously, and both
 * outcomes are posted to the main looper, so the NoticeCallback may touch views. Success passes
 * the body; an HTTP error passes the status message, and a network failure passes the exception's
 * message.
 */
package com.drabetro.client.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.drabetro.client.ui.notice.SystemNoticePresenter;
import com.drabetro.client.utils.SwitchServerUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The notice calls of the API server (SwitchServerUtils.getLocalDomain). The answer comes back on
 * the main thread: success and the body, or failure and the reason to show.
 */
public class NoticeRequest {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile NoticeRequest instance;
    private final Context context;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NoticeRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public static NoticeRequest getInstance(Context context) {
        if (instance == null) {
            synchronized (NoticeRequest.class) {
                if (instance == null) {
                    instance = new NoticeRequest(context);
                }
            }
        }
        return instance;
    }

    public void getNotice(int noticeType, int pageNo, int pageSize, SystemNoticePresenter.NoticeCallback callback) {
        // HttpUrl.get throws IllegalArgumentException when the domain is not a valid http or https
        // URL; the path segments are appended after whatever path the domain already has.
        HttpUrl url = HttpUrl.get(SwitchServerUtils.getLocalDomain(context)).newBuilder()
                .addPathSegments("peony/v1/notices")
                .addQueryParameter("notice_type", String.valueOf(noticeType))
                .addQueryParameter("page", String.valueOf(pageNo))
                .addQueryParameter("page_size", String.valueOf(pageSize))
                .build();
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.result(false, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                boolean success = response.isSuccessful();
                // The body is read in full on the OkHttp thread before the response is closed; a
                // missing body reads as an empty string.
                String body = response.body() == null ? "" : response.body().string();
                response.close();
                // success is captured first, so the lambda posts a fixed value; on an error code
                // the body is dropped, and response.message(), the HTTP reason, is sent instead.
                mainHandler.post(() -> callback.result(success, success ? body : response.message()));
            }
        });
    }
}
