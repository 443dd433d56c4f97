/*
 * Declares the main screen's MVP pair: presenter requests for shortcuts and message data, and view
 * callbacks for each result.
 */
package com.eldero.android.product.appproject.mvp;

import android.content.Context;

import com.eldero.android.base.IView;
import com.eldero.android.main.Shortcut;

import java.util.List;

public class MainContract {

    public interface Presenter {
        void getShortcut();
        void requestMsgAdvData();
        void requestMsgInfoList();
        void setShortcuts(Context context, List<Shortcut> shortcuts);
    }

    public interface View extends IView {
        void showShortcut(List<Shortcut> shortcuts);
        void showMsgAdvSuccess(MessageAdvEntity messageAdvEntity);
        void showMsgInfoSuccess(MessageInfoEntity messageInfoEntity);
        /**
         * Called when either message request fails, with no detail of which one.
         */
        void showMsgFailed();
    }
}
