/*
 * Converts one JSON item record into an InfoBean by copying fields through fastjson getters. It
 * also normalizes a few of them on the way: it picks the id from a fallback key, strips spaces,
 * and rewrites the image url.
 */
package com.eldero.android.utils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.StringUtils;

public class InfoListParser {

    /**
     * Missing string keys come back from fastjson as null and missing int keys as 0, so the bean
     * can hold nulls except in the two normalized string fields.
     */
    public static InfoBean parserInfodetail(@NonNull JSONObject mJSONObject) {

        InfoBean entity = new InfoBean();
        entity.setInfotitle(mJSONObject.getString("titletext"));
        entity.setSubTilte(mJSONObject.getString("subtitle"));
        String titleId = mJSONObject.getString("titleid");
        // "titleid" takes precedence, and "infoid" is read only when titleid is empty.
        if(StringUtils.isEmpty(titleId)){
            entity.setInfoId(mJSONObject.getString("infoid"));
        }else{
            entity.setInfoId(mJSONObject.getString("titleid"));
        }
        entity.setResourceId(mJSONObject.getString("resourceid"));
        entity.setTime(mJSONObject.getString("time"));
        String titlesubtext = mJSONObject.getString("titlesubtext");
        // A missing titlesubtext becomes "" rather than null. Otherwise every plain space is
        // removed, so "a b c" becomes "abc"; tabs and other whitespace are kept.
        if(titlesubtext == null){
            titlesubtext = "";
        }else{
            titlesubtext = titlesubtext.replaceAll(" ","");
        }
        entity.setTitleSubtext(titlesubtext);
        entity.setSource(mJSONObject.getString("source"));
        entity.setOrderId(mJSONObject.getIntValue("orderid"));
        String imageurl = mJSONObject.getString("imageurl");
        // Each "_source" in the url is replaced, so "x_source.jpg" becomes "x_middle.jpg". A
        // missing url becomes "".
        if(imageurl != null){
            imageurl = imageurl.replaceAll("_source","_middle");
        }else{
            imageurl = "";
        }
        entity.setImageurl(imageurl);
        entity.setUrl(mJSONObject.getString("url"));
        entity.setTopId(mJSONObject.getIntValue("topid"));
        entity.setPoiLocation(mJSONObject.getString("poilocation"));
        entity.setPoitype(mJSONObject.getString("poitype"));
        entity.setAddress(mJSONObject.getString("address"));
        entity.setInfoType(mJSONObject.getString("infoType"));
        entity.setListType(mJSONObject.getString("listtype"));
        entity.setZtid(mJSONObject.getString("ztid"));
        entity.setZname(mJSONObject.getString("zname"));
        entity.setCommentcount(mJSONObject.getIntValue("commentcount"));
        entity.setIscomment(mJSONObject.getIntValue("iscomment"));
        entity.setAudiotime(mJSONObject.getString("audiotime"));
        entity.setAudiourl(mJSONObject.getString("audiourl"));
        entity.setTagname(mJSONObject.getString("tagname"));
        entity.setTagcolor(mJSONObject.getString("tagcolor"));

        return entity;
    }

}
