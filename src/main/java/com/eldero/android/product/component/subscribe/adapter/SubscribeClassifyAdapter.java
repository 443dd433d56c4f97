/*
 * Backs a list of classes with its own copy of the data and a selected index; setItems and
 * setSelected both notify the list, so every row redraws. Rows are recycled through convertView,
 * and each bind sets the name, the selected state and the background from the current index.
 */
package com.eldero.android.product.component.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.subscribe.bean.SubscribeClassifyBean;

import java.util.ArrayList;
import java.util.List;

/** The classes of the subscribe screen, one a row; the selected one stands out. */
public class SubscribeClassifyAdapter extends BaseAdapter {

    private final Context context;
    private final List<SubscribeClassifyBean> items = new ArrayList<>();
    /**
     * Index of the highlighted row. It is not checked, so an index outside the list highlights no
     * row.
     */
    private int selected;

    public SubscribeClassifyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so changes made through it show only after a notify.
     */
    public List<SubscribeClassifyBean> getItems() {
        return items;
    }

    public void setItems(List<SubscribeClassifyBean> data, int selected) {
        items.clear();
        // data must not be null. Its items are copied into the adapter's own list.
        items.addAll(data);
        this.selected = selected;
        notifyDataSetChanged();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SubscribeClassifyBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.subscribe_classify_item, parent, false);
        }
        TextView nameTv = convertView.findViewById(R.id.subscribe_classify_name);
        nameTv.setText(items.get(position).getClassname());
        boolean isSelected = position == selected;
        // Both the text state and the background are set on every bind, since a recycled row keeps
        // what its last bind left.
        nameTv.setSelected(isSelected);
        convertView.setBackgroundResource(isSelected ? R.color.subscribe_selected_bg : R.color.subscribe_normal_bg);
        return convertView;
    }
}
