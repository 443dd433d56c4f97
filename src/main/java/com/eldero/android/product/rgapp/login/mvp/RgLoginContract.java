/*
 * Declares the MVP pair for login and registration: the presenter's requests and the View
 * callbacks that answer them. It also declares two result callbacks, one carrying text and one
 * carrying a list of ScoreEntity. Both login screens implement View but use only loginSuccess and
 * failed.
 */
package com.eldero.android.product.rgapp.login.mvp;

import com.eldero.android.base.IView;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.rgapp.user.mvp.ScoreEntity;

import java.util.List;

public class RgLoginContract {

    public interface View extends IView {
        void loginSuccess();
        void successRegister();
        void successToken(String token);
        void successed(UserInfoBean userBean);
        void checkNameCardSuccess(String ticket);
        void failed(String msg);
    }

    public interface Presenter {
        /**
         * RgLoginActivity passes userType "0" and a password that is already encrypted.
         */
        void requestLogin(String loginname, String password, String userType);
        void requestAliLogin(String authcode);
        void requestRegister(String nickName, String loginname, String psd, String mobile, String token, String ticket, String code);
        void requestNameWithCardCheck(String name, String papersNumber);
        void requestCode(String mobile);
        void requestHeadByToken(UserInfoBean userInfoBean, String token);
    }

    public interface successDataCallback {
        void success(String data);
        void failed(String msg);
    }

    public interface successScoreCallback {
        void success(List<ScoreEntity> data);
        void failed(String msg);
    }
}
