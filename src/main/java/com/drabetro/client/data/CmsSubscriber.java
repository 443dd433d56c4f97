/*
 * Bridges a server answer to its caller: a subclass implements onSuccess and onFailure, and bodyTo
 * builds one that funnels both into a single Receiver, so callers get one string either way.
 */
package com.drabetro.client.data;

import android.content.Context;

/**
 * The answer of a request to the API server, on the main thread: onSuccess with the body (as the
 * asked type) for a 2xx answer, onFailure with the body, or the reason, otherwise.
 */
public abstract class CmsSubscriber<T> {
    /**
     * Kept for subclasses; the subscriber built by bodyTo stores it but never reads it.
     */
    protected final Context context;

    public CmsSubscriber(Context context) {
        this.context = context;
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(String error);

    /** Takes the body of an answer, or the reason it failed, alike. */
    public interface Receiver {
        void onResult(String body);
    }

    /** An answer whose body, or failure reason, goes to receiver alike: the receiver reads it to tell them apart. */
    public static CmsSubscriber<String> bodyTo(Context context, Receiver receiver) {
        return new CmsSubscriber<String>(context) {
            @Override
            public void onSuccess(String body) {
                receiver.onResult(body);
            }

            @Override
            public void onFailure(String body) {
                receiver.onResult(body);
            }
        };
    }
}
