/*
 * Keeps the ids of opened posts as one string list in the shared preferences under read_post_ids,
 * and colours titles by whether a post is in that list. setReadied reads the whole list, appends
 * to it and saves it back, while isRead reloads the list on every call and scans it.
 */
package com.drabetro.client.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabetro.client.R;
import com.drabetro.common.SharedPreferencesHelper;
import com.eldero.android.complat.StringUtils;

import java.util.ArrayList;

/**
 * The posts the user has opened (kept under "read_post_ids"), and the colour of a title in the
 * white (day) theme: the primary text colour while unread, grey once read.
 */
public class IsReadUtil {
    private static final String KEY_READ_POST_IDS = "read_post_ids";

    public static void setReadied(Context context, String postId) {
        // Empty ids are ignored and an id already present is not added again, so the stored list
        // holds each post at most once.
        if (StringUtils.isEmpty(postId) || isRead(context, postId)) {
            return;
        }
        ArrayList<String> ids = SharedPreferencesHelper.getInstance(context).getArrayListStringValue(KEY_READ_POST_IDS);
        ids.add(postId);
        SharedPreferencesHelper.getInstance(context).saveKey(KEY_READ_POST_IDS, ids);
    }

    public static boolean isRead(Context context, String postId) {
        return !StringUtils.isEmpty(postId)
                && SharedPreferencesHelper.getInstance(context).getArrayListStringValue(KEY_READ_POST_IDS).contains(postId);
    }

    public static void setTitleIsReadWhite(Context context, String postId, TextView title) {
        setTitleIsReadWhite(context, isRead(context, postId), title);
    }

    public static void setTitleIsReadWhite(Context context, boolean read, TextView title) {
        title.setTextColor(ContextCompat.getColor(context, read ? R.color.quaternaryText : R.color.primaryText));
    }
}
