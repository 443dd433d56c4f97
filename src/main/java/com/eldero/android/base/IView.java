/*
 * Implemented by the base fragments, which leave the empty and error states empty and send
 * messages to a short toast.
 */
package com.eldero.android.base;

/**
 * What every MVP view shows for its presenter: the empty and error states and a short message.
 */
public interface IView {

    void showEmptyView();

    void showErrorView();

    void toastMessage(String msg);
}
