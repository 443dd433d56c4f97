/*
 * Builds a vlayout RecyclerView section of past live sessions, each row showing a cover image, a
 * title and a view count. setListData swaps in the data and redraws. Each bound row forwards taps
 * by row index to an optional listener, which resolves the index against its own list.
 */
package com.eldero.android.jlive.adapter;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class HistoryMoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Starts empty. setListData may replace it with null, which getItemCount treats as zero rows.
     */
    private List<JLiveHomeBean.Data> list = new ArrayList<>();
    private OnHistoryClickListener mListener;

    public HistoryMoreAdapter(Activity activity) {
        this.activity = activity;
    }

    public interface OnHistoryClickListener {
        void OnHistoryClick(int pos);
    }

    /***
     * 设置不同的布局方式,现在采用的是线性布局
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are bound only while a non-empty list is present.
        if (holder instanceof HistoryMoreHolder && list != null && list.size() > 0) {
            ((HistoryMoreHolder) holder).setData(list.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_history_list_item, parent, false);
        return new HistoryMoreHolder(view);
    }

    public class HistoryMoreHolder extends RecyclerView.ViewHolder {

        public ImageView ivHistory;
        public TextView tvWatchNum;
        public TextView tvHistoryTitle;
        public LinearLayout llItem;

        public HistoryMoreHolder(@NonNull View itemView) {
            super(itemView);
            ivHistory = itemView.findViewById(R.id.iv_history);
            tvWatchNum = itemView.findViewById(R.id.tv_watch_num);
            tvHistoryTitle = itemView.findViewById(R.id.tv_history_title);
            llItem = itemView.findViewById(R.id.ll_item);
        }

        @SuppressLint("SetTextI18n")
        public void setData(JLiveHomeBean.Data data, int pos) {
            tvHistoryTitle.setText(data.getSubjectName());
            // The hit count is joined with a fixed text suffix.
            tvWatchNum.setText(data.getHits() + "观看");
            // Glide ties the load to the activity's lifecycle.
            RequestBuilder<Drawable> request = Glide.with(activity).load(data.getPicturePath());
            int placeholder = R.drawable.general_default_imagebg2_1;
            // The same placeholder shows both while loading and when the load fails.
            request.placeholder(placeholder).error(placeholder).into(ivHistory);
            llItem.setOnClickListener(view -> {
                // Taps are ignored until a listener is set.
                if (mListener != null) {
                    mListener.OnHistoryClick(pos);
                }
            });
        }
    }

    public void setListData(List<JLiveHomeBean.Data> list) {
        // The caller's list reference is kept, so the caller's later changes show up on the next
        // redraw.
        this.list = list;
        notifyDataSetChanged();
    }
    /**
     * 添加item点击事件监听接口
     */
    public void setOnHistoryClickListener(OnHistoryClickListener listener) {
        this.mListener = listener;
    }
}
