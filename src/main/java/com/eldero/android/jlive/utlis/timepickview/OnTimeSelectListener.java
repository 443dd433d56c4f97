/*
 * Called once per confirmation; v is the submit button, or null when TimePickerView.returnData
 * confirms.
 */
package com.eldero.android.jlive.utlis.timepickview;

import android.view.View;

import java.util.Date;

/**
 * Hears the time confirmed in a TimePickerView.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
