/*
 * Shows a linear vlayout list of food-card records, each row giving a time, a title and an amount.
 * Callers fill the shared list through notifyRefresh, which swaps in the given list, or
 * notifyMore, which appends a page, and both redraw every row. The type passed at construction
 * goes to every ItemViewHolder.setData call. setData combines it with each record's own record
 * type to pick the title and whether the amount gets the add format, the cut format or none.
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
import com.eldero.android.product.rgapp.user.mvp.FoodCardRecordEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class FoodCardRecordAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<FoodCardRecordEntity> recordBeans=new ArrayList<>();
    /**
     * Compared with "1" in setData on every bind, so it must not be null.
     */
    private String type;
    public FoodCardRecordAdapter(Activity activity,String type){
        this.activity=activity;
        this.type=type;
    }
    public List<FoodCardRecordEntity> getInfos() {
        return recordBeans;
    }

    @Override
    public int getItemCount() {
        return recordBeans.size();
    }

    /**
     * Appends one page and redraws everything; e.g. 10 rows plus a page of 10 gives getItemCount
     * 20.
     */
    public void notifyMore(List<FoodCardRecordEntity> resnews) {
        recordBeans.addAll(resnews);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so the caller's later edits show on the
     * next redraw; a null list would make getItemCount fail on size().
     */
    public void notifyRefresh(List<FoodCardRecordEntity> resnews) {
        recordBeans = resnews;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            if (recordBeans != null && recordBeans.size()>0) {
                ((ItemViewHolder) holder).setData(recordBeans.get(position),activity,type);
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
        return new FoodCardRecordAdapter.ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.foodcard_record_adapter, parent, false));
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView title_tv,score_tv,time_tv;
        public ItemViewHolder(View v) {
            super(v);
            title_tv = v.findViewById(R.id.title_tv);
            score_tv=v.findViewById(R.id.score_tv);
            time_tv=v.findViewById(R.id.time_tv);
        }



        public void setData(final FoodCardRecordEntity bean,Activity activity,String type) {
            time_tv.setText(bean.getRecordTime());
            // type "1" lists recharge records, any other type lists spending records
            if(type.equals("1")){
                // In the recharge listing, record type "1" is titled as a recharge and formatted
                // with score_add; any other record type is titled as a reversal and shows the raw
                // amount with no format string.
                if("1".equals(bean.getRecordType())){
                    title_tv.setText("充值");
                    score_tv.setText(String.format(activity.getString(R.string.score_add),bean.getAmount()));
                }else {
                    title_tv.setText("冲正");
                    score_tv.setText(bean.getAmount());
                }
            }else {
                // In the spending listing, record type "3" is titled as spending and formatted
                // with score_cut; every other record type is titled as a refund and formatted with
                // score_add.
                if("3".equals(bean.getRecordType())){
                    title_tv.setText("消费");
                    score_tv.setText(String.format(activity.getString(R.string.score_cut),bean.getAmount()));
                }else {
                    title_tv.setText("退款");
                    score_tv.setText(String.format(activity.getString(R.string.score_add),bean.getAmount()));
                }
            }

        }

    }
    public interface OnClickListener {
        void onItemClick(InfoBean infoBean);
    }
}
