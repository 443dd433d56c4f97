package com.eldero.android.product;

import android.app.Application;

/**
 * The program's Application: the set-up that every screen expects before it starts.
 */
public class ProductApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
