/*
 * Feeds score records into one linear section of a multi-section RecyclerView, inflating a row per
 * record with title, time and a signed score. addScores appends and setScores replaces the list;
 * both redraw the whole section. The Activity passed to the constructor is handed to each row's
 * bind to read the format strings.
 */
package com.eldero.android.product.rgrm.user.adapter;

import android.app.Activity;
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
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.feature.score.model.ScoreItemBean;
import com.eldero.android.product.rgapp.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class MyScoreAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private List<ScoreItemBean> scores = new ArrayList<>();
    /**
     * Used in bind to resolve the score_add and score_cut format strings.
     */
    private Activity activity;
    public MyScoreAdapter(Activity activity){
        this.activity = activity;
    }

    public void addScores(List<ScoreItemBean> scores){
        this.scores.addAll(scores);
        notifyDataSetChanged();
    }

    public void setScores(List<ScoreItemBean> scores) {
        // Stores the caller's list itself, so later addScores calls append to that same object.
        this.scores = scores;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return scores.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Only the empty case is guarded; position always comes from getItemCount.
            if (scores != null && scores.size() > 0) {
                ((ItemViewHolder) holder).bind(scores.get(position), activity);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int
            viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_score_item_adapter,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView title_tv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.score_tv)
        TextView score_tv;
        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(ScoreItemBean item, Activity activity) {
            // The title goes through TextUtil.getScoreText before display, while the time string
            // is shown as received.
            title_tv.setText(TextUtil.getScoreText(item.getTitle()));
            time_tv.setText(item.getTime());
            // Type "1" selects the score_add format and every other type value selects score_cut.
            // Both formats are filled with the record's score, so the type alone decides which
            // wording the same number gets.
            if (item.getType().equals("1")){
                score_tv.setText(String.format(activity.getString(R.string.score_add), item.getScore()));
            }else {
                score_tv.setText(String.format(activity.getString(R.string.score_cut), item.getScore()));
            }
        }
    }

    public List<ScoreItemBean> getScores(){
        return scores;
    }
}
