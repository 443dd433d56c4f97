/*
 * Shows a top-level VideoCommentBean as a row in a multitype RecyclerView list. onCreateViewHolder
 * inflates item_video_comment_parent, and BaseViewHolder finds each child view once.
 * onBindViewHolder fills the name, content, relative time, praise count, praise icon and author
 * label. It forwards taps on the reply text and the praise area to OnItemClickListener, and long
 * presses on the comment body to OnItemLongClickListener. The listeners are read from the binder
 * when an event fires, so they can be set at any time, and null simply drops the event.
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
import com.eldero.android.jsmc.bean.VideoCommentBean;

import com.drakeet.multitype.ItemViewBinder;

public class VideoCommentParentHolder extends ItemViewBinder<VideoCommentBean, VideoCommentParentHolder.BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener=null;
    private OnItemLongClickListener mOnItemLongClickListener=null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.mOnItemLongClickListener=onItemLongClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, VideoCommentBean item) {

        holder.nameTv.setText(item.getCommentUserName());
        holder.contentTv.setText(item.getContent());

        // "0 minutes ago" is shown as "just now"
        String str = DateUtils.getRelativeTimeSpanString(item.getCtime()).toString();
        // The relative time is computed from getCtime() in epoch milliseconds and formatted for
        // the device locale, so this string match only fires when the locale yields exactly that
        // text.
        if ("0分钟前".equals(str))str="刚刚";
        // The value is set once per bind and does not refresh while the row stays on screen.
        holder.timeTv.setText(str);

        // The empty-string concatenation turns the count into a String, so setText shows the
        // number instead of looking it up as a resource id.
        holder.pariseNum.setText(item.getHotBallot()+"");
        // Setting a drawable in both branches keeps recycled rows from showing the praise state of
        // their previous item.
        if (item.isHasHot()){
            holder.pariseImg.setImageResource(R.drawable.ic_video_praise_press);
        }else {
            holder.pariseImg.setImageResource(R.drawable.ic_video_praise);
        }

        // Only reply user type 1 makes the isAuthor label visible; any other value sets GONE,
        // which also frees its layout space.
        if (item.getReplyUserType()==1){
            holder.isAuthor.setVisibility(View.VISIBLE);
        }else{
            holder.isAuthor.setVisibility(View.GONE);
        }

        // New lambdas are attached on every bind so they capture the current item; the position is
        // read when tapped and can be RecyclerView.NO_POSITION after removal.
        holder.replayTv.setOnClickListener(v->{
            if (mOnItemClickListener!=null)
            mOnItemClickListener.onReply(item,holder.getBindingAdapterPosition());
        });

        holder.pariseLl.setOnClickListener(v-> {
            if (mOnItemClickListener!=null)
            mOnItemClickListener.onPraise(item,holder.getBindingAdapterPosition());
        });
        holder.commentRl.setOnLongClickListener(v-> {
            if (mOnItemLongClickListener!=null)
            mOnItemLongClickListener.onLongClick(item,holder.getBindingAdapterPosition());
            // Returning false marks the long press as not consumed, so the view's default touch
            // handling continues after the callback.
            return false;
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_video_comment_parent, parent, false);
        // The holder stores the listeners as they are at creation time, while the bind lambdas
        // read the binder's fields when an event fires.
        return new BaseViewHolder(view,mOnItemClickListener,mOnItemLongClickListener);
    }

    public interface OnItemClickListener{
        void onReply(VideoCommentBean item, int position);
        void onPraise(VideoCommentBean item, int position);
    }

    public interface OnItemLongClickListener{
        void onLongClick(VideoCommentBean item,int position);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the binder that built it.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private final OnItemClickListener mOnItemClickListener;
        private final OnItemLongClickListener mOnItemLongClickListener;

        private final RelativeLayout commentRl;
        private final TextView nameTv;
        private final TextView contentTv;
        private final TextView timeTv;
        private final TextView replayTv;
        private final TextView pariseNum;
        private final LinearLayout pariseLl;
        private final ImageView pariseImg;
        private final TextView isAuthor;

        public BaseViewHolder(View itemView, OnItemClickListener onItemClickListener,OnItemLongClickListener onItemLongClickListener) {
            super(itemView);
            this.mOnItemClickListener=onItemClickListener;
            this.mOnItemLongClickListener=onItemLongClickListener;

            // Every id must be present in item_video_comment_parent, because findViewById returns
            // null for an id the layout lacks.
            commentRl = itemView.findViewById(R.id.comment_item_rl);
            nameTv = itemView.findViewById(R.id.comment_item_name);
            contentTv = itemView.findViewById(R.id.comment_item_content);
            timeTv = itemView.findViewById(R.id.comment_item_time);
            isAuthor = itemView.findViewById(R.id.comment_item_isauthor);
            pariseLl = itemView.findViewById(R.id.comment_item_parise);
            pariseNum = itemView.findViewById(R.id.comment_item_parisenum);
            pariseImg = itemView.findViewById(R.id.comment_item_pariseimg);
            replayTv = itemView.findViewById(R.id.comment_item_replay);
        }
    }
}
