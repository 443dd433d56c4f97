/*
 * Tracks the activity most recently created or resumed, so code with no screen of its own can
 * reach the one in front. It sees nothing until it is registered as the Application's activity
 * lifecycle callbacks; only create, resume and destroy change what it holds.
 */
package com.drabetro.client.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/** The screen in front (the last one resumed), kept from the application's activity callbacks. */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    /**
     * Weak, so holding the front screen here never keeps a finished activity in memory. get() is
     * null before any callback and after that screen is destroyed.
     */
    private WeakReference<Activity> current = new WeakReference<>(null);

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Creation also marks the screen current, so a screen can be reached before its first
        // resume.
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the tracked screen clears the field: if A is destroyed after B resumed, B stays
        // current.
        if (current.get() == activity) {
            current = new WeakReference<>(null);
        }
    }
}
