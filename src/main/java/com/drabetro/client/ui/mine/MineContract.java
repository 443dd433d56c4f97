/*
 * Declares what the personal centre's presenter offers (fetching the user's record and one-click
 * sign-in) and what its view is told in return.
 */
package com.drabetro.client.ui.mine;

import com.drabetro.client.base.IBasePresenter;
import com.drabetro.client.base.IBaseView;
import com.drabetro.client.data.model.UserInfo;

/**
 * Pairs the personal centre's presenter and view: the signed-in user's record comes back through
 * getUserInfoResult, a one-click sign-in through oneClickLoginResult.
 */
public class MineContract {

    interface IMinePresent extends IBasePresenter<IMineView> {
        void getUserInfo();

        void oneClickLogin();
    }

    interface IMineView extends IBaseView {
        void oneClickLoginResult(boolean flag, String msg);

        void changeModeResult(boolean success);

        /**
         * info is null when the record could not be fetched or parsed.
         */
        void getUserInfoResult(UserInfo info);
    }
}
