/*
 * The only state that outlives an app instance here is the static STARTED list. Each new instance
 * first destroys the Cordova web views it can reach through the previous instance's activities and
 * their fragments, which it finds by reflection over declared fields, and then empties the list.
 * Next it registers a callback that records every newly created activity for the following
 * instance. It then resets ARouter's static init flags and warehouse, sets the server settings,
 * and only after all that runs the real start-up.
 */
package com.eldero.android.product;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldero.android.backend.AppServers;
import com.eldero.android.backend.Backend;

import org.apache.cordova.CordovaWebView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The Application under Robolectric (robolectric.properties names it): one JVM runs the tests one after
 * another, so ARouter's state from the previous test's app (which a new process would not have) is
 * cleared first, and the server settings point at the stand-in backend; then the app starts as it does.
 * The web pages of the earlier tests' screens are destroyed as their screens' end would: a page never
 * finishes loading here, and Cordova puts up its "connection unsuccessful" dialog 20 s after the page was
 * asked for, in whatever test runs then, unless its view is destroyed.
 */
public class TestProductApplication extends ProductApplication {

    /**
     * Static, so it outlives the Application object that filled it. It is added to only in
     * onActivityCreated and cleared after each sweep, so each recorded activity is swept once.
     */
    private static final List<Activity> STARTED = new ArrayList<>();

    @Override
    public void onCreate() {
        // This runs before the new callback is registered, so the list still holds only the
        // earlier instance's activities.
        destroyEarlierWebViews();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                STARTED.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
        // Both the router reset and the server settings happen before super.onCreate(), so the
        // real start-up begins with cleared router state and the backend already chosen.
        clearRouter();
        AppServers.pointAt(Backend.shared());
        super.onCreate();
    }

    private static void destroyEarlierWebViews() {
        for (Activity activity : STARTED) {
            destroyWebViews(activity);
            if (activity instanceof FragmentActivity) {
                // A fragment's web view is a field of the fragment, not of the activity, so each
                // fragment of a FragmentActivity is swept on its own.
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    destroyWebViews(fragment);
                }
            }
        }
        STARTED.clear();
    }

    private static void destroyWebViews(Object owner) {
        // The loop climbs from the runtime class up to, but not including, Object, because
        // getDeclaredFields returns only the fields a class declares itself, not the inherited
        // ones.
        for (Class<?> type = owner.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                // Only fields whose declared type is CordovaWebView or a subtype are matched; a
                // web view held in a field typed View or Object is passed over.
                if (!CordovaWebView.class.isAssignableFrom(field.getType())) continue;
                // The catch takes both access failures and any RuntimeException from
                // handleDestroy, so one failing view does not stop the sweep of the other fields.
                try {
                    field.setAccessible(true);
                    CordovaWebView view = (CordovaWebView) field.get(owner);
                    if (view != null) view.handleDestroy();
                } catch (RuntimeException | IllegalAccessException alreadyGone) {
                    // a view that its screen destroyed already
                }
            }
        }
        // A fragment's children are only walked while it still has a host, since
        // getChildFragmentManager throws on a fragment that is no longer attached.
        if (owner instanceof Fragment && ((Fragment) owner).getHost() != null) {
            for (Fragment child : ((Fragment) owner).getChildFragmentManager().getFragments()) {
                destroyWebViews(child);
            }
        }
    }

    /**
     * Every member is found by class name and made accessible, so none of them needs to be visible
     * to this class. Any missing class, field or method becomes an IllegalStateException, which
     * stops the app from starting rather than leaving the router half reset.
     */
    private static void clearRouter() {
        try {
            setStatic("com.alibaba.android.arouter.launcher.ARouter", "hasInit", false);
            setStatic("com.alibaba.android.arouter.launcher._ARouter", "hasInit", false);
            setStatic("com.alibaba.android.arouter.core.InterceptorServiceImpl", "interceptorHasInit", false);
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This passes null as the receiver to field.set, which works only because each field it is
     * given is static.
     */
    private static void setStatic(String type, String name, Object value) throws ReflectiveOperationException {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
