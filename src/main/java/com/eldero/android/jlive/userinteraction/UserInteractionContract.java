/*
 * Pairs the view and presenter interfaces for a user message list: the presenter loads, hides and
 * removes messages by id, and the view renders them, reloads or opens login.
 */
package com.eldero.android.jlive.userinteraction;

import com.eldero.android.base.IView;
import com.eldero.android.jlive.userinteraction.bean.UserInteraction;

import java.util.List;

public class UserInteractionContract {

    public interface View extends IView {

        void showWebuserMsgList(List<UserInteraction> list);

        void updateWebuserMsg();

        void intentLogin();

    }

    public interface Presenter {

        void findWebuserMsgList(String id, boolean isAnchor);

        void hideWebuserMsg(String iid, int display);

        void removeWebuserMsg(String iid);

    }

}
