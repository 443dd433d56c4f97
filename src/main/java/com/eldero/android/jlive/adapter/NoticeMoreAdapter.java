/*
 * Lists upcoming live streams as one linear section of a vlayout DelegateAdapter, binding each
 * JLiveHomeBean.Data to a row with picture, title, start text and a reminder button. setData shows
 * the reminder button only while the parsed start time is still ahead of the clock. The button's
 * look comes from the row's subscription flag. Taps do not change the data here. They go to the
 * OnRemindListener with the subscription value being requested, and the row only updates once the
 * caller supplies new data and rebinds through setDataList.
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
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveHomeBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预告全部页面
 */
public class NoticeMoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Starts empty so the section has no rows before setDataList; the list passed there is stored
     * as is.
     */
    private List<JLiveHomeBean.Data> list=new ArrayList<>();
    private OnRemindListener mListener;
    private boolean isRemind=false;

    public NoticeMoreAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof NoticeMoreHolder){
            // Binds only when the list has rows.
            if(list.size()>0){
                ((NoticeMoreHolder)holder).setData(list.get(position),position);
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One row per line, laid out as a linear section of the delegate layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_more_adapter_item, parent, false);
        return new NoticeMoreHolder(view);
    }

    public void setDataList(List<JLiveHomeBean.Data> list){
        this.list=list;
        // Rebinds every row, which is how a changed subscription flag reaches the button.
        notifyDataSetChanged();
    }

    public class NoticeMoreHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle,tvTime,tvSetRemind;
        public ImageView ivPicture;
        public RelativeLayout rlPicture;

        public NoticeMoreHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvTime=itemView.findViewById(R.id.tv_time);
            tvSetRemind=itemView.findViewById(R.id.tv_set_remind);
            ivPicture=itemView.findViewById(R.id.iv_picture);
            rlPicture=itemView.findViewById(R.id.rl_picture);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        private void setData(JLiveHomeBean.Data data, int position){
            tvTitle.setText(data.getSubjectName());
            // The begin-time string is shown as received; the same string is parsed below for the
            // visibility test.
            tvTime.setText(data.getBeginTimeStr());
            Glide.with(activity).load(data.getPicturePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(ivPicture);

            try {
                // A start one hour in the future leaves the button visible. A start already passed
                // makes it INVISIBLE, which keeps its space in the row. If parsing throws, the
                // stack trace is printed and the visibility from the row's previous bind stays.
                if(TimeUtils.stringToLong(data.getBeginTimeStr())>System.currentTimeMillis()){
                    tvSetRemind.setVisibility(View.VISIBLE);
                }else {
                    tvSetRemind.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            //0:未设置提醒  1:设置提醒
            if(data.getIsSubscribe().equals("0")){//未设置过提醒
                tvSetRemind.setBackground(activity.getResources().getDrawable(R.drawable.living_remind_red));
                tvSetRemind.setText("开播提醒");
                tvSetRemind.setTextColor(activity.getResources().getColor(R.color.living_remind));
            }else {//设置过提醒
                tvSetRemind.setBackground(activity.getResources().getDrawable(R.drawable.living_remind_blue));
                tvSetRemind.setText("设置成功");
                tvSetRemind.setTextColor(activity.getResources().getColor(R.color.app_theme_color));
            }
            tvSetRemind.setOnClickListener(v->{
                // Sends the opposite of the current flag: "1" asks to subscribe when the flag is
                // "0", and "0" asks to cancel otherwise, along with the subject id and bind
                // position.
                if(data.getIsSubscribe().equals("0")){
                    mListener.OnRemindClickListener("1",data.getSubjectId(),position);
                }else {
                    mListener.OnRemindClickListener("0",data.getSubjectId(),position);
                }
            });
            rlPicture.setOnClickListener(v->{
                // Picture taps are ignored while no listener is registered.
                if(mListener!=null){
                    mListener.OnClickItemListener(position);
                }
            });
        }
    }

    /**
     * A single listener handles both reminder and item taps; a later call replaces it.
     */
    public void setOnRemindClickListener(OnRemindListener listener){
        this.mListener=listener;
    }

    public interface OnRemindListener{
        /**
         * isRemind holds the requested new subscription value, "1" or "0", not the current one.
         */
        void OnRemindClickListener(String isRemind, String sbjectID, int position);
        void OnClickItemListener(int position);
    }

    public void setRemind(){
        isRemind=true;
        notifyDataSetChanged();
    }

}
