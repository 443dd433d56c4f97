/*
 * Loads the app's site data from the server and falls back to a stored copy. requestAllSite posts
 * the app id and the last saved site flag. A usable reply is parsed, its flag is saved under
 * siteFalg, its raw data is stored with insertBean, and it is passed to the callback. A reply that
 * cannot be parsed, is marked unsuccessful, or lacks data or a site flag goes to queryAllSite.
 * queryAllSite reads the copy stored under the old flag and reports it, or fails with a message. A
 * request failure goes straight to the callback without using the stored copy.
 */
package com.eldero.android.appsite;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.appsite.bean.SiteData;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.exception.ApiException;
import com.eldero.android.http.observer.BaseObserver;
import com.eldero.android.http.request.RequestBean;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Resolved by ARouter at this path and injected into SiteSelectPresenter's siteSelectService.
 */
@Route(path = "/appsite/SiteSelectModel")
public class SiteSelectModel
        implements SiteSelectService {

    @Override
    public void init(Context context) {

    }

    //读取本地保存的站点数据
    private void queryAllSite(String flag , String message,RequestCallBack<SiteData> callBack){
        // Reads the copy stored under flag on an io thread and reports on the main thread. A null
        // or empty record, or a read error, fails with code -1 and the message passed in: the
        // server's message, or the generic request error when the reply could not be parsed.
        HttpUtils.queryBean(flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RequestBean>() {
                    @Override
                    public void onSuccess(RequestBean requestBean) {
                        if (requestBean != null && !StringUtils.isEmpty(requestBean.getData())){
                            SiteData siteData = JSON.parseObject(requestBean.getData(), SiteData.class);
                            if (callBack != null) {
                                callBack.onSuccess(siteData);
                            }
                        }else {
                            if (callBack != null) {
                                callBack.onFail(-1, message);
                            }
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        if (callBack != null) {
                            callBack.onFail(-1, message);
                        }
                    }
                });
    }

    @Override
    public void requestAllSite(RequestCallBack<SiteData> callBack) {
        String moblieId = BaseConfig.JMPORTAL_APP_ID;
        // This flag is read once, before the request, and any fallback uses it, even after a new
        // flag is saved below.
        String flag = SPUtils.init().getString("siteFalg");
        HttpUtils.jpaasPost(moblieId,"findAllSiteByMobileId")
                .upForms("flag",flag)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        JSONObject jsonObject = JSON.parseObject(result);
                        if (jsonObject == null) {
                          queryAllSite(flag , BaseConfig.MSG_REQUEST_ERROR , callBack);
                        }else {
                            String siteMsg = jsonObject.getString("message");
                            boolean success  = jsonObject.getBoolean("success");
                            if (!success){
                                queryAllSite(flag , siteMsg , callBack);
                            }else {
                                String data = jsonObject.getString("data");
                                if (data == null){
                                    queryAllSite(flag , siteMsg , callBack);
                                }else {
                                    SiteData mSiteData = JSON.parseObject(data, SiteData.class);
                                    // A reply is accepted only when its data parses and carries a
                                    // non-empty site flag; otherwise the copy stored under the old
                                    // flag is used.
                                    if (mSiteData != null && !StringUtils.isEmpty(mSiteData.getSiteflag())){
                                        SPUtils.init().put("siteFalg",mSiteData.getSiteflag());
                                        // The write runs on an io thread and is not waited for.
                                        // The callback receives the data at once.
                                        HttpUtils.insertBean(mSiteData.getSiteflag(),data)
                                                .subscribeOn(Schedulers.io())
                                                .subscribe(stored -> {
                                                }, throwable -> {
                                                    // A failed write only leaves no cached copy for this flag.
                                                });
                                        if (callBack != null) {
                                            callBack.onSuccess(mSiteData);
                                        }
                                    }else {
                                        queryAllSite(flag , siteMsg , callBack);
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onFail(int errorCode, String msg) {
                        // A request failure passes its code and message through and does not read
                        // the stored copy.
                        if (callBack != null) {
                            callBack.onFail(errorCode, msg);
                        }
                    }
                });
    }

}
