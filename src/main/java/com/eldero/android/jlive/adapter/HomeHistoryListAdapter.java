/*
 * Turns a list of home-page entries into clickable cards for the history grid, each with a title,
 * a view count followed by the 观看 label, and a picture loaded through Glide. The owning section
 * adapter creates one instance per bind from the current list and activity. It then sets
 * OnHistoryListener, so a card tap reports that card's position.
 */
package com.eldero.android.jlive.adapter;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveHomeBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class HomeHistoryListAdapter extends DelegateAdapter.Adapter< RecyclerView.ViewHolder > {

    /**
     * Held by reference and never copied; getItemCount treats null as empty.
     */
    private List<JLiveHomeBean.Data> list;
    private Activity activity;
    private OnHistoryListener mListener;

    public HomeHistoryListAdapter(List<JLiveHomeBean.Data> list, Activity activity) {
        this.list = list;
        this.activity = activity;
    }

    public void setOnHistoryItemClickListener(OnHistoryListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public int getItemCount() {
        // Null yields zero, so the grid can be bound before any data exists.
        return list != null ? list.size() : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_history_list_item, parent, false);
        return new HistoryListHolder(contentView);
    }
    //获取布局辅助类
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Only DelegateAdapter calls this; when the adapter is attached directly to a RecyclerView
        // that uses a GridLayoutManager, that manager decides placement on its own.
        return new LinearLayoutHelper();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The size check skips binding for an empty list; list.get(position) relies on positions
        // staying below getItemCount.
        if (holder instanceof HistoryListHolder && list.size() > 0) {
            ((HistoryListHolder) holder).setData(list.get(position), position);
        }
    }


    public class HistoryListHolder extends RecyclerView.ViewHolder {
        private TextView tvContent;
        private ImageView ivContent;
        private TextView tvNum;
        private LinearLayout llItem;

        public HistoryListHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_history_title);
            ivContent = itemView.findViewById(R.id.iv_history);
            tvNum = itemView.findViewById(R.id.tv_watch_num);
            llItem = itemView.findViewById(R.id.ll_item);
        }

        @SuppressLint("SetTextI18n")
        public void setData(JLiveHomeBean.Data data, int position) {
            tvContent.setText(data.getSubjectName());
            tvNum.setText(data.getHits() + "观看");
            Glide.with(HomeHistoryListAdapter.this.activity).load(data.getPicturePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(ivContent);
            llItem.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnHistoryClick(position);
                }
            });
        }
    }

    /**
     * The index refers to the list passed to the constructor.
     */
    public interface OnHistoryListener {
        void OnHistoryClick(int position);
    }
}
