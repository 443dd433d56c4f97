/*
 * Wraps a JmCaptchaDialog built by the nested Builder and exposes only show and dismiss;
 * JmCaptchaDialog's positive button is bridged to OnConfirmListener.
 */
package com.eldero.android.complat.widget.dialog;

import android.content.Context;

import com.eldero.android.widget.dialog.JmCaptchaDialog;

/**
 * The picture captcha of the older weex pages; the check is JmCaptchaDialog's. The confirm
 * listener hears of a right answer.
 */
public class CaptchaDialog {

    /** The right code was entered. */
    public interface OnConfirmListener {
        void onConfirm();
    }

    private final JmCaptchaDialog dialog;

    private CaptchaDialog(JmCaptchaDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private OnConfirmListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnConfirmListener(OnConfirmListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaDialog create() {
            return new CaptchaDialog(new JmCaptchaDialog.Builder(context)
                    .setPositiveButton(() -> {
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    })
                    .create());
        }
    }
}
