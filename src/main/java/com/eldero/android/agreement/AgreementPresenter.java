package com.eldero.android.agreement;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 隐私协议presenter
 */
public class AgreementPresenter extends BasePresenter<IView, ActivityEvent> {
}
