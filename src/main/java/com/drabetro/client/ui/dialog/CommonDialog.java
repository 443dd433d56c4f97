/*
 * Shows a centred confirm dialog with one or two buttons, set up through chained setters before it
 * is first shown. The setters only store fields; onCreate reads them once to inflate the layout,
 * fill in default button colours, size the window and call initView. Text, colour and size changes
 * made after the first show therefore never reach the views. The listeners are different: they are
 * read at click time. Back and outside touches are turned off, so closing the dialog depends on
 * the two buttons, each of which runs its listener and then calls cancel().
 */
package com.drabetro.client.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.drabetro.client.R;
import com.drabetro.client.base.BaseDialog;
import com.drabetro.client.config.AppData;
import com.drabetro.client.databinding.CommonDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;

/**
 * 通用的提示弹窗
 */
public class CommonDialog extends BaseDialog {

    private String title;
    private String hint;
    private String leftText, rightText;
    /**
     * A value of 0 means no colour was set, and onCreate replaces it with a default.
     */
    private int leftTextColor, rightTextColor;
    /**
     * Sizes are in dip and are applied only when greater than 0; otherwise the layout's own size
     * is kept.
     */
    private int rightTextSize, leftTextSize, titleTextSize;
    private CommonDialogClickListener listener;
    private CommonDialogCancelClickListener cancelListener;
    private Context context;
    private CommonDialogBinding binding;
    /**
     * When true, the left button and its divider are hidden, so only the right button remains.
     */
    private boolean singleButton;

    public CommonDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public CommonDialog(Context context, int style) {
        super(context, style);
        this.context = context;

    }

    public CommonDialog setTitle(String title) {

        this.title = title;

        return this;
    }

    public CommonDialog setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        return this;
    }

    public CommonDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CommonDialog setLeftText(String leftText) {
        this.leftText = leftText;
        return this;
    }

    public CommonDialog setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public CommonDialog setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        return this;
    }

    public CommonDialog setLeftTextSize(int leftTextSize) {
        this.leftTextSize = leftTextSize;
        return this;
    }

    public CommonDialog setRightTextSize(int rightTextSize) {
        this.rightTextSize = rightTextSize;
        return this;
    }

    public CommonDialog setTitleTextSize(int titleTextSize) {
        this.titleTextSize=titleTextSize;
        return this;
    }

    public CommonDialog setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        return this;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CommonDialogBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // Defaults are resolved here because the context's resources and theme are needed. With
        // nothing set, the right button gets the theme colour and the left button gets
        // primaryText.
        if (rightTextColor == 0) {
            rightTextColor = Color.parseColor(AppData.getThemeColor(context));
        }
        if (leftTextColor == 0) {
            leftTextColor = ContextCompat.getColor(context, R.color.primaryText);
        }

        int radius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);

        ViewUtils.setBackground(context, binding.llCommonDialog, Color.TRANSPARENT, R.color.primaryBackground, R.color.primaryBackground, radius, 0);
        // Both calls are needed so that neither the back key nor a touch outside the dialog can
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();

        int screenWidth = DeviceUtils.getScreenWidth(context);

        int marginHorizontal = context.getResources().getDimensionPixelSize(R.dimen.qb_px_27);

        // The width leaves the margin on each side. For example, a 1080px screen with a margin
        // that resolves to 60px gives a 960px wide dialog.
        params.width = screenWidth - marginHorizontal * 2;

        window.setAttributes(params);

        // Runs last, after the binding exists and the colour defaults are in place.
        initView();
    }

    private void initView() {

        // An empty or null title keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(title)) {
            binding.tvTitle.setText(title);
        }

        // The hint view is made visible only when there is text; otherwise its visibility stays as
        // the layout sets it.
        if (!TextUtils.isEmpty(hint)) {
            binding.tvHint.setVisibility(View.VISIBLE);
            binding.tvHint.setText(hint);
        }

        binding.tvLeftBtn.setTextColor(leftTextColor);

        binding.tvRightBtn.setTextColor(rightTextColor);

        if (!TextUtils.isEmpty(leftText)) {
            binding.tvLeftBtn.setText(leftText);
        }

        // Hiding the left button also removes the divider, so a lone right button is not flanked
        // by a line.
        if(singleButton){
            binding.tvLeftBtn.setVisibility(View.GONE);
            binding.gapLine.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightText)) {
            binding.tvRightBtn.setText(rightText);

        }

        if (titleTextSize > 0) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, titleTextSize);
        }
        if (leftTextSize > 0) {
            binding.tvLeftBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, leftTextSize);
        }
        if (rightTextSize > 0) {
            binding.tvRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, rightTextSize);
        }

        // The cancel listener runs before cancel(), so it sees the dialog still open; a null
        // listener just closes the dialog.
        binding.tvLeftBtn.setOnClickListener((v) -> {

            if (cancelListener != null) {
                cancelListener.onCancel();
            }

            cancel();
        });

        binding.tvRightBtn.setOnClickListener((v) -> {
            if (listener != null) {
                listener.onConfirm();
            }

            cancel();
        });
    }


    /**
     * Listeners are looked up when a button is tapped, so they can be set even after show().
     */
    public CommonDialog setCommonDialogClickListener(CommonDialogClickListener listener) {

        this.listener = listener;

        return this;

    }

    public CommonDialog setCommonDialogCancelClickListener(CommonDialogCancelClickListener listener) {

        this.cancelListener = listener;

        return this;

    }

    public interface CommonDialogClickListener {
        void onConfirm();
    }

    public interface CommonDialogCancelClickListener {
        void onCancel();
    }
}
