/*
 * Hands the guide its pages: getPages returns HelpGuidAdapter's getImgUrls array as is, and its
 * length is the page count.
 */
package com.eldero.android.product.appproject.helpguide;

import android.content.Context;

import com.eldero.android.helpguide.HelpGuidAdapter;

/**
 * The guide's pages: the help-guide pictures of HelpGuidAdapter; getPages tells how many there are.
 */
public class GuidePagerAdapter extends HelpGuidAdapter {

    public GuidePagerAdapter(Context context) {
        super(context);
    }

    public int[] getPages() {
        return getImgUrls();
    }
}
