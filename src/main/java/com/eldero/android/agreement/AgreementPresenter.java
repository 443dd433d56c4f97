package com.eldero.android.agreement;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;

import f.b0.a.f.BaseModel;

/**
 * 隐私协议presenter
 */
public class AgreementPresenter extends BasePresenter<IView, BaseModel> {
}
