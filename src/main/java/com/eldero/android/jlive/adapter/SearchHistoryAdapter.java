/*
 * Builds tag views for search-history strings in a FlowAdapter. Each tag offers two taps, text and
 * delete, and both report the tag's position to one OnFlowClickListener. getView inflates a fresh
 * view on every call and binds it from the list.
 */
package com.eldero.android.jlive.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.jlive.R;

import com.example.library.FlowAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAdapter extends FlowAdapter<String> {

    private OnFlowClickListener mListener;
    private Activity activity;
    private List<String> list=new ArrayList<>();

    public SearchHistoryAdapter(Activity activity, List<String> list){
        super(list);
        // The list goes to FlowAdapter and is also kept here; getCount and getView read this
        // field, and a null list yields no tags.
        this.list=list;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        return list!=null?list.size():0;
    }

    @Override
    public View getView(int position) {
        // Inflated with no parent and no view reuse, so every call creates a new tag view.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.auto_flow_adapter_item, null);

        TextView tv = itemView.findViewById(R.id.tv_item);
        ImageView ivDelete=itemView.findViewById(R.id.iv_delete);
        // When the text view is missing or the list is empty, the inflated view is returned with
        // no text and no click handlers.
        if(null != tv && null != list && list.size() > 0) {
            tv.setText(list.get(position));
            tv.setOnClickListener(v->{
                if (mListener != null) {
                    mListener.OnFlowTextClick(position);//点击事件
                }
            });
            ivDelete.setOnClickListener(v->{
                if(mListener != null) {
                    mListener.OnFlowDeleteClick(position);//删除事件
                }
            });
        }

        return itemView;
    }

    /**
     * One listener serves both text and delete taps; a new call replaces the previous one.
     */
    public void setOnFlowClickListener(OnFlowClickListener listener){
        this.mListener=listener;
    }

    public interface OnFlowClickListener {
        void OnFlowTextClick(int position);
        void OnFlowDeleteClick(int position);
    }

}
