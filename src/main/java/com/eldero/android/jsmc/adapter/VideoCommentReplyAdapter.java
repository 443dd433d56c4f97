/*
 * Plain RecyclerView adapter that lists comment beans in item_video_comment_parent rows showing
 * name, content, relative time and praise count. notifyRefresh replaces the list and notifyMore
 * extends it, and both redraw every row. getInfos hands out the same list the adapter reads from.
 */
package com.eldero.android.jsmc.adapter;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.bean.VideoCommentBean;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read when each holder is created, so a listener set afterwards does not reach holders that
     * already exist.
     */
    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Starts empty, so getItemCount returns 0 until data arrives.
     */
    private List<VideoCommentBean> mInfos = new ArrayList<VideoCommentBean>();

    public interface OnItemClickListener {
        void onItemClick(VideoCommentBean bean, int position);

        void onTtemDelete(VideoCommentBean bean, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Appends and redraws everything; a page of 10 added to 20 rows gives 30. A null list makes
     * addAll throw.
     */
    public void notifyMore(List<VideoCommentBean> infos) {
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    public void notifyRefresh(List<VideoCommentBean> infos) {
        // Keeps the caller's list itself, so later edits the caller makes to it appear at the next
        // redraw.
        mInfos = infos;
        notifyDataSetChanged();
    }

    public List<VideoCommentBean> getInfos() {
        return mInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_comment_parent, parent, false);
        // All rows share one layout, so viewType is ignored.
        return new SystemViewHolder(view, mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns SystemViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SystemViewHolder) holder).setData(mInfos.get(position), position);
    }

    public static class SystemViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTv;
        private final TextView contentTv;
        private final TextView timeTv;
        private final TextView pariseNum;
        private final OnItemClickListener mOnItemClickListener;

        /**
         * The four text views are looked up once here, so binding only sets their text.
         */
        public SystemViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.mOnItemClickListener = listener;
            nameTv = view.findViewById(R.id.comment_item_name);
            contentTv = view.findViewById(R.id.comment_item_content);
            timeTv = view.findViewById(R.id.comment_item_time);
            pariseNum = view.findViewById(R.id.comment_item_parisenum);
        }


        public void setData(VideoCommentBean commentBean, int position) {

            nameTv.setText(commentBean.getCommentUserName());
            contentTv.setText(commentBean.getContent());
            // A zero-minute relative time is shown with the "just now" wording instead.
            String relativeDate = DateUtils.getRelativeTimeSpanString(commentBean.getCtime()).toString();
            if ("0分钟前".equals(relativeDate)) {
                relativeDate = "刚刚";
            }
            timeTv.setText(relativeDate);
            pariseNum.setText(commentBean.getHotBallot() + "");
        }


    }


}
