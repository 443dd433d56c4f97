/*
 * Groups the View and Presenter interfaces of the live playback screen. The presenter fetches
 * subject data, viewer counts, state, likes and reminders, and the view receives each result
 * through its matching show or set method, or is sent to login.
 */
package com.eldero.android.jlive.liveplay;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.live.bean.LiveData;

public class LivePlayContract {

    public interface View extends IView {

        void showLiveData(LiveData data);

        void showMobileInfo(int count);

        void gotoLogin();//跳转登录

        void intentLogin();

        void showLiveState(int state);

        void showLike(boolean isLike, int count);

        void setRemind(boolean isRemind, int opr);

        void refreshData();
    }

    public interface Presenter {
        void getSubjectById(String subjectId);

        void getMobilePersonCount(String subjectId);

        void getSubjectState(String topicId);

        void getLike(String topicId);

        void like(String topicId);

        void sendComment(String subjectId, String replyId, String nickname, String content, String userId, int usertype);

        void operateRemind(String subjectId, boolean isRemind);

        void sendRecordDuration(String subjectId, long duration);
    }
}
