/*
 * Holds the infos shown in a ListView and builds each row from one of two layouts, picked by
 * whether the info has an image URL. The SingleLayoutListView.MyAdapter methods route to
 * notifyRefresh, which replaces the rows, and notifyMore, which appends to them; both redraw the
 * list. Images load through Glide bound to the activity, and release pauses those loads.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.widget.SingleLayoutListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a ListView of infos: title, source and date, with the picture on the left when the
 * info has one.
 */
public class InfoListAdapter extends BaseAdapter implements SingleLayoutListView.MyAdapter<InfoBean> {

    /**
     * getViewTypeCount must match the number of these types, since ListView recycles rows per
     * type.
     */
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_PICTURE = 1;

    private final Activity activity;
    private final List<InfoBean> infos = new ArrayList<>();

    public InfoListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it show only after a notify
     * call.
     */
    public List<InfoBean> getInfos() {
        return infos;
    }

    public List<InfoBean> getItems() {
        return infos;
    }

    @Override
    public void setItems(List<InfoBean> list) {
        notifyRefresh(list);
    }

    @Override
    public int getDataCounts() {
        return infos.size();
    }

    @Override
    public void setList(List<InfoBean> list) {
        notifyRefresh(list);
    }

    @Override
    public void addItems(List<InfoBean> list) {
        notifyMore(list);
    }

    /** Replaces the rows with a fresh first page. */
    public void notifyRefresh(List<InfoBean> list) {
        infos.clear();
        // A null list clears the rows.
        if (list != null) {
            infos.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Appends the next page. */
    public void notifyMore(List<InfoBean> list) {
        // A null page leaves the rows as they are but still redraws the list.
        if (list != null) {
            infos.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Stops the picture loads of the rows when the screen goes. */
    public void release() {
        // Glide.with throws for a destroyed activity, so the pause is skipped in that case.
        if (!activity.isDestroyed()) {
            Glide.with(activity).pauseRequests();
        }
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public InfoBean getItem(int position) {
        return infos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null image URL picks the text-only layout.
        return TextUtils.isEmpty(infos.get(position).getImageUrl()) ? TYPE_TEXT : TYPE_PICTURE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // A recycled row already has the layout for its type, so only new rows are inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(
                    type == TYPE_PICTURE ? R.layout.infolist_item_leftpic : R.layout.infolist_item_titletime, parent, false);
        }
        // Every text is set on each call because a recycled row still holds the previous info's
        // values.
        InfoBean info = infos.get(position);
        ((TextView) convertView.findViewById(R.id.infolist_item_title)).setText(info.getSummary());
        ((TextView) convertView.findViewById(R.id.infolist_item_source)).setText(info.getAuthor());
        ((TextView) convertView.findViewById(R.id.infolist_item_time)).setText(info.getDateText());
        if (type == TYPE_PICTURE) {
            // The picture is loaded again on every bind, into the recycled ImageView.
            Glide.with(activity).load(info.getImageUrl()).into((ImageView) convertView.findViewById(R.id.infolist_item_image));
        }
        return convertView;
    }
}
