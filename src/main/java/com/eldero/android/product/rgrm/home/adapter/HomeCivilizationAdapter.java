/*
 * Shows one titled row of three images inside a vlayout section placed 6dp below the one above it.
 * setData stores the title, items and category id together and triggers a redraw. bind sets the
 * title in the app typeface and loads the first three items' images with Glide. Each image whose
 * item has a non-empty type name opens WebviewActivity with that name, and the more text opens
 * WatchTvDetailActivity for the category.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.rgrm.media.activity.WatchTvDetailActivity;

import java.util.List;

public class HomeCivilizationAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private String title;
    private List<InfoBean> items;
    /**
     * Read by the more handler when it is tapped, so it follows the latest setData.
     */
    private String categoryId;

    public HomeCivilizationAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // One row once at least three items are set, because the three images sit inside it.
        return items != null && items.size() >= 3 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeCivilizationHolder) {
            ((HomeCivilizationHolder) holder).bind(title, items);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_civilization_adapter, parent, false);
        return new HomeCivilizationHolder(view);
    }

    /**
     * All three values change before a single redraw, so that redraw shows the title and items of
     * this call together.
     */
    public void setData(String title, List<InfoBean> items,String categoryId) {
        this.title = title;
        this.items = items;
        this.categoryId = categoryId;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A fresh helper is made on each call, with dp2px turning the 6dp gap into pixels.
        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginTop(DensityUtils.dp2px(6.0F));
        return layoutHelper;
    }

    /**
     * Inner, not static, so bind and its handlers can reach the adapter's activity and categoryId.
     */
    class HomeCivilizationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.iv_first_bg)
        ImageView iv_first_bg;

        @BindView(R.id.iv_second_bg)
        ImageView iv_second_bg;

        @BindView(R.id.iv_third_bg)
        ImageView iv_third_bg;

        @BindView(R.id.more_tv)
        TextView more_tv;


        public HomeCivilizationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads items 0 to 2, which getItemCount's three-item minimum covers.
         */
        public void bind(String title, List<InfoBean> items) {
            tv_title.setTypeface(AppConfig.TYPEFACE);
            tv_title.setText(title);
            com.bumptech.glide.Glide.with(activity).load(items.get(0).getImageList()).into(iv_first_bg);
            com.bumptech.glide.Glide.with(activity).load(items.get(1).getImageList()).into(iv_second_bg);
            com.bumptech.glide.Glide.with(activity).load(items.get(2).getImageList()).into(iv_third_bg);

            // No listener is set for an empty type name. Each lambda rereads its item from the
            // list passed to bind when tapped.
            if (!StringUtils.isEmpty((CharSequence) items.get(0).getTypeName())) {
                iv_first_bg.setOnClickListener(v -> {
                    WebviewActivity.intentActivity(activity, items.get(0).getTypeName(), "", "", "");
                });
            }

            if (!StringUtils.isEmpty((CharSequence) items.get(1).getTypeName())) {
                iv_second_bg.setOnClickListener(v -> {
                    WebviewActivity.intentActivity(activity, items.get(1).getTypeName(), "", "", "");
                });
            }

            if (!StringUtils.isEmpty((CharSequence) items.get(2).getTypeName())) {
                iv_third_bg.setOnClickListener(v -> {
                    WebviewActivity.intentActivity(activity, items.get(2).getTypeName(), "", "", "");
                });
            }

            // Set on every bind, whatever the items hold. It passes the categoryId field as read
            // at tap time, this bind's title and the fixed string "1".
            more_tv.setOnClickListener(v -> {
                WatchTvDetailActivity.intentActivity(activity,categoryId,title,"1");
            });
        }
    }
}
