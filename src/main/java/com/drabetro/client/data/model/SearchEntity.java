/*
 * Turns one search response JSON object into a SearchEntity by walking each known array key in
 * turn and handing every element to the matching entity's own factory. Categories, results,
 * topics, contents and followed accounts each fill their own list, while contents also refill the
 * shared result list. Any exception stops parsing where it happened, and the partly built entity
 * is still returned.
 */
package com.drabetro.client.data.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchEntity implements Serializable {
    //分类
    public List<MenuEntity> categoryList;
    //分类检索结果
    public List<NewsItemEntity> result;
    //  话题搜索结果
    public List<TaskEntity> topics;
    //号主
    public List<BlogEntity> followMps;
    //内容
    public List<BlogWorksEntity> contents;
    //总数
    public int count;

    /**
     * Only categoryList is always assigned, as an empty list when its key is missing; result,
     * topics, contents and followMps stay null unless their key is present. A null argument fails
     * at the first lookup, is caught, and leaves every list null with count 0.
     */
    public static SearchEntity createSearchEntityFromJson(JSONObject jsonObject) {
        SearchEntity searchEntity = new SearchEntity();

        try {
            JSONArray categories = jsonObject.getJSONArray("categories");
            List<MenuEntity> menuEntities = new ArrayList();
            if (categories != null) {
                //分类数据
                for (int i = 0; i < categories.size(); i++) {
                    JSONObject jsonObject1 = categories.getJSONObject(i);
                    menuEntities.add(MenuEntity.createMenuEntityFromJson(jsonObject1));
                }
            }
            searchEntity.categoryList = menuEntities;

            JSONArray result = jsonObject.getJSONArray("result");
            // fastjson returns null for an absent key, so this check separates no results (null
            // field) from an empty array (empty list).
            if (result != null) {
                //分类图文数据
                List<NewsItemEntity> newsItemEntities = new ArrayList();
                for (int i = 0; i < result.size(); i++) {
                    JSONObject object1 = result.getJSONObject(i);
                    NewsItemEntity newsItemEntity = NewsItemEntity.createNewsItemEntityFromJson(object1);
                    newsItemEntities.add(newsItemEntity);
                }
                searchEntity.result = newsItemEntities;
            }


            JSONArray topics = jsonObject.getJSONArray("topics");
            if (topics != null) {
                //话题搜索
                List<TaskEntity> taskEntities = new ArrayList<>();
                for (int i = 0; i < topics.size(); i++) {
                    JSONObject object1 = topics.getJSONObject(i);
                    TaskEntity taskEntity = TaskEntity.createTaskEntityFromJson(object1);
                    taskEntities.add(taskEntity);
                }
                searchEntity.topics = taskEntities;
            }

            JSONArray contents = jsonObject.getJSONArray("contents");
            // Each contents element is parsed twice, once as BlogWorksEntity and once as
            // NewsItemEntity, so both lists keep the same length and order.
            if (contents != null) {
                //内容
                List<BlogWorksEntity> blogWorksEntities = new ArrayList<>();
                List<NewsItemEntity> newsItemEntities = new ArrayList<>();
                for (int i = 0; i < contents.size(); i++) {
                    JSONObject object = contents.getJSONObject(i);
                    BlogWorksEntity blogWorksEntity = BlogWorksEntity.createBlogWorksEntityFromJson(object);
                    blogWorksEntities.add(blogWorksEntity);

                    NewsItemEntity newsItemEntity = NewsItemEntity.createNewsItemEntityFromJson(object);
                    newsItemEntities.add(newsItemEntity);
                }

                // This block runs after the result block, so a response carrying both keys ends
                // with result holding the contents items: 3 result objects and 5 contents objects
                // leave result with 5 entries.
                searchEntity.contents = blogWorksEntities;
                //混用一个字段
                searchEntity.result = newsItemEntities;

            }

            JSONArray follow_mps = jsonObject.getJSONArray("follow_mps");
            if (follow_mps != null) {
                //号主搜索
                List<BlogEntity> blogEntities = new ArrayList<>();
                for (int i = 0; i < follow_mps.size(); i++) {
                    JSONObject object1 = follow_mps.getJSONObject(i);
                    BlogEntity blogEntity = BlogEntity.createBlogInfoFromJson(object1);
                    blogEntities.add(blogEntity);
                }
                searchEntity.followMps = blogEntities;
            }

            // getIntValue yields 0 for a missing key as well as for a real zero, so either case
            // falls back to content_count; count absent and content_count 12 gives 12.
            int count = jsonObject.getIntValue("count");
            if (count == 0) {
                //如果count==0 取content_count
                count = jsonObject.getIntValue("content_count");
            }
            searchEntity.count = count;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return searchEntity;
    }
}
