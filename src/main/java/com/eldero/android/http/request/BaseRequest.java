/*
 * Holds what every request shares: one OkHttpClient with 30-second timeouts, the target url and
 * the headers. Subclasses collect their own parameters and then call create in execute. create
 * builds a fresh Retrofit service on each call, and it wraps the client with a header interceptor
 * only when headers were added.
 */
package com.eldero.android.http.request;

import com.eldero.android.http.HttpUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Base of the requests: the address, the headers and the Retrofit services (ApiService,
 * RequestService, ...) that carry them. The services take full addresses (@Url), so the base URL
 * only has to be a valid one.
 */
public class BaseRequest {

    /**
     * Static, so every request reuses it; newBuilder in create derives a client from it that keeps
     * the same settings.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    protected String url;

    /**
     * Insertion order is kept, and adding a key again replaces its value.
     */
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public BaseRequest() {
    }

    public BaseRequest(String url) {
        this.url = url;
    }

    public BaseRequest addHeader(String key, String value) {
        if (key != null && value != null) {
            headers.put(key, value);
        }
        return this;
    }

    /**
     * A Retrofit service whose calls send this request's headers; strings come back as they are,
     * other types are parsed from JSON.
     */
    public <T> T create(Class<T> service) {
        OkHttpClient client = CLIENT;
        if (!headers.isEmpty()) {
            // The headers are copied here, so headers added after create never reach this
            // service's calls.
            final Map<String, String> sent = new LinkedHashMap<>(headers);
            client = CLIENT.newBuilder().addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                for (Map.Entry<String, String> header : sent.entrySet()) {
                    // header() replaces any header of the same name that is already on the
                    // request.
                    builder.header(header.getKey(), header.getValue());
                }
                return chain.proceed(builder.build());
            }).build();
        }
        String baseUrl = HttpUtils.getBaseUrl();
        // Retrofit needs the base URL to end in a slash, so one is added when it is missing.
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
