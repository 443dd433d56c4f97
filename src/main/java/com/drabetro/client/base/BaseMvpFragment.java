/*
 * The presenter is created inside initData, after BaseFragment's empty initData, so a subclass
 * that overrides initData must call super before it uses mPresenter.
 */
package com.drabetro.client.base;

import androidx.viewbinding.ViewBinding;

/**
 * A BaseFragment with its presenter P: made by createPresenter before initData, given this page as
 * its view, and let go of when the page ends.
 */
public abstract class BaseMvpFragment<VB extends ViewBinding, P extends IBasePresenter> extends BaseFragment<VB> implements IBaseView {

    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        super.initData();
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // If createPresenter returns null, attach is skipped here and detach is skipped in
            // onDestroy.
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView(this);
        }
        super.onDestroy();
    }
}
