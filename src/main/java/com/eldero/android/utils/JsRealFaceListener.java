/*
 * Has a single abstract method, so a lambda can implement it; msg is passed whether or not the
 * check passed.
 */
package com.eldero.android.utils;

/**
 * Hears how a face check of CloudWalk ended: its message, whether it passed, and when it did the user's
 * token, the face picture (Base64) and the check's code.
 */
public interface JsRealFaceListener {
    void realFaceResult(String msg, boolean success, String token, String picData, String code);
}
