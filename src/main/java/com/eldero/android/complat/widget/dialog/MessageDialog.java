/*
 * DialogBuilder.create() builds an AlertDialog with a title, a message, an optional EditText as
 * its view and up to two buttons. Their clicks become PositiveListener and NegativeListener calls
 * that carry this class's 0/1 numbering and the field's text.
 */
package com.eldero.android.complat.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * A message with up to two buttons, and optionally an input field (showEditText). A button closes
 * the dialog and tells its listener which button (0 negative, 1 positive), its text and the text
 * typed into the field ("" without one).
 */
public class MessageDialog extends AlertDialog {

    /**
     * These are the which values the listeners receive. They differ from DialogInterface's button
     * ids, which the builder's private constants hold.
     */
    public static final int BUTTON_NEGATIVE = 0;

    public static final int BUTTON_POSITIVE = 1;

    private MessageDialog(@NonNull Context context) {
        super(context);
    }

    public static class DialogBuilder {

        /** The positive button was tapped. */
        public interface PositiveListener {
            void onClick(int which, String text, String value);
        }

        /** The negative button was tapped. */
        public interface NegativeListener {
            void onClick(int which, String text, String value);
        }

        private final Context context;
        private String title;
        private String message;
        /**
         * showEditText sets this, and nothing on this builder clears it again.
         */
        private boolean editText;
        private String positiveText;
        private String negativeText;
        private PositiveListener positiveListener;
        private NegativeListener negativeListener;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** Adds an input field whose text the listeners get. */
        public DialogBuilder showEditText() {
            this.editText = true;
            return this;
        }

        public DialogBuilder setPositiveButton(String text, PositiveListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public DialogBuilder setNegativeButton(String text, NegativeListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public MessageDialog create() {
            MessageDialog dialog = new MessageDialog(context);
            if (title != null && !title.isEmpty()) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            // The field exists only when showEditText was called. The lambdas capture it, so its
            // text is read when a button is tapped; for example, typing 42 gives the value "42".
            final EditText input = editText ? new EditText(context) : null;
            if (input != null) {
                dialog.setView(input);
            }
            if (positiveText != null) {
                // cancelable is left at its default, so back can close this dialog without any
                // listener running.
                dialog.setButton(BUTTON_POSITIVE_ID, positiveText, (d, w) -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(BUTTON_POSITIVE, positiveText, value(input));
                    }
                });
            }
            // A null button text leaves that button out; a null listener keeps the button, which
            // then only closes the dialog.
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE_ID, negativeText, (d, w) -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(BUTTON_NEGATIVE, negativeText, value(input));
                    }
                });
            }
            return dialog;
        }

        /**
         * Written in full because inside MessageDialog the bare name BUTTON_POSITIVE means the
         * public 1 above, which is not a DialogInterface button id.
         */
        private static final int BUTTON_POSITIVE_ID = android.content.DialogInterface.BUTTON_POSITIVE;

        private static final int BUTTON_NEGATIVE_ID = android.content.DialogInterface.BUTTON_NEGATIVE;

        private static String value(EditText input) {
            // Returns the typed text as it is, blanks included, or "" when there is no field.
            return input == null ? "" : input.getText().toString();
        }
    }
}
