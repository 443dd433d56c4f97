/*
 * Builds an AlertDialog from a title, a message and up to two button texts. create() adds a button
 * only for a non-null text and wraps its listener so that it gets this class's own numbering
 * instead of DialogInterface's.
 */
package com.eldero.android.complat.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

/**
 * A question with a confirm and a cancel button; a button closes the dialog and tells its listener
 * which button (0 negative, 1 positive) and its text.
 */
public class ConfirmDialog extends AlertDialog {

    private ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    /** A button was tapped: which, its text and the input ("" here). */
    public interface OnClickListener {
        void onClick(int which, String text, String input);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public ConfirmDialog create() {
            ConfirmDialog dialog = new ConfirmDialog(context);
            // An empty title is skipped, so no title area appears; the message is set even when it
            // is null.
            if (title != null && !title.isEmpty()) {
                dialog.setTitle(title);
            }
            dialog.setMessage(message);
            // Back and outside taps do not close it, so with neither button text set it can be
            // closed only by calling dismiss().
            dialog.setCancelable(false);
            if (positiveText != null) {
                // A button with a null listener is still shown and only closes the dialog.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, w) -> {
                    if (positiveListener != null) {
                        // 1 for positive and 0 for negative, not DialogInterface's -1 and -2;
                        // input is always "" because there is no field.
                        positiveListener.onClick(1, positiveText, "");
                    }
                });
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, w) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(0, negativeText, "");
                    }
                });
            }
            return dialog;
        }
    }
}
