/*
 * Contract that the channel screens use to reach channel data through ARouter. Request methods
 * post to the server and answer through RequestCallBack, query methods return Observables over the
 * locally stored column rows, and the two update methods write those rows back. ChannelModel
 * implements every method here.
 */
package com.eldero.android.channel;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.channel.bean.FirstEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * Extending IProvider lets ARouter build and cache the implementation, whose init(Context) runs
 * when the provider is first created.
 */
public interface ChannelService extends IProvider {

    /**
     * 频道第一次
     */
    void requestFirst(RequestCallBack<FirstEntity> callBack);


    /**
     * 初始化频道数据库
     */
    void initChanDb(Context context);

    /**
     * 获取非推荐频道下所有的栏目
     */
    Observable<List<ResourceBean>> backChancates(String channelid, String isShow);

    /**
     * 获取非推荐频道下的栏目（可按显示状态过滤）
     */
    Observable<List<ResourceBean>> queryChancates(String channelid, String isShow);

    /**
     * 获取推荐频道下所有的栏目
     */
    Observable<List<ResourceBean>> queryHomeChancates(String channelid, String isShow);

    /**
     * 获取频道下的分类（仅取该频道下最后一次查询的分类，频道不相同）
     */
    Observable<List<ResourceBean>> queryCates(String channelId, String cateid);

    /**
     * 频道CATES栏目获取并保存到本地
     */
    void requestColCate(String channelid, String cateid, RequestCallBack<List<ResourceBean>> callBack);

    /**
     * 请求频道栏目URL
     */
    void requestColUrl(String channelid, RequestCallBack<String> callBack);

    /**
     * 频道二级栏目获取
     */
    void requestNextCol(String channelid, RequestCallBack<List<ResourceBean>> callBack);

    /**
     * 获取全局的单个参数
     */
    void requestNoticeParameter(RequestCallBack<JSONObject> callback);


    /**
     * 修改栏目的显示状态
     *
     * @param allcolbean 要更新的栏目
     */

    void updateIsShow(ResourceBean allcolbean, String isShow);

    /**
     * 更改order
     *
     * @param allcols 排序的数据
     */

    void updateOrderId(List<ResourceBean> allcols, String isShow);
}
