/*
 * Feeds a ListView with feedback items held in its own list: setData replaces them, addData
 * appends a page, and each change redraws the list.
 */
package com.eldero.android.product.appproject.opinion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.product.R;

import java.util.ArrayList;
import java.util.List;

/** The feedback list: sender (a guest when none), time and text of each feedback. */
public class OpinionAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The adapter owns this list; getData hands out the live list, so changes made through it show
     * only after the next notifyDataSetChanged.
     */
    private final List<OpinionBean> data = new ArrayList<>();

    public OpinionAdapter(Context context) {
        this.context = context;
    }

    public List<OpinionBean> getData() {
        return data;
    }

    public void setData(List<OpinionBean> items) {
        // Clearing first and then appending through addData gives a single redraw; a null list
        // leaves the list empty.
        data.clear();
        addData(items);
    }

    public void addData(List<OpinionBean> items) {
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public OpinionBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled row is given, and it is filled anew every time.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.product_opinion_list_item, parent, false);
        }
        OpinionBean item = data.get(position);
        // createtime is epoch ms as text, so a non-empty value is parsed to long before
        // formatting; an empty one shows as blank.
        String time = item.getCreatetime();
        ((TextView) convertView.findViewById(R.id.opinionlist_item_title)).setText(StringUtils.isEmpty(item.getLoginname()) ? "游客" : item.getLoginname());
        ((TextView) convertView.findViewById(R.id.opinionlist_item_time)).setText(StringUtils.isEmpty(time) ? "" : TimeUtils.formatDate2(Long.parseLong(time)));
        ((TextView) convertView.findViewById(R.id.opinionlist_item_content)).setText("　　" + item.getContent());
        return convertView;
    }
}
