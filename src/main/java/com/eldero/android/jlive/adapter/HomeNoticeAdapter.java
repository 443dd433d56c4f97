/*
 * Builds the home page's notice section as one cell. Its ViewFlipper holds one page per entry,
 * showing the start time, trimmed title and picture, next to a counter for a total that is passed
 * in separately from the list. setList stores both values and rebinds; on bind the holder rebuilds
 * every page from scratch and starts automatic flipping only when there are two or more pages.
 * Taps on a page report its index in the list, and taps on the counter ask for more, both through
 * OnNoticeMoreListener.
 */
package com.eldero.android.jlive.adapter;

import com.bumptech.glide.Glide;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveHomeBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class HomeNoticeAdapter extends DelegateAdapter.Adapter< RecyclerView.ViewHolder > {
    private Context activity;
    private List<JLiveHomeBean.Data> list;
    private OnNoticeMoreListener mListener;

    /**
     * Shown in the counter as is and can differ from list.size(). For example, a list of 3 with a
     * total of 12 shows three pages and the text 共12场.
     */
    private int total = 0;

    public HomeNoticeAdapter(Context  activity) {
        this.activity = activity;
    }

    public void setList(List<JLiveHomeBean.Data> list, int total) {
        this.list = list;
        this.total = total;
        notifyDataSetChanged();
    }

    public void setOnNoticeMoreClickListener(OnNoticeMoreListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one cell, so the frame is visible even with no data; in that case binding is
        // skipped and the views keep their layout defaults.
        return 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_notice_adapter_item, parent, false);
        return new NoticeHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NoticeHolder) {
            // With a null or empty list the holder is not touched, so any pages from an earlier
            // non-empty bind stay in the flipper.
            if (list != null && list.size() > 0)
                ((NoticeHolder) holder).setData(list, position);

        }
    }


    public class NoticeHolder extends RecyclerView.ViewHolder {
        private ViewFlipper viewFlipper;
        private TextView tvNum;
        private RelativeLayout rlNotice;

        public NoticeHolder(@NonNull View itemView) {
            super(itemView);
            viewFlipper = itemView.findViewById(R.id.vf_parent);
            tvNum = itemView.findViewById(R.id.tv_notice_num);
            rlNotice = itemView.findViewById(R.id.rl_notice_content);
        }

        @SuppressLint("SetTextI18n")
        public void setData(List<JLiveHomeBean.Data> list, int position) {
            viewFlipper.removeAllViews();//刷新的时候移除所有 不然会一直叠加
            for (int i = 0; i < list.size(); i++) {
                // Inflated without a parent because addView attaches it; a new view per entry
                // means n entries give n pages.
                View view = LayoutInflater.from(itemView.getContext()).inflate(R.layout.jliving_notice_item, null);
                TextView tvContent = view.findViewById(R.id.tv_content);
                TextView tvTime = view.findViewById(R.id.tv_time);
                ImageView ivContent = view.findViewById(R.id.iv_content);
                tvTime.setText(list.get(i).getBeginTimeStr());
                tvContent.setText(list.get(i).getSubjectName().trim());
                Glide.with(activity).load(list.get(i).getPicturePath()).placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).into(ivContent);
                // Copies the loop index into an effectively final local so the lambda can capture
                // it, giving each page its own index.
                int finalI = i;
                view.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.OnNoticeClick(finalI);
                    }
                });
                viewFlipper.addView(view);
            }
            // A single page stays still; flipping starts only with two or more pages.
            if (list.size() > 1) {
                viewFlipper.startFlipping();
            }
            // The counter shows total, not the number of pages.
            tvNum.setText("共" + total + "场");
            tvNum.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnNoticeMoreClick();
                }
            });
        }
    }

    /**
     * OnNoticeClick's position is the page's index in the list given to setList.
     */
    public interface OnNoticeMoreListener {

        void OnNoticeMoreClick();

        void OnNoticeClick(int position);
    }
}
