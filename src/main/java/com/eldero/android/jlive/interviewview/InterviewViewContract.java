/*
 * Pairs a view that shows a list of interview media with a presenter that loads that media by
 * subject id.
 */
package com.eldero.android.jlive.interviewview;

import com.eldero.android.base.IView;

import java.util.List;

public class InterviewViewContract {

    public interface View extends IView {

        void showInterviewViewList(List<InterviewView> list);

    }

    public interface Presenter {

        void findMediaData(String subjectId);

    }
}
