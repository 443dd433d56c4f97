/*
 * Shows a centered, non-cancelable dialog holding one picture loaded from a URL plus a close icon.
 * Builder stores the URL and two listeners. create inflates rg_msgpic_dialog, sizes the image and
 * loads it through LoaderUtils, then wires the taps: the picture runs the positive listener and
 * the close icon the negative one, and each then dismisses the dialog. onCreate sizes the window
 * to fixed fractions of the screen.
 */
package com.eldero.android.product.rgapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.product.R;
import com.eldero.android.complat.widget.roundwidget.JmRoundImageView;

public class RgMsgPicDialog extends Dialog {

    /**
     * Records the content view from whichever setContentView overload ran last, before delegating
     * to Dialog.
     */
    private View mContentView;

    public RgMsgPicDialog(@NonNull Context context) {
        this(context, R.style.BottomSheet);
    }
    public RgMsgPicDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.MyDialogStyle);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
            // For example, a 1080 by 2340 pixel screen gives a window 810 by 1287 pixels; the
            // casts truncate fractions.
            layoutParams.height = (int) (ScreenUtils.getScreenHeight() * 0.55);
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        // With both cancel paths off, only the two icons wired in create dismiss the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void setContentView(@NonNull View view) {
        mContentView = view;
        super.setContentView(view);
    }
    public static class Builder {
        private Context mContext;
        private OnNegativeListener mNegativeListener;
        private String url;//图片链接
        private OnPositiveListener mPositiveListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * setUrl must come before create because the URL goes to the loader here; the listeners
         * are read when a tap happens.
         */
        public RgMsgPicDialog create() {
            RgMsgPicDialog dialog = new RgMsgPicDialog(mContext);
            dialog.setContentView(R.layout.rg_msgpic_dialog);
            // The cast fails with ClassCastException if msg_iv in the layout is not a
            // JmRoundImageView (the type its binding, RgMsgpicDialogBinding, names).
            ImageView msg_iv = (JmRoundImageView) dialog.findViewById(R.id.msg_iv);
            ImageView close_iv = dialog.findViewById(R.id.close_iv);
            // The height is six fifths of the dialog width. A width of 1080 gives (int)(810.0) =
            // 810, then 810*6/5 = 972 in integer arithmetic.
            msg_iv.getLayoutParams().height = (int)(ScreenUtils.getScreenWidth() * 0.75)*6/5;
            // Shows the same drawable as placeholder while loading and on error; centerCrop fills
            // the sized view and crops the overflow.
            new LoaderUtils.Builder()
                    .into(msg_iv)
                    .load(url)
                    .centerCrop()
                    .placeholder(R.drawable.general_default_imagebg3_2)
                    .error(R.drawable.general_default_imagebg3_2)
                    .show();
            // The listener runs before dismiss, so it still sees the dialog showing.
            msg_iv.setOnClickListener(v -> {
                if (mPositiveListener != null) {
                    mPositiveListener.onClick();
                }
                dialog.dismiss();
            });
            close_iv.setOnClickListener(v -> {
                if (mNegativeListener != null) {
                    mNegativeListener.onClick();
                }
                dialog.dismiss();
            });
            return dialog;
        }

        public Builder setCloseButton(RgMsgPicDialog.Builder.OnNegativeListener listener) {
            this.mNegativeListener = listener;
            return this;
        }

        public Builder setPicButton(RgMsgPicDialog.Builder.OnPositiveListener listener) {
            this.mPositiveListener = listener;
            return this;
        }

        public Builder setUrl (String url) {
            this.url = url;
            return this;
        }

        public interface OnNegativeListener {
            void onClick();
        }

        public interface OnPositiveListener {
            void onClick();
        }
    }

}
