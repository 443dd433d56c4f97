/*
 * Carries out Weex's HTTP requests with OkHttp. sendRequest copies the url, the paramMap entries
 * (as headers), the method and the body into an OkHttp request, derives a client with the
 * request's timeout, and enqueues the call. The callback maps the outcome back to a WXResponse:
 * originalData on a 2xx status, or errorCode and errorMsg on any other status or a transport
 * failure. onHttpFinish then runs in every case.
 */
package com.eldero.android.weex.extend;

import com.taobao.weex.adapter.IWXHttpAdapter;
import com.taobao.weex.common.WXRequest;
import com.taobao.weex.common.WXResponse;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Weex 网络适配器：页面的 js bundle 与 stream 请求经由 OkHttp 发出，结果交回 Weex。
 */
public class DefaultWXHttpAdapter implements IWXHttpAdapter {

    /**
     * One shared client; newBuilder derives per-request clients that share its connection pool and
     * dispatcher, so a per-call timeout does not create new pools.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    @Override
    public void sendRequest(final WXRequest request, final OnHttpListener listener) {
        if (listener != null) {
            listener.onHttpStart();
        }
        Request.Builder builder = new Request.Builder().url(request.url);
        if (request.paramMap != null) {
            for (Map.Entry<String, String> header : request.paramMap.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // A missing method defaults to GET, and upper-casing makes "post" and "POST" behave alike.
        String method = request.method == null ? "GET" : request.method.toUpperCase();
        // OkHttp rejects a body on GET and HEAD, so those get null. Every other method gets a
        // body, "" when none is given, because OkHttp demands one for methods such as POST and
        // PUT.
        if ("GET".equals(method) || "HEAD".equals(method)) {
            builder.method(method, null);
        } else {
            builder.method(method, RequestBody.create(contentType(request),
                    request.body == null ? "" : request.body));
        }
        // timeoutMs applies to both connecting and reading; in OkHttp a value of 0 means no
        // timeout.
        OkHttpClient client = CLIENT.newBuilder()
                .connectTimeout(request.timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(request.timeoutMs, TimeUnit.MILLISECONDS)
                .build();
        client.newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                WXResponse response = new WXResponse();
                // Transport failures use "-1" for both the status and error codes, with the
                // exception message as errorMsg.
                response.statusCode = "-1";
                response.errorCode = "-1";
                response.errorMsg = e.getMessage();
                if (listener != null) {
                    listener.onHttpFinish(response);
                }
            }

            @Override
            public void onResponse(okhttp3.Call call, Response httpResponse) throws IOException {
                WXResponse response = new WXResponse();
                response.statusCode = String.valueOf(httpResponse.code());
                if (listener != null) {
                    // Headers reach Weex before the body is read, whatever the status.
                    listener.onHeadersReceived(httpResponse.code(), httpResponse.headers().toMultimap());
                }
                // try-with-resources closes the body on both branches, which OkHttp needs in order
                // to release the connection.
                try (ResponseBody body = httpResponse.body()) {
                    if (httpResponse.isSuccessful()) {
                        // Progress is reported only once, with the full length, after the whole
                        // body has been read.
                        response.originalData = body == null ? new byte[0] : body.bytes();
                        if (listener != null) {
                            listener.onHttpResponseProgress(response.originalData.length);
                        }
                    } else {
                        // On a non-2xx status, errorCode repeats the status (for example "404"),
                        // and errorMsg is the body text or, when there is no body, the status
                        // message.
                        response.errorCode = response.statusCode;
                        response.errorMsg = body == null ? httpResponse.message() : body.string();
                    }
                }
                if (listener != null) {
                    listener.onHttpFinish(response);
                }
            }
        });
    }

    /**
     * Finds Content-Type case-insensitively among the headers and uses its value even when it
     * parses to null, in which case the body carries no type. Only when the header is absent is
     * form encoding used.
     */
    private static MediaType contentType(WXRequest request) {
        if (request.paramMap != null) {
            for (Map.Entry<String, String> header : request.paramMap.entrySet()) {
                if ("Content-Type".equalsIgnoreCase(header.getKey())) {
                    return header.getValue() == null ? null : MediaType.parse(header.getValue());
                }
            }
        }
        return MediaType.parse("application/x-www-form-urlencoded");
    }
}
