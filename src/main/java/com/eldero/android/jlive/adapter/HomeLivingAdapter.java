/*
 * Shows the home page's live section as a single cell built from the first entry of the supplied
 * list: its picture, title and view count, an animated live badge, and a "more" link. setList
 * stores the list and triggers a rebind. Clicks on the picture area and on the more link go to the
 * registered OnLivingMoreClickListener, which is read at click time. Entries after the first are
 * not displayed in this cell.
 */
package com.eldero.android.jlive.adapter;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveHomeBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class HomeLivingAdapter extends DelegateAdapter.Adapter< RecyclerView.ViewHolder > {

    private List<JLiveHomeBean.Data> list;
    /**
     * Only used as the context for Glide requests, so any Context works.
     */
    private Context activity;
    private OnLivingMoreClickListener mListener;

    public HomeLivingAdapter(Context activity) {
        this.activity = activity;
    }

    /**
     * Passing null or an empty list makes getItemCount return zero, so the section disappears
     * instead of binding list.get(0).
     */
    public void setList(List<JLiveHomeBean.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnLivingMoreClickListener(OnLivingMoreClickListener mListener) {
        this.mListener = mListener;
    }
    //获取布局辅助类
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Each call yields a new linear helper that stacks this section's single cell.
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One cell when the list has entries, none otherwise; the list only supplies the first entry's data.
        return (list == null || list.isEmpty()) ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_living_adapter_item, parent, false);
        return new LivingHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // A cell is only created after getItemCount has seen a non-empty list, so list.get(0) in
        // setData has an entry to read.
        if (holder instanceof LivingHolder) {
            ((LivingHolder) holder).setData(list);
        }
    }


    public class LivingHolder extends RecyclerView.ViewHolder {
        public ImageView ivPicture;
        public TextView tvWatchNum, tvLivingTitle, tvLivingMore;
        public ImageView ivIcon;
        public RelativeLayout rlPic;

        public LivingHolder(@NonNull View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvWatchNum = itemView.findViewById(R.id.tv_watch_num);
            tvLivingTitle = itemView.findViewById(R.id.tv_living_title);
            tvLivingMore = itemView.findViewById(R.id.tv_living_more);
            rlPic = itemView.findViewById(R.id.rl_picture);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        public void setData(List<JLiveHomeBean.Data> list) {
            tvWatchNum.setText(list.get(0).getHits() + "观看");
            tvLivingTitle.setText(list.get(0).getSubjectName());
            Glide.with(activity).load(list.get(0).getPicturePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(ivPicture);
            // The badge is loaded from a resource as an animated GIF on every bind, whatever the
            // entry's data.
            Glide.with(activity).asGif().load(R.drawable.ic_liveing).into(ivIcon);
            tvLivingMore.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnLivingMoreClick();
                }
            });
            rlPic.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnLivingClick();
                }
            });
        }
    }

    /**
     * OnLivingClick carries no position because this cell only ever shows the first entry of the
     * list.
     */
    public interface OnLivingMoreClickListener {
        void OnLivingMoreClick();

        void OnLivingClick();
    }
}
