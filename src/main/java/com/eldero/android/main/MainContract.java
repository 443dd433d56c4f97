/*
 * Presenter and view contract for the main screen: the presenter loads and installs launcher
 * shortcuts and checks the lock; the view receives the shortcut list.
 */
package com.eldero.android.main;

import android.app.Activity;
import android.content.Context;

import com.eldero.android.base.IView;

import java.util.List;

public class MainContract {
    public interface Presenter {
        void getShortcut();
        void setShortcuts(Context context, List<Shortcut> shortcutList);
        void isLockOpen(Activity activity);
    }

    public interface View extends IView {
        void showShortcut(List<Shortcut> shortcutList);
    }
}
