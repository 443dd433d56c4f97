/*
 * Keeps the chosen time in one Calendar, selected, and mirrors it in up to six NumberPicker
 * columns of a bottom dialog. A wheel turn and setColumnValue take the same path: set the field,
 * clamp into the builder's range, then recompute every column's bounds and value from the
 * Calendar. The dialog and pickers are built on the first show; before that, changes only touch
 * the Calendar.
 */
package com.eldero.android.jlive.utlis.timepickview;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

/**
 * A time picker shown at the bottom of the screen: one column a shown field, kept inside the
 * builder's range (months and days follow the chosen year and month); the submit button reports
 * the chosen time to the listener, the cancel button only closes.
 */
public class TimePickerView {

    /** Calendar fields of the six columns. */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder builder;
    private final Calendar selected = Calendar.getInstance();
    /**
     * Indexed by column. Entries stay null for hidden columns and until the dialog is built, and
     * updatePickers skips them.
     */
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Dialog dialog;

    TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        // Copies the time value, so later changes to the builder's date do not move the selection.
        selected.setTimeInMillis((builder.date != null ? builder.date : Calendar.getInstance()).getTimeInMillis());
        // Without a seconds column the seconds are zeroed so the reported time has none;
        // milliseconds are always dropped.
        if (!builder.type[5]) {
            selected.set(Calendar.SECOND, 0);
        }
        selected.set(Calendar.MILLISECOND, 0);
        clamp();
    }

    /** The time the columns show now. */
    public Date getSelectedDate() {
        return selected.getTime();
    }

    /** Moves a column (0 year ... 5 second) to value, as a turn of that wheel does. */
    public void setColumnValue(int column, int value) {
        // column must be 0 to 5, and month values arrive as 1 to 12, as the wheel shows them.
        int field = FIELDS[column];
        if (field == Calendar.DAY_OF_MONTH) {
            selected.set(field, Math.min(value, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            int day = selected.get(Calendar.DAY_OF_MONTH);
            // Day is parked at 1 while the other field changes, so a short month can't roll the
            // date over. From 31 January, setting month 2 gives 1 February, then the day becomes
            // min(31, 28) = 28 in a common year instead of 3 March.
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(field, field == Calendar.MONTH ? value - 1 : value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        // Range first, then pickers, so the wheels show the clamped time and bounds computed from
        // it.
        clamp();
        updatePickers();
    }

    public void show() {
        // Built once and reused, so the pickers keep their state between shows.
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Confirms the shown time, as the submit button does. */
    public void returnData() {
        if (builder.listener != null) {
            // No view is passed because no button was pressed.
            builder.listener.onTimeSelect(getSelectedDate(), null);
        }
        dismiss();
    }

    private void clamp() {
        // An out-of-range time snaps to the bound's exact time, every field included, not just the
        // column that moved.
        if (builder.startDate != null && selected.before(builder.startDate)) {
            selected.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && selected.after(builder.endDate)) {
            selected.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
    }

    private Dialog createDialog() {
        Dialog dialog = new Dialog(builder.context);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(builder.context);
        titleBar.setBackgroundColor(builder.titleBgColor);
        TextView cancel = titleButton(builder.cancelText, builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = titleButton(builder.submitText, builder.submitColor);
        submit.setOnClickListener(v -> {
            if (builder.listener != null) {
                builder.listener.onTimeSelect(getSelectedDate(), v);
            }
            dismiss();
        });
        titleBar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(titleBar);

        LinearLayout columns = new LinearLayout(builder.context);
        columns.setGravity(Gravity.CENTER);
        // Only shown columns get a picker and a label. Each picker reports changes through
        // setColumnValue, so a wheel turn follows the same path as a call.
        for (int i = 0; i < 6; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int column = i;
            NumberPicker picker = new NumberPicker(builder.context);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> setColumnValue(column, newVal));
            pickers[i] = picker;
            columns.addView(picker);
            TextView label = new TextView(builder.context);
            label.setText(builder.labels[i]);
            columns.addView(label);
        }
        root.addView(columns);
        // Gives the new pickers their bounds and value before the dialog is shown.
        updatePickers();

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView titleButton(String text, int color) {
        TextView view = new TextView(builder.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
        view.setGravity(Gravity.CENTER);
        // 12 dp of padding converted to pixels: at density 3 that is 36.
        int padding = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    /** Each column's bounds follow the range and the columns to its left. */
    private void updatePickers() {
        for (int i = 0; i < 6; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int min = minOf(i);
            int max = maxOf(i);
            // Bounds are set as min 0, then max, then min, and max is never below min, so the pair
            // stays valid after each step whatever the old bounds were. Old 2020..2025 and new
            // 1..12 pass through 0..2025, 0..12 and 1..12.
            picker.setMinValue(0);
            picker.setMaxValue(Math.max(min, max));
            picker.setMinValue(min);
            picker.setValue(valueOf(i));
        }
    }

    private int valueOf(int column) {
        int value = selected.get(FIELDS[column]);
        // Calendar months run 0..11, while the wheels show 1..12.
        return FIELDS[column] == Calendar.MONTH ? value + 1 : value;
    }

    /** True when every column left of column matches the bound's. */
    private boolean sameAbove(Calendar bound, int column) {
        // Compares every field left of the column, hidden columns included. The year column has
        // none to its left, so for it this is always true.
        for (int i = 0; i < column; i++) {
            if (selected.get(FIELDS[i]) != bound.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private int minOf(int column) {
        int field = FIELDS[column];
        // The start bound only limits a column while every field to its left equals the start's.
        // With start 2020-05-10, year 2020 limits months to 5 and up, while year 2021 allows them
        // from 1.
        if (builder.startDate != null && sameAbove(builder.startDate, column)) {
            int value = builder.startDate.get(field);
            return field == Calendar.MONTH ? value + 1 : value;
        }
        // Without a bound: years from 1900, months and days from 1, and hours, minutes and seconds
        // from 0.
        return field == Calendar.YEAR ? 1900 : (field == Calendar.MONTH || field == Calendar.DAY_OF_MONTH ? 1 : 0);
    }

    private int maxOf(int column) {
        int field = FIELDS[column];
        if (builder.endDate != null && sameAbove(builder.endDate, column)) {
            int value = builder.endDate.get(field);
            return field == Calendar.MONTH ? value + 1 : value;
        }
        if (field == Calendar.YEAR) {
            return 2100;
        }
        if (field == Calendar.MONTH) {
            return 12;
        }
        // For days this is the length of the selected month (28 to 31); for hours it is 23, and
        // for minutes and seconds 59.
        return selected.getActualMaximum(field);
    }
}
