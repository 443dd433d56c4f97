/*
 * Declares the splash screen's MVP pair: presenter steps for analytics, splash and agreement data,
 * a picture download and an update, and view callbacks for each outcome.
 */
package com.eldero.android.product.appproject.mvp;

import android.app.Activity;

import com.eldero.android.base.IView;
import com.eldero.android.splash.SplashEntity;

public class SplashContract {

    public interface Preserent {
        void sendNormalAnalytics(String topic, String extra);

        void getSplash();

        void getLocalPic();

        void getAgreement();

        void downloadPic();

        /**
         * Unlike the other presenter steps, this one takes the Activity as an argument.
         */
        void updateWeex(Activity activity);
    }

    public interface View extends IView {
        void showLocalPic(String localPic);

        void downloadSuccess();

        void downloadFailed();

        void showSplash(SplashEntity splashEntity);

        void showAgreement();

        void showWeex();

        void startMyCount();

        void hideStatusView();

        void umPushRelInit();
    }
}
