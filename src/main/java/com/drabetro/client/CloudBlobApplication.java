package com.drabetro.client;

import android.app.Application;
import android.content.Context;

/**
 * The client classes' application: mContext is the application context that their requests and
 * messages use (set at the program's start, ProductApplication.onCreate); isBlogPublishing tells
 * whether a blog post is being uploaded.
 */
public class CloudBlobApplication extends Application {
    public static Context mContext;

    public boolean isBlogPublishing;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }
}
