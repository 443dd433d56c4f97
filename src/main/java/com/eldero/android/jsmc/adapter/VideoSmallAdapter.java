/*
 * Feeds a RecyclerView of short videos, one item_video_small row per VideoListBean, each row
 * driving a JzvdStdTikTok player. A full bind goes through VideoSmallHolder.setData, which sets
 * the looping video source, the cover, the author text and the follow and like state, and wires
 * every button to one shared OnItemClickListener. updataFocusView and updataPraiseView take the
 * position that the click callbacks report, flip that item's state in mInfos, and post a "focus"
 * or "praise" payload. The payload overload of onBindViewHolder then redraws only those views. The
 * listener must be set before rows are created, because each holder copies it when it is built.
 */
package com.eldero.android.jsmc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.base.BaseConfig;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.bean.VideoListBean;
import com.eldero.android.jsmc.widget.JZMediaIjk;
import com.eldero.android.jsmc.widget.JzvdStdTikTok;

import cn.jzvd.JZDataSource;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class VideoSmallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list for every position. notifyRefresh may swap in the caller's own list, and
     * notifyMore then appends into that same list object.
     */
    private List<VideoListBean> mInfos = new ArrayList<>();
    /**
     * Read only in onCreateViewHolder, so holders built before setOnItemClickListener keep null
     * and their clicks do nothing.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Callbacks get the bean and the position it was bound at. That position is the index
     * updataFocusView and updataPraiseView use on mInfos.
     */
    public interface OnItemClickListener {
        void onFinish();

        void onFocusClick(VideoListBean videoListBean, int position);

        void onPraiseClick(VideoListBean videoListBean, int position);

        void onCommentClick(VideoListBean videoListBean, int position);

        void onShareClick(VideoListBean videoListBean, int position);

        void onCommentAdd(VideoListBean videoListBean, int position);

        void onCollectClick(VideoListBean videoListBean, int position);

    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    /**
     * 加载更多
     */
    public void notifyMore(List<VideoListBean> date) {
        // addAll appends in order and keeps duplicates. The whole list is then redrawn, not just
        // the new range.
        mInfos.addAll(date);
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     */
    public void notifyRefresh(List<VideoListBean> date) {
        // Keeps the caller's list by reference, not a copy, so later changes the caller makes to
        // it show up here. It must not be null, because getItemCount reads its size.
        mInfos = date;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns VideoSmallHolder.
        VideoSmallHolder videoSmallHolder = (VideoSmallHolder) holder;
        videoSmallHolder.setData(mInfos.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_small, parent, false);
        return new VideoSmallHolder(view, mOnItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Flips the follow flag of the row at position: 0 becomes 1, and any other value becomes 0. A
     * row with no sub-account bean is left alone, and no redraw is posted.
     */
    public void updataFocusView(int position) {
        if (mInfos.get(position).getSubAccountToAppBean() != null) {
            if (mInfos.get(position).getSubAccountToAppBean().getBeFocus() == 0) {
                mInfos.get(position).getSubAccountToAppBean().setBeFocus(1);
            } else {
                mInfos.get(position).getSubAccountToAppBean().setBeFocus(0);
            }
            // The "focus" payload sends the redraw to refreshFocus instead of a full setData.
            notifyItemChanged(position, "focus");
        }
    }

    /**
     * Toggles the like flag and moves the count to match. With likeCount 5 and beLike 0, the row
     * becomes 6 and 1, and a second call returns it to 5 and 0. Any beLike other than 1 counts as
     * not liked, so it is incremented.
     */
    public void updataPraiseView(int position) {
        int likeCount = mInfos.get(position).getLikeCount();
        if (mInfos.get(position).getBeLike() == 1) {
            likeCount--;
            mInfos.get(position).setBeLike(0);
        } else {
            likeCount++;
            mInfos.get(position).setBeLike(1);
        }
        mInfos.get(position).setLikeCount(likeCount);
        // The "praise" payload sends the redraw to refreshPraise, leaving the player source and
        // the listeners as they are.
        notifyItemChanged(position, "praise");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // No payload means a full bind, and the base class then calls the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            // Several notifications can be merged into one bind, so each payload is applied in
            // turn. Strings other than "praise" and "focus" are ignored.
            for (Object payload : payloads) {
                String str = String.valueOf(payload);
                switch (str) {
                    case "praise":
                        ((VideoSmallHolder) holder).refreshPraise(mInfos.get(position));
                        break;
                    case "focus":
                        ((VideoSmallHolder) holder).refreshFocus(mInfos.get(position));
                        break;
                }
            }
        }
    }

    public class VideoSmallHolder extends RecyclerView.ViewHolder {
        /**
         * Player view from the row layout. The follow, like, comment, share, avatar, poster and
         * back views are reached through its fields.
         */
        public JzvdStdTikTok tiktokPlayer;
        public TextView tiktokCommentAddTv;
        /**
         * Copied from the adapter when the holder is made, so a later setOnItemClickListener call
         * does not reach this holder.
         */
        public OnItemClickListener mOnItemClickListener;


        public VideoSmallHolder(View view, OnItemClickListener listener) {
            super(view);
            mOnItemClickListener = listener;
            tiktokPlayer = view.findViewById(R.id.video_player);
            tiktokCommentAddTv = view.findViewById(R.id.std_tiktok_comment_add_tv);
        }

        /**
         * Same follow display as setData, except that with no sub-account bean it leaves the views
         * untouched instead of resetting them to the unfollowed state.
         */
        public void refreshFocus(VideoListBean videoListBean) {
            if (videoListBean.getSubAccountToAppBean() != null) {
                if (videoListBean.getSubAccountToAppBean().getBeFocus() == 0) {
                    tiktokPlayer.tiktokFocusTv.setText("未关注");
                    tiktokPlayer.tiktokFocusIv.setImageResource(R.drawable.ic_small_focus);
                } else {
                    tiktokPlayer.tiktokFocusTv.setText("已关注");
                    tiktokPlayer.tiktokFocusIv.setImageResource(R.drawable.ic_small_focused);
                }
            }
        }

        public void refreshPraise(VideoListBean videoListBean) {
            if (videoListBean.getBeLike() == 1) {
                tiktokPlayer.tiktokPraiseIv.setImageResource(R.drawable.ic_small_praised);
            } else {
                tiktokPlayer.tiktokPraiseIv.setImageResource(R.drawable.ic_small_praise);
            }
            // Appending "" turns the count into text. Passing the int alone would pick the setText
            // overload that expects a string resource id.
            tiktokPlayer.tiktokPraiseTv.setText(videoListBean.getLikeCount() + "");

        }

        public void setData(VideoListBean videoListBean, int position) {

            // Runs on every full bind, so a recycled holder gets a fresh source for its new item.
            JZDataSource dataSource = new JZDataSource(videoListBean.getVideoUrl(), "");
            // loop playback
            dataSource.looping = true;
            tiktokPlayer.setUp(dataSource, 0, JZMediaIjk.class);
            // The back button calls onFinish, which receives no item data.
            tiktokPlayer.backButton.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onFinish();
                }
            });
            Glide.with(tiktokPlayer.getContext()).load(videoListBean.getCoverPictureUrl()).into(tiktokPlayer.posterImageView);
            tiktokPlayer.tiktokTitle.setText("@" + videoListBean.getAccountName());
            tiktokPlayer.tiktokSource.setText(videoListBean.getTitle());
            tiktokPlayer.tiktokAvatar.setOnClickListener(v -> {
                // Navigation happens only when DoubleClickUtils.isDoubleClick returns false.
                if (!DoubleClickUtils.isDoubleClick()){
                    // Opens /jssdk/WebviewActivity through ARouter. It passes a personMain URL on
                    // BaseConfig.JSMC_URL with this item's accountId, the account name as title,
                    // and topType "1".
                    ARouter.getInstance().build("/jssdk/WebviewActivity").withString("url", BaseConfig.JSMC_URL+ "personMain?accountId=" + videoListBean.getAccountId()).withString("title", videoListBean.getAccountName()).withString("topType", "1").navigation();
                }
            });
            // Without a sub-account bean, the avatar image is cleared and the focus views show the unfollowed state.
            if (videoListBean.getSubAccountToAppBean() != null) {
                Glide.with(tiktokPlayer.tiktokAvatar.getContext()).load(videoListBean.getSubAccountToAppBean().getHeadPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(tiktokPlayer.tiktokAvatar);
                if (videoListBean.getSubAccountToAppBean().getBeFocus() == 0) {
                    tiktokPlayer.tiktokFocusTv.setText("未关注");
                    tiktokPlayer.tiktokFocusIv.setImageResource(R.drawable.ic_small_focus);
                } else {
                    tiktokPlayer.tiktokFocusTv.setText("已关注");
                    tiktokPlayer.tiktokFocusIv.setImageResource(R.drawable.ic_small_focused);
                }
            } else {
                // Clearing cancels any earlier Glide load into this recycled view, so a previous
                // item's avatar cannot show here.
                Glide.with(tiktokPlayer.tiktokAvatar.getContext()).clear(tiktokPlayer.tiktokAvatar);
                tiktokPlayer.tiktokFocusTv.setText("未关注");
                tiktokPlayer.tiktokFocusIv.setImageResource(R.drawable.ic_small_focus);
            }
            // Each listener captures this bean and its bind-time position. Every setData replaces
            // them, so a recycled holder never reports its previous item.
            tiktokPlayer.tiktokFocusIv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onFocusClick(videoListBean,position);
                }
            });
            tiktokPlayer.tiktokPraiseIv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onPraiseClick(videoListBean,position);
                }
            });
            if (videoListBean.getBeLike() == 1) {
                tiktokPlayer.tiktokPraiseIv.setImageResource(R.drawable.ic_small_praised);
            } else {
                tiktokPlayer.tiktokPraiseIv.setImageResource(R.drawable.ic_small_praise);
            }
            tiktokPlayer.tiktokPraiseTv.setText(videoListBean.getLikeCount() + "");

            tiktokPlayer.tiktokCommentIv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCommentClick(videoListBean,position);
                }
            });
            // There is no payload for comments, so this count changes only on a full bind.
            tiktokPlayer.tiktokCommentTv.setText(videoListBean.getCommentCount() + "");
            tiktokPlayer.tiktokShareIv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onShareClick(videoListBean,position);
                }
            });
            // The add-comment view lives in the row layout rather than in the player, which is why
            // the holder keeps its own field for it.
            tiktokCommentAddTv.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCommentAdd(videoListBean,position);
                }
            });
        }
    }
}
