/*
 * Turns a picture tap reported by an article page's script into a photo browser launch; handle
 * gets the three parts already split out.
 */
package com.eldero.android.product.component.article;

import android.app.Activity;

import com.eldero.android.product.component.photobrowse.PhotoBrowseActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A tap on a picture of an article page (js://webview?arg1=all pictures, ';' after each&arg2=the
 * tapped one&arg3=the article's share text): the pictures open in the photo browser at the tapped one.
 */
public class ArticleJsHandler {

    private final Activity activity;

    public ArticleJsHandler(Activity activity) {
        this.activity = activity;
    }

    public void handle(String pictures, String tapped, String shareText) {
        if (activity == null || pictures == null || pictures.isEmpty()) {
            return;
        }
        ArrayList<String> urls = new ArrayList<>();
        // Empty pieces are dropped, so "a;;b;" gives [a, b].
        for (String url : Arrays.asList(pictures.split(";"))) {
            if (!url.isEmpty()) {
                urls.add(url);
            }
        }
        if (urls.isEmpty()) {
            return;
        }
        // A tapped picture that isn't in the list (indexOf gives -1) opens at the first one.
        int position = Math.max(0, urls.indexOf(tapped));
        PhotoBrowseActivity.intent(activity, urls, shareText == null ? "" : shareText, "", position);
    }
}
