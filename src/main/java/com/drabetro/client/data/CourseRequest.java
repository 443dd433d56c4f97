/*
 * Sends the learning-centre request through CloudBlobRequest and hands the raw answer, success or
 * failure, to a CourseCallback via CmsSubscriber.bodyTo. One instance is shared; it keeps the
 * application context, though the request itself uses CloudBlobApplication.mContext.
 */
package com.drabetro.client.data;

import android.content.Context;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * The course calls of the API server: the signed-in user's learning centre. The callback gets the
 * body, or the error message.
 */
public class CourseRequest {
    /**
     * Made on the first getInstance call and reused afterwards.
     */
    private static CourseRequest INSTANCE;
    private final Context context;

    private CourseRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CourseRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new CourseRequest(context);
        }
        return INSTANCE;
    }

    /** {"code":0,"data":{"learnings":[...]}}: the courses the user learns; learning keeps the unfinished ones. */
    public void getCourseLearningCenter(boolean learning, CourseCallback callback) {
        Params params = new Params();
        // The flag is sent as the text true or false, not as a boolean value.
        params.put("learning", String.valueOf(learning));
        CloudBlobRequest.getInstance().getData("/peony/v1/account/course/learnings", params, String.class, CmsSubscriber.bodyTo(CloudBlobApplication.mContext, callback::onResult));
    }

    public interface CourseCallback {
        void onResult(String result);
    }
}
