/*
 * Keeps a stack of open activities, each paired with a name, so navigation code can close the
 * newest ones. It can close one, close down to the first entry whose name contains a given url, or
 * close all of them unless the newest is the login page. Activities must be registered with push
 * to be closed here. Each close removes the entry, sets RESULT_OK, then finishes the activity.
 */
package com.eldero.android.weex.navigator;

import android.app.Activity;

import java.util.Stack;

public class RouterTracker {
    private static RouterTracker instance = null;

    /**
     * Created on the first call and shared by all later callers.
     */
    public static RouterTracker getInstance() {
        if (instance == null) {
            instance = new RouterTracker();
        }
        return instance;
    }

    private final Stack<ActivitFrame> mTotal;

    private RouterTracker() {
        mTotal = new Stack<>();
    }

    public static class ActivitFrame {
        private Activity activity;
        private String name;

        private ActivitFrame() {
        }

        public Activity getActivity() {
            return activity;
        }

        public String getName() {
            return name;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public void pop() {
        if (mTotal.size() > 0) {
            ActivitFrame tos = mTotal.pop();
            Activity activity = tos.getActivity();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    public void popAll() {
        if (mTotal.size() > 0) {
            ActivitFrame tos = mTotal.peek();
            String s = tos.getName();
            // When the newest entry's name contains views/login/index.js, only that page is
            // closed; otherwise the whole stack is emptied.
            if (s == null || !s.contains("views/login/index.js")) {
                while (mTotal.size() > 0) {
                    pop();
                }
            } else {
                pop();
            }
        }
    }

    public void push(Activity activity, String name) {
        ActivitFrame activitFrame = new ActivitFrame();
        activitFrame.setActivity(activity);
        activitFrame.setName(name);
        mTotal.add(activitFrame);
    }

    /**
     * Closes entries from the top until one whose name contains url is on top, and that entry
     * stays open. If no entry matches, the whole stack is closed. Every name reached must be
     * non-null, or contains throws.
     */
    public void pop(String url) {
        while (mTotal.size() > 0) {
            ActivitFrame tos = mTotal.peek();
            String s = tos.getName();
            if (!s.contains(url)) {
                pop();
            }else {
                break;
            }
        }
    }

}
