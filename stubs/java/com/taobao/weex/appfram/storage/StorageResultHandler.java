/* Stand-in for the Weex SDK (not served by Maven Central): the answers of the storage module. */
package com.taobao.weex.appfram.storage;

import com.taobao.weex.bridge.JSCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the maps the storage module answers with: "result" is success or failed, and "data" holds
 * the value, "undefined" or an error tag. Both handle methods skip a null callback.
 */
public class StorageResultHandler {

    public static final String RESULT = "result";
    public static final String DATA = "data";
    public static final String UNDEFINED = "undefined";
    public static final String RESULT_OK = "success";
    public static final String RESULT_FAILED = "failed";
    public static final String INVALID_PARAM = "invalid_param";
    public static final String NO_HANDLER = "no_handler";

    private static Map<String, Object> answer(boolean ok, Object data) {
        Map<String, Object> map = new HashMap<>(4);
        map.put(RESULT, ok ? RESULT_OK : RESULT_FAILED);
        map.put(DATA, data);
        return map;
    }

    public static Map<String, Object> getItemResult(String value) {
        return answer(value != null, value != null ? value : UNDEFINED);
    }

    public static Map<String, Object> setItemResult(boolean success) {
        return answer(success, UNDEFINED);
    }

    public static Map<String, Object> removeItemResult(boolean success) {
        return answer(success, UNDEFINED);
    }

    public static Map<String, Object> getLengthResult(long length) {
        return answer(true, length);
    }

    public static Map<String, Object> getAllkeysResult(List<String> keys) {
        return answer(true, keys == null ? new ArrayList<String>() : keys);
    }

    public static void handleInvalidParam(JSCallback callback) {
        if (callback != null) {
            callback.invoke(answer(false, INVALID_PARAM));
        }
    }

    public static void handleNoHandlerError(JSCallback callback) {
        if (callback != null) {
            callback.invoke(answer(false, NO_HANDLER));
        }
    }
}
