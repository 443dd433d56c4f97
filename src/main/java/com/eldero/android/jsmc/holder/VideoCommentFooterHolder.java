/*
 * Binds a VideoCommentFooterBean to a footer row in a multitype RecyclerView list.
 * onCreateViewHolder inflates item_video_comment_footer and BaseViewHolder caches its title and
 * icon views. onBindViewHolder writes the title, chooses the icon from the unfold flag and sends
 * row taps to the OnItemClickListener.
 */
package com.eldero.android.jsmc.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.bean.VideoCommentFooterBean;

import com.drakeet.multitype.ItemViewBinder;

public class VideoCommentFooterHolder extends ItemViewBinder<VideoCommentFooterBean, VideoCommentFooterHolder.BaseViewHolder> {

    /**
     * The tap lambda reads this field when the tap occurs, so a listener set after binding still
     * works; while it is null, taps are ignored.
     */
    private OnItemClickListener mOnItemClickListener=null;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener=onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, VideoCommentFooterBean item) {

        holder.titleTv.setText(item.getTitle());
        // Both branches assign an image because a recycled holder would otherwise keep the icon of
        // the item it showed before.
        if (item.isUnfold()){
            holder.imgFlex.setImageResource(R.drawable.ic_video_packup);
        }else{
            holder.imgFlex.setImageResource(R.drawable.ic_video_unfold);
        }
        // The position is looked up at tap time and so follows later list changes; it equals
        // RecyclerView.NO_POSITION if the row has been unbound.
        holder.itemView.setOnClickListener(v-> {
            if (mOnItemClickListener!=null)
            mOnItemClickListener.onItemClick(item,holder.getBindingAdapterPosition());
        });
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_video_comment_footer, parent, false);
        return new BaseViewHolder(view);
    }

    public interface OnItemClickListener{
        void onItemClick(VideoCommentFooterBean item,int position);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTv;
        private final ImageView imgFlex;

        public BaseViewHolder(View itemView) {
            super(itemView);
            titleTv=itemView.findViewById(R.id.comment_footer_title);
            imgFlex=itemView.findViewById(R.id.comment_footer_flex);
        }
    }
}
