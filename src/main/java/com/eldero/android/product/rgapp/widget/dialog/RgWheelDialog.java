package com.eldero.android.product.rgapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.eldero.android.product.databinding.RgWheelDialogBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's one-wheel picker at the bottom of the screen (the canteen picker of the user centre): the title, the items on the wheel (starting at
 * setCurrentItem) and cancel and confirm buttons; confirm tells the listener the item on the wheel
 * and its position.
 */
public class RgWheelDialog extends Dialog {

    /** The item picked and its position, from 0. */
    public interface OnItemClickListener {
        void onItemClick(String item, int index);
    }

    private RgWheelDialog(@NonNull Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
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

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public RgWheelDialog create() {
            RgWheelDialog dialog = new RgWheelDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            RgWheelDialogBinding binding = RgWheelDialogBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            binding.tvTitle.setText(title);
            binding.tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.INVISIBLE : View.VISIBLE);
            binding.options.setCyclic(false);
            binding.options.setDividerType(WheelView.DividerType.FILL);
            binding.options.setTextColorCenter(Color.parseColor("#333333"));
            binding.options.setTextColorOut(Color.parseColor("#999999"));
            binding.options.setAdapter(new WheelAdapter<String>() {
                @Override
                public int getItemsCount() {
                    return items.size();
                }

                @Override
                public String getItem(int index) {
                    return index >= 0 && index < items.size() ? items.get(index) : null;
                }

                @Override
                public int indexOf(String o) {
                    return items.indexOf(o);
                }
            });
            binding.options.setCurrentItem(Math.max(0, Math.min(currentItem, items.size() - 1)));
            binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
            binding.btnSubmit.setOnClickListener(v -> {
                dialog.dismiss();
                int index = binding.options.getCurrentItem();
                if (itemClickListener != null && index < items.size()) {
                    itemClickListener.onItemClick(items.get(index), index);
                }
            });
            return dialog;
        }
    }
}
