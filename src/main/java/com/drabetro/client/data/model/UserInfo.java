/*
 * Maps a user JSON object onto a flat UserInfo: snake_case keys become camelCase fields, strings
 * stay null when absent, numbers become 0 and booleans false. The nested degree_info object is
 * handed to DegreeInfo only when present. statusBarHeight and device_id are not read from JSON
 * here, so they hold only what other code assigns.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONObject;

public class UserInfo {
    public String alias;
    public String avatar;
    public String jPushId;
    public int state;
    public boolean is_close;
    public boolean is_expired;
    public String refreshToken;
    public String userId;
    public String tel;
    public String token;
    public String sign;
    public String mpUserId;
    public int mpStatus;
    /**
     * Read with getLongValue, so an exp_at value too large for an int is kept whole.
     */
    public long expAt;
    public int fansNum;
    public int starsNum;
    public int collectNum;
    public int commentCount;
    public int contentsNum;
    public int followersNum;
    public int integral;
    public String inviteLink;
    public String inviteCode;
    public boolean aliasReviewing;
    public boolean avatarReviewing;
    public boolean signReviewing;
    public boolean showDegree;
    public DegreeInfo degreeInfo;
    public boolean showTaskCenter;

    //状态栏高度
    public int statusBarHeight;
    public String device_id;

    /**
     * A null argument yields null; otherwise a UserInfo is always returned, and if any lookup
     * throws, the fields assigned before it keep their values while the rest stay at Java
     * defaults.
     */
    public static UserInfo userFromJSON(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        UserInfo info = new UserInfo();
        try {
            info.is_close = jsonObject.getBooleanValue("is_close");
            info.is_expired = jsonObject.getBooleanValue("is_expired");
            info.refreshToken = jsonObject.getString("refresh_token");
            info.userId = jsonObject.getString("user_id");
            info.alias = jsonObject.getString("alias");
            info.avatar = jsonObject.getString("avatar");
            info.jPushId = jsonObject.getString("jpush_id");
            // getIntValue gives 0 for an absent state, so a missing key can't be told apart from a
            // real 0.
            info.state = jsonObject.getIntValue("state");
            info.tel = jsonObject.getString("tel");
            info.token = jsonObject.getString("token");
            info.sign = jsonObject.getString("sign");
            info.mpUserId = jsonObject.getString("mp_user_id");
            info.mpStatus = jsonObject.getIntValue("mp_status");
            info.expAt = jsonObject.getLongValue("exp_at");
            info.fansNum = jsonObject.getIntValue("fans_num");
            info.starsNum = jsonObject.getIntValue("stars_num");
            info.collectNum = jsonObject.getIntValue("collect_num");
            info.commentCount = jsonObject.getIntValue("comment_count");
            info.contentsNum = jsonObject.getIntValue("contents_num");
            info.followersNum = jsonObject.getIntValue("followers_num");
            info.integral = jsonObject.getIntValue("integral");
            info.inviteLink = jsonObject.getString("invite_link");
            info.inviteCode = jsonObject.getString("invite_code");
            info.aliasReviewing = jsonObject.getBooleanValue("alias_reviewing");
            info.avatarReviewing = jsonObject.getBooleanValue("avatar_reviewing");
            info.signReviewing = jsonObject.getBooleanValue("sign_reviewing");
            info.showDegree = jsonObject.getBooleanValue("show_degree");
            info.showTaskCenter = jsonObject.getBooleanValue("show_taskcenter");

            JSONObject degreeInfo = jsonObject.getJSONObject("degree_info");
            // Without a degree_info object, degreeInfo stays null, and showDegree is read on its
            // own, so readers of degreeInfo must handle null even when showDegree is true.
            if (degreeInfo != null) {
                info.degreeInfo = DegreeInfo.createDegreeInfoFromJson(degreeInfo);
            }


        } catch (Exception e) {
            // Failures are only printed; callers get no signal that parsing stopped early.
            e.printStackTrace();
        }
        return info;
    }

}
