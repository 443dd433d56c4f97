/*
 * A vlayout sub-adapter that shows exactly one header item: a background image with a title over
 * it. Title, image URL and layout type are fixed at construction. onCreateViewHolder passes the
 * layout type to the holder, which sizes the image height from the screen width once.
 * onBindViewHolder hands title and URL to the holder's bind, which sets the text and loads the
 * image, using one drawable for both the loading placeholder and the error image.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;

public class TopicMoreHeadAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private String title;
    private String imageUrl;
    private String layoutType;

    public TopicMoreHeadAdapter(String title,String imgUrl,String layoutType) {
        this.title = title;
        this.imageUrl = imgUrl;
        this.layoutType = layoutType;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper matches the single item this adapter reports in getItemCount.
        return new SingleLayoutHelper();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The check only guards the cast, since onCreateViewHolder here always creates a
        // RecommendTitleHolder.
        if (holder instanceof RecommendTitleHolder) {
            ((RecommendTitleHolder) holder).bind(title,imageUrl);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_more_head_adapter, parent, false);
        return new RecommendTitleHolder(view,layoutType);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    static class RecommendTitleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.top_bg_iv)
        ImageView top_bg_iv;
        @BindView(R.id.tv_title)
        TextView tv_title;

        public RecommendTitleHolder(View v,String layoutType) {
            super(v);
            ButterKnife.bind(this, v);
            tv_title.setTypeface(AppConfig.TYPEFACE);

            ViewGroup.LayoutParams layoutParams = top_bg_iv.getLayoutParams();

            // layoutType must not be null. With "1" the height is 317/850 of the width: on a 1080
            // px wide screen that is 1080*317/850 = 402 px after integer division, against
            // 1080*2/3 = 720 px otherwise. Multiplying before dividing leaves the truncation to
            // the last step.
            if (layoutType.equals("1")) {
                layoutParams.height = ScreenUtils.getScreenWidth() * 317 / 850;
            } else {
                layoutParams.height = ScreenUtils.getScreenWidth()*2/3;
            }

        }

        public void bind(String title,String imageUrl) {
            tv_title.setText(title);
            ImageLoader.ImageRequest builder = new ImageLoader.ImageRequest();
            builder.setImageView(top_bg_iv);
            builder.setUrl(imageUrl);

            builder.applyDefaults();
            // The same drawable stands in while the image loads and when the URL fails.
            builder.setPlaceholder(R.drawable.general_default_imagebg3_1);
            builder.setErrorImage(R.drawable.general_default_imagebg3_1);
            builder.show();
        }
    }
}
