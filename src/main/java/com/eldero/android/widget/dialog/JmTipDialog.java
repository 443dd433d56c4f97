/*
 * Builds a small tip dialog in code. create inflates a layout into a new FrameLayout that becomes
 * the content, styles the content wrapper, adds the icon and text chosen on the builder, and makes
 * the window background transparent. The icon is a spinner for loading and a coloured square for
 * the other types. Dialogs from create() cannot be cancelled unless create(boolean) allows it.
 */
package com.eldero.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldero.android.jssdklib.databinding.JmTipDialogLayoutBinding;

/**
 * 提示框：图标（加载中、成功、失败、信息）与一句提示
 */
public class JmTipDialog extends Dialog {

    public JmTipDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        /** 无图标 */
        public static final int ICON_TYPE_NOTHING = 0;
        /** 加载中 */
        public static final int ICON_TYPE_LOADING = 1;
        /** 成功 */
        public static final int ICON_TYPE_SUCCESS = 2;
        /** 失败 */
        public static final int ICON_TYPE_FAIL = 3;
        /** 信息 */
        public static final int ICON_TYPE_INFO = 4;

        private final Context context;
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        /**
         * As create(), and the dialog may be cancelled with back or outside taps when cancelable.
         */
        public JmTipDialog create(boolean cancelable) {
            JmTipDialog dialog = create();
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            return dialog;
        }

        public JmTipDialog create() {
            JmTipDialog dialog = new JmTipDialog(context);
            // Back cannot close the dialog by default; create(boolean) replaces this setting after
            // the dialog is built.
            dialog.setCancelable(false);
            FrameLayout parent = new FrameLayout(context);
            JmTipDialogLayoutBinding binding = JmTipDialogLayoutBinding.inflate(dialog.getLayoutInflater(), parent);
            LinearLayout content = binding.contentWrap;
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER);
            content.setBackgroundColor(0xCC000000);
            // 16 scaled by the display density and truncated; at density 2.0 this gives 32 px
            // padding and a 64 px icon square.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            content.setPadding(padding, padding, padding, padding);
            if (iconType == ICON_TYPE_LOADING) {
                content.addView(new ProgressBar(context));
            } else if (iconType != ICON_TYPE_NOTHING) {
                ImageView icon = new ImageView(context);
                icon.setImageDrawable(new ColorDrawable(iconType == ICON_TYPE_SUCCESS ? Color.GREEN
                        : iconType == ICON_TYPE_FAIL ? Color.RED : Color.YELLOW));
                content.addView(icon, new LinearLayout.LayoutParams(padding * 2, padding * 2));
            }
            // Text is added only when non-empty, so a tip can be just the icon.
            if (!TextUtils.isEmpty(tipWord)) {
                TextView text = new TextView(context);
                text.setText(tipWord);
                text.setTextColor(Color.WHITE);
                content.addView(text);
            }
            dialog.setContentView(parent);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the wrapper's own background
                // visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }
    }
}
