/*
 * Builds the signed authorization string for a fast-login request. buildAuthParams fills a fixed
 * parameter set with the caller's pid, app id and target id, and buildParamString turns it into a
 * sorted, URL-encoded query string. sign then produces the matching "&sign=..." suffix over the
 * same pairs left unencoded. Callers concatenate the two strings, and both depend on join ordering
 * keys the same way.
 */
package com.eldero.android.weexlib.jislogin.auth;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝快捷登录授权串：授权参数、参数串与 RSA2 签名（"&sign=" 开头，可直接接在参数串后）
 */
public class AuthInfoUtils {

    public static Map<String, String> buildAuthParams(String pid, String appId, String targetId) {
        // A TreeMap already keeps the keys sorted, but join sorts again, so a map of any kind
        // gives the same order.
        Map<String, String> params = new TreeMap<>();
        params.put("apiname", "com.alipay.account.auth");
        params.put("method", "alipay.open.auth.sdk.code.get");
        params.put("app_id", appId);
        params.put("app_name", "mc");
        params.put("biz_type", "openservice");
        params.put("pid", pid);
        params.put("product_id", "APP_FAST_LOGIN");
        params.put("scope", "kuaijie");
        params.put("target_id", targetId);
        params.put("auth_type", "AUTHACCOUNT");
        params.put("sign_type", "RSA2");
        return params;
    }

    /** 按键排序的 key=value（值经 URL 编码），以 & 连接 */
    public static String buildParamString(Map<String, String> params) {
        return join(params, true);
    }

    /** 以私钥（PKCS8，Base64）对未编码的参数串做 SHA256withRSA 签名；签名失败时为空串 */
    public static String sign(Map<String, String> params, String privateKey) {
        try {
            // The key is decoded from Base64 into PKCS8 bytes. A malformed key, like any other
            // failure in this block, lands in the catch and yields an empty string.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(join(params, false).getBytes("UTF-8"));
            // The signature bytes are Base64 encoded without line breaks and then URL encoded,
            // because they are appended to a query string.
            return "&sign=" + URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static String join(Map<String, String> params, boolean encode) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            // A null value is written as an empty value, e.g. "target_id=" with nothing after it.
            String value = params.get(key) == null ? "" : params.get(key);
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(key).append('=').append(encode ? encode(value) : value);
        }
        return builder.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not reached
            // in practice.
            return value;
        }
    }
}
