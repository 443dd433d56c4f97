/*
 * Shows search results as one linear vlayout section in one of three modes: 1 for upcoming, 2 for
 * live and 3 for history. The adapter keeps a separate list for each mode. setList stores the
 * given list under its mode and makes that mode current. Item count, binding and row styling then
 * all read the current mode, so only one list is displayed at a time. Tapping a row clears the
 * stored "isLiving" preference and opens LivePlayActivity for that item.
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
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.liveplay.LivePlayActivity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class SearchDataAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    /**
     * Defaults to 0, for which getItemCount returns 0, so nothing shows until setList is called
     * with 1, 2 or 3.
     */
    private int type;
    private List<JLiveHomeBean.Data> notice=new ArrayList<>();
    /**
     * Lists for the other modes survive a mode switch: setList(a, 2) then setList(b, 1) displays b
     * while a is still held under the live mode.
     */
    private List<JLiveHomeBean.Data> living=new ArrayList<>();
    private List<JLiveHomeBean.Data> history=new ArrayList<>();

    public SearchDataAdapter(Activity activity){
        this.activity=activity;
    }

    @Override
    public int getItemCount() {
        // Counts only the list for the current mode; a null list or an unknown mode gives 0 rows.
        if(type==1){
            return notice!=null?notice.size():0;
        }else if(type==2){
            return living!=null?living.size():0;
        }else if(type==3){
            return history!=null?history.size():0;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Picks the list that matches the current mode, the same one getItemCount measured, so
        // position stays in range.
        if(holder instanceof SearchHolder){
            if(type==1){
                if(notice!=null&&notice.size()>0){
                    ((SearchHolder)holder).setData(notice.get(position));
                }
            }else if(type==2){
                if(living!=null&&living.size()>0){
                    ((SearchHolder)holder).setData(living.get(position));
                }
            }else if(type==3){
                if(history!=null&&history.size()>0){
                    ((SearchHolder)holder).setData(history.get(position));
                }
            }
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_data_adapter_item, parent, false);
        return new SearchHolder(view);
    }

    public void setList(List<JLiveHomeBean.Data> list,int type){
        // The mode is updated even when it is not 1, 2 or 3; in that case no list is stored and
        // the section shows no rows.
        this.type=type;
        if(type==1){
            this.notice = list;
        }else if(type==2){
            this.living=list;
        }else if(type==3){
            this.history=list;
        }
        notifyDataSetChanged();
    }

    public class SearchHolder extends RecyclerView.ViewHolder{

        public TextView tvSearchNotice,tvSearchHistory,tvWatchNum,tvTitle,tvTime;
        public ImageView ivPicture,ivSearchLiving;
        public RelativeLayout rlSearch;

        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            tvSearchNotice=itemView.findViewById(R.id.tv_search_notice);
            tvSearchHistory=itemView.findViewById(R.id.tv_search_history);
            tvWatchNum=itemView.findViewById(R.id.tv_watch_num);
            tvTitle=itemView.findViewById(R.id.tv_title);
            tvTime=itemView.findViewById(R.id.tv_time);
            ivPicture=itemView.findViewById(R.id.iv_picture);
            ivSearchLiving=itemView.findViewById(R.id.iv_search_living);
            rlSearch=itemView.findViewById(R.id.rl_search);
        }

        @SuppressLint("SetTextI18n")
        public void setData(JLiveHomeBean.Data data){

            Glide.with(activity).load(data.getPicturePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(ivPicture);
            // The title is trimmed before display.
            tvTitle.setText(data.getSubjectName().trim());
            // Unlike the other live adapters, the start time is shown through formatDate4 with no
            // label prefix.
            tvTime.setText(TimeUtils.formatDate4(data.getBeginTime()));
            Glide.with(activity).asGif().load(R.drawable.ic_liveing).into(ivSearchLiving);
            // Each mode sets all four badges explicitly, so recycled rows never keep another
            // mode's visibility.
            if(type==1){
                tvSearchNotice.setVisibility(View.VISIBLE);
                tvSearchHistory.setVisibility(View.GONE);
                tvWatchNum.setVisibility(View.GONE);
                ivSearchLiving.setVisibility(View.GONE);
            }else if(type==2){
                tvSearchNotice.setVisibility(View.GONE);
                tvSearchHistory.setVisibility(View.GONE);
                tvWatchNum.setVisibility(View.VISIBLE);
                ivSearchLiving.setVisibility(View.VISIBLE);
                // The watch-count text is only written in modes 2 and 3, where the view is
                // visible.
                tvWatchNum.setText(data.getHits()+"观看");
            }else if(type==3){
                tvSearchNotice.setVisibility(View.GONE);
                tvSearchHistory.setVisibility(View.VISIBLE);
                tvWatchNum.setVisibility(View.VISIBLE);
                ivSearchLiving.setVisibility(View.GONE);
                tvWatchNum.setText(data.getHits()+"观看");
            }
            rlSearch.setOnClickListener(v->{
                // The preference is written before the activity starts, so LivePlayActivity sees
                // "isLiving" as false when it opens from search.
                SPUtils.init().putBoolean("isLiving",false);
                LivePlayActivity.intentActivity(activity,data.getIid(),data.getHits());
            });
        }


    }

}
