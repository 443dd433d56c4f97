/*
 * Builds a centered agreement prompt with a title, a subtitle, a message whose agreement names can
 * be tapped, an agree checkbox and up to two buttons. Callers chain setters on the nested Builder
 * and then call create. create inflates DialogAgreementTipBinding, copies the stored texts into
 * the views and wires handlers that close the dialog. setAgreement must run before create for the
 * subtitle and linked message to appear, because it both stores the bean and builds the list that
 * link taps index into.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.agreement.databinding.DialogAgreementTipBinding;
import com.eldero.android.bean.Agreement;
import com.eldero.android.bean.AgreementBean;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.SpannableUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.listener.OnNegativeListener;
import com.eldero.android.listener.OnPositiveListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The content view comes only from Builder.create; this class itself adds only window sizing.
 */
public class AgreementTipDialog extends Dialog {

    /**
     * Uses the BottomSheet style resource, and create goes through this constructor, so every
     * Builder-made dialog gets that theme.
     */
    public AgreementTipDialog(@NonNull Context context){
        this(context, R.style.BottomSheet);
    }

    public AgreementTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window can be null, and then sizing is skipped. Otherwise the width is 80% of the
        // screen: a 1080 px wide screen gives (int) 864.0 = 864 px.
        Window window = getWindow();
        if(window != null){
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Holds texts, listeners and agreement data until create reads them into a fresh dialog; the
     * click handlers read the Builder's fields when tapped.
     */
    public static class Builder{

        @NonNull
        private final Context mContext;

        /**
         * Defaults to a non-empty text, so the title row shows unless setTitle passes an empty
         * one.
         */
        @NonNull
        private CharSequence mTitle = "提示";
        private CharSequence mNegative;
        private CharSequence mPositive;

        private OnNegativeListener mNegativeListener;
        private OnPositiveListener mPositiveListener;

        private AgreementBean mAgreementBean;
        /**
         * Filled by setAgreement in a fixed order, user agreement first and then the privacy
         * entry; position i here must match keyword i in create.
         */
        private List<Agreement> mAgreements;

        public Builder(@NonNull Context context){
            mContext = context;
        }

        /**
         * Each call replaces the earlier list. A null bean leaves the list empty, and create then
         * hides the subtitle and message.
         */
        public Builder setAgreement(AgreementBean agreement){
            mAgreementBean = agreement;
            mAgreements = new ArrayList<>();
            if(mAgreementBean == null) return this;
            mAgreements.add(new Agreement(mAgreementBean.getUserAgreementName(),mAgreementBean.getUserAgreementContent()));
            mAgreements.add(new Agreement(mAgreementBean.getSecretAgreementName(),mAgreementBean.getSecretConfig()));
            return this;
        }

        public Builder setNegativeButton(@NonNull CharSequence charSequence,@NonNull OnNegativeListener listener){
            mNegative = charSequence;
            mNegativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@NonNull CharSequence charSequence,@NonNull OnPositiveListener listener){
            mPositive = charSequence;
            mPositiveListener = listener;
            return this;
        }

        public Builder setTitle(@NonNull CharSequence charSequence){
            mTitle = charSequence;
            return this;
        }

        public AgreementTipDialog create(){
            return create(false);
        }

        /**
         * The no-argument create passes false, so the dialog can then be closed only through its
         * buttons.
         */
        public AgreementTipDialog create(boolean cancelable){
            final AgreementTipDialog dialog = new AgreementTipDialog(mContext);
            // Inflates with the dialog's own inflater so the views take the dialog's themed
            // context.
            final DialogAgreementTipBinding mBinding = DialogAgreementTipBinding.inflate(dialog.getLayoutInflater());
            dialog.setCancelable(cancelable);
            dialog.setContentView(mBinding.getRoot());
            //标题
            mBinding.dialogTilteTv.setVisibility(StringUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
            mBinding.dialogTilteTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            mBinding.dialogTilteTv.setText(mTitle);

            // 副标题和内容（含隐私协议）
            if (mAgreementBean != null) {
                mBinding.dialogSubtilteTv.setText(mAgreementBean.getAppAgreementContent());
                
                // Without LinkMovementMethod the clickable spans in the message would not receive
                // taps.
                mBinding.dialogMsgTv.setMovementMethod(LinkMovementMethod.getInstance());
                // Keywords follow mAgreements order, so the tap callback's index selects the
                // matching Agreement: a tap on the second name gives index 1, the privacy entry,
                // which is sent as the "agreement" parcelable to /agreement/AgreementActivity.
                String[] keywords = new String[mAgreements.size()];
                for(int i = 0; i < mAgreements.size(); i++){
                    keywords[i] = mAgreements.get(i).getAgreementName();
                }
                SpannableString spannableString = SpannableUtils.getSpannable(mAgreementBean.getAppAgreementTips(), keywords, (index) -> ARouter.getInstance().build("/agreement/AgreementActivity").withParcelable("agreement", mAgreements.get(index)).navigation(), (textPaint) -> {
                    textPaint.setColor(Color.parseColor("#1677FF"));
                    textPaint.setUnderlineText(false);
                }
                );
                // When no spannable comes back, the message keeps whatever text the layout gave
                // it.
                if(spannableString != null) {
                    mBinding.dialogMsgTv.setText(spannableString);
                }
            } else {
                mBinding.dialogSubtilteTv.setVisibility(View.GONE);
                mBinding.dialogMsgTv.setVisibility(View.GONE);
            }



            //否定按钮
            mBinding.dialogNegativeBtn.setVisibility(StringUtils.isEmpty(mNegative) ? View.GONE : View.VISIBLE);
            mBinding.dialogNegativeBtn.setText(mNegative);


            //肯定按钮
            mBinding.dialogPositiveBtn.setVisibility(StringUtils.isEmpty(mPositive) ? View.GONE : View.VISIBLE);
            mBinding.dialogPositiveBtn.setText(mPositive);
            // The divider shows only when both buttons are visible.
            mBinding.dialogVerticalDivierView.setVisibility(StringUtils.isEmpty(mNegative) || StringUtils.isEmpty(mPositive) ? View.GONE : View.VISIBLE);
            // The checkbox only recolors the positive button; the isChecked test in the positive
            // click handler is what blocks the action.
            mBinding.dialogAgreeCheck.setOnCheckedChangeListener((compoundButton, b) -> {
                if(b) {
                    mBinding.dialogPositiveBtn.setTextColor(Color.parseColor("#007aff"));
                }else {
                    mBinding.dialogPositiveBtn.setTextColor(Color.parseColor("#999999"));
                }
            });
            mBinding.dialogNegativeBtn.setOnClickListener((v)->{
                // The negative listener gets index 0 and the button text, and the dialog closes
                // whether or not a listener is set.
                if(mNegativeListener != null) mNegativeListener.onClick(0, mNegative.toString());
                dialog.dismiss();
            });

            mBinding.dialogPositiveBtn.setOnClickListener((v)->{
                // A tap while the checkbox is unchecked is ignored and leaves the dialog open.
                if(!mBinding.dialogAgreeCheck.isChecked()) return;
                if(mPositiveListener != null) mPositiveListener.onClick(1, mPositive.toString());
                dialog.dismiss();
            });
            return dialog;
        }


    }

}
