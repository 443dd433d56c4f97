/*
 * Shows a bottom-anchored, full-width comment dialog with a text field, a remaining-character
 * counter, a cancel button and a submit button. Both constructors are private, so the Builder is
 * the way to get one. Builder.create inflates the layout, wires the text watcher and the buttons,
 * and returns the dialog; onCreate then positions and sizes the window when it is shown. The
 * watcher undoes any insertion that contains emoji and otherwise updates the counter against a
 * 140-character limit.
 */
package com.eldero.android.comment.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.eldero.android.comment.R;
import com.eldero.android.comment.databinding.JmCommentDialogBinding;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;

public class JmCommentDialog extends Dialog {

    private final Context mContext;

    /**
     * Runs when the dialog is first shown, after create has set the content; if there is no
     * window, the positioning, keyboard and width setup are all skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.GeneralDialogAnimation);
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);//允许弹出输入法
            // Asks for the keyboard to be visible on entry and resizes the window around it, so
            // the bottom-anchored field is not covered.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // 显示或者隐藏输入法
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            WindowManager windowManager = window.getWindowManager();
            WindowManager.LayoutParams lp = window.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            Display defaultDisplay = windowManager.getDefaultDisplay();
            defaultDisplay.getMetrics(d); // 获取屏幕尺寸
            lp.width = d.widthPixels; // 宽度
            window.setAttributes(lp);
        }
    }

    private JmCommentDialog(@NonNull Context context) {
        super(context, R.style.BottomSheet);
        mContext = context;
    }

    private JmCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public static class Builder {
        private final Context mContext;
        private OnClickListener mListener;
        /**
         * Set in onTextChanged and read by the next afterTextChanged; while it is true,
         * beforeTextChanged leaves tmp alone, so tmp keeps the last text without emoji.
         */
        private boolean isEmoji = false;//判断是否是表情符号
        private JmCommentDialogBinding binding;
        private String tmp;

        private final TextWatcher c_textWatcher = new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // setText(tmp) fires this watcher again, and that replacement has before > 0, so
                // onTextChanged clears isEmoji and the nested pass updates the counter for the
                // restored text. For example, typing an emoji after "hi" restores "hi" and shows
                // 138 remaining.
                if (isEmoji) {
                    //提示表情不支持输入
                    binding.commentEdit.setText(tmp);
                    binding.commentEdit.setSelection(tmp.length());
                    binding.commentEdit.invalidate();
                    ToastUtils.showShort("不支持表情输入");
                } else {
                    int len = s.length();
                    // Past 140 characters the counter keeps its last text and color, and nothing
                    // here blocks the longer input.
                    if (len <= 140) {
                        binding.changeTextNum.setText("还可以输入" + (140 - len) + "字");
                        binding.changeTextNum.setTextColor(Color.BLACK);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!isEmoji) {
                    tmp = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // before == 0 means a pure insertion, and the check covers the text from the
                // insertion point to its end, not only the inserted characters; deletions and
                // replacements never count as emoji.
                if (before == 0) {
                    CharSequence input = s.subSequence(start, s.length());
                    isEmoji = StringUtils.containsEmoji(input.toString());
                } else {
                    isEmoji = false;
                }
            }
        };

        public Builder(Context context) {
            mContext = context;
        }

        public JmCommentDialog create() {
            return create(true);
        }

        public Builder setListener(OnClickListener listener) {
            mListener = listener;
            return this;
        }

        public JmCommentDialog create(boolean isCanceledOnTouchOutside) {
            // Each call builds a new dialog and replaces binding, so the shared watcher then
            // writes to the newest dialog's views.
            final JmCommentDialog dialog = new JmCommentDialog(mContext);
            binding = JmCommentDialogBinding.inflate(dialog.getLayoutInflater());
            dialog.setCancelable(isCanceledOnTouchOutside);
            dialog.setContentView(binding.getRoot());
            binding.commentEdit.requestFocus();
            binding.commentEdit.addTextChangedListener(c_textWatcher);
            binding.cancle.setOnClickListener(v -> dialog.dismiss());
            // mListener is read at click time, so a listener set after create still takes effect;
            // submitting does not dismiss the dialog.
            binding.submit.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSubmitClick(binding.commentEdit.getText().toString());
                }
            });
            return dialog;
        }

        public interface OnClickListener {
            /**
             * 点击确定
             *
             * @param content 评论内容
             */
            void onSubmitClick(String content);
        }
    }
}
