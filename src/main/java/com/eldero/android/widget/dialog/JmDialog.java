/*
 * General dialog built from a layout binding. The builder collects the title, message, optional
 * input field, and the text and listener for each button, and create applies them. Each button
 * first dismisses the dialog, then calls its own listener with the button code, the button's
 * displayed text and the field's current text. The positive button is always shown; the negative
 * button and its divider appear only when a negative text was set.
 */
package com.eldero.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.eldero.android.jssdklib.databinding.JmDialogBinding;

/**
 * 通用对话框：标题、内容、可选输入框，一个或两个按钮
 */
public class JmDialog extends Dialog {

    /** 取消（左）按钮的编号 */
    public static final int BUTTON_NEGATIVE = 0;
    /** 确定（右）按钮的编号 */
    public static final int BUTTON_POSITIVE = 1;

    private JmDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 按钮点击：按钮编号、按钮文字、输入框内容（无输入框时为空串）
     */
    public interface OnClickListener {
        void onClick(int code, String buttonText, String inputText);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private boolean hasEditText;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;
        private String editText;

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

        /** 显示输入框，点击按钮时把输入内容交给监听 */
        public Builder setEditText() {
            this.hasEditText = true;
            return this;
        }

        /** 显示输入框，并预先填入 text */
        public Builder setEditText(String text) {
            this.hasEditText = true;
            // A null text still shows the field, just empty.
            this.editText = text;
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

        /** cancelable 为 false 时，返回键与点击外部都不能关闭对话框 */
        public JmDialog create(boolean cancelable) {
            // Builds the usual dialog first, then overrides both the back-key and the outside-tap
            // cancel flags.
            JmDialog dialog = create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public JmDialog create() {
            JmDialog dialog = new JmDialog(context);
            // Must come before setContentView, because window features cannot be requested
            // afterwards.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            JmDialogBinding binding = JmDialogBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            if (dialog.getWindow() != null) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            binding.dialogTilteTv.setText(title);
            binding.dialogTilteTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            binding.dialogMsgTv.setText(message);
            binding.dialogMsgTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            // A hidden field still exists, so listeners still receive its text, which is empty
            // unless a preset was given.
            binding.dialogEt.setVisibility(hasEditText ? View.VISIBLE : View.GONE);
            binding.dialogEt.setText(editText);
            // A null or empty positive text falls back to the default label, and the listener then
            // receives that label.
            binding.dialogPositiveBtn.setText(TextUtils.isEmpty(positiveText) ? "确定" : positiveText);
            binding.dialogPositiveBtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (positiveListener != null) {
                    // The texts are read at click time, so they reflect what is displayed and what
                    // was typed at that moment.
                    positiveListener.onClick(BUTTON_POSITIVE, binding.dialogPositiveBtn.getText().toString(),
                            binding.dialogEt.getText().toString());
                }
            });
            // Only null hides the negative button; an empty string shows it with no label.
            boolean hasNegative = negativeText != null;
            binding.dialogNegativeBtn.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
            binding.dialogVerticalDivierView.setVisibility(hasNegative ? View.VISIBLE : View.GONE);
            binding.dialogNegativeBtn.setText(negativeText);
            binding.dialogNegativeBtn.setOnClickListener(v -> {
                dialog.dismiss();
                if (negativeListener != null) {
                    negativeListener.onClick(BUTTON_NEGATIVE, binding.dialogNegativeBtn.getText().toString(),
                            binding.dialogEt.getText().toString());
                }
            });
            return dialog;
        }
    }
}
