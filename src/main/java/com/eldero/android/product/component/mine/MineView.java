/*
 * Callbacks MinePresenter uses to drive the personal centre screen. showDetail and
 * showProvidentInfo have empty defaults, so a screen that does not show them need not implement
 * them.
 */
package com.eldero.android.product.component.mine;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.user.UserInfoBean;

import java.util.List;

public interface MineView extends BaseView {

    void toastMessage(String msg);

    /** The logged-in user. */
    void showUserInfo(UserInfoBean userInfo);

    default void showDetail(String auth, String obj, String type) {
    }

    /** The new avatar is kept at path (its address on the server). */
    void onUploadSuccess(String path);

    /**
     * Receives the medal list MinePresenter parsed; it is empty when the answer held no medals.
     */
    void showWearingMedals(List<WearingMedalBean> list);

    /** The months last due of the provident fund, income tax and social security (the newer personal centre). */
    default void showProvidentInfo(String provident, String tax, String socialSecurity) {
    }
}
