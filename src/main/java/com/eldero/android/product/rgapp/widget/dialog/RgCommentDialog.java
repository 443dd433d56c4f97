/*
 * Builds a bottom-anchored, full-width comment input dialog that raises the soft keyboard, shows
 * how many of 140 characters are left, and rejects emoji input. Callers use Builder: setListener,
 * then create, which inflates the layout and wires a TextWatcher and the two image buttons. The
 * dialog's own onCreate only configures its window. The watcher's three callbacks share the
 * builder fields tmp and isEmoji and depend on the order before, on, after that each edit follows.
 */
package com.eldero.android.product.rgapp.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;

/**
 * The constructors are private, so instances come only from Builder.create(boolean), which uses
 * the BottomSheet theme.
 */
public class RgCommentDialog extends Dialog {
    private final Context mContext;

    private RgCommentDialog(@NonNull Context context) {
        super(context, R.style.BottomSheet);
        this.mContext = context;
    }

    private RgCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.GeneralDialogAnimation);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the edit text reach the input method.
            // SOFT_INPUT_ADJUST_RESIZE shrinks the window above the keyboard, and STATE_VISIBLE
            // asks for the keyboard when the dialog opens.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager inputMethodManager = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // toggleSoftInput flips the keyboard's current state, so if the keyboard is
                // already up, this call hides it.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
            WindowManager windowManager = window.getWindowManager();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics d = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(d);
            // The width becomes the full display width in pixels, so the sheet spans edge to edge;
            // the height stays as the layout gives it.
            layoutParams.width = d.widthPixels;
            window.setAttributes(layoutParams);
        }
    }

    public static class Builder {
        private OnClickListener mListener;
        private final Context mContext;
        private EditText commentEdit;
        private TextView changeTextNum;
        /**
         * Holds the text as it was before the latest edit; beforeTextChanged captures it, and
         * afterTextChanged writes it back when that edit added emoji.
         */
        private String tmp;
        /**
         * Set by onTextChanged and read by the other two callbacks of the same edit.
         */
        private boolean isEmoji = false;

        public Builder(Context context) {
            mContext = context;
        }

        public RgCommentDialog create() {
            return create(true);
        }

        public Builder setListener(OnClickListener listener) {
            this.mListener = listener;
            return this;
        }

        /**
         * Reads commentEdit and changeTextNum from the builder, so it always acts on the views of
         * the dialog this builder created most recently.
         */
        private final TextWatcher coontentTextWatcher = new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                if (isEmoji) {
                    // setText calls this watcher again. beforeTextChanged keeps tmp because
                    // isEmoji is still true. onTextChanged then sees a replacement whose before
                    // count is nonzero, since the text holds the emoji, so isEmoji is cleared and
                    // the nested afterTextChanged only updates the counter.
                    commentEdit.setText(tmp);//设置之前的文本内容
                    commentEdit.setSelection(tmp.length());//设置光标到最后
                    commentEdit.invalidate();//更新文本框
                    ToastUtils.showShort("不支持表情输入");
                } else {
                    //判断文本框字数
                    int textLength = s.length();
                    // The length counts UTF-16 chars. For example, 25 characters show 115 left;
                    // above 140 the label keeps its last value.
                    if (textLength <= 140) {
                        changeTextNum.setText("还可以输入" + (140 - textLength) + "字");
                        changeTextNum.setTextColor(Color.BLACK);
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
                // before == 0 means characters were only inserted. The scan runs from the
                // insertion point to the end of the text, so it covers the new characters plus any
                // text after them. Deletions and replacements reset the flag.
                if (before == 0) {
                    CharSequence subSequence = s.subSequence(start, s.length());
                    String str = subSequence.toString();
                    isEmoji = StringUtils.containsEmoji(str);
                } else {
                    isEmoji = false;
                }

            }
        };

        public RgCommentDialog create(boolean isCanceled) {
            RgCommentDialog dialog = new RgCommentDialog(mContext);
            // isCanceled decides whether the back key cancels the dialog; create() passes true.
            dialog.setCancelable(isCanceled);
            dialog.setContentView(R.layout.rg_comment_dialog);

            commentEdit = dialog.findViewById(R.id.comment_edit);
            changeTextNum = dialog.findViewById(R.id.change_text_num);

            ImageView cancle = dialog.findViewById(R.id.cancle);
            ImageView submit = dialog.findViewById(R.id.submit);
            commentEdit.requestFocus();

            // Adding the listener after the views are looked up matters because the watcher reads
            // the builder's view fields on every change.
            commentEdit.addTextChangedListener(coontentTextWatcher);

            cancle.setOnClickListener(view -> dialog.dismiss());
            // Submit passes the raw text on and leaves the dialog open, so the listener must
            // dismiss it. mListener is read at click time, so calling setListener after create
            // still takes effect.
            submit.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSubmitClick(commentEdit.getText().toString());
                }
            });
            return dialog;
        }

        public interface OnClickListener {
            void onSubmitClick(String content);
        }
    }
}
