/*
 * Shows the user's score history as a linear vlayout list, each row giving a title, a creation day
 * and a signed amount. Data arrives through notifyRefresh, which swaps in the given list, or
 * notifyMore, which appends a page, and each triggers a full redraw. The Activity from the
 * constructor is passed to every bind so the holder can load the add or cut format strings.
 */
package com.eldero.android.product.rgapp.user.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.user.mvp.ScoreEntity;
import com.eldero.android.product.rgapp.utils.TextUtil;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class MyScoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used by setData only to read the score_add and score_cut format strings.
     */
    private Activity activity;
    /**
     * Starts empty so the count is 0 before any data arrives.
     */
    private List<ScoreEntity> infoBeans = new ArrayList<>();

    public MyScoreAdapter(Activity activity) {
        this.activity = activity;
    }

    public List<ScoreEntity> getInfos() {
        return infoBeans;
    }

    @Override
    public int getItemCount() {
        return infoBeans.size();
    }

    public void notifyMore(List<ScoreEntity> resnews) {
        // Appends a page; e.g. 20 rows and a page of 10 give getItemCount 30.
        infoBeans.addAll(resnews);
        notifyDataSetChanged();
    }

    public void notifyRefresh(List<ScoreEntity> resnews) {
        // Keeps the caller's list itself, which must be non-null because getItemCount calls size()
        // on it.
        infoBeans = resnews;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            if (infoBeans != null && infoBeans.size() > 0) {
                ((ItemViewHolder) holder).setData(infoBeans.get(position),activity);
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
        return new MyScoreAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.my_score_item_adapter, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title_tv,score_tv,time_tv;
        public ItemViewHolder(View v) {
            super(v);
            time_tv = v.findViewById(R.id.time_tv);
            score_tv=v.findViewById(R.id.score_tv);
            title_tv=v.findViewById(R.id.title_tv);

        }



        public void setData(final ScoreEntity bean,Activity activity) {
            // The title text comes from TextUtil.getScoreText, keyed by the entry's type.
            title_tv.setText(TextUtil.getScoreText(bean.getType()));
            time_tv.setText(bean.getCreateDay());
            // numType "1" formats the number with score_add; any other value, e.g. "2", uses
            // score_cut. A null numType throws here.
            if(bean.getNumType().equals("1")){
                score_tv.setText(String.format(activity.getString(R.string.score_add),bean.getNum()));
            }else {
                score_tv.setText(String.format(activity.getString(R.string.score_cut),bean.getNum()));
            }
        }

    }
    public interface OnClickListener {
        void onItemClick(InfoBean infoBean);
    }
}
