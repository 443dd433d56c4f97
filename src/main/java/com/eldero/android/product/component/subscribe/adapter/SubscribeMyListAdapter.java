/*
 * Backs a plain list of the user's columns with its own copy of the data; setItems takes null as
 * empty and redraws all rows. Each bind sets the title and shows the pin mark only for a nonzero
 * topid.
 */
package com.eldero.android.product.component.subscribe.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.component.subscribe.bean.SubscribeInfoBean;

import java.util.ArrayList;
import java.util.List;

/** The columns the user subscribes, pinned ones marked. */
public class SubscribeMyListAdapter extends BaseAdapter {

    private final Context context;
    private final List<SubscribeInfoBean> items = new ArrayList<>();

    public SubscribeMyListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live list, so changes made through it show only after notifyDataSetChanged.
     */
    public List<SubscribeInfoBean> getItems() {
        return items;
    }

    public void setItems(List<SubscribeInfoBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SubscribeInfoBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are reused through convertView, so the mark's visibility is set one way or the
        // other on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.subscribe_my_item, parent, false);
        }
        SubscribeInfoBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.subscribe_my_title)).setText(item.getResourcename());
        // Example: topid 0 hides the mark with GONE, so the row leaves no space for it; topid 2
        // shows it.
        convertView.findViewById(R.id.subscribe_my_top).setVisibility(item.getTopid() != 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
