package com.eldero.android.aboutus;

import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;

import f.b0.a.f.BaseModel;

/**
 * Adds no behavior of its own and only fills the presenter type parameter of AboutUsActivity.
 */
public class AboutUsPresenter extends BasePresenter<IView, BaseModel> {
}
