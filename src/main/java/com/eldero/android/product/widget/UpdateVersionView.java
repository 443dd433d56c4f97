/*
 * VersionUpdateView with the two view constructors and a getter for the progress label's text.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.widget.VersionUpdateView;

/**
 * Shows how far the download of a new version has got, e.g. "45%": the widget library's
 * VersionUpdateView under the name the product's screens bind it by, so one layout serves both.
 */
public class UpdateVersionView extends VersionUpdateView {

    public UpdateVersionView(Context context) {
        this(context, null);
    }

    public UpdateVersionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getText() {
        // Looks the label up by update_version_text on each call, so that view must be among the
        // base view's children.
        return ((TextView) findViewById(R.id.update_version_text)).getText();
    }
}
