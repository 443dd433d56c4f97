/*
 * Builds a centred confirmation dialog with a title, a negative and a positive button, and a
 * message in which agreement names are tappable links. The Builder collects the agreement data,
 * button texts and listeners. create inflates the layout, fills it and wires the clicks, and
 * onCreate sizes the window once the dialog is created. Tapping a name opens the agreement screen
 * through ARouter, with that agreement passed as a parcelable.
 */
package com.eldero.android.agreement;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.eldero.android.agreement.databinding.DialogAgreementBinding;
import com.eldero.android.bean.Agreement;
import com.eldero.android.bean.AgreementBean;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.SpannableUtils;
import com.eldero.android.listener.OnNegativeListener;
import com.eldero.android.listener.OnPositiveListener;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 协议展示弹层，选择同意与拒绝
 * 建造者模式
 */
public class AgreementDialog extends Dialog {

    public AgreementDialog(@NonNull Context context) {
        this(context, R.style.BottomSheet);
    }

    public AgreementDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The window takes 80 percent of the screen width; for example, 864 pixels on a
            // 1080-pixel screen.
            attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }

    }

    public static class Builder {

        private final Context mContext;

        private AgreementBean mAgreementBean;
        /**
         * Ordered list of agreements whose positions match the names passed as links; it is filled
         * only by setAgreement.
         */
        private List<Agreement> mAgreements;

        private CharSequence mNegative;
        private CharSequence mPositive;

        private OnNegativeListener mNegativeListener;
        private OnPositiveListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Without an argument the dialog cannot be dismissed by a back press or an outside touch.
         */
        public AgreementDialog create() {
            return create(false);
        }

        public Builder setAgreement(AgreementBean agreementBean) {
            mAgreementBean = agreementBean;
            // The list is reset on every call, so a null bean leaves it empty and a second call
            // does not add duplicates.
            mAgreements = new ArrayList<>();
            if (agreementBean == null) {
                return this;
            }
            // The user agreement goes first and the secret agreement second; create relies on this
            // order to map a tapped name back to its entry.
            mAgreements.add(new Agreement(agreementBean.getUserAgreementName(), agreementBean.getUserAgreementContent()));
            mAgreements.add(new Agreement(agreementBean.getSecretAgreementName(), agreementBean.getSecretConfig()));
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnNegativeListener listener) {
            mNegative = text;
            mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnPositiveListener listener) {
            mPositive = text;
            mPositiveListener = listener;
            return this;
        }

        public AgreementDialog create(boolean cancel) {
            AgreementDialog dialog = new AgreementDialog(mContext);
            DialogAgreementBinding binding = DialogAgreementBinding.inflate(dialog.getLayoutInflater());
            dialog.setCancelable(cancel);
            dialog.setContentView(binding.getRoot());
            // With no agreement data the title and message are hidden, leaving only the buttons.
            if (mAgreementBean == null) {
                binding.dialogTilteTv.setVisibility(View.GONE);
                binding.dialogMsgTv.setVisibility(View.GONE);
            } else {
                binding.dialogTilteTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.dialogTilteTv.setText(mAgreementBean.getClientPopupTitle());
                binding.dialogMsgTv.setMovementMethod(LinkMovementMethod.getInstance());
                // nameArray copies the names in list order, so an index into it selects the same
                // agreement from mAgreements in the click callback below.
                String[] nameArray = new String[mAgreements.size()];
                for (int i = 0; i < mAgreements.size(); i++) {
                    nameArray[i] = mAgreements.get(i).getAgreementName();
                }
                SpannableString spannable = SpannableUtils.getSpannable(mAgreementBean.getPopupContent(), nameArray, index -> {
                    ARouter.getInstance().build("/agreement/AgreementActivity")
                            .withParcelable("agreement", mAgreements.get(index))
                            .navigation();
                }, ds -> {
                    ds.setColor(Color.parseColor("#1677FF"));
                    ds.setUnderlineText(false);
                });
                // If no spannable is produced, the message keeps whatever text the layout gives
                // it.
                if (spannable != null) {
                    binding.dialogMsgTv.setText(spannable);
                }
            }

            binding.dialogNegativeBtn.setText(mNegative);
            binding.dialogPositiveBtn.setText(mPositive);

            // The negative listener receives code 0 and the button text, and the positive listener
            // receives code 1. Either button dismisses the dialog whether or not a listener is
            // set.
            binding.dialogNegativeBtn.setOnClickListener(v -> {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(0, mNegative.toString());
                }
                dialog.dismiss();
            });
            binding.dialogPositiveBtn.setOnClickListener(v -> {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(1, mPositive.toString());
                }
                dialog.dismiss();
            });
            return dialog;
        }
    }
}
