/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by Maven Central): shows up to three linked
   lists of options in a dialog, one list a column; tapping an item selects it (and resets the columns to its
   right), the confirm button reports the selected positions to the listener. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder mBuilder;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;
    private final int[] mSelected = new int[3];
    private Dialog mDialog;
    private final ListView[] mColumns = new ListView[3];

    public OptionsPickerView(OptionsPickerBuilder builder) {
        mBuilder = builder;
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2 = options2Items;
        mOptions3 = options3Items;
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mSelected[0] = Math.max(option1, 0);
        mSelected[1] = Math.max(option2, 0);
        mSelected[2] = Math.max(option3, 0);
    }

    public int[] getSelectedOptions() {
        return mSelected.clone();
    }

    /** The items of a column for the current selection to its left. */
    public List<T> getColumnItems(int column) {
        if (column == 0) {
            return mOptions1;
        }
        if (column == 1 && mOptions2 != null && mSelected[0] < mOptions2.size()) {
            return mOptions2.get(mSelected[0]);
        }
        if (column == 2 && mOptions3 != null && mSelected[0] < mOptions3.size()
                && mSelected[1] < mOptions3.get(mSelected[0]).size()) {
            return mOptions3.get(mSelected[0]).get(mSelected[1]);
        }
        return Collections.emptyList();
    }

    /** Selects item position of column and resets the columns to its right. */
    public void select(int column, int position) {
        mSelected[column] = position;
        for (int i = column + 1; i < 3; i++) {
            mSelected[i] = 0;
        }
        refresh();
    }

    private int columnCount() {
        return mOptions3 != null ? 3 : mOptions2 != null ? 2 : 1;
    }

    private void refresh() {
        for (int i = 0; i < columnCount(); i++) {
            List<String> texts = new ArrayList<>();
            for (T item : getColumnItems(i)) {
                texts.add(String.valueOf(item));
            }
            mColumns[i].setAdapter(new ArrayAdapter<>(mBuilder.context, android.R.layout.simple_list_item_single_choice, texts));
            mColumns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            mColumns[i].setItemChecked(mSelected[i], true);
        }
    }

    /**
     * The columns here are plain ListViews in a Dialog, with no cancel button. The real
     * OptionsPickerView shows scrolling wheels with cancel and confirm buttons, and by default
     * attaches them over the activity's window rather than in a dialog.
     */
    public void show() {
        LinearLayout root = new LinearLayout(mBuilder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(mBuilder.context);
        title.setText(mBuilder.textContentTitle);
        title.setTextColor(mBuilder.textColorTitle);
        root.addView(title);
        LinearLayout columns = new LinearLayout(mBuilder.context);
        for (int i = 0; i < columnCount(); i++) {
            final int column = i;
            mColumns[i] = new ListView(mBuilder.context);
            mColumns[i].setOnItemClickListener((parent, view, position, id) -> select(column, position));
            columns.addView(mColumns[i], new LinearLayout.LayoutParams(0, 600, 1));
        }
        root.addView(columns);
        Button submit = new Button(mBuilder.context);
        submit.setText("确定");
        submit.setOnClickListener(this::returnData);
        root.addView(submit);
        refresh();
        mDialog = new Dialog(mBuilder.context);
        mDialog.setContentView(root);
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /** The confirm button: reports the selected positions and closes. */
    public void returnData(View v) {
        if (mBuilder.optionsSelectListener != null) {
            mBuilder.optionsSelectListener.onOptionsSelect(mSelected[0], mSelected[1], mSelected[2], v);
        }
        dismiss();
    }
}
