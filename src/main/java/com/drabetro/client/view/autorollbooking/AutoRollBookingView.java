/*
 * Turns a list of news items into their titles and hands those to AutoRollTitleView.showTitles.
 */
package com.drabetro.client.view.autorollbooking;

import android.content.Context;
import android.util.AttributeSet;

import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.view.AutoRollTitleView;

import java.util.ArrayList;
import java.util.List;

/** Shows the user's booked lives one title at a time (see AutoRollTitleView). */
public class AutoRollBookingView extends AutoRollTitleView {

    public AutoRollBookingView(Context context) {
        super(context);
    }

    public AutoRollBookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null list shows an empty title list instead of failing. Otherwise each item's title is
     * taken in list order as it is, null titles included.
     */
    public void bindData(List<NewsItemEntity> items) {
        List<String> titles = new ArrayList<>();
        if (items != null) {
            for (NewsItemEntity item : items) {
                titles.add(item.title);
            }
        }
        showTitles(titles);
    }
}
