/* Stand-in for the multi-column list library PinterestLikeAdapterView (com.huewu.pla, not served by
 * any registry): the items of the adapter laid out in columns (two unless set), row by row, each
 * cell as tall as its content; a tap on a cell reaches the item click listener with the item's
 * position (after the header views), as the library's list does. */
package com.huewu.pla.lib;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.huewu.pla.lib.internal.PLA_AbsListView;

public class MultiColumnListView extends PLA_AbsListView {
    private int columnNumber = 2;

    public MultiColumnListView(Context context) {
        super(context);
    }

    public MultiColumnListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiColumnListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public int getColumnNumber() {
        return columnNumber;
    }

    public void setColumnNumber(int columnNumber) {
        this.columnNumber = Math.max(1, columnNumber);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    /** The items, columnNumber to a row; the rows themselves take no taps, their cells do. */
    private class RowAdapter extends BaseAdapter {
        private final ListAdapter items;

        RowAdapter(ListAdapter items) {
            this.items = items;
            items.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            // The framework list sees rows, so its own counts and positions (getCount,
            // getItemAtPosition) count rows, where the library counts items; five items in two
            // columns give three rows.
            return (items.getCount() + columnNumber - 1) / columnNumber;
        }

        @Override
        public Object getItem(int row) {
            return items.getItem(row * columnNumber);
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int row) {
            return false;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            // Each row and cell is built anew with convertView unused, and a row is as tall as its
            // tallest cell, where the library stacks each column on its own.
            LinearLayout rowView = new LinearLayout(parent.getContext());
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            for (int column = 0; column < columnNumber; column++) {
                int position = row * columnNumber + column;
                View cell;
                if (position < items.getCount()) {
                    cell = items.getView(position, null, rowView);
                    long id = items.getItemId(position);
                    cell.setOnClickListener(v -> performItemClick(v, getHeaderViewsCount() + position, id));
                } else {
                    cell = new View(parent.getContext());
                }
                rowView.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            return rowView;
        }
    }
}
