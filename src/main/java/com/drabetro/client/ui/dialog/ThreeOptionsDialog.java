/*
 * Shows a full-width bottom sheet with up to three option rows and a cancel row. Like the other
 * dialogs here, it is configured by chained setters that take effect only when onCreate runs on
 * first show. initWindow sets the sheet's behaviour and size, then initView binds each row to the
 * OnOptionClick listener with one of the option constants. The third row's text and visibility
 * come only from the layout. The cancel row reports before closing, while the option rows close
 * first and then report.
 */
package com.drabetro.client.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.drabetro.client.R;
import com.drabetro.client.base.BaseDialog;
import com.drabetro.client.databinding.DialogThreeOptionsBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;

public class ThreeOptionsDialog extends BaseDialog {

    public final static int OPTION_ONE = 1;
    public final static int OPTION_TWO = 2;
    public final static int OPTION_THREE = 3;

    /**
     * Reported only by the cancel row; a touch outside the sheet closes it without any report.
     */
    public final static int OPTION_CANCEL = -1;

    private OnOptionClick optionClick;

    private String oneText;

    /**
     * When true, the first row is removed from the layout, and the remaining rows move up.
     */
    private boolean oneGone;

    private String twoText;

    private boolean twoGone;

    private Context context;

    private DialogThreeOptionsBinding binding;

    public ThreeOptionsDialog setOptionClick(OnOptionClick optionClick) {
        this.optionClick = optionClick;
        return this;
    }

    public ThreeOptionsDialog(Context context) {
        this(context, R.style.CommonDialogStyle);
    }

    public ThreeOptionsDialog(Context context, int style) {
        super(context, style);
        this.context = context;
    }

    public ThreeOptionsDialog setOneText(String oneText) {
        this.oneText = oneText;
        return this;
    }

    public ThreeOptionsDialog setOneGone(boolean oneGone) {
        this.oneGone = oneGone;
        return this;
    }

    public ThreeOptionsDialog setTwoText(String twoText) {
        this.twoText = twoText;
        return this;
    }

    public ThreeOptionsDialog setTwoGone(boolean twoGone) {
        this.twoGone = twoGone;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogThreeOptionsBinding.inflate(LayoutInflater.from(context));

        setContentView(binding.getRoot());
        initWindow();
    }

    private void initWindow() {
        setCancelable(false);
        // Outside touches close the sheet, but no option callback is invoked for them.
        setCanceledOnTouchOutside(true);
        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The slide animation and bottom gravity are set on the window before the width is
        // applied.
        window.setWindowAnimations(R.style.BottomStyle);
        window.setGravity(Gravity.BOTTOM);
        int screenWidth = DeviceUtils.getScreenWidth(context);
        params.width = screenWidth;
        window.setAttributes(params);

        initView();
    }

    private void initView() {
        int radius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_6);

        ViewUtils.setBackground(context, binding.llThreeOptions, Color.TRANSPARENT, R.color.primaryBackground,
                R.color.primaryBackground, radius, radius, 0, 0, 0);

        // The listener runs while the dialog is still open, and cancel() follows.
        binding.tvCancel.setOnClickListener((v) -> {
            if (optionClick != null) {
                optionClick.onOption(OPTION_CANCEL);
            }
            cancel();
        });

        // Empty or null text keeps the layout's default label.
        if (!TextUtils.isEmpty(oneText)) {
            binding.tvOne.setText(oneText);
        }
        binding.tvOne.setVisibility(oneGone ? View.GONE : View.VISIBLE);
        binding.tvOne.setOnClickListener((v) -> {
            // cancel() comes first, so the handler runs after the sheet has begun closing and may
            // safely open another dialog.
            cancel();
            if (optionClick != null) {
                optionClick.onOption(OPTION_ONE);
            }
        });

        if (!TextUtils.isEmpty(twoText)) {
            binding.tvTwo.setText(twoText);
        }
        binding.tvTwo.setVisibility(twoGone ? View.GONE : View.VISIBLE);
        binding.tvTwo.setOnClickListener((v) -> {
            cancel();
            if (optionClick != null) {
                optionClick.onOption(OPTION_TWO);
            }
        });

        // The third row is always visible and keeps its layout text.
        binding.tvThree.setOnClickListener((v) -> {
            cancel();
            if (optionClick != null) {
                optionClick.onOption(OPTION_THREE);
            }
        });
    }

    public interface OnOptionClick {
        void onOption(int type);
    }

}
