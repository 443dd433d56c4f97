/*
 * Reads the signed-in user's dining card details. Both public calls send an empty parameter set
 * through the shared get, which uses CloudBlobRequest.getData and hands the answer, success or
 * failure, to the callback via CmsSubscriber.bodyTo. The subscriber gets
 * CloudBlobApplication.mContext, so the stored application context is not used by the calls.
 */
package com.drabetro.client.data;

import android.content.Context;

import com.drabetro.client.CloudBlobApplication;
import com.drabetro.ctmediacloud.CloudBlobRequest;
import com.drabetro.ctmediacloud.base.Params;

/**
 * The personal centre's calls of the API server: the dining card entry (whether it shows and the
 * card page's address) and the signed-in user's dining cards. The callback gets the body, or the
 * error message.
 */
public class PersonalCenterRequest {
    private static PersonalCenterRequest INSTANCE;
    private final Context context;

    private PersonalCenterRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PersonalCenterRequest getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new PersonalCenterRequest(context);
        }
        return INSTANCE;
    }

    /** {"code":0,"data":{"state":true,"url":"..."}} */
    public void getUserDiningCardInfo(PersonalCenterCallback callback) {
        get("/peony/v1/account/dining_card", callback);
    }

    /** {"code":0,"data":[{"corp_code":"...","corp_name":"..."}]} */
    public void getUserDiningCardInfos(PersonalCenterCallback callback) {
        get("/peony/v1/account/dining_cards", callback);
    }

    private void get(String path, PersonalCenterCallback callback) {
        // Only the path differs between the two calls; the answer is a String, so the callback
        // parses the shape noted above each method.
        CloudBlobRequest.getInstance().getData(path, new Params(), String.class, CmsSubscriber.bodyTo(CloudBlobApplication.mContext, callback::callback));
    }

    public interface PersonalCenterCallback {
        void callback(String result);
    }
}
