package com.eldero.android.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.eldero.android.callback.FingerprintCallback;

/**
 * Fingerprint checks, found at route "/biometric/FingerprintManager".
 */
public interface FingerprintService extends IProvider {

    /** Asks for a fingerprint and tells the callback the outcome. */
    void build(Context context, FingerprintCallback callback);

    /** Stops the check that is running. */
    void cancellationSignal();
}
