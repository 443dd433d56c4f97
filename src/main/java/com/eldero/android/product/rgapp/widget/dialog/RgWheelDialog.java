/*
 * Builds the app's bottom wheel picker: the Builder makes a new dialog, inflates the app's own
 * layout with that dialog's inflater, and hands the root, title, wheel and cancel and submit
 * buttons to the inherited setUp, whose result create returns.
 */
package com.eldero.android.product.rgapp.widget.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.eldero.android.product.databinding.RgWheelDialogBinding;
import com.eldero.android.widget.dialog.JmWheelDialog;

/**
 * The app's one-wheel picker at the bottom of the screen (the canteen picker of the user centre):
 * JmWheelDialog on the app's own layout.
 */
public class RgWheelDialog extends JmWheelDialog {

    /**
     * Private, so a dialog is only made through Builder.create.
     */
    private RgWheelDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder extends JmWheelDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public RgWheelDialog create() {
            RgWheelDialog dialog = new RgWheelDialog(context);
            RgWheelDialogBinding binding = RgWheelDialogBinding.inflate(dialog.getLayoutInflater());
            return setUp(dialog, binding.getRoot(), binding.tvTitle, binding.options, binding.btnCancel, binding.btnSubmit);
        }
    }
}
