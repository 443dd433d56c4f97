/*
 * Builds a wheel picker anchored to the bottom of the screen. The builder collects the title,
 * items, start position and listener; create inflates the binding and passes its views to setUp,
 * which wires them. setUp is protected and generic, so a subclass can pass its own dialog and a
 * layout with the same kinds of views and get the same setup. The wheel reads the builder's items
 * list through an adapter, and confirm reports the item at the wheel's current position.
 */
package com.eldero.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.eldero.android.widget.databinding.JmWheelDialogBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A one-wheel picker at the bottom of the screen: the title, the items on the wheel (starting at
 * setCurrentItem) and cancel and confirm buttons; confirm tells the listener the item on the wheel
 * and its position.
 */
public class JmWheelDialog extends Dialog {

    /** The item picked and its position, from 0. */
    public interface OnItemClickListener {
        void onItemClick(String item, int index);
    }

    protected JmWheelDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        protected final Context context;
        private String title;
        /**
         * Defaults to 0; values out of range are clamped in setUp.
         */
        private int currentItem;
        private final List<String> items = new ArrayList<>();
        private OnItemClickListener itemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public Builder addItems(String[] items) {
            if (items != null) {
                this.items.addAll(Arrays.asList(items));
            }
            return this;
        }

        public Builder addItems(List<String> items) {
            if (items != null) {
                // Items are appended, so repeated calls add up and duplicates stay.
                this.items.addAll(items);
            }
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public JmWheelDialog create() {
            JmWheelDialog dialog = new JmWheelDialog(context);
            JmWheelDialogBinding binding = JmWheelDialogBinding.inflate(dialog.getLayoutInflater());
            return setUp(dialog, binding.getRoot(), binding.tvTitle, binding.options, binding.btnCancel, binding.btnSubmit);
        }

        /** Shows root (a layout with these views) in dialog, at the bottom of the screen, with this builder's picks. */
        protected <D extends JmWheelDialog> D setUp(D dialog, View root, TextView tvTitle, WheelView options, View btnCancel, View btnSubmit) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            tvTitle.setText(title);
            // INVISIBLE rather than GONE keeps the title row's height when there is no title.
            tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);
            // Not cyclic, so scrolling stops at the first and the last item.
            options.setCyclic(false);
            options.setDividerType(WheelView.DividerType.FILL);
            options.setTextColorCenter(Color.parseColor("#333333"));
            options.setTextColorOut(Color.parseColor("#999999"));
            options.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return items.size();
                }

                @Override
                public String getItem(int index) {
                    // Indexes out of range give null instead of throwing.
                    return index >= 0 && index < items.size() ? items.get(index) : null;
                }

                @Override
                public int indexOf(String o) {
                    // indexOf returns the first match, so with duplicates the earlier index wins.
                    return items.indexOf(o);
                }
            });
            // Clamps the start into 0..size-1. For example, 10 with 3 items gives 2 and -4 gives
            // 0; an empty list gives max(0, -1) = 0.
            options.setCurrentItem(Math.max(0, Math.min(currentItem, items.size() - 1)));
            btnCancel.setOnClickListener(v -> dialog.dismiss());
            btnSubmit.setOnClickListener(v -> {
                dialog.dismiss();
                // The position is read from the wheel after the dialog is dismissed.
                int index = options.getCurrentItem();
                // The size check skips the callback when the list is empty and position 0 holds no
                // item.
                if (itemClickListener != null && index < items.size()) {
                    itemClickListener.onItemClick(items.get(index), index);
                }
            });
            return dialog;
        }
    }
}
