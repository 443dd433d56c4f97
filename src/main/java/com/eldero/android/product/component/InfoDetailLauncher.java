/*
 * Builds and starts the intent for an info's detail screen. launch and open do the same thing, and
 * openWithList also sends the list the item came from. All three go through detailIntent, which
 * picks the target class and the extras from the info's jumpType, so a new jump type needs only a
 * new case there.
 */
package com.eldero.android.product.component;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.eldero.android.product.component.infolist.InfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the detail screen of a list item by how it opens (jumpType): "4" the photo browser, "5" a
 * web page on the item's link (typeName), "6" a video article, anything else a plain article. The
 * screens are named by class, with the extras their own intent methods set.
 */
public class InfoDetailLauncher {

    /**
     * The targets are named by class name strings, so this class has no compile-time reference to
     * them, and a renamed screen class must be renamed here too.
     */
    static final String PACKAGE = "com.eldero.android.product.component.";
    static final String PHOTO_BROWSE = PACKAGE + "photobrowse.PhotoBrowseActivity";
    static final String ARTICLE_WEBVIEW = PACKAGE + "article.ArticleWebviewActivity";
    static final String ARTICLE = PACKAGE + "article.ArticleActivity";

    private InfoDetailLauncher() {
    }

    public static void launch(Activity activity, InfoBean infoBean, String from) {
        // A missing activity or info starts nothing and throws nothing.
        if (activity == null || infoBean == null) {
            return;
        }
        activity.startActivity(detailIntent(activity, infoBean, from));
    }

    public static void open(Activity activity, InfoBean infoBean, String from) {
        launch(activity, infoBean, from);
    }

    /** Opens the tapped item; the list it was tapped in goes along as "INFO_LIST". */
    public static void openWithList(Activity activity, InfoBean infoBean, List<InfoBean> list) {
        if (activity == null || infoBean == null) {
            return;
        }
        Intent intent = detailIntent(activity, infoBean, "");
        // The list is copied into a new ArrayList, and a null list goes as an empty one, so the
        // receiving screen always finds the extra.
        intent.putParcelableArrayListExtra("INFO_LIST", list == null ? new ArrayList<>() : new ArrayList<>(list));
        activity.startActivity(intent);
    }

    static Intent detailIntent(Activity activity, InfoBean infoBean, String from) {
        Intent intent = new Intent();
        // A null jumpType becomes "", which falls to the plain article case below.
        String type = infoBean.getJumpType() == null ? "" : infoBean.getJumpType();
        switch (type) {
            case "4":
                // The photo browser reads the info from a Bundle under "PIC_INFO" rather than from
                // a top-level extra.
                Bundle bundle = new Bundle();
                bundle.putParcelable("INFO_ENTITY", infoBean);
                intent.putExtra("PIC_INFO", bundle);
                intent.putExtra("FROM", from);
                intent.setClassName(activity, PHOTO_BROWSE);
                break;
            case "5":
                intent.putExtra("INFO_ENTITY", infoBean);
                // The web page case sends no "FROM"; its URL comes from typeName and its title
                // from summary.
                intent.putExtra("URL", infoBean.getTypeName());
                intent.putExtra("TITLE", infoBean.getSummary());
                intent.putExtra("ISGOBACK", "");
                intent.putExtra("TOP_TYOE", "");
                intent.putExtra("HAS_SHARE", false);
                intent.setClassName(activity, ARTICLE_WEBVIEW);
                break;
            case "6":
                intent.putExtra("INFO_ENTITY", infoBean);
                // "6" also goes on as INFO_TYPE; ArticleFragment shows its play icon only for this
                // value.
                intent.putExtra("INFO_TYPE", type);
                intent.putExtra("VIDEO_URL", infoBean.getTypeName());
                intent.putExtra("VIDEO_IMG", infoBean.getImageUrl());
                intent.putExtra("FROM", from);
                intent.setClassName(activity, ARTICLE);
                break;
            default:
                intent.putExtra("INFO_ENTITY", infoBean);
                intent.putExtra("FROM", from);
                intent.setClassName(activity, ARTICLE);
                break;
        }
        return intent;
    }
}
