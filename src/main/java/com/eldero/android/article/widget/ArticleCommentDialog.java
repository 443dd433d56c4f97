/*
 * Shows a full-width bottom-sheet dialog for writing a comment, with the soft keyboard open and
 * the text field focused. The Builder inflates the binding and wires a text watcher that rejects
 * emoji insertions and updates a remaining-character counter against a 140 limit. It also forwards
 * the text to a listener when the send view is tapped. onCreate only adjusts window placement and
 * keyboard behavior; all content comes from the Builder, so dialogs must be made through create.
 */
package com.eldero.android.article.widget;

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

import androidx.annotation.NonNull;

import com.eldero.android.article.R;
import com.eldero.android.article.databinding.ArticleCommentDialogBinding;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;

public class ArticleCommentDialog extends Dialog {

    /**
     * Kept so onCreate can reach the input method service.
     */
    private final Context mContext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        if (win == null) {
            return;
        }
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.GeneralDialogAnimation);
        // 允许输入法与对话框交互
        win.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // 输入法显示
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Toggles the soft keyboard so it appears together with the dialog, in addition to the
        // visible input mode requested just above.
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Sets the window width to the display width in pixels, e.g. 1080 on a 1080-pixel-wide
        // screen, so the sheet spans edge to edge.
        WindowManager windowManager = win.getWindowManager();
        WindowManager.LayoutParams lp = win.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        lp.width = dm.widthPixels;
        win.setAttributes(lp);
    }

    private ArticleCommentDialog(@NonNull Context context) {
        super(context, R.style.BottomSheet);
        this.mContext = context;
    }

    private ArticleCommentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public static class Builder {

        private final Context mContext;

        /**
         * isEmoji and tmp are shared by the three watcher callbacks of one edit: tmp is the text
         * snapshot taken before the change, and isEmoji says whether the inserted part holds an
         * emoji.
         */
        private boolean isEmoji = false;
        private String tmp;
        private OnClickListener mListener;
        private ArticleCommentDialogBinding binding;

        public Builder(Context context) {
            this.mContext = context;
        }

        public ArticleCommentDialog create() {
            return create(true);
        }

        public Builder setListener(OnClickListener l) {
            this.mListener = l;
            return this;
        }

        /**
         * cancelable controls dismissal by the back key. The binding is kept in the Builder so the
         * watcher and the click handler can reach the edit field; calling create again replaces it
         * with the new dialog's views.
         */
        public ArticleCommentDialog create(boolean cancelable) {
            ArticleCommentDialog dialog = new ArticleCommentDialog(mContext);
            binding = ArticleCommentDialogBinding.inflate(dialog.getLayoutInflater());
            // 设置Dialog的一些属性
            dialog.setCancelable(cancelable);
            dialog.setContentView(binding.getRoot());
            binding.commentEdit.requestFocus();
            binding.commentEdit.addTextChangedListener(coontentTextWatcher);
            // Sends the raw text, which may be empty; nothing is sent when no listener is set.
            binding.txtSend.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.onSubmitClick(binding.commentEdit.getText().toString());
                }
            });
            return dialog;
        }

        @SuppressLint("SetTextI18n")
        private final TextWatcher coontentTextWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While isEmoji is still true from a rejected insertion, the snapshot is kept, so
                // the setText in afterTextChanged, which re-enters this watcher, does not
                // overwrite it.
                if (!isEmoji) {
                    tmp = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only pure insertions, with nothing replaced, are checked, and the check covers
                // everything from the insertion start to the end of the text; replacements and
                // deletions clear the flag.
                if (before == 0) {
                    CharSequence input = s.subSequence(start, s.length());
                    isEmoji = StringUtils.containsEmoji(input.toString());
                } else {
                    isEmoji = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // On an emoji the text is restored to the snapshot and the cursor moved to its
                // end, e.g. "hi" plus an emoji goes back to "hi" with the cursor at 2.
                if (isEmoji) {
                    binding.commentEdit.setText(tmp);
                    binding.commentEdit.setSelection(tmp.length());
                    binding.commentEdit.invalidate();
                    ToastUtils.showShort("不支持表情输入");
                } else {
                    int editEnd = s.length();
                    // The counter shows 140 minus the length, e.g. 25 characters gives 115; beyond
                    // 140 characters the label keeps its last value.
                    if (editEnd <= 140) { //不超过140
                        binding.changeTextNum.setText("还可以输入" + (140 - editEnd) + "字");
                        binding.changeTextNum.setTextColor(Color.BLACK);
                    }
                }
            }
        };

        public interface OnClickListener {
            void onSubmitClick(String inputContent);
        }
    }
}
