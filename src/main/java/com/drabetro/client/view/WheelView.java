/*
 * Builds a vertical column of centred text rows inside a ScrollView and keeps one row marked as
 * selected. setItems copies the list, rebuilds every row and clamps the starting index without
 * notifying. A tap on a row goes through setSelectedIndex with notify on, which recolours all rows
 * and then calls the listener. The items list and the column's children are rebuilt together, so
 * they stay in step index for index.
 */
package com.drabetro.client.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drabetro.client.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker of one item from a list of texts: the items stand in a scrolling column, the selected
 * one in the theme colour; a tap selects an item and tells the listener its index and text.
 */
public class WheelView extends ScrollView {

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    /**
     * This is the ScrollView's single direct child, since a ScrollView allows only one; all rows
     * are added here.
     */
    private final LinearLayout column;
    private final List<String> items = new ArrayList<>();
    /**
     * This is 0 when the list is empty, and otherwise within 0 to size-1 after setItems.
     */
    private int selectedIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setItems(List<String> list, int selectedIndex) {
        items.clear();
        items.addAll(list);
        column.removeAllViews();
        // Each row is 44dp tall, converted to pixels for this screen, e.g. 88px at density 2.0.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(items.get(i));
            // The value is copied to an effectively final local so each click lambda captures its
            // own row number.
            final int index = i;
            text.setOnClickListener(v -> setSelectedIndex(index, true));
            column.addView(text, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        // The requested index is clamped without notifying: with 5 items, 7 becomes 4 and -2
        // becomes 0, and an empty list gives 0.
        setSelectedIndex(items.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, items.size() - 1)), false);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    private void setSelectedIndex(int index, boolean notify) {
        selectedIndex = index;
        // Every row is recoloured, so only the row at index gets the theme colour; an index past
        // the rows leaves all of them in the primary text colour.
        for (int i = 0; i < column.getChildCount(); i++) {
            ((TextView) column.getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(), i == index ? R.color.themeColor : R.color.primaryText));
        }
        // The size check keeps items.get from throwing when the list is empty and the index is 0.
        if (notify && onItemSelectedListener != null && index < items.size()) {
            onItemSelectedListener.onItemSelected(index, items.get(index));
        }
    }
}
