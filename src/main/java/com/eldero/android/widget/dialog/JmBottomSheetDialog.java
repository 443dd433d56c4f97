/*
 * Builds a full-width dialog pinned to the bottom of the screen, with an optional title, a
 * RecyclerView of the builder's strings and a cancel button. The builder collects the title, items
 * and listener, and create inflates the layout and wires them together; the adapter reads the
 * builder's items list directly. Tapping an item dismisses the dialog and then reports that item.
 * The cancel button only dismisses, with no callback.
 */
package com.eldero.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.jssdklib.databinding.JmBottomSheetDialogBinding;
import com.eldero.android.jssdklib.databinding.JmBottomSheetItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 底部弹出的选项列表：可选标题、若干选项与取消按钮
 */
public class JmBottomSheetDialog extends Dialog {

    private JmBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 选项点击：选项文字与位置（从 0 起）
     */
    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private final List<String> items = new ArrayList<>();
        private OnItemClickListener itemClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder addItems(String[] items) {
            if (items != null) {
                // Null arrays are ignored; items add up across calls and duplicates are kept.
                this.items.addAll(Arrays.asList(items));
            }
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public JmBottomSheetDialog create() {
            JmBottomSheetDialog dialog = new JmBottomSheetDialog(context);
            // Must come before setContentView, because window features cannot be requested once
            // content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            JmBottomSheetDialogBinding binding = JmBottomSheetDialogBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                // Bottom gravity plus MATCH_PARENT width makes the window span the bottom edge of
                // the screen; its height wraps the title, list and button.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            binding.dialogTilteTv.setText(title);
            // The title row is GONE for a null or empty title, so the list moves up into its
            // place.
            binding.dialogTilteTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            binding.dialogListRv.setLayoutManager(new LinearLayoutManager(context));
            binding.dialogListRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // An empty anonymous subclass is needed because RecyclerView.ViewHolder is
                    // abstract.
                    return new RecyclerView.ViewHolder(JmBottomSheetItemBinding.inflate(dialog.getLayoutInflater(), parent, false).getRoot()) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // The holder keeps no binding, so bind looks the text view up again on every
                    // bind.
                    JmBottomSheetItemBinding item = JmBottomSheetItemBinding.bind(holder.itemView);
                    item.bottomSheetItemTv.setText(items.get(position));
                    item.bottomSheetItemTv.setOnClickListener(v -> {
                        dialog.dismiss();
                        if (itemClickListener != null) {
                            // The position comes from the holder at click time rather than from
                            // the captured bind position.
                            itemClickListener.onItemClick(items.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return items.size();
                }
            });
            binding.dialogCancelBtn.setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }
    }
}
