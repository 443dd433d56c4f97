/*
 * Pairs a view that renders one LiveData record with a presenter that fetches that record by id,
 * for the interview introduction screen.
 */
package com.eldero.android.jlive.interviewintroduce;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.live.bean.LiveData;

public class InterviewIntroduceContract {

    public interface View extends IView {

        void showInterviewIntroduce(LiveData liveData);

    }

    public interface Presenter {

        void getInterviewIntroduce(String id);

    }
}
