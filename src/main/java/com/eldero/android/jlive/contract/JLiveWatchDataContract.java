/*
 * Defines the view and presenter pair for stream statistics. One request fetches watch figures for
 * a subject and user, and the other fetches basic living data for a subject. Each result goes to
 * its own show method.
 */
package com.eldero.android.jlive.contract;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.bean.JLiveLivingDataBean;
import com.eldero.android.jlive.bean.JLiveWatchBean;

public interface JLiveWatchDataContract {
    interface View extends IView{

        void showWatchData(JLiveWatchBean watchBean);

        void showLivingData(JLiveLivingDataBean dataBean);
    }

    interface Presenter{

        void requestWatchData(String jisAccess, String jisSubjectId, String jisUserId);

        void requestLivingData(String jisSubjectId);
    }
}
