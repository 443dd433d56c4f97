/*
 * Shows a download progress string in a small inflated layout. setText passes the string to its
 * text view unchanged, so the caller does the formatting, e.g. "45%".
 */
package com.eldero.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.eldero.android.widget.databinding.VersionUpdateViewBinding;

/**
 * The badge that shows how far the download of a new version has got ("45%").
 */
public class VersionUpdateView extends RelativeLayout {

    private final VersionUpdateViewBinding binding;

    public VersionUpdateView(Context context) {
        this(context, null);
    }

    public VersionUpdateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VersionUpdateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true adds the layout's views directly to this view.
        binding = VersionUpdateViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setText(String progress) {
        binding.updateVersionText.setText(progress);
    }
}
