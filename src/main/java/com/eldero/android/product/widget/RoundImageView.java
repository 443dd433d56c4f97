/*
 * Adds to RoundedImageView one call that sets the corner radius, border width, border colour and
 * oval shape together.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

/** An image with rounded corners. */
public class RoundImageView extends RoundedImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Corner radius and border (width and colour) in pixels; oval draws the image as an oval. */
    public void setRadiusAndBorder(int radius, int borderWidth, int borderColor, boolean oval) {
        // The four setters run in this order on every call. None of the values is checked or
        // converted from dp.
        setCornerRadius(radius);
        setBorderWidth((float) borderWidth);
        setBorderColor(borderColor);
        setOval(oval);
    }
}
