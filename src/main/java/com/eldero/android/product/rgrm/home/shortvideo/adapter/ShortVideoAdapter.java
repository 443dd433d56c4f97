/*
 * Shows a list of info items as one vlayout section, where each row has a title and a 16:9
 * thumbnail, and reports row taps to an optional listener. The owning screen passes the layout
 * helper to the constructor, replaces the whole list through setItems and registers the click
 * listener. onCreateViewHolder always inflates the same row layout. onBindViewHolder fills it
 * through the holder's bind, which picks one image URL, rewrites it and hands it to the image
 * loader.
 */
package com.eldero.android.product.rgrm.home.shortvideo.adapter;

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
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 短视频Adapter
 */
public class ShortVideoAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so the count is 0 before any setItems call. setItems stores the
     * caller's list object itself.
     */
    private List<InfoBean> items = new ArrayList<>();
    private LayoutHelper layoutHelper;
    private OnItemClickListener listener = null;

    public ShortVideoAdapter(LayoutHelper layoutHelper) {
        this.layoutHelper = layoutHelper;
    }

    public List<InfoBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BigVideoHolder){
            ((BigVideoHolder) holder).bind(items.get(position), position);
        }

        // A new listener is set on every bind and captures this bind's position. The size check
        // skips the callback once the list is empty.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && items.size() > 0) {
                listener.onItemClick(items.get(position), position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_short_video_item, parent, false);
        // viewType is ignored and every row gets a BigVideoHolder, so the instanceof check in
        // onBindViewHolder always passes.
        return new BigVideoHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<InfoBean> items) {
        this.items = items;
        // The whole list is swapped, so every row is rebound rather than only the changed ones.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper passed to the constructor; DelegateAdapter uses it to lay out this
        // section.
        return layoutHelper;
    }

    /**
     * 短视频item点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(InfoBean bean, int position);
    }

    /**
     * 短视频
     */
    class BigVideoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;
        @BindView(R.id.infolist_item_video)
        RoundImageView mVideo;

        BigVideoHolder(View itemView) {
            super(itemView);
            // Fills titleTv and mVideo from the row view, so bind must only run after this
            // constructor.
            ButterKnife.bind(this, itemView);
        }

        public void bind(InfoBean bean, int position) {
            titleTv.setText(bean.getSummary());
            String images = bean.getImageList();

            // Only the first comma-separated URL is used, and every "_middle" in it becomes
            // "_big". For example, "a_middle.jpg,b_middle.jpg" gives "a_big.jpg", "a_middle.jpg"
            // alone also gives "a_big.jpg", and an empty value gives "".
            String url = StringUtils.isEmpty(images) ? "" : images.contains(",") ?
                    images.split(",")[0].replaceAll("_middle", "_big") :
                    images.replaceAll("_middle", "_big");
            // Uses integer math, multiplying before dividing. For example, on a 1080px-wide screen
            // where 24dp is 72px, the height is (1080 - 72) * 9 / 16 = 567px.
            mVideo.getLayoutParams().height = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F)) * 9 / 16;
            loadImage(mVideo, url);
        }
    }

    /**
     * 加载缩略图
     */
    private void loadImage(ImageView imageView, String imageurl) {
        ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();
        imageRequest.setImageView(imageView);
        imageRequest.setUrl(imageurl);
        imageRequest.useDefaultOptions();
        // The same 16:9 drawable serves as both placeholder and error image.
        imageRequest.setErrorResId(R.drawable.general_default_imagebg16_9);
        imageRequest.setPlaceholderResId(R.drawable.general_default_imagebg16_9);
        imageRequest.load();
    }


}
