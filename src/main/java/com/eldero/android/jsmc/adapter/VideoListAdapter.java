/*
 * Backs a RecyclerView of video rows: it keeps a list of VideoListBean items, inflates one row
 * layout per holder and binds each item into both the list widgets and the overlay controls of the
 * embedded player. Taps go to one OnItemClickListener, which each holder copies when it is
 * created. Like and follow changes toggle fields on the stored bean and call notifyItemChanged
 * with a "praise" or "focus" payload. The payload overload of onBindViewHolder then redraws only
 * those widgets, instead of running the full setData bind, which calls setUp on the player again.
 */
package com.eldero.android.jsmc.adapter;

import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.widget.JZMediaIjk;
import com.eldero.android.jsmc.widget.JzvdStdFullscreen;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for the rows. notifyRefresh replaces this reference with the caller's list, so
     * after a refresh notifyMore appends into that same caller-owned list object.
     */
    private List<VideoListBean> mInfos = new ArrayList<>();
    /**
     * Handed to each holder at creation. Null means taps are ignored, since every listener lambda
     * checks it first.
     */
    private OnItemClickListener mOnItemClickListener = null;

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * Appends the next page to the end of the current list and redraws every row. An empty list
     * adds nothing but still triggers a full redraw.
     */
    public void notifyMore(List<VideoListBean> list) {
        mInfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole data set with the given list without copying it. The list must be
     * non-null, because getItemCount calls size() on it.
     */
    public void notifyRefresh(List<VideoListBean> list) {
        mInfos = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((VideoListHolder) holder).setData(mInfos.get(position), position);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false);
        // The listener is copied into the holder here, so a listener set later reaches only
        // holders created afterwards.
        return new VideoListHolder(view, mOnItemClickListener);
    }

    /**
     * Call this before the list first lays out rows, because holders already created keep the
     * listener they were built with.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * 关注被点击后更新view
     */
    public void updataFocusView(int position) {
        // Toggles the follow flag on the stored bean: 0 becomes 1, and any other value becomes 0.
        // Rows with no sub-account are left unchanged and are not redrawn.
        if(mInfos.get(position).getSubAccountToAppBean() != null){
            if (mInfos.get(position).getSubAccountToAppBean().getBeFocus() == 0) {
                mInfos.get(position).getSubAccountToAppBean().setBeFocus(1);
            } else {
                mInfos.get(position).getSubAccountToAppBean().setBeFocus(0);
            }

            // The focus payload routes to refreshFocus, which rereads the flag just toggled.
            notifyItemChanged(position,"focus");
        }
    }

    public void updataPraiseView(int position) {
        // Flips the like state and adjusts the count to match. Example: count 5 with beLike 0
        // becomes 6 with beLike 1, and a second call takes it back to 5 with beLike 0. Any beLike
        // other than 1 is treated as not liked.
        int zanCount = mInfos.get(position).getLikeCount();
        if (mInfos.get(position).getBeLike() == 1) {
            zanCount = zanCount - 1;
            mInfos.get(position).setBeLike(0);
        } else {
            zanCount = zanCount + 1;
            mInfos.get(position).setBeLike(1);
        }
        mInfos.get(position).setLikeCount(zanCount);
        // Redraws only the like icons and count through refreshPraise.
        notifyItemChanged(position,"praise");
    }

    /**
     * 更新整行数据
     */
    public void updataView(int position,VideoListBean videoListBean) {
        // Replaces the item in place, so position must be within the list or set throws. Every row
        // is redrawn, not just this one.
        mInfos.set(position, videoListBean);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, the base class falls back to the two-argument onBindViewHolder, which
        // runs the full setData bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Several notifyItemChanged calls on the same row can arrive together, so each payload
            // is applied in turn. Unknown payloads are skipped and the row is not rebound.
            for (Object playload : payloads) {
                switch (String.valueOf(playload)) {
                    case "praise":
                        ((VideoListHolder) holder).refreshPraise(mInfos.get(position));
                        break;
                    case "focus":
                        ((VideoListHolder) holder).refreshFocus(mInfos.get(position));
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * Holds the views of one row, including the player's overlay views, and wires their taps to
     * the listener it was built with.
     */
    public class VideoListHolder extends RecyclerView.ViewHolder {
        public OnItemClickListener mOnItemClickListener;
        public LinearLayout videoviewItemLl;
        public JzvdStdFullscreen videoPlayer;
        public TextView itemVisitCount;
        public ImageView itemListHeader;
        public TextView itemListTitle,itemListSource,itemListTime;
        public TextView itemListSubtext,itemListFocus,itemListCollectTv;
        public LinearLayout itemListCollectLl;
        public ImageView itemListCollectIv;
        public LinearLayout itemListPraiseLl;
        public ImageView itemListPraiseIv;
        public TextView itemListPraiseTv;
        public LinearLayout itemListCommentLl;
        public TextView itemListCommentTv;
        public LinearLayout itemListShareLl;

        public VideoListHolder(@NonNull View itemView, OnItemClickListener onItemClickListener) {
            // Looks up every child view once, so later binds do not search the layout again.
            super(itemView);
            this.mOnItemClickListener = onItemClickListener;
            videoviewItemLl = itemView.findViewById(R.id.videoview_item_ll);
            videoPlayer = itemView.findViewById(R.id.video_player);
            itemVisitCount = itemView.findViewById(R.id.item_visit_count);

            itemListHeader = itemView.findViewById(R.id.radius_view);
            itemListTitle = itemView.findViewById(R.id.item_title);
            itemListSource = itemView.findViewById(R.id.videoview_item_source);
            itemListTime = itemView.findViewById(R.id.videoview_item_time);
            itemListSubtext = itemView.findViewById(R.id.videoview_item_subtext);
            itemListFocus = itemView.findViewById(R.id.videoview_item_focus);
            itemListCollectLl = itemView.findViewById(R.id.videoview_item_collect_ll);
            itemListCollectTv = itemView.findViewById(R.id.videoview_item_comment_tv);
            itemListCollectIv = itemView.findViewById(R.id.videoview_item_collect_img);
            itemListPraiseLl = itemView.findViewById(R.id.videoview_item_praise_ll);
            itemListPraiseIv = itemView.findViewById(R.id.videoview_item_praise_img);
            itemListPraiseTv = itemView.findViewById(R.id.videoview_item_praise_tv);
            itemListCommentLl = itemView.findViewById(R.id.videoview_item_comment_ll);
            itemListCommentTv = itemView.findViewById(R.id.videoview_item_comment_tv);
            itemListShareLl = itemView.findViewById(R.id.videoview_item_share_ll);

        }

        /**
         * 更新item中的关注用户状态
         */
        public void refreshFocus(VideoListBean videoListBean) {
            // Must match the follow branch in setData, which draws the same two states. With no
            // sub-account nothing is changed here.
            if(videoListBean.getSubAccountToAppBean()  != null){
                if (videoListBean.getSubAccountToAppBean().getBeFocus() == 0) {
                    videoPlayer.focusTv.setText("＋关注");
                    videoPlayer.focusTv.setTextColor(Color.parseColor("#ED3732"));
                    itemListFocus.setText("＋关注");
                    itemListFocus.setTextColor(Color.parseColor("#ffffff"));
                    itemListFocus.setBackgroundResource(R.drawable.focus_shape);
                } else {
                    videoPlayer.focusTv.setText("已关注");
                    videoPlayer.focusTv.setTextColor(Color.parseColor("#ffffff"));
                    itemListFocus.setText("已关注");
                    itemListFocus.setTextColor(Color.parseColor("#999999"));
                    itemListFocus.setBackgroundResource(R.drawable.focused_shape);
                }
            }

        }

        public void refreshPraise(VideoListBean videoListBean) {
            // Mirrors the like branch of setData, updating the row icon, the player overlay icon
            // and the count text together.
            if (videoListBean.getBeLike() == 1) {
                itemListPraiseIv.setImageResource(R.drawable.ic_video_praise_press);
                videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praised);
            } else {
                itemListPraiseIv.setImageResource(R.drawable.ic_video_praise);
                videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praise);
            }
            itemListPraiseTv.setText(videoListBean.getLikeCount()+"");
        }

        public void setData(VideoListBean data, int position) {
            // The player is set up with this item's URL and title on every full bind, so a
            // recycled row gets the new item.
            videoPlayer.setUp(data.getVideoUrl(), data.getTitle(),0,JZMediaIjk.class);
            // Loads the cover into the player's poster image. Glide reuses the target view, so an
            // earlier load for a recycled row is replaced.
            Glide.with(videoPlayer.getContext())
                    .load(data.getCoverPictureUrl())
                    .into(videoPlayer.posterImageView);
            itemListSource.setText(data.getAccountName());
            videoPlayer.sourceTv.setText(data.getAccountName()+"·");
            // getRelativeTimeSpanString compares the publish time with the current time. When the
            // result reads as zero minutes ago, the just-now text is shown instead.
            String showTime = DateUtils.getRelativeTimeSpanString(data.getPublishTime()).toString();
            if("0分钟前".equals(showTime)){
                showTime = "刚刚";
            }
            itemListTime.setText(showTime);
            // Follow button, avatar and bio are set only when the row has a sub-account. Otherwise
            // the bio and avatars are cleared and the follow views show the unfollowed state, so a
            // recycled row shows none of the previous item's.
            if (data.getSubAccountToAppBean() != null) {
                String bio = data.getSubAccountToAppBean().getDescription();
                // The bio is trimmed before testing, so whitespace-only text counts as empty and
                // clears the field. Otherwise it is shown after a dot separator.
                if(bio !=null && !"".equals(bio.trim())){
                    itemListSubtext.setText("·" + bio.trim());
                } else {
                    itemListSubtext.setText("");
                }
                // The same avatar is loaded twice, once for the row and once for the player
                // overlay, each cropped to a circle.
                Glide.with(itemListHeader.getContext())
                        .load(data.getSubAccountToAppBean().getHeadPhoto())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(itemListHeader);
                Glide.with(videoPlayer.headerIv.getContext())
                        .load(data.getSubAccountToAppBean().getHeadPhoto())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(videoPlayer.headerIv);
                // Same two states as refreshFocus: 0 shows the follow prompt, and any other value
                // shows the followed look.
                if (data.getSubAccountToAppBean().getBeFocus() == 0) {
                    videoPlayer.focusTv.setText("＋关注");
                    videoPlayer.focusTv.setTextColor(Color.parseColor("#ED3732"));
                    itemListFocus.setText("＋关注");
                    itemListFocus.setTextColor(Color.parseColor("#ffffff"));
                    itemListFocus.setBackgroundResource(R.drawable.focus_shape);
                } else {
                    videoPlayer.focusTv.setText("已关注");
                    videoPlayer.focusTv.setTextColor(Color.parseColor("#ffffff"));
                    itemListFocus.setText("已关注");
                    itemListFocus.setTextColor(Color.parseColor("#999999"));
                    itemListFocus.setBackgroundResource(R.drawable.focused_shape);
                }
            } else {
                itemListSubtext.setText("");
                Glide.with(itemListHeader.getContext()).clear(itemListHeader);
                Glide.with(videoPlayer.headerIv.getContext()).clear(videoPlayer.headerIv);
                videoPlayer.focusTv.setText("＋关注");
                videoPlayer.focusTv.setTextColor(Color.parseColor("#ED3732"));
                itemListFocus.setText("＋关注");
                itemListFocus.setTextColor(Color.parseColor("#ffffff"));
                itemListFocus.setBackgroundResource(R.drawable.focus_shape);
            }
            // Each listener captures this bind's data and position, and the next bind of this
            // holder replaces them. Avatar and row taps both report onItemClick.
            itemListHeader.setOnClickListener(v -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(data, position);
                }
            });
            videoviewItemLl.setOnClickListener(v -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(data, position);
                }
            });
            // Both follow buttons, in the row and on the player, report onFocusClick, so the two
            // places behave the same.
            itemListFocus.setOnClickListener(v -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onFocusClick(data, position);
                }
            });
            videoPlayer.focusTv.setOnClickListener(v -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onFocusClick(data, position);
                }
            });
            itemListTitle.setText(data.getTitle());
            itemListTitle.setOnClickListener(v -> {
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onTitleClick(data, position);
                }
            });
            itemListCollectLl.setOnClickListener(v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onCollectClick(data, position);
                }
            });
            // Only 1 means collected. Any other value draws the uncollected icon.
            if(data.getBeCollect() == 1){
                itemListCollectIv.setImageResource(R.drawable.ic_video_collect_press);
                itemListCollectTv.setText("已收藏");
            }else {
                itemListCollectIv.setImageResource(R.drawable.ic_video_collect);
                itemListCollectTv.setText("收藏");
            }

            itemListCommentLl.setOnClickListener(v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onCommentClick(data, position);
                }
            });
            itemListCommentTv.setText(data.getCommentCount()+"");
            // The player's comment icon reports onCommentFullClick, separate from onCommentClick
            // for the row's comment area.
            videoPlayer.commentIv.setOnClickListener(v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onCommentFullClick(data, position);
                }
            });
            // Praise taps from the row and from the player both go to onPraiseClick. The icons
            // drawn below match those in refreshPraise.
            itemListPraiseLl.setOnClickListener(v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onPraiseClick(data, position);
                }
            });
            videoPlayer.praiseIv.setOnClickListener(v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onPraiseClick(data, position);
                }
            });
            if (data.getBeLike() == 1) {
                itemListPraiseIv.setImageResource(R.drawable.ic_video_praise_press);
                videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praised);
            } else {
                itemListPraiseIv.setImageResource(R.drawable.ic_video_praise);
                videoPlayer.praiseIv.setImageResource(R.drawable.ic_full_praise);
            }
            itemListPraiseTv.setText(data.getLikeCount()+"");
            // Share taps from the player and from the row both go to onShareClick.
            videoPlayer.shareIv.setOnClickListener(v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onShareClick(data, position);
                }
            });
            itemListShareLl.setOnClickListener(v -> {
                if(mOnItemClickListener != null) {
                    mOnItemClickListener.onShareClick(data, position);
                }
            });


        }
    }


    /**
     * Callbacks for row taps, each given the bound item and its position at bind time. The holder
     * calls them only when a listener is set.
     */
    public interface OnItemClickListener {
        void onItemClick(VideoListBean videoListBean, int position);

        void onTitleClick(VideoListBean videoListBean, int position);

        void onCollectClick(VideoListBean videoListBean, int position);

        void onCommentClick(VideoListBean videoListBean, int position);

        void onCommentFullClick(VideoListBean videoListBean, int position);

        void onPraiseClick(VideoListBean videoListBean, int position);

        void onShareClick(VideoListBean videoListBean, int position);

        void onFocusClick(VideoListBean videoListBean, int position);
    }
}
