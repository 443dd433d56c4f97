/*
 * Tells DiffUtil how to match comment beans between list versions. Two beans are the same item
 * when their iids are equal. Their contents match only when name, reply list, creation time,
 * praise count, praised flag, replyUserType and content are all equal.
 */
package com.eldero.android.jsmc.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.eldero.android.jsmc.bean.VideoCommentBean;

public class VideoCommentCallback extends DiffUtil.ItemCallback<VideoCommentBean> {
    @Override
    public boolean areItemsTheSame(@NonNull VideoCommentBean oldItem, @NonNull VideoCommentBean newItem) {
        return oldItem.getIid() == newItem.getIid();
    }

    @Override
    public boolean areContentsTheSame(@NonNull VideoCommentBean oldItem, @NonNull VideoCommentBean newItem) {
        // Name, ctime and content are compared with equals on the old bean, so those must not be
        // null there. Reply lists may be null and count as equal only when both are null.
        return oldItem.getCommentUserName().equals(newItem.getCommentUserName())
               && (oldItem.getReplyList() == null ? newItem.getReplyList() == null : oldItem.getReplyList().equals(newItem.getReplyList()))
               && oldItem.getCtime().equals(newItem.getCtime())
               && oldItem.getHotBallot() == newItem.getHotBallot()
               && oldItem.isHasHot() == newItem.isHasHot()
               && oldItem.getReplyUserType() == newItem.getReplyUserType()
               && oldItem.getContent().equals(newItem.getContent());
    }

    @Override
    public Object getChangePayload(@NonNull VideoCommentBean oldItem, @NonNull VideoCommentBean newItem) {
        // Yields true when both the praise count and the praised flag are unchanged, and false
        // when either one differs.
        return oldItem.getHotBallot() == newItem.getHotBallot()
               && oldItem.isHasHot() == newItem.isHasHot();
    }
}
