/*
 * Shows a list of InfoBean news items as rows inside a vlayout DelegateAdapter, laid out linearly
 * on a white background. setData swaps the list and rebinds every row. Each row shows the summary,
 * the author and a formatted time, and hides its bottom divider on the last row. Taps on a row's
 * text area are reported to the listener set with setOnItemClickListener.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.List;

public class TopNewsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setData is called; getItemCount reports 0 then, so no row is bound.
     */
    private List<InfoBean> news;
    /**
     * May be null; it is checked when a row is tapped, not when it is bound.
     */
    private TopNewsClickListener clickListener;

    @Override
    public int getItemCount() {
        return news == null ? 0 : news.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopNewsHolder) {
            // Binds only when news holds items, matching getItemCount's zero for a null list.
            if (news != null && news.size() > 0) {
                ((TopNewsHolder) holder).bind(news.get(position), position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.top_news_adapter, viewGroup, false);
        return new TopNewsHolder(itemView);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Each call builds a new LinearLayoutHelper with a white background instead of reusing
        // one.
        BaseLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setBgColor(Color.WHITE);
        return linearLayoutHelper;
    }

    public void setData(List<InfoBean> news) {
        // Stores the caller's list without copying; notifyDataSetChanged rebinds every row, so
        // each row redoes its last-row divider check against news.size().
        this.news = news;
        notifyDataSetChanged();
    }

    class TopNewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_news)
        TextView tv_top_news;
        @BindView(R.id.tv_top_place)
        TextView tv_top_place;
        @BindView(R.id.tv_top_time)
        TextView tv_top_time;
        @BindView(R.id.rl_top_text)
        RelativeLayout rl_top_text;
        @BindView(R.id.bot_line)
        View bot_line;

        public TopNewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoBean item, int position) {

            // The summary fills the headline view and the author fills the place label.
            tv_top_news.setText(item.getSummary());
            tv_top_place.setText(item.getAuthor());
            // The time is filled only when type is non-empty, which is parsed as a long; a
            // non-numeric value throws NumberFormatException. Otherwise the label is cleared, since
            // holders are recycled.
            String time = "";
            if(!StringUtils.isEmpty(item.getType())) {
                time = TimeUtils.formatTime(Long.parseLong(item.getType()));
            }
            tv_top_time.setText(time);


            // The divider is hidden only on the last row: with 4 items, position 3 hides it and
            // positions 0 to 2 show it. Both branches set visibility because holders are recycled.
            if (position == news.size()-1){
                bot_line.setVisibility(View.GONE);
            }else{
                bot_line.setVisibility(View.VISIBLE);
            }


            // The click closes over this row's item, so a tap reports the bean bound here; the
            // listener is read at tap time.
            rl_top_text.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(item);
                }
            });
        }

    }

    public interface TopNewsClickListener {
        void onItemClick(InfoBean item);
    }

    public void setOnItemClickListener(TopNewsClickListener listener) {
        this.clickListener = listener;
    }
}
