/*
 * Maps the corp_code and corp_name strings of a JSON object onto a UserDiningCardInfo, returning
 * null for a null object and leaving a field null when its key is absent.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

public class UserDiningCardInfo {
    public String corpCode;
    public String corpName;

    public static UserDiningCardInfo infoFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        UserDiningCardInfo info = new UserDiningCardInfo();
        try {
            info.corpCode = jsonObject.getString("corp_code");
            info.corpName = jsonObject.getString("corp_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }
}
