/*
 * Shows one carousel row inside a vlayout DelegateAdapter list, filled from parallel lists of
 * image URLs and titles. The style code given to the constructor picks the view type, which picks
 * a layout and one of two holders: BannerHolder drives a youth Banner, and BannerMzHolder drives
 * an MZBannerView whose pages are BannerImageItem instances. updateData swaps in new lists and
 * triggers a rebind. The holder then loads the images, builds a row of dot indicators and hooks
 * page changes to update the title and the selected dot. Taps on an image are forwarded by page
 * index to the listener set with setOnBannerClickListener.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.loader.BannerImageLoader;
import com.eldero.android.product.rgapp.widget.mzbanner.MZBannerView;
import com.eldero.android.product.rgapp.widget.mzbanner.holder.MZViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：轮播图
 */
public class RecommendBannerAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * imageUrls and titles are read by index together in the holders, so entry i of one belongs to
     * entry i of the other; updateData replaces both with the caller's lists.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Returned unchanged by onCreateLayoutHelper, so the caller decides how vlayout places this
     * row.
     */
    private LayoutHelper layoutHelper;
    /**
     * Read only by getItemViewType, which turns it into a view type.
     */
    private String styleType;
    /**
     * May stay null; both click paths check it and read this field at tap time, so a listener set
     * after binding still takes effect.
     */
    private OnBannerClickListener listener;

    public RecommendBannerAdapter(Activity activity, LayoutHelper layoutHelper, String styleType, boolean
            isWeb) {
        this.layoutHelper = layoutHelper;
        this.styleType = styleType;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The whole carousel is a single list item holding every image, so the count stays 1 even
        // when imageUrls is empty.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps style "7" to 0, "8" to 1 and "9" to 2; any other value, null included, falls back
        // to 0. Example: "8" gives 1, which onCreateViewHolder turns into a BannerMzHolder on
        // recommend_item_banner.
        if ("7".equals(styleType)) {
            return 0;
        }
        if ("8".equals(styleType)) {
            return 1;
        }
        if ("9".equals(styleType)) {
            return 2;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type, since types 1 and 2 share
        // BannerMzHolder; both receive the adapter's current lists.
        if (holder instanceof BannerHolder) {
            ((BannerHolder) holder).bindData(imageUrls, titles);
        }
        else if (holder instanceof BannerMzHolder) {
            ((BannerMzHolder) holder).bindData(imageUrls, titles);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 2 differ only in layout. Both layouts must contain an MZBannerView at
        // item_banner plus banner_title_tv and indicator_ll, or binding the holder fails.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item_banner, parent,
                    false);
            return new BannerHolder(itemView);
        }
        else if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_item_banner, parent,
                    false);
            return new BannerMzHolder(itemView);
        }
        else if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recommend_normal_item_banner,
                    parent, false);
            return new BannerMzHolder(itemView);
        }

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.infolist_item_banner, parent, false);
        return new BannerHolder(itemView);
    }

    /**
     * Holder for view type 0 built on the youth Banner; the banner is configured once in the
     * constructor, and data arrives on each bind.
     */
    class BannerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_banner)
        Banner banner;
        @BindView(R.id.banner_title_tv)
        TextView titleTv;
        @BindView(R.id.indicator_ll)
        LinearLayout indicatorLl;

        public BannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // A 16:9 height derived from the screen width. On a 1080 px wide screen, 1080 * 9 / 16
            // = 607 px; multiplying before the integer division keeps precision, whereas 1080 / 16
            // * 9 would give 603.
            int bannerHeight = ScreenUtils.getScreenWidth() * 9 / 16;
            banner.getLayoutParams().height = bannerHeight;
            //设置banner样式
            banner.setBannerStyle(0);
            //设置图片加载器
            banner.setImageLoader(new BannerImageLoader());
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(AppConfig.BANNER_DELAY_TIME);
            //设置指示器位置
            banner.setIndicatorGravity(7);

            titleTv.setTypeface(AppConfig.TYPEFACE);
        }

        public void bindData(List<String> imageUrls, List<String> titles) {
            //设置图片集合
            banner.setImages(imageUrls);
            //设置标题集合
            banner.setBannerTitles(titles);
            // start runs before the empty check, and the indicator row is cleared in every case,
            // so a rebind never keeps the previous dots.
            banner.start();
            indicatorLl.removeAllViews();
            // With no images the method stops here, and this bind installs neither a click
            // listener nor a page listener.
            if (imageUrls.isEmpty()) {
                return;
            }
            // Forwards the page index reported by the banner to the adapter's listener.
            banner.setOnBannerListener(position -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });

            ArrayList<ImageView> indicators = new ArrayList<>();
            // Dots are built only when there are at least two images. Three URLs give three dots
            // with index 0 selected; one URL gives none and leaves indicators empty.
            for (int i = 0; imageUrls.size() > 1 && i < imageUrls.size(); i++) {
                ImageView imageView = new ImageView(banner.getContext());
                imageView.setPadding(DensityUtils.dp2px(2), 0, 0, 0);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.banner_indicator_selected);
                }
                else {
                    imageView.setImageResource(R.drawable.banner_indicator_normal);
                }
                indicators.add(imageView);
                indicatorLl.addView(imageView);
            }
            // Each bind installs a page listener that closes over this bind's titles and
            // indicators lists.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // The selected page index is used directly as an index into titles, so titles
                    // needs an entry for each page the banner reports.
                    titleTv.setText(titles.get(i));
                    // Exactly one dot shows the selected drawable. Selecting page 2 of 3 marks
                    // index 2 and resets 0 and 1; with a single image the list is empty and only
                    // the title changes.
                    for (int j = 0; j < indicators.size(); j++) {
                        if (j == i) {
                            indicators.get(j).setImageResource(R.drawable.banner_indicator_selected);
                        }
                        else {
                            indicators.get(j).setImageResource(R.drawable.banner_indicator_normal);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }
    }

    /**
     * Holder for view types 1 and 2 built on MZBannerView. Its page listener is attached once in
     * the constructor, so data that changes per bind reaches the listener through boundTitles and
     * boundIndicators.
     */
    class BannerMzHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_banner)
        MZBannerView banner;
        @BindView(R.id.banner_title_tv)
        TextView titleTv;
        @BindView(R.id.indicator_ll)
        LinearLayout indicatorLl;

        /**
         * Both lists start empty and are reassigned by bindData only after the new dots exist.
         */
        private List<String> boundTitles = new ArrayList<>();
        private List<ImageView> boundIndicators = new ArrayList<>();

        public BannerMzHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // 屏幕宽度-两边间距，乘宽高比
            int bannerHeight = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(60)) * 2 / 3;
            // For example, with a 1080 px screen and dp2px(60) returning 180, the height is (1080
            // - 180) * 2 / 3 = 600 px.
            banner.getLayoutParams().height = bannerHeight;

            // The view's own indicator is turned off; indicatorLl holds the dots that bindData
            // draws instead.
            banner.setIndicatorVisible(false);
            titleTv.setTypeface(AppConfig.TYPEFACE);
            // Added once per holder; it reads the titles and indicators of the latest bind.
            banner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    titleTv.setText(boundTitles.get(i));
                    // Marks only the dot at the selected index; the other dots are reset to the
                    // normal drawable.
                    for (int j = 0; j < boundIndicators.size(); j++) {
                        if (j == i) {
                            boundIndicators.get(j).setImageResource(R.drawable.banner_indicator_selected);
                        }
                        else {
                            boundIndicators.get(j).setImageResource(R.drawable.banner_indicator_normal);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

        public void bindData(final List<String> imageUrls, final List<String> titles) {

            // BannerImageItem::new is handed over as the page holder factory, so each page gets
            // its own BannerImageItem.
            banner.setPages(imageUrls, BannerImageItem::new);
            banner.start();
            indicatorLl.removeAllViews();
            if (imageUrls.isEmpty()) {
                return;
            }

            // Shows the first title right away; with an empty titles list the label keeps whatever
            // text it had.
            if (!titles.isEmpty()) {
                titleTv.setText(titles.get(0));
            }

            ArrayList<ImageView> indicators = new ArrayList<>();
            for (int i = 0; imageUrls.size() > 1 && i < imageUrls.size(); i++) {
                ImageView imageView = new ImageView(banner.getContext());
                imageView.setPadding(DensityUtils.dp2px(2), 0, 0, 0);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.banner_indicator_selected);
                }
                else {
                    imageView.setImageResource(R.drawable.banner_indicator_normal);
                }
                indicators.add(imageView);
                indicatorLl.addView(imageView);
            }
            // Assigned only after the dots are built, so the constructor's listener sees titles
            // and indicators that match; titles is the adapter's list itself.
            boundTitles = titles;
            boundIndicators = indicators;

            banner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
                @Override
                public void onPageClick(View view, int position) {

                }
            });
        }
    }

    /**
     * Page holder for MZBannerView. createView inflates banner_item and keeps its ImageView, which
     * onBind then fills, so createView must run on an instance before onBind.
     */
    class BannerImageItem implements MZViewHolder<Object> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the root's layout params from banner_item are not
            // applied at this point.
            View layout = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = layout.findViewById(R.id.banner_image);
            return layout;
        }

        @Override
        public void onBind(Context context, int position, Object data) {
            // The click closes over this page's position and reads the adapter's listener at tap
            // time.
            imageView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(position);
                }
            });
            // Images are center-cropped and then given 5 px rounded corners, in that order; the
            // placeholder shows until loading ends, and only the source data is cached on disk.
            RequestOptions options = new RequestOptions().transform(new MultiTransformation<Bitmap>(new
                    CenterCrop(), new RoundedCorners(5))).placeholder(R.drawable.general_default_imagebg2_1).diskCacheStrategy(DiskCacheStrategy.DATA);
            // An Integer is loaded as a drawable resource id; anything else is cast to String, so
            // another type throws ClassCastException. Both paths cross-fade over 400 ms.
            if (data instanceof Integer) {
                Glide.with(context).load((Integer) data).apply(options).transition(new DrawableTransitionOptions().crossFade(400)).into(imageView);
            } else {
                Glide.with(context).load((String) data).apply(options).transition(new DrawableTransitionOptions().crossFade(400)).into(imageView);
            }
        }
    }

    public interface OnBannerClickListener {
        /**
         * Receives the index of the tapped page.
         */
        void OnBannerClick(int position);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }


    /**
     * Keeps the given lists as they are, without copying; notifyDataSetChanged makes the single
     * row rebind with them.
     */
    public void updateData(List<String> newImageUrls, List<String> newTitles, ResourceBean
            originResourceBean) {
        imageUrls = newImageUrls;
        titles = newTitles;
        notifyDataSetChanged();
    }
}
