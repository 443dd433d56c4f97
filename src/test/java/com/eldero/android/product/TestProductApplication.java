package com.eldero.android.product;

import com.eldero.android.backend.AppServers;
import com.eldero.android.backend.Backend;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The Application under Robolectric (robolectric.properties names it): one JVM runs the tests one after
 * another, so ARouter's state from the previous test's app (which a new process would not have) is
 * cleared first, and the server settings point at the stand-in backend; then the app starts as it does.
 */
public class TestProductApplication extends ProductApplication {

    @Override
    public void onCreate() {
        clearRouter();
        AppServers.pointAt(Backend.shared());
        super.onCreate();
    }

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

    private static void setStatic(String type, String name, Object value) throws ReflectiveOperationException {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
