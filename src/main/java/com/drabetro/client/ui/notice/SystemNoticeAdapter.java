/*
 * Binds each notice to a list row: its title, an optional thumbnail loaded with Glide and sized to
 * the screen width, a background set through ViewUtils, and its time as a date string.
 */
package com.drabetro.client.ui.notice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.SystemNoticeInfo;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.common.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemNoticeAdapter extends BaseQuickAdapter<SystemNoticeInfo, BaseViewHolder> {
    public SystemNoticeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemNoticeInfo item) {
        helper.setText(R.id.tvNoticeTitle, item.systemArticleTitle);
        ImageView imageView = helper.getView(R.id.ivNoticeThumb);
        Glide.with(getContext()).load(item.systemArticleThumb).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.icon_default_4_3).into(imageView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
        // Width is the screen width minus the qb_px_30 dimension, and height keeps a 325:183
        // ratio; for example, a width of 650 px gives a height of 366 px.
        params.width = DeviceUtils.getScreenWidth(getContext()) - getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_30);
        params.height = params.width * 183 / 325;
        imageView.setLayoutParams(params);
        // Sizing and loading run even without a thumbnail, and the view is then hidden; visibility
        // is set in both branches because rows are reused.
        if(TextUtils.isEmpty(item.systemArticleThumb)) {
            imageView.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.VISIBLE);
        }
        LinearLayout linearLayout = helper.getView(R.id.llNoticeContent);
        ViewUtils.setBackground(getContext(), linearLayout, 0, R.color.fiveLevelsBackground, R.color.fiveLevelsBackground, 4);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // noticeTime is in seconds, so it is multiplied by 1000 for Date; the format uses the
        // default locale and time zone.
        long timeStamp = item.noticeTime;
        helper.setText(R.id.tvDate, sdf.format(new Date(timeStamp * 1000)));
    }
}
