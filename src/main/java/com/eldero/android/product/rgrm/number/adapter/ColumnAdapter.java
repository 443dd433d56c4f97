/*
 * Adapts one page of a shared account list for a grid page, mapping each grid position to its
 * index in the whole list as position + pageIndex * pageSize. Each row shows the account and a
 * follow button styled by whether the account is followed. The row and the button report that
 * whole-list index to one listener, so the caller can index its full list directly without knowing
 * the page.
 */
package com.eldero.android.product.rgrm.number.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.List;

/**
 * One page of the number accounts grid: page pageIndex (from 0) of pageSize accounts, each its icon (parId),
 * name (code) and a follow button; an account followed has "1" in extraJson. Both clicks report the
 * account's index in the whole list.
 */
public class ColumnAdapter extends BaseAdapter {

    public interface OnColumnClickListener {
        void onItemClick(int position);

        void onSubscribeClick(int position);
    }

    private final Activity activity;
    private final LayoutInflater inflater;
    /**
     * Not final because refreshData swaps it; every count and lookup reads it afresh.
     */
    private List<ResourceBean> columns;
    private final int pageIndex;
    private final int pageSize;
    private OnColumnClickListener listener;

    public ColumnAdapter(Activity activity, List<ResourceBean> columns, int pageIndex, int pageSize) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.columns = columns;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        this.listener = listener;
    }

    /** The whole list anew; the page keeps its index and size. */
    public void refreshData(List<ResourceBean> columns) {
        this.columns = columns;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The number of accounts left from this page's start, at most pageSize and never negative:
        // 10 accounts in pages of 4 give 4, 4 and 2, then 0.
        return Math.max(0, Math.min(pageSize, columns.size() - pageIndex * pageSize));
    }

    @Override
    public ResourceBean getItem(int position) {
        return columns.get(position + pageIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + pageIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.num_item_gridview, parent, false);
        }
        // The whole-list index; both click lambdas capture it, so a recycled row reports the
        // account it shows now.
        int index = position + pageIndex * pageSize;
        ResourceBean column = columns.get(index);
        ((TextView) convertView.findViewById(R.id.proName)).setText(column.getCode());
        TextView follow = convertView.findViewById(R.id.sure_num_tv);
        // Any extraJson other than "1", null included, gets the unfollowed look; both branches set
        // the text, colour and background, so a recycled row keeps nothing from its last account.
        if ("1".equals(column.getExtraJson())) {
            follow.setText(R.string.subscrible_e_ed);
            follow.setTextColor(ContextCompat.getColor(activity, R.color.app_white));
            follow.setBackgroundResource(R.drawable.num_dingyue_select_bg);
        } else {
            follow.setText(R.string.subscrible_e);
            follow.setTextColor(ContextCompat.getColor(activity, R.color.app_theme_color));
            follow.setBackgroundResource(R.drawable.num_dingyue_bg);
        }
        // The icon is loaded from parId, and the same placeholder stands in while it loads and
        // when it fails.
        ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
        request.load(column.getParId());
        request.into((ImageView) convertView.findViewById(R.id.imgUrl));
        request.placeholder(R.drawable.lightapp_placeholder_icon);
        request.error(R.drawable.lightapp_placeholder_icon);
        request.show();
        // The listener is read at click time, so one set after the rows are drawn is still used;
        // with none set, clicks do nothing.
        convertView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(index);
            }
        });
        follow.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSubscribeClick(index);
            }
        });
        return convertView;
    }
}
