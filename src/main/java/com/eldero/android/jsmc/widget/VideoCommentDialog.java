/*
 * A comment-input dialog anchored to the bottom of the screen. Both constructors are private, so
 * it can only be built through the nested Builder. Builder.create inflates the view binding,
 * applies the cancelable flag, focuses the text field and attaches a watcher that tracks emoji
 * input and warns at 100 characters. It also routes the send button to the listener with the
 * current text. onCreate then pins the window to the bottom at full screen width and asks for the
 * soft keyboard.
 */
package com.eldero.android.jsmc.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.databinding.VideoCommentDialogBinding;

public class VideoCommentDialog extends Dialog {
    private final Context mContext;

    private VideoCommentDialog(@NonNull Context context) {
        // Uses the BottomSheet theme; the Builder always goes through this constructor.
        super(context, R.style.BottomSheet);
        this.mContext = context;
    }

    private VideoCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public static class Builder {
        private final Context mContext;
        private OnClickListener mListener;
        private boolean isEmoji = false;
        private String textBeforeChange;
        /**
         * Replaced on each create call, so it refers to the views of the most recently built
         * dialog.
         */
        private VideoCommentDialogBinding binding;

        public Builder(Context context) {
            mContext = context;
        }


        public VideoCommentDialog create() {
            // Defaults to a cancelable dialog.
            return create(true);
        }

        public Builder setListener(OnClickListener listener) {
            this.mListener = listener;
            return this;
        }

        public VideoCommentDialog create(boolean isCancelable) {
            VideoCommentDialog commentPopupWindow = new VideoCommentDialog(mContext);
            binding = VideoCommentDialogBinding.inflate(commentPopupWindow.getLayoutInflater());
            commentPopupWindow.setCancelable(isCancelable);
            commentPopupWindow.setContentView(binding.getRoot());
            binding.commentEdit.requestFocus();
            binding.commentEdit.addTextChangedListener(coontentTextWatcher);
            // The listener receives the raw text, which may be empty. Nothing here closes the
            // dialog or clears the field after sending, and with no listener the tap does nothing.
            binding.txtSend.setOnClickListener(v -> {
                if (mListener != null)
                    mListener.onSubmitClick(binding.commentEdit.getText().toString());
            });
            return commentPopupWindow;
        }

        public interface OnClickListener {
            void onSubmitClick(String str);
        }

        private final TextWatcher coontentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The snapshot in textBeforeChange is not refreshed while the previous change
                // inserted an emoji.
                if (!isEmoji) {
                    textBeforeChange = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // before == 0 means a pure insertion. The checked text runs from the insertion
                // point to the end, so typing a letter in front of an existing emoji also sets
                // isEmoji. Any replacement or deletion clears it.
                if (before == 0) {
                    CharSequence sub = s.subSequence(start, s.length());
                    isEmoji = StringUtils.containsEmoji(sub.toString());
                } else {
                    isEmoji = false;
                }
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Only a toast is shown at 100 or more characters. The watcher does not trim the
                // text, and the toast repeats on every further change.
                if (s.length() >= 100) {
                    //达到最大输入字符数
                    ToastUtils.showShort("最多输入100字");
                }
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setWindowAnimations(R.style.GeneralDialogAnimation);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets this window interact with the input method.
            w.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            //弹出输入法
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Toggles the keyboard, so it is shown when it is currently hidden.
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            WindowManager.LayoutParams params = w.getAttributes();
            WindowManager windowManager = w.getWindowManager();
            DisplayMetrics outMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
            // Width is set to the display's pixel width, so the dialog spans the screen whatever
            // the theme's default width.
            params.width = outMetrics.widthPixels;
            w.setAttributes(params);
        }
    }
}
