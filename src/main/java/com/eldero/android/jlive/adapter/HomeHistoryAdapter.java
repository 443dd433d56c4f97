/*
 * Shows the home page's history section as one VLayout cell that holds a "more" link and a nested
 * two-column grid of entries. The host supplies the layout helper and activity when it constructs
 * the adapter, sends data through setList, and registers one OnHistoryMoreListener. Each bind
 * builds a fresh HomeHistoryListAdapter from the current list and forwards both its item clicks
 * and the more-link click to that listener. The listener field is read when a click happens, so
 * registering it after binding still takes effect.
 */
package com.eldero.android.jlive.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveHomeBean;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

//HomeHistoryAdapter继承自DelegateAdapter，实现VLayout中的适配器类

public class HomeHistoryAdapter extends DelegateAdapter.Adapter< RecyclerView.ViewHolder > {

    /**
     * Used as the context for the nested grid's layout manager and passed to the nested adapter,
     * which loads images with it.
     */
    private Activity mActivity;
    private LayoutHelper mLayoutHelper;
    private OnHistoryMoreListener mListener;
    /**
     * Null until setList is called; it is handed to the nested adapter as is, and that adapter's
     * item count treats null as zero entries.
     */
    private List<JLiveHomeBean.Data> list;

    public HomeHistoryAdapter(LayoutHelper layoutHelper, Activity mActivity) {
        this.mLayoutHelper = layoutHelper;
        this.mActivity = mActivity;
    }

    public void setList(List<JLiveHomeBean.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnHistoryMoreClickListener(OnHistoryMoreListener mListener) {
        this.mListener = mListener;
    }

    //返回一个LayoutHelper，用于控制布局内元素的摆放方式
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always exactly one cell, even before data arrives: the section frame is shown and the
        // nested grid just renders zero items for a null or empty list.
        return 1;
    }

    //创建ViewHolder，返回一个ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_history_adapter_item, parent, false);
        return new HistoryHolder(contentView);
    }

    //绑定ViewHolder，渲染数据到界面上
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list field is read at bind time, so the notifyDataSetChanged in setList rebinds this
        // cell and swaps in a nested adapter over the new list.
        if (holder instanceof HistoryHolder) {
            ((HistoryHolder) holder).setData(list);
        }
    }

    //自定义一个ViewHolder，用于缓存布局
    public class HistoryHolder extends RecyclerView.ViewHolder {
        private TextView tvMore;
        private RecyclerView rvHistory;
        private HomeHistoryListAdapter adapter;

        public HistoryHolder(@NonNull View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_history_more);
            rvHistory = itemView.findViewById(R.id.rv_history);

        }

        /**
         * Runs on every bind, so each call creates a new nested adapter and grid manager instead
         * of updating the old ones. With a span count of 2, five entries take three rows, and the
         * last row is half full.
         */
        public void setData(List<JLiveHomeBean.Data> list) {
            //创建Adapter
            adapter = new HomeHistoryListAdapter(list, mActivity);
            //创建LayoutManager
            GridLayoutManager manager = new GridLayoutManager(mActivity, 2);
            rvHistory.setLayoutManager(manager);
            rvHistory.setAdapter(adapter);
            tvMore.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnHistoryMoreClick();
                }
            });
            // The reported position is the nested grid's adapter position, which is also the index
            // into the list passed to setList.
            adapter.setOnHistoryItemClickListener(position -> {
                if (mListener != null) {
                    mListener.OnHistoryClick(position);
                }
            });
        }
    }

    /**
     * OnHistoryClick receives an index into the list given to setList; OnHistoryMoreClick carries
     * no data.
     */
    public interface OnHistoryMoreListener {

        void OnHistoryClick(int position);

        void OnHistoryMoreClick();
    }
}
