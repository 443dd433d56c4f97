/*
 * Shows the full list of live entries as stacked cards, each with a picture, title, view count and
 * animated live badge, for VLayout's DelegateAdapter. The owner passes the activity at
 * construction, supplies entries through setListData, and registers OnLivingClickListener. That
 * listener is told which card's picture area was tapped, by position.
 */
package com.eldero.android.jlive.adapter;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

public class LivingMoreAdapter extends DelegateAdapter.Adapter< RecyclerView.ViewHolder > {
    private Activity activity;
    /**
     * Starts as an empty list so the count is zero before data arrives; setListData may replace it
     * with null, which getItemCount also treats as zero.
     */
    private List<JLiveHomeBean.Data> list = new ArrayList<>();
    private OnLivingClickListener mListener;

    public LivingMoreAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes the list by reference; later changes to it only show after another call to this method
     * or a notify on this adapter.
     */
    public void setListData(List<JLiveHomeBean.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnLivingClickListener(OnLivingClickListener mListener) {
        this.mListener = mListener;
    }

    //获取布局辅助类
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }


    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_more_adapter_item, parent, false);
        return new LivingMoreHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LivingMoreHolder) {
            // Skips binding for an empty list; otherwise list.get(position) relies on the position
            // being below the count from getItemCount.
            if (list != null && list.size() > 0)
                ((LivingMoreHolder) holder).setData(list.get(position),position);
        }
    }

    public class LivingMoreHolder extends RecyclerView.ViewHolder {
        public ImageView ivPicture;
        public TextView tvWatchNum, tvLivingTitle;
        public RelativeLayout rlPic;
        public ImageView ivIcon;

        public LivingMoreHolder(@NonNull View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            tvWatchNum = itemView.findViewById(R.id.tv_watch_num);
            tvLivingTitle = itemView.findViewById(R.id.tv_living_title);
            rlPic = itemView.findViewById(R.id.rl_picture);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        public void setData(JLiveHomeBean.Data data,int position) {
            // The GIF badge comes from a resource and is reloaded on every bind, whatever the
            // entry.
            Glide.with(activity).asGif().load(R.drawable.ic_liveing).into(ivIcon);
            tvLivingTitle.setText(data.getSubjectName());
            tvWatchNum.setText(data.getHits() + "观看");
            // The shared placeholder and error drawable replace a recycled card's old picture
            // while the new one loads or if loading fails.
            Glide.with(activity).load(data.getPicturePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(ivPicture);
            // The captured position is the card's index in the list last given to setListData; for
            // example, tapping the third card reports 2.
            rlPic.setOnClickListener(v->{
                if(mListener!=null){
                    mListener.OnLivingClick(position);
                }
            });
        }
    }

    public interface OnLivingClickListener {
        void OnLivingClick(int position);
    }
}
