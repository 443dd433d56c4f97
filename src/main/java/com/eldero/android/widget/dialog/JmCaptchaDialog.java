/*
 * Builds a captcha dialog entirely in code: a picture, a text field, a tip line and cancel and
 * confirm buttons, stacked in a vertical LinearLayout. The shared CaptchaUtils instance draws
 * every picture and also judges the typed text through checkCode. Only the positive listener is
 * exposed, so cancelling reports nothing.
 */
package com.eldero.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldero.android.complat.CaptchaUtils;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.widget.R;

/**
 * Asks for the code of a picture captcha. A right answer closes the dialog and tells the positive
 * listener; a wrong one shows a new picture and says so; a tap on the picture shows a new one.
 */
public class JmCaptchaDialog extends Dialog {

    /** The right code was entered. */
    public interface OnPositiveListener {
        void onClick();
    }

    private JmCaptchaDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private OnPositiveListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPositiveButton(OnPositiveListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public JmCaptchaDialog create() {
            JmCaptchaDialog dialog = new JmCaptchaDialog(context);
            // Unlike the other dialogs here, this one keeps the window title and sets it.
            dialog.setTitle(R.string.base_captcha_title);
            // All three sizes come from DensityUtils.dp2px. The same width and height are used for
            // every redraw, so the picture never changes size.
            int padding = DensityUtils.dp2px(16);
            int width = DensityUtils.dp2px(120);
            int height = DensityUtils.dp2px(44);

            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding);

            ImageView picture = new ImageView(context);
            picture.setContentDescription(context.getString(R.string.base_captcha_title));
            picture.setImageBitmap(CaptchaUtils.getInstance().createBitmap(width, height));
            // Each tap asks CaptchaUtils for a new bitmap of the same size.
            picture.setOnClickListener(v -> picture.setImageBitmap(CaptchaUtils.getInstance().createBitmap(width, height)));
            content.addView(picture, new LinearLayout.LayoutParams(width, height));

            EditText input = new EditText(context);
            input.setHint(R.string.base_captcha_hint);
            // Suggestions are turned off so the keyboard does not offer words while the code is
            // typed.
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            content.addView(input, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            TextView tip = new TextView(context);
            tip.setTextColor(0xFFE53935);
            tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            content.addView(tip);

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            Button cancel = new Button(context);
            cancel.setText(R.string.base_cancel);
            cancel.setOnClickListener(v -> dialog.dismiss());
            Button confirm = new Button(context);
            confirm.setText(R.string.base_confirm);
            confirm.setOnClickListener(v -> {
                // checkCode alone decides the branch; the text is passed exactly as typed, without
                // trimming.
                if (CaptchaUtils.getInstance().checkCode(input.getText().toString())) {
                    // The dialog closes before the listener runs.
                    dialog.dismiss();
                    if (positiveListener != null) {
                        positiveListener.onClick();
                    }
                } else {
                    // A wrong answer keeps the dialog open, shows the tip, clears the field and
                    // draws a new picture, so each attempt uses a different picture.
                    tip.setText(R.string.base_captcha_wrong);
                    input.setText("");
                    picture.setImageBitmap(CaptchaUtils.getInstance().createBitmap(width, height));
                }
            });
            buttons.addView(cancel);
            buttons.addView(confirm);
            content.addView(buttons);
            dialog.setContentView(content);
            return dialog;
        }
    }
}
