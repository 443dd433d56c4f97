package com.eldero.android.setting;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;

import f.b0.a.f.a_2;

/**
 * Adds nothing to BasePresenter and serves as SettingActivity's presenter type.
 */
public class SettingPresenter extends BasePresenter<IView, a_2> {

}
