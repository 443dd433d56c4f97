/*
 * Turns the article detail JSON into an ArticleEntity by copying named keys into the entity's
 * setters.
 */
package com.eldero.android.article;

import com.alibaba.fastjson.JSONObject;

public class ArticleParser {

    /**
     * jsonObject must be non-null. Several keys differ from the field names: title comes from
     * titletext, content from titlecontent, and readnum from virtualread. A missing string key
     * leaves its field null, and message is never set here.
     */
    public ArticleEntity parserContent(JSONObject jsonObject) {
        ArticleEntity articleEntity = new ArticleEntity();
        articleEntity.setTitleId(jsonObject.getString("titleid"));
        articleEntity.setTitle(jsonObject.getString("titletext"));
        articleEntity.setSubtitle(jsonObject.getString("subtitle"));
        articleEntity.setTime(jsonObject.getString("time"));
        articleEntity.setSource(jsonObject.getString("source"));
        articleEntity.setContent(jsonObject.getString("titlecontent"));
        articleEntity.setTitleSubText(jsonObject.getString("titlesubtext"));
        articleEntity.setUrl(jsonObject.getString("url"));
        articleEntity.setDownUrl(jsonObject.getString("downurl"));
        articleEntity.setCommentnum(jsonObject.getString("commentnum"));
        articleEntity.setReadnum(jsonObject.getString("virtualread"));
        articleEntity.setPoitype(jsonObject.getString("poitype"));//是否可定位
        articleEntity.setPoiLocation(jsonObject.getString("poilocation"));
        articleEntity.setAddress(jsonObject.getString("address"));
        articleEntity.setVisitcount(jsonObject.getString("visitcount"));
        // Checked first because unboxing a missing value into setIsComment(int) would throw. With
        // no iscomment key, the entity keeps 0.
        if (jsonObject.getInteger("iscomment") != null){
            articleEntity.setIsComment(jsonObject.getInteger("iscomment"));
        }
        return articleEntity;
    }
}
