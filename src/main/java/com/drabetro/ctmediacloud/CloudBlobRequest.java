/*
 * Sends requests through one shared OkHttpClient and delivers every outcome on the main thread.
 * getData and postJsonData build the URL from the server root plus a path, request adds the token
 * header, and send enqueues the call. send then reads the whole body on OkHttp's thread, closes
 * the response, and posts either onSuccess or onFailure to the subscriber through mainHandler. The
 * token lives in the singleton and applies to every later request until setToken changes it.
 */
package com.drabetro.ctmediacloud;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.drabetro.client.CloudBlobApplication;
import com.drabetro.client.data.CmsSubscriber;
import com.drabetro.client.utils.SwitchServerUtils;
import com.drabetro.ctmediacloud.base.Params;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The API server's calls (SwitchServerUtils.getLocalDomain): GET with the parameters as the query,
 * POST with a JSON body; the signed-in user's token goes in the "token" header. The body is handed
 * to the subscriber as a String, or parsed as JSON into the asked type.
 */
public class CloudBlobRequest {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private static volatile CloudBlobRequest instance;
    /**
     * One client for all calls, so connections and threads are pooled between requests.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Bound to the main looper, so subscriber callbacks run on the UI thread and may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String token;

    public static CloudBlobRequest getInstance() {
        if (instance == null) {
            synchronized (CloudBlobRequest.class) {
                if (instance == null) {
                    instance = new CloudBlobRequest();
                }
            }
        }
        return instance;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    private HttpUrl.Builder url(String path) {
        // HttpUrl.get throws IllegalArgumentException if the configured domain is not an http or
        // https URL.
        HttpUrl.Builder builder = HttpUrl.get(SwitchServerUtils.getLocalDomain(CloudBlobApplication.mContext)).newBuilder();
        // One leading slash is dropped so that "/a/b" and "a/b" give the same segments; left in,
        // it would make addPathSegments add an empty segment.
        return builder.addPathSegments(path.startsWith("/") ? path.substring(1) : path);
    }

    private Request.Builder request(HttpUrl url) {
        Request.Builder builder = new Request.Builder().url(url);
        // A null or empty token sends no "token" header at all.
        if (!TextUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return builder;
    }

    public <T> void getData(String path, Params params, Class<T> type, CmsSubscriber<T> subscriber) {
        HttpUrl.Builder url = url(path);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Each value is turned into text with String.valueOf, so a null value is sent as
                // the literal "null".
                url.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        send(request(url.build()).get().build(), type, subscriber);
    }

    public <T> void postJsonData(String path, String json, Class<T> type, CmsSubscriber<T> subscriber) {
        // A null json is sent as the empty object "{}".
        send(request(url(path).build()).post(RequestBody.create(JSON_TYPE, json == null ? "{}" : json)).build(), type, subscriber);
    }

    @SuppressWarnings("unchecked")
    private <T> void send(Request request, Class<T> type, CmsSubscriber<T> subscriber) {
        // enqueue returns at once; the callbacks below run on an OkHttp worker thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors such as a timeout or no connection end up here; the message
                // passed on may be null.
                mainHandler.post(() -> subscriber.onFailure(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The status is read before the response is closed, because the lambda below runs
                // after close.
                boolean success = response.isSuccessful();
                String body;
                try {
                    // A missing body counts as empty; the whole body is read into memory at this
                    // point.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    mainHandler.post(() -> subscriber.onFailure(e.getMessage()));
                    return;
                }
                // The status message is also captured before close.
                String reason = response.message();
                response.close();
                mainHandler.post(() -> {
                    if (!success) {
                        // An HTTP error hands over the body, or the status message when the body
                        // is empty; for example, a 404 with no body gives its reason phrase.
                        subscriber.onFailure(TextUtils.isEmpty(body) ? reason : body);
                    } else if (type == String.class) {
                        // For String the raw body is passed on without any JSON parsing.
                        subscriber.onSuccess((T) body);
                    } else {
                        T result;
                        try {
                            // Only JSONException is turned into onFailure; anything else the parse
                            // throws surfaces on the main thread.
                            result = JSON.parseObject(body, type);
                        } catch (JSONException e) {
                            subscriber.onFailure(e.getMessage());
                            return;
                        }
                        subscriber.onSuccess(result);
                    }
                });
            }
        });
    }
}
