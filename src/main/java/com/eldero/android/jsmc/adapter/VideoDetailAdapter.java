/*
 * Binds video list beans into item_detail_video rows. It sizes the cover image to a 3:2 box
 * derived from the screen width, and loads the uploader's avatar cropped to a circle and the cover
 * with a fallback drawable through Glide. It also fills in the source name, title and view count.
 */
package com.eldero.android.jsmc.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.jsmc.R;
import com.eldero.android.jsmc.bean.VideoListBean;

import java.util.List;

public class VideoDetailAdapter extends BaseQuickAdapter<VideoListBean, BaseViewHolder> {

    public VideoDetailAdapter(List<VideoListBean> list) {
        super(R.layout.item_detail_video, list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, VideoListBean bean) {
        //获取屏幕宽
        int screenWidth = ScreenUtils.getScreenWidth();
        int padding = 24;
        // The width is the screen width minus DensityUtils.dp2px(24), and the height is two thirds
        // of it. For example, a 1080 px screen where dp2px returns 72 gives 1008 wide and 672
        // high.
        int mpWidth = screenWidth - DensityUtils.dp2px(padding);
        int mpHeight = mpWidth * 2 / 3;
        ImageView ivBg = holder.getView(R.id.videoview_item_bg);
        // Only the height is forced; the width follows the parent, and mpWidth serves only to
        // derive the height.
        ivBg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mpHeight));
         ImageView headImg = holder.getView(R.id.radius_view);
        if(bean.getSubAccountToAppBean()!=null){
            Glide.with(headImg.getContext())
                .load(bean.getSubAccountToAppBean().getHeadPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headImg);
        } else {
            // Clearing the Glide request matters for recycled rows, which would otherwise keep a
            // previous video's avatar or receive its late-arriving image.
            Glide.with(headImg.getContext()).clear(headImg);
            headImg.setImageDrawable(null);
        }
        holder.setText(R.id.videoview_item_source, bean.getAccountName())
                .setText(R.id.item_title, bean.getTitle())
                .setText(R.id.item_visit_count, bean.getVisitCount() + "次观看");

        Glide.with(ivBg.getContext())
                .load(bean.getCoverPictureUrl())
                .placeholder(R.drawable.general_default_imagebg3_2).error(R.drawable.general_default_imagebg3_2)
                .into(ivBg);
    }


}
