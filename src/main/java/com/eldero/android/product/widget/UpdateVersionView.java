package com.eldero.android.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows how far the download of a new version has got, e.g. "45%". */
public class UpdateVersionView extends LinearLayout {

    private final TextView progressTv;

    public UpdateVersionView(Context context) {
        this(context, null);
    }

    public UpdateVersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        progressTv = new TextView(context);
        addView(progressTv);
    }

    public void setText(String progress) {
        progressTv.setText(progress);
    }

    public CharSequence getText() {
        return progressTv.getText();
    }
}
