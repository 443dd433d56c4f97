/*
 * Sends one paged list request per call and turns the reply into a single view callback. The
 * parameters are wrapped as a params object holding pagesize, pagenum and uuid, serialized with
 * Gson, and handed to upForms for the sspgetCaseInfoList method. A reply whose status code is "1"
 * has its custom field parsed into an SspBean and passed to showNewSsp. Any other code passes the
 * status text to showSspfailed, and a transport failure passes a fixed message. Each callback
 * checks getView() first, so a reply that arrives after the view is gone is dropped.
 */
package com.eldero.android.product.rgapp.ssp.mvp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.trello.rxlifecycle4.android.FragmentEvent;

public class RgSspPresenter extends BasePresenter<RgSspContract.View, FragmentEvent> implements RgSspContract.Presenter {

    @Override
    public void requestNewsspList(String pagesize, String pagenum, String uuid) {
        // Values are stored as the strings given; the fragment passes pagesize "10" and an empty
        // uuid.
        JSONObject jsonObject = new JSONObject() ;
        jsonObject.put("pagesize", pagesize);
        jsonObject.put("pagenum", pagenum);     //从0 开始
        jsonObject.put("uuid", uuid);
        JSONObject jsonObject1 = new JSONObject() ;
        jsonObject1.put("params", jsonObject) ;
        // Gson writes the fastjson JSONObject as a map, so page 1 becomes
        // {"params":{"pagesize":"10","pagenum":"1","uuid":""}} with keys in map order.
        String params = new Gson().toJson(jsonObject1);
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "sspgetCaseInfoList")
                .upForms(params)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // Fallback bean with a null infoList and totalCount 0, which the fragment
                        // treats as a page with no items.
                        SspBean sspBean = new SspBean();
                        // An empty or null body still goes to showNewSsp, so the fragment stops
                        // its spinners and, on page 0, shows the empty view.
                        if (result == null || result.equals("")) {
                            if (getView() != null) {
                                getView().showNewSsp(sspBean);
                            }
                        } else {
                            JSONObject jsonobject = JSON.parseObject(result);
                            JSONObject statusobject = jsonobject.getJSONObject("status");
                            String code = statusobject.getString("code");
                            // Only the exact text "1" counts as success; a missing or different
                            // code goes to showSspfailed with the status text.
                            if (!StringUtils.isEmpty(code) && code.equals("1")) {
                                // custom is read as text and parsed again by Gson, so its keys
                                // must match SspBean field names.
                                String custom = jsonobject.getString("custom");
                                SspBean  sspbean = new Gson().fromJson(custom, SspBean.class);
                                if (getView() != null) {
                                    // Gson returns null for a null or empty custom string, in
                                    // which case the empty fallback bean is sent instead.
                                    getView().showNewSsp(sspbean != null ? sspbean : sspBean);
                                }
                            } else {
                                String msg = statusobject.getString("text");
                                if (getView() != null) {
                                    getView().showSspfailed(msg);
                                }

                            }

                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        if (getView() != null) {
                            // errorCode and msg are not used here; the view always gets this fixed
                            // text.
                            getView().showSspfailed("数据请求失败");
                        }
                    }
                });
    }
}
