/*
 * Builds a centered dialog in the BottomSheet style from a data-binding layout; the Builder
 * collects texts and listeners, and create wires them up. The Builder also owns the checked state,
 * which the check icon toggles and the positive button reads. The button listener types come from
 * RgMsgDialog.Builder. The agreement tip text comes from a string resource and gets two clickable
 * spans, whose actions call the optional OnUserAgree and OnprivacyProtocol callbacks when tapped.
 */
package com.eldero.android.product.rgapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.RgAuthuserDialogBinding;

/**
 * 授权提示: asks the user to let a page have the account's info. With the check tip on, the
 * positive button works only once the agreement box is ticked; the two links of the tip open the
 * user agreement and the privacy policy.
 */
public class RgAuthUserDialog extends Dialog {

    /**
     * Only applies the BottomSheet style; Builder.create sets the content and window size.
     */
    public RgAuthUserDialog(@NonNull Context context) {
        super(context, R.style.BottomSheet);
    }

    public static class Builder {
        private final Context mContext;
        private CharSequence mTitle;
        private CharSequence mMessage;
        private CharSequence mPositive;
        private CharSequence mNegative;
        private RgMsgDialog.Builder.OnPositiveListener mPositiveListener;
        private RgMsgDialog.Builder.OnNegativeListener mNegativeListener;
        private OnUserAgree mUserAgree;
        private OnprivacyProtocol mPrivacyProtocol;
        private boolean hasCheckTip = false;
        /**
         * Kept in the Builder, so a second dialog created from the same Builder starts with the
         * first one's tick.
         */
        private boolean isChecked = false;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(CharSequence title) {
            this.mTitle = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.mMessage = message;
            return this;
        }

        public Builder setCheckTip(boolean checkTip) {
            this.hasCheckTip = checkTip;
            return this;
        }

        public Builder setPositiveButton(CharSequence positive, RgMsgDialog.Builder.OnPositiveListener listener) {
            this.mPositive = positive;
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence negative, RgMsgDialog.Builder.OnNegativeListener listener) {
            this.mNegative = negative;
            this.mNegativeListener = listener;
            return this;
        }

        /**
         * The callback is read when the link is tapped, so it may still be set after create.
         */
        public Builder setUserAgreeButton(OnUserAgree userAgree) {
            this.mUserAgree = userAgree;
            return this;
        }

        public Builder setprivacyProtocol(OnprivacyProtocol privacyProtocol) {
            this.mPrivacyProtocol = privacyProtocol;
            return this;
        }

        /**
         * cancelable governs both the back key and a touch outside the dialog.
         */
        public RgAuthUserDialog create(boolean cancelable) {
            RgAuthUserDialog dialog = new RgAuthUserDialog(mContext);
            RgAuthuserDialogBinding binding = RgAuthuserDialogBinding.inflate(LayoutInflater.from(mContext));
            dialog.setContentView(binding.getRoot());
            // StringUtils.isEmpty on the title decides whether the title row shows.
            binding.dialogTilteTv.setVisibility(StringUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            binding.dialogTilteTv.setText(mTitle);
            binding.dialogMsgTv.setText(mMessage);
            // The layout's input field is always hidden in this dialog.
            binding.dialogEt.setVisibility(View.GONE);
            binding.dialogPositiveBtn.setText(mPositive);
            binding.dialogNegativeBtn.setText(mNegative);
            binding.loginTipLl.setVisibility(hasCheckTip ? View.VISIBLE : View.GONE);
            // LinkMovementMethod is what makes the ClickableSpans respond to taps.
            binding.loginTipTv.setMovementMethod(LinkMovementMethod.getInstance());
            binding.loginTipTv.setText(agreementText());
            binding.checkTipIv.setOnClickListener(v -> {
                isChecked = !isChecked;
                // The icon is the only visible sign of the tick; the positive click reads
                // isChecked.
                binding.checkTipIv.setImageResource(isChecked ? R.drawable.rg_empower_press : R.drawable.rg_empower);
            });
            binding.dialogPositiveBtn.setOnClickListener(v -> {
                // Only when the check tip is shown, the positive click is refused and the dialog
                // stays open until the box is ticked.
                if (hasCheckTip && !isChecked) {
                    ToastUtils.showShort("请先阅读并同意用户协议！");
                    return;
                }
                if (mPositiveListener != null) {
                    // Positive reports 0 and its label; String.valueOf turns a missing label into
                    // the text "null".
                    mPositiveListener.onClick(0, String.valueOf(mPositive), "");
                }
                dialog.dismiss();
            });
            binding.dialogNegativeBtn.setOnClickListener(v -> {
                if (mNegativeListener != null) {
                    // Negative reports 1; each button closes the dialog after its listener has
                    // run.
                    mNegativeListener.onClick(1, String.valueOf(mNegative), "");
                }
                dialog.dismiss();
            });
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Three quarters of the screen width, so 810 pixels on a 1080-pixel-wide screen.
                layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
                layoutParams.gravity = Gravity.CENTER;
                window.setAttributes(layoutParams);
            }
            return dialog;
        }

        /**
         * "我已阅读并同意《用户协议》和《隐私政策》" with the two titles as links.
         */
        private SpannableString agreementText() {
            String text = mContext.getString(R.string.login_ys_tip_txt);
            SpannableString spannable = new SpannableString(text);
            // The first 《 starts the user agreement link and the last 《 the privacy link; each
            // span runs through its matching 》 inclusive.
            int user = text.indexOf("《");
            int privacy = text.lastIndexOf("《");
            // With fewer than two 《 in the text, no links are added and the text stays plain.
            if (user >= 0 && privacy > user) {
                spannable.setSpan(link(() -> {
                    if (mUserAgree != null) mUserAgree.onClick();
                }), user, text.indexOf("》", user) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(link(() -> {
                    if (mPrivacyProtocol != null) mPrivacyProtocol.onClick();
                }), privacy, text.indexOf("》", privacy) + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }

        private ClickableSpan link(Runnable action) {
            return new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    action.run();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // Colours the link with agree_text and removes the default underline.
                    ds.setColor(mContext.getResources().getColor(R.color.agree_text));
                    ds.setUnderlineText(false);
                }
            };
        }

        public interface OnUserAgree {
            void onClick();
        }

        public interface OnprivacyProtocol {
            void onClick();
        }
    }
}
