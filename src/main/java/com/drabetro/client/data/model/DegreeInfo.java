/*
 * Parses a user's grade from JSON into two public strings.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/** A user's grade ("degree_info"): its name and badge picture. */
public class DegreeInfo implements Serializable {
    public String alias;
    public String pic;

    /**
     * jsonObject must be non-null; a missing "alias" or "pic" leaves that field null.
     */
    public static DegreeInfo createDegreeInfoFromJson(JSONObject jsonObject) {
        DegreeInfo degreeInfo = new DegreeInfo();
        degreeInfo.alias = jsonObject.getString("alias");
        degreeInfo.pic = jsonObject.getString("pic");
        return degreeInfo;
    }
}
