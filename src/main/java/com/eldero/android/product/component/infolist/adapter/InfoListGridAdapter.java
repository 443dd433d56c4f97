/*
 * Shows InfoBean entries as two-column grid cells through BaseInfoAdapter, using one layout for
 * every view type. Each cell shows the entry's summary as its title and the first image from its
 * comma-joined imageList. The save-data preference is read once in the constructor. When it is on,
 * cells show a local drawable instead of loading the image.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.base.BaseViewHolder;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.BaseInfoAdapter;
import com.eldero.android.product.component.infolist.InfoBean;

public class InfoListGridAdapter extends BaseInfoAdapter<InfoBean> {
    private boolean saveFlowOpen = false;
    public InfoListGridAdapter(LayoutHelper layoutHelper) {
        super(layoutHelper);
        saveFlowOpen = SPUtils.init().getBoolean("issetting_saveflowopen",false);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.infolist_grid_item;
    }

    @Override
    public BaseViewHolder<InfoBean> createHolder(View itemView, int viewType) {
        return new GridHolder(itemView);
    }

    class GridHolder extends BaseViewHolder<InfoBean> {
        /** 图片 */
        @BindView(R.id.grid_item_image)
        ImageView mImageView;
        /** 标题 */
        @BindView(R.id.grid_item_title)
        TextView titleTv;

        public GridHolder(View itemView) {
            super(itemView);
            // Column width is the screen width minus 34dp, halved, and the image height is two
            // thirds of that, giving a 3:2 image. For example, 1080px with 34dp = 102px gives
            // (1080-102)/2 = 489 and 489*2/3 = 326px.
            int width = ((ScreenUtils.getScreenWidth() - DensityUtils.dp2px(34.0F))) / 2;
            mImageView.getLayoutParams().height=width*2/3;
        }

        @Override
        public void bind(InfoBean infoBean, int position) {
            // The title line shows the summary, not the title field.
            titleTv.setText(infoBean.getSummary());
            String imageUrl = infoBean.getImageList();
            if (!StringUtils.isEmpty(imageUrl)){

                // Only the first URL is used: "a.jpg,b.jpg" gives "a.jpg". A null or empty list
                // becomes "" and is still passed to loadImage.
                if (imageUrl.contains(",")){
                    imageUrl = imageUrl.split(",")[0];
                }
            }else {
                imageUrl = "";
            }
            loadImage(mImageView, imageUrl);
        }
    }

    private void loadImage(ImageView imageView, String url) {
        // Placeholder and error use the same drawable, so an empty or failing URL looks like the
        // loading state. show() starts the request after all options are set.
        if (!saveFlowOpen) { // 非省流量模式
            ImageLoader.Builder request = new ImageLoader.Builder();
            request.into(imageView);
            request.load(url);
            request.useDefaults();
            request.placeholder(R.drawable.general_default_imagebg3_2);
            request.error(R.drawable.general_default_imagebg3_2);
            request.show();
        } else { // 省流量模式设置本地静态图片
            // No request is made, so the cell never shows the entry's real image while save-data
            // is on.
            imageView.setImageResource(R.drawable.general_default_imagebg3_2);
        }
    }
}
