package com.eldero.android.article;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.callback.RequestCallBack;

/**
 * 文章详情的数据服务，由路由 /article/ArticleModel 提供
 */
public interface ArticleService extends IProvider {

    /**
     * 文章详情
     */
    void requestArticle(InfoBean bean, String siteId, String isStatisticsUv, RequestCallBack<JSONObject> callBack);

    /**
     * 阅读资讯加积分
     */
    void requestAddScore(String siteId, String account, String mobile, String name, String textId,
                         long startTime, long endTime, RequestCallBack<String> callBack);

    /**
     * 用户是否点赞及点赞数
     */
    void searchUserIsLike(String siteId, String colId, String infoId, String loginId, RequestCallBack<JSONObject> callBack);

    /**
     * 点赞或取消点赞
     */
    void addInfoLike(String siteId, String colId, String infoId, String loginId, String state, RequestCallBack<Boolean> callBack);

    /**
     * 分享统计
     */
    void addSharaAna(String siteId, String titleId);
}
