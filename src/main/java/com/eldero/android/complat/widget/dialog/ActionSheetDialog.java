/*
 * Lays the sheet out in code: a white vertical LinearLayout with an optional grey title row, a
 * dark row for each item and a red cancel row, in a window pinned to the bottom at full width.
 * ActionSheetBuilder collects the title, items and listener, and each create() builds a new dialog
 * from them.
 */
package com.eldero.android.complat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldero.android.complat.DensityUtils;
import com.eldero.android.widget.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A list of choices at the bottom of the screen with a cancel button: a tap on a choice closes it
 * and tells the listener the choice and its position.
 */
public class ActionSheetDialog extends Dialog {

    /** The choice tapped and its position, from 0. */
    public interface OnItemClickListener {
        void onItemClick(String item, int which);
    }

    private ActionSheetDialog(@NonNull Context context) {
        super(context);
    }

    public static class ActionSheetBuilder {
        private final Context context;
        private String title;
        /**
         * The builder keeps this list, and a tap reads it again then; it is not copied into the
         * dialog.
         */
        private final List<String> items = new ArrayList<>();
        private OnItemClickListener onItemClickListener;

        public ActionSheetBuilder(Context context) {
            this.context = context;
        }

        public ActionSheetBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ActionSheetBuilder setItems(String[] items) {
            // Clearing first means each call replaces the list. With null the list stays empty,
            // and create() then shows only the title and cancel rows.
            this.items.clear();
            if (items != null) {
                this.items.addAll(Arrays.asList(items));
            }
            return this;
        }

        public ActionSheetBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.onItemClickListener = listener;
            return this;
        }

        public ActionSheetDialog create() {
            ActionSheetDialog dialog = new ActionSheetDialog(context);
            // Called before setContentView, as Dialog requires for window features.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setBackgroundColor(Color.WHITE);
            // An empty or null title adds no row, so item positions never count it.
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = row(title, Color.parseColor("#999999"));
                content.addView(titleView);
            }
            for (int i = 0; i < items.size(); i++) {
                // i changes as the loop runs, so a final copy gives each row's lambda its own
                // fixed position.
                final int which = i;
                TextView itemView = row(items.get(i), Color.parseColor("#333333"));
                itemView.setOnClickListener(v -> {
                    // The dialog closes before the listener runs, and with a null listener a tap
                    // only closes it. The text is read from the builder's list at tap time; for
                    // example, the second row reports position 1.
                    dialog.dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(items.get(which), which);
                    }
                });
                content.addView(itemView);
            }
            TextView cancel = row(context.getString(R.string.base_cancel), Color.parseColor("#E53935"));
            // Cancel only dismisses; no listener hears of it.
            cancel.setOnClickListener(v -> dialog.dismiss());
            content.addView(cancel);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            // getWindow can return null, and then the default placement stays.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return dialog;
        }

        private TextView row(String text, int color) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextColor(color);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setGravity(Gravity.CENTER);
            // Rows fill the width and take a fixed height from DensityUtils.dp2px(50); the text is
            // centred within it.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50)));
            return view;
        }
    }

    /** The same builder under its shorter name. */
    public static class Builder extends ActionSheetBuilder {
        /**
         * The inherited setters return ActionSheetBuilder, so a chain begun with new Builder(...)
         * ends up typed as ActionSheetBuilder.
         */
        public Builder(Context context) {
            super(context);
        }
    }
}
