/*
 * Implemented by the screens UserPresenter drives, which reads the typed account, password,
 * nickname and code and answers through failed, successed, showInputError and showCode.
 */
package com.eldero.android.product.component.user;

import com.eldero.android.complat.base.BaseView;

/** A login, register or password screen: what the user typed, and how the request went. */
public interface UserView extends BaseView {

    String getAccount();

    String getPassword();

    String getNickname();

    String getCode();

    void showEmptyView();

    void failed(String msg);

    void successed();

    void showInputError();

    /** An empty message means the code was sent; otherwise it says why not. */
    void showCode(String msg);

    void toastMessage(String msg);
}
