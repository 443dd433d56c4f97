/*
 * Builds the reply maps for weex callbacks through one private build method. The public names are
 * aliases: six give result true and three give result false, and they differ only in whether they
 * accept data. Each call returns a new mutable HashMap.
 */
package com.eldero.android.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * The replies the weex modules hand their JS callbacks: every reply carries result (true on
 * success), data ("" when there is none) and message.
 */
public class ResponseUtils {

    private ResponseUtils() {
    }

    /**
     * With a single String argument, that string becomes the message and data is "".
     */
    public static Map<String, Object> success(String message) {
        return build(true, "", message);
    }

    public static Map<String, Object> success(Object data, String message) {
        return build(true, data, message);
    }

    public static Map<String, Object> successMessage(String message) {
        return build(true, "", message);
    }

    public static Map<String, Object> successWithData(Object data, String message) {
        return build(true, data, message);
    }

    public static Map<String, Object> buildSuccess(Object data, String message) {
        return build(true, data, message);
    }

    public static Map<String, Object> buildResponse(Object data, String message) {
        return build(true, data, message);
    }

    public static Map<String, Object> error(String message) {
        return build(false, "", message);
    }

    public static Map<String, Object> fail(String message) {
        return build(false, "", message);
    }

    public static Map<String, Object> buildError(String message) {
        return build(false, "", message);
    }

    /**
     * A null data or message becomes "", so JS never sees null under those keys. For example,
     * error(null) gives result false, data "" and message "".
     */
    private static Map<String, Object> build(boolean result, Object data, String message) {
        Map<String, Object> response = new HashMap<>();
        response.put("result", result);
        response.put("data", data == null ? "" : data);
        response.put("message", message == null ? "" : message);
        return response;
    }
}
