/*
 * Process-wide settings held in public static fields that any code can read or reassign. udid and
 * IMAGE_DIR are computed once, when the class is first loaded, by PhoneUtils and SDCardUtils.
 */
package com.eldero.android.complat.config;

import android.os.Environment;

import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.SDCardUtils;

/**
 * Settings of the older media plugins: the upload addresses (settings, which the stand-in backend
 * replaces in runs and tests), the device id the uploads are signed with, where edited pictures go,
 * the request codes of the camera and gallery, and whether the media plugins are on.
 */
public class AppConfig {

    /** The file upload interface. */
    public static String uploadFileUrl = "https://app.county-portal.example/jmopen/interfaces/jssdkfileup.do";
    /** The voice upload interface. */
    public static String uploadAudioUrl = "https://app.county-portal.example/jmopen/interfaces/jssdkfileup.do";
    /** Where the JS SDK's recordings go. */
    public static String url = "https://app.county-portal.example/jmopen/interfaces/jssdkfileup.do";

    /** This installation's id. */
    public static String udid = PhoneUtils.getUUID();

    /** The folder edited pictures are written to, ending with "/". */
    public static String IMAGE_DIR = SDCardUtils.getCachePath(Environment.DIRECTORY_PICTURES) + "/";

    /**
     * A plain switch, on by default; being public and static, any caller can turn it off for the
     * whole process.
     */
    public static boolean mediaEnabled = true;

    /**
     * Request codes for starting the picker, camera and recorder activities; distinct values let
     * onActivityResult tell which one returned.
     */
    public static final int REQUEST_SELECT_IMAGE = 1;
    public static final int REQUEST_TAKE_PHOTO = 2;
    public static final int REQUEST_TAKE_VIDEO = 3;
    public static final int REQUEST_PICK_VIDEO = 4;

    private AppConfig() {
    }
}
