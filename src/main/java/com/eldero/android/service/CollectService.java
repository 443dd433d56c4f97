/*
 * Contract for a user's favourites: add, cancel, list and check an item, each keyed by site id,
 * user id and type. Every result is handed to a RequestCallBack rather than returned.
 */
package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONArray;
import com.eldero.android.callback.RequestCallBack;

public interface CollectService extends IProvider {

    void requestCancelCollect(String siteid, String user_id, String collect_id, String type, final RequestCallBack<String> callBack);

    void requestCollect(String siteid, String userid, String username, String account, String mobile, String collectid, String infoname, String type, final RequestCallBack<String> callBack);

    /**
     * The list arrives as a raw fastjson JSONArray, not as beans.
     */
    void requestCollectionList(String siteid, String user_id, String type, final RequestCallBack<JSONArray> callBack);

    void requestIsCollect(String siteid, String user_id, String collect_id, String type, final RequestCallBack<String> callBack);

}
