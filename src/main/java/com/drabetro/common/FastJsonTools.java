/*
 * Thin static wrappers over fastjson's JSON.parseObject, JSON.parseArray and JSON.toJSONString,
 * with no configuration added.
 */
package com.drabetro.common;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** JSON text to and from beans with fastjson. */
public class FastJsonTools {

    public static <T> T createJsonBean(String jsonString, Class<T> type) {
        return JSON.parseObject(jsonString, type);
    }

    public static <T> List<T> createJsonArray(String jsonString, Class<T> type) {
        return JSON.parseArray(jsonString, type);
    }

    public static String createJsonString(Object value) {
        return JSON.toJSONString(value);
    }
}
