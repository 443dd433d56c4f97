/*
 * Shows the user's comments as a linear vlayout list, each row giving the comment text and a
 * review-state label colored by that state. The list starts empty; notifyRefresh swaps in a new
 * list and notifyMore appends one, each followed by a full redraw. Colors are resolved against the
 * application object from UtilsInit rather than the row's own context.
 */
package com.eldero.android.product.rgapp.user.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.complat.UtilsInit;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.user.mvp.CommentBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MyCommentAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so the count is 0 before the first load.
     */
    private List<CommentBean> infoBeans = new ArrayList<>();

    public List<CommentBean> getInfos() {
        return infoBeans;
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyMore(List<CommentBean> resnews) {
        // Adds the page at the end; no changed range is tracked, so every row is redrawn.
        infoBeans.addAll(resnews);
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void notifyRefresh(List<CommentBean> resnews) {
        // Keeps the given list itself rather than a copy; it must be non-null because getItemCount
        // calls size() on it.
        infoBeans = resnews;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            if (infoBeans != null && infoBeans.size() > 0) {
                ((ItemViewHolder) holder).setData(infoBeans.get(position));
            }

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new single-column helper is built on each call.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params but not attached, since the RecyclerView
        // adds the row itself.
        return new MyCommentAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_comment_item_adapter, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title_tv, state_tv;

        public ItemViewHolder(View v) {
            super(v);
            title_tv = v.findViewById(R.id.title_tv);
            state_tv = v.findViewById(R.id.state_tv);
        }


        public void setData(final CommentBean bean) {
            title_tv.setText(bean.getContext());
            // Only state "1" counts as reviewed and is colored app_theme_color; any other value,
            // e.g. "0", is shown as not reviewed in app_theme_color3. A null state throws here
            // because equals is called on it.
            if (bean.getState().equals("1")) {
                state_tv.setText("已审核");
                state_tv.setTextColor(ContextCompat.getColor(UtilsInit.getApp(), R.color.app_theme_color));
            } else {
                state_tv.setText("未审核");
                state_tv.setTextColor(ContextCompat.getColor(UtilsInit.getApp(), R.color.app_theme_color3));
            }
        }

    }

    public interface OnClickListener {
        void onItemClick(CommentBean infoBean);
    }
}
