/*
 * Pairs the presenter and view of the subscription settings screen: the presenter loads and
 * submits states, and the view shows the list or opens login.
 */
package com.eldero.android.message.setting;

import com.eldero.android.base.IView;

import java.util.List;

public class MsgSettingContract {

    public interface Presenter {

        void getMsgSettingStatus();

        void requestSubmitStatus(String type, String submit);
    }

    public interface View extends IView {

        void showRequestList(List<MsgSetting> settings);

        void intentLogin();
    }
}
