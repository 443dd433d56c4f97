/*
 * BaseFragment calls setPresenter once per created view, then attaches the result.
 */
package com.eldero.android.complat.base;

/** A screen driven by a presenter: it creates its presenter in setPresenter. */
public interface BaseView {

    void setPresenter();
}
