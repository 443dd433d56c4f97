/*
 * Supplies a vlayout section of exactly one row that shows the first one or two notice strings.
 * Tapping anywhere on the row calls onNoticeClick, which carries no index, so callers cannot tell
 * which line was tapped.
 */
package com.eldero.android.product.component.infolist.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.product.R;

import java.util.List;

/**
 * 通知公告
 */
public class InfoListNoticeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private List<String> notices;
    private NoticeClickListener clickListener;

    public interface NoticeClickListener {
        void onNoticeClick();
    }

    public void setClickListener(NoticeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public InfoListNoticeAdapter(LayoutHelper layoutHelper, List<String> notices) {
        this.layoutHelper = layoutHelper;
        // Keeps the caller's list reference and offers no setter. Changes the caller makes to that
        // list show up only on the next bind.
        this.notices = notices;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds, because onCreateViewHolder only ever creates a NoticeHolder.
        NoticeHolder noticeHolder = (NoticeHolder) holder;
        noticeHolder.bind(notices);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item_notice, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // One row always, even when the notice list is empty.
        return 1;
    }

    class NoticeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title_one_tv)
        TextView oneTv;
        @BindView(R.id.item_title_two_tv)
        TextView twoTv;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder. clickListener is read at tap time, so setClickListener works
            // even after the row exists.
            itemView.setOnClickListener(v -> {
                if (clickListener != null){
                    clickListener.onNoticeClick();
                }
            });
        }

        public void bind(List<String> strings) {
            // One notice hides the second line. Two or more show only the first two, and the rest
            // are ignored. An empty list matches neither branch, so the views keep their layout
            // defaults or earlier text.
            if (strings.size() == 1){
                oneTv.setVisibility(View.VISIBLE);
                twoTv.setVisibility(View.GONE);
                oneTv.setText(strings.get(0));
            } else if (strings.size() >= 2){
                oneTv.setVisibility(View.VISIBLE);
                twoTv.setVisibility(View.VISIBLE);
                oneTv.setText(strings.get(0));
                twoTv.setText(strings.get(1));
            }
        }
    }
}
