/*
 * Maps a list of TopN entries to their titles, in order, and shows them through
 * AutoRollTitleView.showTitles.
 */
package com.drabetro.client.view.special;

import android.content.Context;
import android.util.AttributeSet;

import com.drabetro.client.data.model.TopN;
import com.drabetro.client.view.AutoRollTitleView;

import java.util.ArrayList;
import java.util.List;

/** Shows a special's titles (its payload's topNS) one at a time (see AutoRollTitleView). */
public class AutoRollSpecialView extends AutoRollTitleView {

    public AutoRollSpecialView(Context context) {
        super(context);
    }

    public AutoRollSpecialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null list gives an empty list of titles, so showTitles always receives a non-null list;
     * null titles pass through unchanged.
     */
    public void bindData(List<TopN> topNS) {
        List<String> titles = new ArrayList<>();
        if (topNS != null) {
            for (TopN topN : topNS) {
                titles.add(topN.title);
            }
        }
        showTitles(titles);
    }
}
