/*
 * Collects the settings of a time picker in package-private fields, which TimePickerView reads
 * directly. build hands the builder itself to a new view, so no values are copied at that point.
 */
package com.eldero.android.jlive.utlis.timepickview;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Sets up a TimePickerView: which columns show (year, month, day, hour, minute, second), the
 * selectable range, the first selection, labels and the texts and colours of the title bar.
 */
public class TimePickerBuilder {

    final Context context;
    final OnTimeSelectListener listener;
    /**
     * Six flags in column order. TimePickerView indexes 0 to 5, so any array given must have six
     * entries; by default only year, month and day show.
     */
    boolean[] type = {true, true, true, false, false, false};
    String cancelText = "取消";
    String submitText = "确定";
    int titleBgColor = Color.WHITE;
    int submitColor = Color.parseColor("#057dff");
    int cancelColor = Color.parseColor("#057dff");
    /**
     * Text size in sp of the cancel and submit buttons.
     */
    int subCalSize = 17;
    /**
     * The first selection; when it is null the view starts at the current time.
     */
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    /**
     * One label per column, placed after that column's wheel; the array also needs six entries.
     */
    String[] labels = {"", "", "", "", "", ""};
    boolean isCenterLabel = true;
    ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Six flags: year, month, day, hours, minutes, seconds. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int titleBgColor) {
        this.titleBgColor = titleBgColor;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public TimePickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public TimePickerBuilder setSubCalSize(int subCalSize) {
        this.subCalSize = subCalSize;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /**
     * Either bound may be null for no limit. The Calendars are kept, not copied, and the view
     * reads them again on every clamp and column update, so changing them later changes the range.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        this.isCenterLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    /**
     * Each call makes a new view with its own selection and dialog.
     */
    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
