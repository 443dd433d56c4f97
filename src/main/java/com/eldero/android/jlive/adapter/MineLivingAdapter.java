/*
 * Shows one vertically stacked section of live-stream rows inside a vlayout DelegateAdapter, one
 * row per JLiveHomeBean.Data in the list given to setList. The constructor's type picks the row
 * style. With type 1, each row's state switches between an upcoming notice and a live badge with a
 * watch count. With type 2, rows get the history label and the watch count. The "more" icon and
 * the row body report the bound position through one OnMoreClickListener, registered with
 * setOnMoreClick.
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

public class MineLivingAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Row style read by setData: 1 chooses visibilities from each row's state, 2 gives the history
     * style, and any other value changes no visibility, so recycled rows keep what the last bind
     * set.
     */
    private int type=0;
    /**
     * Starts empty, so the section has no rows until setList; setList may store null, which
     * getItemCount and onBindViewHolder both guard.
     */
    private List<JLiveHomeBean.Data> list=new ArrayList<>();
    private OnMoreClickListener listener;

    public MineLivingAdapter(int type, Activity activity){
        this.type=type;
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        return list!=null?list.size():0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof MineLivingHolder){
            // Binds only when rows exist; on an empty or null list the holder is left as inflated
            // or as last bound.
            if(list!=null&&list.size()>0){
                ((MineLivingHolder)holder).setData(list.get(position),position);
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Rows are laid out one per line as a linear section of the DelegateAdapter's virtual
        // layout.
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView attaches the returned holder's view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_living_adapter_item, parent, false);
        return new MineLivingHolder(view);
    }

    /**
     * Keeps the caller's list object as the field rather than copying it, then rebinds every row.
     */
    public void setList(List<JLiveHomeBean.Data> List){
        this.list = List;
        notifyDataSetChanged();
    }

    public class MineLivingHolder extends RecyclerView.ViewHolder{

        public ImageView ivMore,ivPicture,ivLiving;
        public TextView tvNotice,tvHistory,tvWatchNum,tvTitle,tvTime;
        public RelativeLayout rlLiving;

        public MineLivingHolder(@NonNull View itemView) {
            super(itemView);
            ivMore=itemView.findViewById(R.id.iv_more);
            ivPicture=itemView.findViewById(R.id.iv_picture);
            ivLiving=itemView.findViewById(R.id.iv_living);
            tvNotice=itemView.findViewById(R.id.tv_notice);
            tvHistory=itemView.findViewById(R.id.tv_history);
            tvWatchNum=itemView.findViewById(R.id.tv_watch_num);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvTime=itemView.findViewById(R.id.tv_time);
            rlLiving=itemView.findViewById(R.id.rl_living);
        }

        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        public void setData(JLiveHomeBean.Data data, int position){

            // Uses the same default drawable while loading and on failure, so a missing picture
            // path still leaves a sized image.
            Glide.with(activity).load(data.getPicturePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(ivPicture);
            tvTitle.setText(data.getSubjectName());
            tvTime.setText("直播时间:"+TimeUtils.formatDate5(data.getBeginTime()));
            tvWatchNum.setText(data.getHits()+"观看");
            // The live GIF is loaded on every bind; the branches below decide whether it is shown.
            Glide.with(activity).asGif().load(R.drawable.ic_liveing).into(ivLiving);

            if(type==1){
                // State 0 shows the notice label only and state 1 shows the live badge with the
                // count; any other state keeps the recycled row's previous visibilities.
                if(data.getState()==0){
                    ivLiving.setVisibility(View.GONE);
                    tvNotice.setVisibility(View.VISIBLE);
                    tvWatchNum.setVisibility(View.GONE);
                }else if(data.getState()==1){
                    ivLiving.setVisibility(View.VISIBLE);
                    tvNotice.setVisibility(View.GONE);
                    tvWatchNum.setVisibility(View.VISIBLE);
                }
                tvHistory.setVisibility(View.GONE);
            }else if(type==2){
                ivLiving.setVisibility(View.GONE);
                tvNotice.setVisibility(View.GONE);
                tvHistory.setVisibility(View.VISIBLE);
                tvWatchNum.setVisibility(View.VISIBLE);
            }
            // Captures the position given at bind time, so the callback reports the index the row
            // had when last bound.
            ivMore.setOnClickListener(v->{
                listener.setOnMoreClickListener(position);
            });
            // Item clicks are dropped while no listener is set.
            rlLiving.setOnClickListener(v->{
                if(listener!=null){
                    listener.setOnItemClickListener(position);
                }
            });
        }

    }

    /**
     * One listener receives both the "more" and item callbacks; a new call replaces the old one.
     */
    public void setOnMoreClick(OnMoreClickListener listener){
        this.listener=listener;
    }

    public interface OnMoreClickListener{

        void setOnMoreClickListener(int position);
        void setOnItemClickListener(int position);

    }

}
