/*
 * Reads and changes the signed-in user's live bookings. getLiveBookingList sends query parameters
 * through getData, while reserving and cancelling share booking, which posts the same two fields
 * to different paths. Every answer, success or failure, goes to the LiveCallback through
 * CmsSubscriber.bodyTo with CloudBlobApplication.mContext, so the stored context is not used by
 * the calls.
 */
package com.drabetro.client.data;

import android.content.Context;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * The live calls of the API server: the signed-in user's booked lives. The callback gets the
 * body, or the error message.
 */
public class LiveRequest {
    /**
     * Created by the first getInstance call and reused afterwards.
     */
    private static LiveRequest INSTANCE;
    private final Context context;

    private LiveRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LiveRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new LiveRequest(context);
        }
        return INSTANCE;
    }

    /**
     * {"code":0,"data":{"posts":[...]}}: the lives of type liveType the user booked; onlyBooking
     * keeps those still to come.
     */
    public void getLiveBookingList(boolean onlyBooking, String liveType, LiveCallback callback) {
        Params params = new Params();
        // onlyBooking is sent as the text true or false, and liveType is sent unchanged.
        params.put("only_booking", String.valueOf(onlyBooking));
        params.put("live_type", liveType);
        CloudBlobRequest.getInstance().getData("/peony/v1/account/live/bookings", params, String.class, CmsSubscriber.bodyTo(CloudBlobApplication.mContext, callback::onResult));
    }

    /** Books the live postId (of contentType) for the signed-in user: {"code":0} or a code and message. */
    public void reserveLive(String contentType, String postId, LiveCallback callback) {
        booking("/peony/v1/account/live/booking", contentType, postId, callback);
    }

    /** Cancels the booking of the live postId. */
    public void unReserveLive(String contentType, String postId, LiveCallback callback) {
        booking("/peony/v1/account/live/booking/cancel", contentType, postId, callback);
    }

    /**
     * Reserving and cancelling differ only in the path: both send content_type and post_id.
     */
    private void booking(String path, String contentType, String postId, LiveCallback callback) {
        Params params = new Params();
        params.put("content_type", contentType);
        params.put("post_id", postId);
        // The Params are serialised with toJSONString and posted as a JSON body, not sent as a
        // query.
        CloudBlobRequest.getInstance().postJsonData(path, params.toJSONString(), String.class, CmsSubscriber.bodyTo(CloudBlobApplication.mContext, callback::onResult));
    }

    public interface LiveCallback {
        void onResult(String result);
    }
}
