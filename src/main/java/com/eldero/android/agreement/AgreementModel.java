/*
 * Loads the privacy agreement data and shows it in dialogs, keeping the latest data in
 * mAgreementBean. requestAgreement asks the server for the data that goes with the flag saved in
 * preferences. When the answer is unusable or the request fails, it falls back to queryAgreement,
 * which reads a copy stored under that flag, and as a last resort to the bean already held.
 * showAgreement and showAgreementTip build dialogs from the bean held at call time, so they depend
 * on a request or setmAgreementBean having filled it first.
 */
package com.eldero.android.agreement;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eldero.android.base.BaseConfig;
import com.eldero.android.bean.AgreementBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.http.HttpUtils;
import com.eldero.android.http.exception.ApiException;
import com.eldero.android.http.observer.BaseObserver;
import com.eldero.android.http.request.RequestBean;
import com.eldero.android.listener.OnNegativeListener;
import com.eldero.android.listener.OnPositiveListener;
import com.eldero.android.service.AgreementService;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 隐私协议loading
 */
@Route(path = "/agreement/AgreementModel")
public class AgreementModel implements AgreementService {
    private AgreementBean mAgreementBean;
    /**
     * Only the dialog from showAgreement is kept here, so cancelAgreement cannot close a tip
     * dialog.
     */
    private AgreementDialog mAgreementDialog;

    @Override
    public void init(Context context) {

    }

    @Override
    public void showAgreement(Context context, OnNegativeListener negativeListener, OnPositiveListener positiveListener) {
        mAgreementDialog = new AgreementDialog.Builder(context)
                .setAgreement(mAgreementBean)
                .setNegativeButton("拒绝授权", negativeListener)
                .setPositiveButton("同意授权", positiveListener)
                .create();
        mAgreementDialog.show();
    }

    @Override
    public void showAgreementTip(Context context, OnNegativeListener negativeListener, OnPositiveListener positiveListener) {
        new AgreementTipDialog.Builder(context)
                .setAgreement(mAgreementBean)
                .setNegativeButton("拒绝授权", negativeListener)
                .setPositiveButton("同意授权", positiveListener)
                .create()
                .show();
    }

    @Override
    public void cancelAgreement() {
        if (mAgreementDialog != null) {
            // cancel is used rather than dismiss, so the dialog's cancel listener, if one is set,
            // also runs.
            mAgreementDialog.cancel();
        }
    }

    @Override
    public void requestAgreement(RequestCallBack<AgreementBean> callBack) {
        // The saved flag, empty when none has been saved, is sent to the server and is also the
        // key for the stored copy used on fallback.
        String flag = SPUtils.init().getString("agreementFalg", "");
        HttpUtils.jpaasPost(BaseConfig.JMPORTAL_APP_ID, "findSecretParameter")
                .upForms("flag", flag)
                .execute(new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        JSONObject jsonObject = JSON.parseObject(data);
                        if (jsonObject == null) {
                            queryAgreement(flag, BaseConfig.MSG_REQUEST_ERROR, callBack);
                            return;
                        }
                        String message = jsonObject.getString("message");
                        Boolean isSuccess = jsonObject.getBoolean("success");
                        // A missing success field counts as failure, just like false.
                        if (isSuccess == null || !isSuccess) {
                            queryAgreement(flag, message, callBack);
                            return;
                        }
                        String resultData = jsonObject.getString("data");
                        if (resultData == null) {
                            queryAgreement(flag, message, callBack);
                            return;
                        }
                        mAgreementBean = JSON.parseObject(resultData, AgreementBean.class);
                        // At this point mAgreementBean may already hold a parsed bean without a
                        // flag; queryAgreement then returns that bean if no stored copy is found.
                        if (mAgreementBean == null || StringUtils.isEmpty(mAgreementBean.getSecretflag())) {
                            queryAgreement(flag, message, callBack);
                            return;
                        }
                        // A new flag replaces the saved one, and the raw data is stored under it
                        // on the io scheduler. The next request then sends this flag, and a later
                        // fallback can read this copy. The callback does not wait for the write.
                        SPUtils.init().put("agreementFalg", mAgreementBean.getSecretflag());
                        HttpUtils.insertBean(mAgreementBean.getSecretflag(), resultData)
                                .subscribeOn(Schedulers.io())
                                .subscribe(result -> {
                                }, throwable -> {
                                    // A failed write only leaves no stored copy for this flag.
                                });
                        if (callBack != null) {
                            callBack.onSuccess(mAgreementBean);
                        }
                    }

                    @Override
                    public void onFail(int errorcode, String msg) {
                        // With no callback, a failed request does nothing, not even the fallback.
                        if (callBack != null) {
                            queryAgreement(flag, msg, callBack);
                        }
                    }
                });
    }

    /**
     * Looks up the copy stored under flag and reports, in order of preference, that copy parsed,
     * the bean already held, or a failure with code -1 and the given message. Results arrive on
     * the main thread.
     */
    private void queryAgreement(String flag, String message, RequestCallBack<AgreementBean> callBack) {
        HttpUtils.queryBean(flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RequestBean>() {
                    @Override
                    public void onSuccess(RequestBean requestBean) {
                        if (requestBean == null || StringUtils.isEmpty(requestBean.getData())) {
                            if (mAgreementBean == null) {
                                if (callBack != null) {
                                    callBack.onFail(-1, message);
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onSuccess(mAgreementBean);
                                }
                            }
                        } else {
                            // A stored copy replaces any bean held, including one set through
                            // setmAgreementBean.
                            mAgreementBean = JSON.parseObject(requestBean.getData(), AgreementBean.class);
                            if (callBack != null) {
                                callBack.onSuccess(mAgreementBean);
                            }
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // A failed lookup is treated the same as an empty one.
                        if (mAgreementBean == null) {
                            if (callBack != null) {
                                callBack.onFail(-1, message);
                            }
                        } else {
                            if (callBack != null) {
                                callBack.onSuccess(mAgreementBean);
                            }
                        }
                    }
                });
    }


    @Override
    public AgreementBean getAgreementBean() {
        return mAgreementBean;
    }

    @Override
    public void setmAgreementBean(String popupContent, String userAgreementContent, String clientPopupTitle, String userAgreementName, String secretConfig, String appAgreementContent, String secretAgreementName, String appAgreementTips) {
        // Builds a fresh bean from the given fields, discarding the held one; no secret flag is
        // set here.
        mAgreementBean = new AgreementBean();
        mAgreementBean.setPopupContent(popupContent);
        mAgreementBean.setUserAgreementContent(userAgreementContent);
        mAgreementBean.setClientPopupTitle(clientPopupTitle);
        mAgreementBean.setUserAgreementName(userAgreementName);
        mAgreementBean.setSecretConfig(secretConfig);
        mAgreementBean.setAppAgreementContent(appAgreementContent);
        mAgreementBean.setSecretAgreementName(secretAgreementName);
        mAgreementBean.setAppAgreementTips(appAgreementTips);
    }
}
