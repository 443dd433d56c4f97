/*
 * Adds nothing to AutoRollBookingView and only passes its constructors through, so data is bound
 * with the same bindData that reads each item's title.
 */
package com.drabetro.client.view.autorollcourse;

import android.content.Context;
import android.util.AttributeSet;

import com.drabetro.client.view.autorollbooking.AutoRollBookingView;

/** Shows the courses the user learns one title at a time, as the booked lives are shown. */
public class AutoRollCourseView extends AutoRollBookingView {

    public AutoRollCourseView(Context context) {
        super(context);
    }

    public AutoRollCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
