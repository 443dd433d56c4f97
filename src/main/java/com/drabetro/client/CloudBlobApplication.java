/*
 * onCreate stores this application in the static mContext and registers ActivityStackManager's
 * shared instance for activity lifecycle callbacks. isBlogPublishing and taskEntity live only as
 * long as the process, since nothing here saves them.
 */
package com.drabetro.client;

import android.app.Application;
import android.content.Context;

import com.drabetro.client.data.model.TaskEntity;
import com.drabetro.client.manager.ActivityStackManager;

/**
 * The client classes' application: mContext is the application context that their requests and
 * messages use (set at the program's start, ProductApplication.onCreate); isBlogPublishing tells
 * whether a blog post is being uploaded.
 */
public class CloudBlobApplication extends Application {
    public static Context mContext;

    public boolean isBlogPublishing;

    /** The topic chosen for the blog post being written; cleared once the post is published. */
    private TaskEntity taskEntity;

    public TaskEntity getTaskEntity() {
        return taskEntity;
    }

    public void setTaskEntity(TaskEntity taskEntity) {
        this.taskEntity = taskEntity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // This runs after mContext is set, so the manager is told about every activity created
        // from this point on. Application.onCreate runs once per process.
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
    }
}
