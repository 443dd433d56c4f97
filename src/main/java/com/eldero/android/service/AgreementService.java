/*
 * An ARouter provider contract for the user agreement. Two dialog entry points report the user's
 * choice through separate negative and positive listeners. The agreement data arrives as an
 * AgreementBean, which callers can also read back or fill directly.
 */
package com.eldero.android.service;

import android.content.Context;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.bean.AgreementBean;
import com.eldero.android.callback.RequestCallBack;
import com.eldero.android.listener.OnNegativeListener;
import com.eldero.android.listener.OnPositiveListener;

public interface AgreementService extends IProvider {

    void showAgreement(Context context, OnNegativeListener negativeListener, OnPositiveListener positiveListener);

    void showAgreementTip(Context context, OnNegativeListener negativeListener, OnPositiveListener positiveListener);

    void cancelAgreement();

    void requestAgreement(RequestCallBack<AgreementBean> callBack);

    AgreementBean getAgreementBean();

    /**
     * Fills the agreement from eight separate String values instead of a whole AgreementBean, so
     * the argument order matters: the compiler cannot catch two swapped arguments.
     */
    void setmAgreementBean(String popupContent, String userAgreementContent, String clientPopupTitle, String userAgreementName, String secretConfig, String appAgreementContent, String secretAgreementName, String appAgreementTips);

}
