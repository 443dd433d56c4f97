/*
 * Builds a vlayout section of exactly one row that holds an XBanner carousel. setList supplies two
 * parallel lists: banner models for the images and live entries for taps. Banner page i loads its
 * image from list and opens the live play screen for dataList entry i. Both lists must therefore
 * share the same order, and dataList must be at least as long as list.
 */
package com.eldero.android.jlive.adapter;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.BannerDataBean;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.stx.xhb.androidx.XBanner;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class HomeBannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<BannerDataBean> list;
    private List<JLiveHomeBean.Data> dataList;

    public HomeBannerAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置不同的布局方式,现在采用的是线性布局
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The banner is bound only after setList supplies a non-empty dataList. Until then the
        // single row stays unbound.
        if (holder instanceof BannerHolder && dataList != null && dataList.size() > 0) {
            ((BannerHolder) holder).setData(position);
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, since the whole carousel lives in a single holder.
        return 1;
    }

    /**
     * 创建holder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_adapter_item, parent, false);
        return new BannerHolder(view);
    }

    public class BannerHolder extends RecyclerView.ViewHolder {

        private XBanner banner;

        public BannerHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }

        public void setData(int pos) {
            // Each rebind resets the carousel's data to the current list.
            banner.setBannerData(list);
            banner.loadImage((xBanner, model, view, position) -> {
                // position is the carousel page index, used here to index the banner models.
                RequestBuilder<Drawable> request = Glide.with(activity).load(list.get(position).getXBannerUrl());
                int placeholder = R.drawable.general_default_imagebg2_1;
                request.placeholder(placeholder).error(placeholder).into((ImageView) view);
            });
            banner.setOnItemClickListener((xBanner, model, view, position) -> {
                JLiveHomeBean.Data data = dataList.get(position);
                // The flag is cleared before opening the player, as the notice list does for its
                // rows.
                SPUtils.init().putBoolean("isLiving",false);
                // Opens the player with the entry's getIid and its hit count.
                LivePlayActivity.intentActivity(activity, data.getIid(), data.getHits());
            });
        }
    }

    public void setList(List<BannerDataBean> list,List<JLiveHomeBean.Data> dataList) {
        this.list = list;
        this.dataList = dataList;
        notifyDataSetChanged();
    }
}
