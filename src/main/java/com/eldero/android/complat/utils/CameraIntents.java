/*
 * Builds intents for other apps. The camera intent comes from IntentUtils under two names; the
 * phone, mail and message intents are built here from a URI scheme plus the given text.
 */
package com.eldero.android.complat.utils;

import android.content.Intent;
import android.net.Uri;

import com.eldero.android.complat.IntentUtils;

import java.io.File;

/**
 * Intents to the camera, the phone, mail and messages.
 */
public class CameraIntents {

    private CameraIntents() {
    }

    public static Intent getCaptureIntent(File outFile) {
        return IntentUtils.getCameraIntent(outFile);
    }

    public static Intent createCameraIntent(File outFile) {
        return IntentUtils.getCameraIntent(outFile);
    }

    public static Intent dialIntent(String phone) {
        // FLAG_ACTIVITY_NEW_TASK lets these intents start from a non-Activity context such as the
        // Application; the number or address is appended as given, without encoding.
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent emailIntent(String address) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static Intent smsIntent(String phone) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
