/*
 * Binds one reply row of a video comment thread for a MultiType list: author name, content,
 * relative time, like count and icon, an author badge, and an optional "reply to" line. Row taps
 * are forwarded to two listener interfaces that the screen installs on the binder.
 * onCreateViewHolder inflates the row and looks up its views once. onBindViewHolder then fills
 * them for each item and re-attaches the click handlers. The handlers read the binder's listener
 * fields when clicked, so setting a listener after binding still takes effect.
 */
package com.eldero.android.jsmc.holder;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.bean.VideoCommentReplyBean;

import com.drakeet.multitype.ItemViewBinder;

/**
 * Items of type VideoCommentReplyBean are matched to this binder by the MultiType adapter; a
 * single binder instance serves every reply row.
 */
public class VideoCommentReplyHolder extends ItemViewBinder<VideoCommentReplyBean, VideoCommentReplyHolder.BaseViewHolder> {

    /**
     * Null until a setter is called; while null, reply and like taps do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;
    private OnItemLongClickListener mOnItemLongClickListener = null;


    public VideoCommentReplyHolder() {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.mOnItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, VideoCommentReplyBean item) {
        holder.nameTv.setText(item.getReplyUserName());
        holder.contentTv.setText(item.getContent());
        // The one-argument form measures ctime, in epoch milliseconds, against the current time
        // and returns locale-dependent text. The check below therefore matches only when the
        // device language produces exactly that zero-minute string.
        String currentTime = DateUtils.getRelativeTimeSpanString(item.getCtime()).toString();
        if ("0分钟前".equals(currentTime)) {
            currentTime = "刚刚";
        }
        holder.timeTv.setText(currentTime);
        // Appending "" turns the count into text, so setText receives a CharSequence rather than a
        // number.
        holder.pariseNum.setText(item.getHotBallot() + "");
        // The pressed icon marks a reply the current user has already liked; the binder only shows
        // this state, and the onPraise handler decides what to do with it.
        if (item.isHasHot()) {
            holder.pariseImg.setImageResource(R.drawable.ic_video_praise_press);
        } else {
            holder.pariseImg.setImageResource(R.drawable.ic_video_praise);
        }
        // Any reply user type other than 1 hides the badge, and GONE also removes the space it
        // took.
        if (item.getReplyUserType() == 1) {
            //1 为作者
            holder.isAuthor.setVisibility(View.VISIBLE);
        } else {
            holder.isAuthor.setVisibility(View.GONE);
        }
        // When the replied-to id equals the thread comment id, the reply answers the parent
        // comment directly, so the "reply to" line is hidden. A null replyId keeps the line
        // visible.
        if (item.getReplyId() != null && item.getReplyCommentId().equals(item.getReplyId())) {
            //回复的和原评论是同一个
            holder.replayLl.setVisibility(View.GONE);
        } else {
            holder.replayLl.setVisibility(View.VISIBLE);
        }

        // The name is set even when the line is hidden, so a recycled row that shows the line
        // again never keeps an old name.
        holder.replayName.setText(item.getCommentUserName());
        // Handlers are set again on every bind because holders are recycled. Each lambda captures
        // the current item, so an old handler would report the bean of a previous row.
        holder.replayTv.setOnClickListener((v) -> {
            if (mOnItemClickListener != null) {
                // The position is read at click time and may be RecyclerView.NO_POSITION (-1) if
                // the row was removed before the tap was handled.
                mOnItemClickListener.onReply(item, holder.getBindingAdapterPosition());
            }
        });

        holder.pariseLl.setOnClickListener((v) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onPraise(item, holder.getBindingAdapterPosition());
            }
        });

        holder.commentRl.setOnLongClickListener((v) -> {
            if (mOnItemLongClickListener != null) {
                mOnItemLongClickListener.onLongClick(item, holder.getBindingAdapterPosition());
            }
            // Returning false leaves the long press unconsumed.
            return false;
        });


    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // the parent still lets the root layout params apply.
        return new BaseViewHolder(inflater.inflate(R.layout.item_video_comment_reply, parent, false), mOnItemClickListener, mOnItemLongClickListener);
    }

    /**
     * Holds each child view looked up once at creation, so binding avoids a findViewById per row.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout commentRl;
        private final TextView nameTv;
        private final TextView contentTv;
        private final TextView timeTv;
        private final TextView isAuthor;
        private final LinearLayout replayLl;
        private final TextView replayName;
        private final LinearLayout pariseLl;
        private final TextView pariseNum;
        private final ImageView pariseImg;
        private final TextView replayTv;

        private final OnItemClickListener mOnItemClickListener;
        private final OnItemLongClickListener mOnItemLongClickListener;

        public BaseViewHolder(View itemView, OnItemClickListener onItemClickListener, OnItemLongClickListener onItemLongClickListener) {
            super(itemView);
            mOnItemClickListener = onItemClickListener;
            mOnItemLongClickListener = onItemLongClickListener;
            commentRl = itemView.findViewById(R.id.comment_item_rl);
            nameTv = itemView.findViewById(R.id.comment_item_name);
            contentTv = itemView.findViewById(R.id.comment_item_content);
            timeTv = itemView.findViewById(R.id.comment_item_time);
            isAuthor = itemView.findViewById(R.id.comment_item_isauthor);
            replayLl = itemView.findViewById(R.id.comment_item_reply_ll);
            replayName = itemView.findViewById(R.id.comment_item_reply_name);
            pariseLl = itemView.findViewById(R.id.comment_item_parise);
            pariseNum = itemView.findViewById(R.id.comment_item_parisenum);
            pariseImg = itemView.findViewById(R.id.comment_item_pariseimg);
            replayTv = itemView.findViewById(R.id.comment_item_replay);
        }
    }

    /**
     * Implemented by the screen to like a reply or open a reply input; it receives the bound bean
     * and the row position.
     */
    public interface OnItemClickListener {

        void onPraise(VideoCommentReplyBean contentBean, int position);

        void onReply(VideoCommentReplyBean contentBean, int position);
    }

    public interface OnItemLongClickListener {

        void onLongClick(VideoCommentReplyBean contentBean, int position);
    }


}
