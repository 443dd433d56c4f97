package com.eldero.android.helpguide;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;

import f.b0.a.f.a_2;

/**
 * Adds nothing of its own; all behaviour comes from BasePresenter.
 */
public class HelpGuidePresenter extends BasePresenter<IView, a_2> {
}
