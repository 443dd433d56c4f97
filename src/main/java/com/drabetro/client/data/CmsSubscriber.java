package com.drabetro.client.data;

import android.content.Context;

/**
 * The answer of a request to the API server, on the main thread: onSuccess with the body (as the
 * asked type) for a 2xx answer, onFailure with the body, or the reason, otherwise.
 */
public abstract class CmsSubscriber<T> {
    protected final Context context;

    public CmsSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String error);
}
