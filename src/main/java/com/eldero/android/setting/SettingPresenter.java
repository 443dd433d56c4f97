/*
 * Presenter type for the settings activity; it adds nothing to BasePresenter and fixes its type
 * parameters to IView and ActivityEvent.
 */
package com.eldero.android.setting;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;

import com.trello.rxlifecycle2.android.ActivityEvent;

public class SettingPresenter extends BasePresenter<IView, ActivityEvent> {

}
