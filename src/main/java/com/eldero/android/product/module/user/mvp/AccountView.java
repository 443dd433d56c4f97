/*
 * Screen side of AccountPresenter's account flows; each flow ends in one success call or in
 * failed.
 */
package com.eldero.android.product.module.user.mvp;

import com.eldero.android.complat.base.BaseView;

/** The login and register screens of the county flavour (rgrm): what AccountPresenter tells them. */
public interface AccountView extends BaseView {

    /** The login went through, or an SMS code was sent. */
    void successed();

    /** The entered SMS code was taken; token names it for the registration. */
    void successToken(String token);

    /**
     * The registration answer came back with code "200".
     */
    void successRegister();

    /** "register_oldUser" when an account of the old system has to complete its data. */
    void failed(String msg);
}
