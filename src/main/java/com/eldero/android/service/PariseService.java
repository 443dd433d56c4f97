package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.bean.PariseNumBean;
import com.eldero.android.callback.RequestCallBack;

/**
 * Likes (点赞) of articles, pictures and comments, found at route "/praise/PariseModel".
 */
public interface PariseService extends IProvider {

    /** Likes the item; the callback gets the server's answer. */
    void requestParise(String siteId, String titleId, String resourceId, int type, RequestCallBack<String> callBack);

    /** The like count of the item and whether the user liked it. */
    void requestNums(String siteId, String titleId, String resourceId, int type, RequestCallBack<PariseNumBean> callBack);
}
