/*
 * Turns the learning centre JSON into a list of news items and hands each element to
 * NewsItemEntity's parser.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The user's learning centre: the courses being learnt ("learnings"), each a news item. */
public class LearningCenterEntity implements Serializable {
    public List<NewsItemEntity> learnings;

    /** An absent "learnings" leaves learnings null. */
    public static LearningCenterEntity createEntityFromJson(JSONObject jsonObject) {
        LearningCenterEntity entity = new LearningCenterEntity();
        // A null object is treated like one without "learnings", so the result is an entity whose
        // list is null, never a null entity.
        JSONArray learnings = jsonObject == null ? null : jsonObject.getJSONArray("learnings");
        if (learnings != null) {
            entity.learnings = new ArrayList<>();
            for (int i = 0; i < learnings.size(); i++) {
                // A null array element still yields an empty NewsItemEntity, so the list size
                // always equals the array size.
                entity.learnings.add(NewsItemEntity.createNewsItemEntityFromJson(learnings.getJSONObject(i)));
            }
        }
        return entity;
    }
}
