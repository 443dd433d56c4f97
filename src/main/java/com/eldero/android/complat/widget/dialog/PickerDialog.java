/*
 * PickerBuilder configures a JmWheelDialog.Builder and wraps the dialog it creates, exposing only
 * show and dismiss. The wheel's item callback becomes an OnItemSelectedListener call with the
 * wrapping PickerDialog and the index; the item text is dropped.
 */
package com.eldero.android.complat.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.eldero.android.widget.dialog.JmWheelDialog;

/**
 * A one-wheel picker of the older weex pages; the wheel is JmWheelDialog's. Confirm tells the
 * listener the dialog and the position picked.
 */
public class PickerDialog {

    /** The position picked, from 0. */
    public interface OnItemSelectedListener {
        void onItemSelected(PickerDialog dialog, int which);
    }

    private final Dialog dialog;

    private PickerDialog(@NonNull Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class PickerBuilder {
        private final JmWheelDialog.Builder builder;
        private OnItemSelectedListener listener;

        public PickerBuilder(Context context) {
            builder = new JmWheelDialog.Builder(context);
        }

        public PickerBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public PickerBuilder setSelectedIndex(int index) {
            // Passed to the wheel builder as its current item; any range checks are the wheel's.
            builder.setCurrentItem(index);
            return this;
        }

        public PickerBuilder setItems(String[] items) {
            builder.addItems(items);
            return this;
        }

        public PickerBuilder setOnItemSelectedListener(OnItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public PickerDialog create() {
            // The lambda is made before the wrapper exists, so this one-slot array lets it hand
            // that wrapper to the listener; the slot is filled below, before the dialog can be
            // shown.
            final PickerDialog[] picker = new PickerDialog[1];
            builder.setItemClickListener((item, index) -> {
                // listener is read at tap time, so setting it after create still takes effect.
                if (listener != null) {
                    listener.onItemSelected(picker[0], index);
                }
            });
            picker[0] = new PickerDialog(builder.create());
            return picker[0];
        }
    }
}
