/*
 * Shows a list of image URLs as rows in a vlayout section whose LayoutHelper the caller supplies.
 * notifyChange replaces the list and redraws. Each bound row loads its URL into an image view with
 * center-crop and a fallback drawable on error. Its change button reports that same URL to the
 * listener registered through setOnItemClickListener.
 */
package com.eldero.android.product.rgapp.user.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.product.R;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public class HeadItemAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private onItemClickListener onItemClickListener;
    /**
     * Stays null until notifyChange is first called, which getItemCount covers by reporting 0
     * rows.
     */
    private List<String> list;
    private LayoutHelper layoutHelper;

    public interface  onItemClickListener{
        void setOnclickListener(String path);
    }

    public HeadItemAdapter(Activity activity, LayoutHelper layoutHelper) {
        this.activity = activity;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Null and empty both give 0 rows, so onBindViewHolder is never asked to read a missing
        // list.
        if(list != null && list.size() > 0){
            return list.size();
        }else {
            return 0;
        }
    }

    /**
     * Holds the passed list itself without copying, then redraws every row.
     */
    public void notifyChange(List<String> beanList) {
        this.list = beanList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((ItemViewHolder) holder).setData(list.get(position));

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, so how this section is laid out is the
        // caller's choice.
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.head_item_layout, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Non-static so the click lambda can reach onItemClickListener on the enclosing adapter.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_head;
        private TextView change_btn_tv;

        public ItemViewHolder(View view) {
            super(view);
            iv_head = (ImageView) view.findViewById(R.id.iv_head);
            change_btn_tv = (TextView) view.findViewById(R.id.change_btn_tv);
        }

        public void setData(String headUrl){
            new LoaderUtils.Builder().into(iv_head).load(headUrl)
                    .centerCrop()
                    .error(R.drawable.general_default_imagebg1_1)
                    .show();
            // Re-set on each bind so a recycled row reports its new URL. The listener field is
            // read at click time, so one registered after binding still gets clicks, and with none
            // registered the click does nothing.
            change_btn_tv.setOnClickListener(view -> {
                if (onItemClickListener != null){
                    onItemClickListener.setOnclickListener(headUrl);
                }
            });
        }
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
