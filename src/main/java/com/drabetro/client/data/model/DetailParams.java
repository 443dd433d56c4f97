/*
 * Carries what is needed to open a content detail view: post id, content type, link, mini-program
 * ids and many display flags. toJson wraps a subset of these under a "data" key.
 * createDetailParamsFromJson reads the same shape back from a string, plus title and payload. A
 * round trip keeps only the keys both sides share; display flags such as hideTitle are never
 * serialized.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class DetailParams implements Serializable {

    public DetailParams() {
    }

    public DetailParams(boolean isMp, String postId, String contentType) {
        this.isMp = isMp;
        this.postId = postId;
        this.contentType = contentType;
    }

    /**
     * Same as the three-argument constructor, plus whether the comment area should open.
     */
    public DetailParams(boolean isMp, String postId, String contentType, boolean openComment) {
        this.isMp = isMp;
        this.postId = postId;
        this.contentType = contentType;
        this.openComment = openComment;
    }

    /**
     * 文章ID
     */
    public String postId;
    /**
     * 文章标题
     */
    public String title;
    /**
     * 文章类型
     */
    public String contentType;
    /**
     * push类型
     */
    public String push_type;
    /**
     * 消息ID
     */
    public String msgId;
    /**
     * 链接类型
     */
    public String linkType;
    /**
     * 目标链接
     */
    public String url;
    public boolean unCanNext;
    /**
     * capsule and is9466 start false and adID starts empty; the other fields take Java defaults.
     */
    public boolean capsule = false;

    public String adID = "";
    public boolean is9466 = false;
    public String appId;
    public boolean isLive;
    public String thumb;
    public String contributeStatus;
    public boolean hideTitle;
    public boolean hideMore;
    public boolean openComment;
    public String shareLink;
    public int cposition;
    public boolean isNewsTask;
    public String current;
    public ArrayList<String> urls;

    public String miniProgramType;

    public String originId;
    public String realUrl;
    public int localLiveType;

    public boolean isMp;

    /**
     * Only postId is set; every other field keeps its default.
     */
    public DetailParams(String postId) {
        this.postId = postId;
    }

    public DetailParams(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * Overloads with (String, String) by the second argument's type: an ArrayList sets current and
     * urls instead of title and url.
     */
    public DetailParams(String current, ArrayList<String> urls) {
        this.current = current;
        this.urls = urls;
    }


    /**
     * Writes only content type, push type, message id, post id, mp, mini-program origin id and
     * URL, and content link. title and the display flags are not included.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject data = new JSONObject();
        data.put("content_type", contentType);
        data.put("push_type", push_type);
        // Uses the push notification's message-id key so the field can be read back under the same
        // name.
        data.put("_ALIYUN_NOTIFICATION_MSG_ID_", msgId);
        data.put("post_id", postId);
        data.put("mp", isMp);
        data.put("miniapp_origin_id", originId);
        data.put("miniapp_url", realUrl);
        data.put("content_link", url);
        // Wrapping under "data" matches what createDetailParamsFromJson expects.
        JSONObject object = new JSONObject();
        object.put("data", data);
        return object;
    }

    /**
     * Returns null when the string does not parse to an object. If "data" is missing, an empty
     * DetailParams is returned, because the instance exists before the first read throws. Other
     * failures return the fields read so far.
     */
    public static DetailParams createDetailParamsFromJson(String jsonStr) {
        DetailParams detailParams = null;
        try {
            JSONObject parentObject = JSONObject.parseObject(jsonStr);
            JSONObject jsonObject = parentObject.getJSONObject("data");

            detailParams = new DetailParams();
            detailParams.setTitle(jsonObject.getString("title"));
            detailParams.setContentType(jsonObject.getString("content_type"));
            detailParams.setPush_type(jsonObject.getString("push_type"));
            detailParams.setMsgId(jsonObject.getString("_ALIYUN_NOTIFICATION_MSG_ID_"));
            detailParams.setPostId(jsonObject.getString("post_id"));
            detailParams.setMp(jsonObject.getBooleanValue("mp"));
            detailParams.setUrl(jsonObject.getString("post_id"));
            // This runs after the post_id call, so url ends up holding content_link.
            detailParams.setUrl(jsonObject.getString("content_link"));
            // The mini-program ids are read only when content_type is exactly "mini_program";
            // otherwise they stay null.
            if ("mini_program".equals(detailParams.getContentType())) {
                detailParams.setOriginId(jsonObject.getString("miniapp_origin_id"));
                detailParams.setRealUrl(jsonObject.getString("miniapp_url"));
            }
            // localLiveType is taken from the payload's type and is set only when a "payload"
            // object is present.
            if (jsonObject.getJSONObject("payload") != null) {
                PayLoad payLoad = PayLoad.createPayLoadFromJson(jsonObject.getJSONObject("payload"));
                detailParams.setLocalLiveType(payLoad.type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detailParams;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setPush_type(String push_type) {
        this.push_type = push_type;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    //    get set
    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentType() {
        return contentType;
    }

    public String getPush_type() {
        return push_type;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getCurrent() {
        return current;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    public boolean isUnCanNext() {
        return unCanNext;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getRealUrl() {
        return realUrl;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public boolean isMp() {
        return isMp;
    }

    public void setMp(boolean mp) {
        isMp = mp;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getLocalLiveType() {
        return localLiveType;
    }

    public void setLocalLiveType(int localLiveType) {
        this.localLiveType = localLiveType;
    }

}
