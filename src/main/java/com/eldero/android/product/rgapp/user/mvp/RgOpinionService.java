/*
 * Defines the ARouter provider contract for feedback: fetching one page of the list, and uploading
 * new feedback. Each call passes the caller's login name and reports through a callback.
 */
package com.eldero.android.product.rgapp.user.mvp;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.RequestCallBack;

import java.util.List;

public interface RgOpinionService extends IProvider {
    /**
     * sendtime and slidetype are passed straight through to the remote request as the "sendtime"
     * and "type" form fields.
     */
    void requestList(String sendtime, int slidetype, String loginname, RequestCallBack<List<RgOpinionEntity>> callBack);

    void requestUploadfeed(String content, String contact, String loginname, RequestCallBack<String> callBack);
}
