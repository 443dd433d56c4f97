/*
 * Pairs the calls the splash view must answer (countdown, background picture, agreement, banner
 * text, status panel, save results) with the requests declared under Preserent, from agreement and
 * splash data to pictures and province-and-city analytics.
 */
package com.eldero.android.splash;

import android.app.Activity;

import com.eldero.android.base.IView;

public class SplashContract {

    public interface View extends IView {

        void startMyCount();

        void showLocalPic(String localpicPath);

        void umPushRelInit();

        void showAgreement();

        void showWeex();

        void showSplash(SplashEntity entity);

        void hideStatusView();

        void downloadSuccess();

        void downloadFailed();
    }

    public interface Preserent {

        void getAgreement();

        void updateWeex(Activity act);

        void getSplash();

        void getLocalPic();

        void downloadPic();

        void sendNormalAnalytics(String province,String city);
    }
}
