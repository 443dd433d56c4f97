/*
 * Answers a page's request for its floating advertisement by hiding the float view; nothing is
 * fetched and nothing else changes.
 */
package com.drabetro.client.data;

import android.app.Activity;
import android.view.View;

import com.drabetro.client.view.advertisement.FloatDialogView;

/**
 * Stand-in for the client's advertisement service (an ad service is not rebuilt here): a page asks
 * for the floating advertisement of its menu, and no advertisement is served, so the float view
 * stays hidden.
 */
public class AdHelper {

    public static void getAd(Activity activity, boolean isStartAd, String menuId, FloatDialogView floatDialogView) {
        // A null view is allowed and simply skipped; the activity, start flag and menu id are
        // never read.
        if (floatDialogView != null) {
            floatDialogView.setVisibility(View.GONE);
        }
    }
}
