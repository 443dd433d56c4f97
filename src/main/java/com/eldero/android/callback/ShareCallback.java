package com.eldero.android.callback;

import java.util.HashMap;

/**
 * The outcome of a share or a third-party login: T is the platform it ran on.
 */
public interface ShareCallback<T> {

    void onComplete(T platform, int action, HashMap<String, Object> result);

    void onError(T platform, int action, Throwable throwable);

    void onCancel(T platform, int action);
}
