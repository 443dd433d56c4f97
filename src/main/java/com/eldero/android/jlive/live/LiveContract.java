/*
 * Defines how LiveActivity and its presenter talk: the presenter receives subject ids, comment
 * fields and a status code, and returns results through the View's show and cancelTip methods.
 */
package com.eldero.android.jlive.live;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.bean.JLiveLivingDataBean;
import com.eldero.android.jlive.live.bean.LiveData;

public class LiveContract {

    public interface View extends IView {
        void cancelTip();

        void showLiveData(LiveData liveData);

        void showPlayStat(JLiveLivingDataBean stats);

        void showMobilePersonCount(int count);
    }

    public interface Presenter {
        void getMobilePersonCount(String subjectId);

        void sendComment(String subjectId, String replyId, String nick, String text, String frontWebuser, int frontUserType);

        void getSubjectById(String subjectId);

        void findBaseStat(String subjectId);

        void operateSubject(String subjectId, int status);
    }

}
