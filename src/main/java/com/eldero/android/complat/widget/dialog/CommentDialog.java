/*
 * Builds the box in code: a horizontal row with a weighted EditText and a send Button, in a window
 * pinned to the bottom at full width. CommentDialogBuilder holds only the listener; create() wires
 * the send button to it and stores the EditText on the dialog so that getContentEdit can return
 * it.
 */
package com.eldero.android.complat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A comment box at the bottom of the screen: a text field and a send button that hands what was
 * written (as typed, blanks and all) to the listener; the listener decides whether to close it.
 */
public class CommentDialog extends Dialog {

    public interface OnSendListener {
        void onSend(String content);
    }

    /**
     * Only the builder's create() sets this, so a CommentDialog made with the public constructor
     * returns null from getContentEdit.
     */
    private EditText contentEdit;

    public CommentDialog(@NonNull Context context) {
        super(context);
    }

    public EditText getContentEdit() {
        return contentEdit;
    }

    public static class CommentDialogBuilder {

        private final Context context;
        private OnSendListener onSendListener;

        public CommentDialogBuilder(Context context) {
            this.context = context;
        }

        public CommentDialogBuilder setOnSendListener(OnSendListener listener) {
            onSendListener = listener;
            return this;
        }

        /**
         * Another name for setOnSendListener; whichever of the two is called last wins.
         */
        public CommentDialogBuilder setOnSubmitListener(OnSendListener listener) {
            return setOnSendListener(listener);
        }

        public CommentDialog create() {
            CommentDialog dialog = new CommentDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            EditText edit = new EditText(context);
            // The hint and button text are fixed strings, not resources.
            edit.setHint("写评论...");
            // Width 0 with weight 1 lets the field take all the room the button leaves.
            layout.addView(edit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            Button send = new Button(context);
            send.setText("发送");
            // Send neither clears the field nor closes the dialog; with a null listener the button
            // does nothing.
            send.setOnClickListener(v -> {
                if (onSendListener != null) {
                    onSendListener.onSend(edit.getText().toString());
                }
            });
            layout.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(layout);
            dialog.contentEdit = edit;
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }
    }
}
