/*
 * Builds intents that hand a phone number, a mail address or an output file to other apps; the
 * caller starts them. The dial, mail and text intents carry FLAG_ACTIVITY_NEW_TASK, so they can be
 * started from the application context. The camera intent passes its target file as a content Uri.
 */
package com.eldero.android.complat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents to other apps.
 */
public class IntentUtils {

    private IntentUtils() {
    }

    /** Opens the dialer with the number filled in. */
    public static Intent dialIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Writes a mail to the address. */
    public static Intent emailIntent(String address) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Writes a text message to the number. */
    public static Intent smsIntent(String phone) {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Takes a photo into the file, shared through the app's file provider. */
    public static Intent getCameraIntent(File outFile) {
        Context context = UtilsInit.getApp();
        // The authority is the package name plus ".fileprovider", so it must match the provider
        // declared in the manifest. A file outside that provider's configured paths makes
        // getUriForFile throw IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", outFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // These grants let the camera app write the photo through the content Uri and read it
        // back, which a plain file path would not allow.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
