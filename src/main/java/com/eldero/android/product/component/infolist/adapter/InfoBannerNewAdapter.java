/*
 * Supplies a vlayout section that always holds exactly one carousel of images with titles.
 * bannerType picks the widget: "8" gives the MZBannerView card style, and any other value gives
 * the youth Banner. The save-data preference is read once in the constructor. When it is on, each
 * URL is replaced by the same local placeholder drawable, so the page count stays the same but
 * nothing is loaded from the network. setData swaps in new lists and triggers a rebind. Page
 * clicks from either widget reach OnBannerClickListener with the page position.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.JLog;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.loader.BannerImageLoader;
import com.eldero.android.product.rgapp.widget.mzbanner.MZBannerView;
import com.eldero.android.product.rgapp.widget.mzbanner.holder.MZViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * banner
 */
public class InfoBannerNewAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed back unchanged by onCreateLayoutHelper, so the caller decides how this section is
     * laid out.
     */
    private LayoutHelper layoutHelper;
    /**
     * Starts as empty lists, so a bind before setData still receives non-null lists.
     */
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Shared by both holder types and rebuilt on every bind in save-data mode. It always ends up
     * holding one placeholder id per image.
     */
    private List<Integer> imageResIds = new ArrayList<>();
    /**
     * Fixed at construction. A settings change made later is only seen by a newly created adapter.
     */
    private Boolean saveFlowOpen;
    private String bannerType;

    private OnBannerClickListener clickListener;

    public interface OnBannerClickListener {
        void OnBannerClick(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Only "8" selects type 1; "7", null and any other value select type 0. "7".equals(null)
        // is simply false, so a null bannerType is handled.
        if("7".equals(bannerType)){
            return 0;
        }else if ("8".equals(bannerType)){
            return 1;
        }else {
            return 0;
        }
    }

    public void setClickListener(OnBannerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public InfoBannerNewAdapter(LayoutHelper layoutHelper,String bannerType) {
        this.layoutHelper = layoutHelper;
        this.saveFlowOpen = SpUtils.getInstance().getBoolean("issetting_saveflowopen", false);
        this.bannerType = bannerType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which binding runs, following the type chosen in
        // getItemViewType.
        if (holder instanceof BannerHolder){
            BannerHolder bannerHolder = (BannerHolder) holder;
            bannerHolder.bind(images,titles);
        }else if(holder instanceof BannerMzHolder){
            BannerMzHolder bannerMzHolder = (BannerMzHolder) holder;
            bannerMzHolder.bind(images,titles);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Mirrors getItemViewType: 1 inflates the MZ layout, and anything else inflates the
        // standard banner layout.
        if (viewType == 0){
            return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item_banner, parent, false));
        }else if (viewType == 1){
            return new BannerMzHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item_banner_mz, parent, false));
        }else {
            return new BannerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item_banner, parent, false));
        }
    }

    /**
     * Keeps the caller's list references rather than copies. notifyDataSetChanged makes the single
     * item rebind so the carousel picks up the new pages.
     */
    public void setData(List<String> images, List<String> titles) {
        this.images = images;
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The section is always one row; paging happens inside the carousel widget, not in the
        // RecyclerView.
        return 1;
    }

    class BannerMzHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_banner)
        MZBannerView banner;
        public BannerMzHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Height is half of the screen width minus 60dp. For example, a 1080px screen where
            // dp2px(60) gives 180 yields (1080-180)/2 = 450px.
            int height = ((ScreenUtils.getScreenWidth()-DensityUtils.dp2px(60.0F))/2);
            banner.getLayoutParams().height = height;
            banner.setIndicatorVisible(false);
        }

        public void bind(List<String> images, List<String> titles) {
            // With save-data off, URLs go straight to the pages. With it on, one placeholder id
            // per URL keeps the page count matching the image count.
            if (!saveFlowOpen) { // 非省流量模式
                banner.setPages(images, () -> new MzHolderCreator());
            }else {
                imageResIds.clear();
                for (int i = 0; i < images.size(); i++) {
                    imageResIds.add(R.drawable.general_default_imagebg2_1);
                }
                JLog.debug(new Object[]{"="+imageResIds.size()});
                // Each page gets its own MzHolderCreator from the supplier lambda, and the page
                // data is an Integer resource id here.
                banner.setPages(imageResIds, () -> new MzHolderCreator());
            }
            // Starts the carousel only after its pages are set.
            banner.start();
        }
    }
    /**
     * Keeps the ImageView found in createView for use in onBind. This works because each page gets
     * a fresh instance, so createView must run before onBind on the same object.
     */
    class MzHolderCreator implements MZViewHolder<Object> {
        private ImageView imageView;
        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(
                    R.layout.banner_item, null);
            imageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, Object data) {
            // The listener is set again on every bind so the captured position matches the page
            // now shown. clickListener is read at click time, so a listener set later still takes
            // effect.
            imageView.setOnClickListener(v -> {
                if (clickListener != null){
                    clickListener.OnBannerClick(position);
                }
            });
            // Center-crops the image, then rounds its corners by 20px. DATA caches the original
            // downloaded data on disk rather than the transformed result.
            RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(20)))
                    .placeholder(R.drawable.general_default_imagebg2_1)
                    .diskCacheStrategy(DiskCacheStrategy.DATA);
            // Integer data is a local resource id from save-data mode; everything else is taken as
            // a URL String. A value of any other type would fail the String cast.
            if (data instanceof Integer) {
                RequestBuilder<Drawable> request = Glide.with(context).load(((Integer) data));
                //图片加载配置
                request.apply(options);
                request.transition(new DrawableTransitionOptions().crossFade(400));
                request.into(imageView);
            } else {
                RequestBuilder<Drawable> request = Glide.with(context).load((String) data);
                //图片加载配置
                request.apply(options);
                request.transition(new DrawableTransitionOptions().crossFade(400));
                request.into(imageView);
            }
        }
    }

    class BannerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_banner)
        Banner banner;
        /**
         * Height is half the screen width, for example 540px on a 1080px screen. The delay between
         * pages comes from AppConfig.
         */
        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            int height = ScreenUtils.getScreenWidth()/2;
            banner.getLayoutParams().height = height;
            banner.setBannerStyle(5);
            banner.setImageLoader(new BannerImageLoader());
            banner.setBannerAnimation(Transformer.Default);
            banner.isAutoPlay(true);
            banner.setDelayTime(AppConfig.BANNER_DELAY_TIME);
            banner.setIndicatorGravity(7);
        }

        public void bind(List<String> images, List<String> titles) {
            if (!saveFlowOpen) { // 非省流量模式
                // Image lists follow the same rule as the MZ holder: URLs normally, one
                // placeholder id per URL in save-data mode.
                banner.setImages(images);
            }else {
                imageResIds.clear();
                for (int i = 0; i < images.size(); i++) {
                    imageResIds.add(R.drawable.general_default_imagebg2_1);
                }
                banner.setImages(imageResIds);
            }
            // Titles are set in both modes, so text stays visible even when images are
            // placeholders.
            banner.setBannerTitles(titles);
            banner.start();
            // The listener forwards the banner's own page position to clickListener, which is
            // checked for null at click time.
            banner.setOnBannerListener(position -> {
                if (clickListener != null){
                    clickListener.OnBannerClick(position);
                }
            });
        }
    }

}
