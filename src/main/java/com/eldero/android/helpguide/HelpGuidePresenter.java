/*
 * Presenter for the help guide with no behaviour beyond its BasePresenter parent.
 */
package com.eldero.android.helpguide;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;

import com.trello.rxlifecycle2.android.ActivityEvent;

public class HelpGuidePresenter extends BasePresenter<IView, ActivityEvent> {
}
