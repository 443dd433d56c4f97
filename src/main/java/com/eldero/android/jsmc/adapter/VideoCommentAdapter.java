/*
 * Binds video comments into item_video_comment rows. Each row shows the comment's author, text,
 * relative time, praise count and icon, author badge and reply button, plus a preview of the first
 * reply when there is one. The two-argument convert does the full bind. The payload convert
 * redraws only the views tied to one of the three integer refresh codes, so a caller that changes
 * a bean can update part of a row without rebinding all of it. Both paths apply the same
 * visibility rules to the same bean fields, so the two must be changed together.
 */
package com.eldero.android.jsmc.adapter;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.bean.VideoCommentBean;

import java.util.List;

public class VideoCommentAdapter extends BaseQuickAdapter<VideoCommentBean, BaseViewHolder> {
    /**
     * 局部刷新点赞
     */
    public static final int ITEM_REFRESH_PRAISE = 0x65;
    /**
     * Payload code for redrawing only the first reply's praise count and praise icon.
     */
    public static final int ITEM_REFRESH_PRAISE_REPLY = 0x66;
    /**
     * 局部刷新添加评论
     */
    public static final int ITEM_REFRESH_REPLY = 0x67;

    /**
     * Every row inflates item_video_comment; the given list becomes the adapter's data.
     */
    public VideoCommentAdapter(List<VideoCommentBean> list) {
        super(R.layout.item_video_comment, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoCommentBean item) {
        // The platform formats the creation time relative to now, and a zero-minute result is
        // replaced with the "just now" wording so a fresh comment does not read as 0 minutes ago.
        String relativeDate = DateUtils.getRelativeTimeSpanString(item.getCtime()).toString();
        if ("0分钟前".equals(relativeDate)) {
            relativeDate = "刚刚";
        }
        // The reply button shows only when replyUserType is not 1, beAuthor is 1 and hasReply is
        // false. For example, type 0, beAuthor 1 and hasReply false shows it, and once hasReply
        // turns true it hides.
        holder.setText(R.id.comment_item_name, item.getCommentUserName())
                .setText(R.id.comment_item_content, item.getContent())
                .setText(R.id.comment_item_time, relativeDate)
                .setImageResource(R.id.comment_item_pariseimg, item.isHasHot() ? R.drawable.ic_video_praise_press : R.drawable.ic_video_praise)
                .setVisible(R.id.comment_item_isauthor, item.getReplyUserType() == 1)
                .setVisible(R.id.comment_item_replay, item.getReplyUserType() != 1 && item.getBeAuthor() == 1 && !item.isHasReply())
                .setText(R.id.comment_item_parisenum, item.getHotBallot() + "");
        // Rows are recycled, so the reply block must be set to VISIBLE or GONE on every bind;
        // otherwise a row with no replies would keep an earlier row's preview.
        LinearLayout relativeLayout = holder.getView(R.id.item_video_comment_reply_ll);
        if (item.getReplyList() != null && item.getReplyList().size() > 0) {
            relativeLayout.setVisibility(View.VISIBLE);
            List<VideoCommentBean> replyList = item.getReplyList();
            // Only the first reply is previewed; any later replies in the list are not drawn in
            // this row.
            String replyTime = DateUtils.getRelativeTimeSpanString(replyList.get(0).getCtime()).toString();
            if ("0分钟前".equals(replyTime)) {
                replyTime = "刚刚";
            }
            holder.setText(R.id.item_video_comment_replylist_name, replyList.get(0).getCommentUserName())
                    .setText(R.id.item_video_comment_replylist_content, replyList.get(0).getContent())
                    .setText(R.id.item_video_comment_replylist_time, replyTime)
                    .setVisible(R.id.item_video_comment_replylist_isauthor, replyList.get(0).getReplyUserType() == 1)
                    .setImageResource(R.id.item_video_comment_replylist_pariseimg, replyList.get(0).isHasHot() ? R.drawable.ic_video_praise_press : R.drawable.ic_video_praise)
                    .setText(R.id.item_video_comment_replylist_parisenum, replyList.get(0).getHotBallot() + "")
                    .setText(R.id.item_video_comment_replylist_reply_name, replyList.get(0).getCommentUserName());
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, VideoCommentBean item, List<?> payloads) {
        for (Object payload : payloads) {
            int type = (Integer) payload;
            if (type == ITEM_REFRESH_PRAISE) {
                holder.setText(R.id.comment_item_parisenum, item.getHotBallot() + "").setImageResource(R.id.comment_item_pariseimg, item.isHasHot() ? R.drawable.ic_video_praise_press : R.drawable.ic_video_praise);
                continue;
            }
            if (type == ITEM_REFRESH_PRAISE_REPLY) {
                // Uses the same guard as the full bind, because with no replies the preview block
                // is GONE and has nothing to update.
                if (item.getReplyList() != null && item.getReplyList().size() > 0) {
                    List<VideoCommentBean> replyList = item.getReplyList();
                    holder.setText(R.id.item_video_comment_replylist_parisenum, replyList.get(0).getHotBallot() + "").setImageResource(R.id.item_video_comment_replylist_pariseimg, replyList.get(0).isHasHot() ? R.drawable.ic_video_praise_press : R.drawable.ic_video_praise);
                }
                continue;
            }
            if (type == ITEM_REFRESH_REPLY) {
                // Re-evaluates the full bind's reply-button rule, so setting hasReply on the bean
                // hides the button without a full rebind.
                holder.setVisible(R.id.comment_item_replay, item.getReplyUserType() != 1 && item.getBeAuthor() == 1 && !item.isHasReply());
                continue;
            }

        }
    }


}
