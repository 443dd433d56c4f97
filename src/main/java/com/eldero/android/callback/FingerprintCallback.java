package com.eldero.android.callback;

/**
 * The outcome of a fingerprint check.
 */
public interface FingerprintCallback {

    void onSucceeded();

    void onFailed();

    void onCancel();

    /** The device has no usable fingerprint hardware. */
    void onHwUnavailable();
}
