/*
 * Contract for two version requests, a flag and the update details. Each answer arrives as a
 * fastjson JSONObject through the callback.
 */
package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.callback.RequestCallBack;

public interface UpdateModelService extends IProvider {

    void requestVersionFlag(final RequestCallBack<JSONObject> callBack);

    void requestVersionUpdate(final RequestCallBack<JSONObject> callBack);

}
