/*
 * Declares the presenter and view sides of the message screens. The presenter loads, pages and
 * deletes messages, and the view receives full lists, further pages, an error for each, and a
 * request to open login. System paging takes a String key, while user paging takes an int page.
 */
package com.eldero.android.message;

import com.eldero.android.base.IView;

import java.util.List;

public class MessageContract {

    public interface Presenter {

        void getSystemMsgList();

        void getSystemMsgMore(String key);

        void getUserMsgList();

        void getUserMsgMore(int page);

        void deleteUserMsg(String msgId);

    }

    public interface View extends IView {

        void showMessageList(List<Message> list);

        void showMessageMore(List<Message> list);

        void showMessageError();

        void showMoreError();

        void intentLogin();



    }

}
