package com.eldero.android.backend;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Points the app's server addresses (the settings in its config classes) at the stand-in backend:
 * BaseConfig.setServer builds its addresses (and HttpUtils' gateway) on the backend's root; in the other
 * config classes listed here every static, non-final String field that holds an http(s) address gets the
 * backend's scheme, host and port in place of its own and keeps its path. A part whose config class
 * holds addresses adds the class to CONFIGS.
 */
public final class AppServers {

    static final String[] CONFIGS = {
            "com.eldero.android.product.config.AppConfig",
            "com.eldero.android.jssdk.JssdkConfig",
            "com.eldero.android.utils.Constant",
            "com.eldero.android.complat.config.AppConfig",
            "com.drabetro.client.config.APPConfig",
    };

    private static final Pattern ORIGIN = Pattern.compile("^https?://[^/]+/?");

    private AppServers() {
    }

    public static void pointAt(Backend backend) {
        try {
            Class.forName("com.eldero.android.base.BaseConfig").getMethod("setServer", String.class).invoke(null, backend.url());
        } catch (ReflectiveOperationException notBuilt) {
            // BaseConfig not in the build yet
        }
        for (String name : CONFIGS) {
            Class<?> config;
            try {
                config = Class.forName(name);
            } catch (ClassNotFoundException notBuilt) {
                continue;
            }
            for (Field field : config.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers) || field.getType() != String.class) continue;
                try {
                    field.setAccessible(true);
                    String value = (String) field.get(null);
                    if (value == null) continue;
                    Matcher origin = ORIGIN.matcher(value);
                    if (origin.find()) field.set(null, backend.url() + value.substring(origin.end()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
