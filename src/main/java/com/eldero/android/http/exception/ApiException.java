/*
 * Gives requests one exception type that carries an int code and a message for the user;
 * handleException converts any Throwable by checking its type in a fixed order and keeps the
 * original as the cause.
 */
package com.eldero.android.http.exception;

import com.alibaba.fastjson.JSONException;
import com.google.gson.JsonParseException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

/**
 * A failed request: the code tells what went wrong (an HTTP status, or one of the codes below for
 * a failure with no answer from the server) and the message says it to the user.
 */
public class ApiException extends Exception {

    /** Unknown failure. */
    public static final int UNKNOWN = 1000;
    /** The answer could not be parsed. */
    public static final int PARSE_ERROR = 1001;
    /** No connection to the server. */
    public static final int NETWORK_ERROR = 1002;
    /** The request timed out. */
    public static final int TIMEOUT_ERROR = 1003;
    /** The secure connection failed. */
    public static final int SSL_ERROR = 1004;

    /**
     * An HTTP status such as 404 when the server answered, otherwise one of UNKNOWN to SSL_ERROR.
     */
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(Throwable throwable, int code, String message) {
        super(message, throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return getMessage();
    }

    /**
     * Turns what a request threw into an ApiException with a code and a message to show.
     */
    public static ApiException handleException(Throwable e) {
        // An exception that was already converted passes through unchanged, so handling it twice
        // never wraps it again.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            // The server's status becomes the code: a 404 gives code 404 and a message ending in
            // (404).
            int status = ((HttpException) e).code();
            return new ApiException(e, status, "网络错误(" + status + ")");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof org.json.JSONException) {
            return new ApiException(e, PARSE_ERROR, "解析错误");
        }
        // SocketTimeoutException is itself an InterruptedIOException, so both give TIMEOUT_ERROR,
        // and this check runs before the connection checks.
        if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return new ApiException(e, TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof SSLException) {
            return new ApiException(e, SSL_ERROR, "证书验证失败");
        }
        // Anything else ends as UNKNOWN, and so does a null throwable, since instanceof is false
        // for null.
        return new ApiException(e, UNKNOWN, "未知错误");
    }
}
