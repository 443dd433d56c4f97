/*
 * Inflates the expection_empty layout straight into this LinearLayout, so that layout's views
 * become its children; both constructors end in that inflate.
 */
package com.eldero.android.product.rgapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.eldero.android.product.R;

/**
 * 无数据界面: the tip shown in place of an empty list.
 */
public class EmptyExpection extends LinearLayout {

    public EmptyExpection(Context context) {
        this(context, null);
    }

    public EmptyExpection(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.expection_empty, this, true);
    }
}
