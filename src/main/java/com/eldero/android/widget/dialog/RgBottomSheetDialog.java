/*
 * Builds a bottom list like JmBottomSheetDialog's, but also reports cancellation. create inflates
 * the binding, pins a full-width window to the bottom, fills a RecyclerView from the builder's
 * items and wires the taps. Item taps call dismiss, which does not fire the cancel listener. The
 * cancel button calls cancel, which does, so every way of closing without a choice goes through
 * that one callback.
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

import com.eldero.android.widget.databinding.JmBottomSheetDialogBinding;
import com.eldero.android.widget.databinding.JmBottomSheetItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A choice list at the bottom of the screen: an optional title, the items and a cancel button. A
 * tap on an item closes the list and tells the listener the item and its position; cancelling
 * (the button, back or a tap outside) tells it the cancel text with position -1.
 */
public class RgBottomSheetDialog extends Dialog {

    /** Position reported when the list is cancelled. */
    public static final int POSITION_CANCEL = -1;

    /** The item tapped and its position, from 0, or POSITION_CANCEL. */
    public interface OnItemClickListener {
        void onItemClick(String item, int position);
    }

    private RgBottomSheetDialog(@NonNull Context context) {
        super(context);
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
                // Null arrays are ignored; items add up across calls.
                this.items.addAll(Arrays.asList(items));
            }
            return this;
        }

        public Builder setItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public RgBottomSheetDialog create() {
            RgBottomSheetDialog dialog = new RgBottomSheetDialog(context);
            // Must come before setContentView, because window features cannot be requested
            // afterwards.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            JmBottomSheetDialogBinding binding = JmBottomSheetDialogBinding.inflate(dialog.getLayoutInflater());
            dialog.setContentView(binding.getRoot());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            binding.dialogTilteTv.setText(title);
            // The title row is GONE for a null or empty title.
            binding.dialogTilteTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
            binding.dialogListRv.setLayoutManager(new LinearLayoutManager(context));
            binding.dialogListRv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(JmBottomSheetItemBinding.inflate(dialog.getLayoutInflater(), parent, false).getRoot()) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    // The holder keeps no binding, so the text view is looked up again on every
                    // bind.
                    JmBottomSheetItemBinding item = JmBottomSheetItemBinding.bind(holder.itemView);
                    item.bottomSheetItemTv.setText(items.get(position));
                    item.bottomSheetItemTv.setOnClickListener(v -> {
                        // The position is read before dismiss and checked against NO_POSITION, so
                        // a tap on a row that no longer has a position reports nothing instead of
                        // indexing with -1.
                        int at = holder.getAdapterPosition();
                        dialog.dismiss();
                        if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                            itemClickListener.onItemClick(items.get(at), at);
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    return items.size();
                }
            });
            // cancel rather than dismiss, so the cancel listener below runs, just as it does for
            // back and outside taps.
            binding.dialogCancelBtn.setOnClickListener(v -> dialog.cancel());
            // Fires for the button, back and outside taps. The reported item is the cancel
            // button's displayed text.
            dialog.setOnCancelListener(d -> {
                if (itemClickListener != null) {
                    // Position -1 lets listeners tell a cancellation apart from a real row, whose
                    // positions start at 0.
                    itemClickListener.onItemClick(binding.dialogCancelBtn.getText().toString(), POSITION_CANCEL);
                }
            });
            return dialog;
        }
    }
}
