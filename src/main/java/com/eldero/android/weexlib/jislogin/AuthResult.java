/*
 * Parses a raw authorization result map into fields. It first copies resultStatus, memo and result
 * from the map, then splits result on "&" into key=value pairs and keeps alipay_open_id, auth_code
 * and result_code, optionally stripping surrounding double quotes from their values. The getters
 * return the parsed strings, or null for anything absent.
 */
package com.eldero.android.weexlib.jislogin;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus、memo 与 result（形如 success=true&auth_code=xx&result_code=200&user_id=xx）
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            if (TextUtils.equals(entry.getKey(), "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), "memo")) {
                memo = entry.getValue();
            }
        }
        // Without a result string, the three values parsed from it stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String item : result.split("&")) {
            // Only the first '=' splits a pair, so a value may itself contain '='. Pairs with no
            // '=' are skipped, and a later duplicate key overwrites the earlier one.
            int equal = item.indexOf('=');
            if (equal < 0) {
                continue;
            }
            String key = item.substring(0, equal);
            String value = removeBrackets ? removeBrackets(item.substring(equal + 1)) : item.substring(equal + 1);
            if ("alipay_open_id".equals(key)) {
                alipayOpenId = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
    }

    /**
     * Strips at most one leading and one trailing quote, each checked on its own: "\"abc\"" gives
     * abc, and "\"abc" also gives abc.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    /** 授权返回的原始 result 串 */
    public String getResultData() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
