package com.eldero.android.jlive.adapter;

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

import f.a.a.c.b_2;
import f.a.a.c.j.k_2;
import f.e.a.h_2;
import f.e.a.q.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of history items showing a cover image, a title and a view count. Taps are forwarded to
 * OnHistoryClickListener.
 */
public class HistoryMoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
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
    public b_2 onCreateLayoutHelper() {
        return new k_2();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so setListData(null) empties the view.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding is skipped when the list is null or empty.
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
            tvWatchNum.setText(data.getHits() + "观看");
            a_2 request = f.e.a.b_2.u(activity).l(data.getPicturePath());
            int placeholder = R.drawable.general_default_imagebg2_1;
            ((h_2) ((h_2) request.T(placeholder)).i(placeholder)).t0(ivHistory);
            // The position is captured at bind time. Taps are ignored while no listener is set.
            llItem.setOnClickListener(view -> {
                if (mListener != null) {
                    mListener.OnHistoryClick(pos);
                }
            });
        }
    }

    /**
     * The given list is held by reference and the whole view is redrawn.
     */
    public void setListData(List<JLiveHomeBean.Data> list) {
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
