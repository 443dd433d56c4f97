/*
 * Presenter for the about screen with no members of its own; its behaviour comes from
 * BasePresenter.
 */
package com.eldero.android.aboutus;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;

import com.trello.rxlifecycle2.android.ActivityEvent;

public class AboutUsPresenter extends BasePresenter<IView, ActivityEvent> {
}
