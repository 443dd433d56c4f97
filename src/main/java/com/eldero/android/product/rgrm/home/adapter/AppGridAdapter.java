/*
 * Adapts one page-sized slice of a shared app list for a grid. Positions are offsets within the
 * page, and each is turned into an index in the whole list as page * pageSize + position.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.data.banner.model.BannerBean;

import java.util.List;

/**
 * One page of the home app grid: the apps from page * pageSize on, at most pageSize of them, each
 * an icon and a name; a tap opens the app's address.
 */
public class AppGridAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<BannerBean> items;
    private final int page;
    private final int pageSize;

    public AppGridAdapter(Activity activity, List<BannerBean> items, int page, int pageSize) {
        this.activity = activity;
        this.items = items;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // The number of items left from this page's start, at most pageSize and never below 0: 20
        // apps in pages of 8 give 8, 8 and 4 for pages 0, 1 and 2, and 0 for page 3.
        return Math.max(0, Math.min(pageSize, items.size() - page * pageSize));
    }

    @Override
    public BannerBean getItem(int position) {
        return items.get(page * pageSize + position);
    }

    @Override
    public long getItemId(int position) {
        return page * pageSize + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; its name, icon and click listener are all set
        // again below, so nothing from the old app stays.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.home_app_grid_item, parent, false);
        BannerBean app = getItem(position);
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(app.getTitle());
        new ImageLoader.ImageRequest().url(app.getImgUrl()).into((ImageView) view.findViewById(R.id.iv_app))
                .placeholder(R.drawable.lightapp_placeholder_icon).error(R.drawable.lightapp_placeholder_icon).show();
        // Captures this row's app and replaces any listener a recycled view had.
        view.setOnClickListener(v -> WebviewActivity.intentActivity(activity, app.getUrl(), app.getTitle(), "", ""));
        return view;
    }
}
