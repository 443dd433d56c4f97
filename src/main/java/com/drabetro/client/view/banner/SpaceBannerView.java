/*
 * Shows a carousel of posts from a news item's extra.posts, using a banner view, a page indicator
 * and an optional album thumbnail strip from an inflated binding. bindDataExtra maps the component
 * id to a styleType and a padding flag. These set the banner's size, corner rounding, title layout
 * and page transformer, and decide whether the indicator or the album strip appears. Page scroll
 * and selection callbacks work out which post is mostly visible and post EventBus events, so the
 * top navigation can follow that post's banner image and theme color. pause removes the page
 * listener and start only resumes autoplay, so the listener comes back only through bindDataExtra.
 */
package com.drabetro.client.view.banner;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.data.model.Style;
import com.drabetro.client.databinding.SpaceBannerViewBinding;
import com.drabetro.client.event.MainBannerOffsetEvent;
import com.drabetro.client.event.MainTopNavStyleEvent;
import com.drabetro.client.listener.BannerChangeObserver;
import com.drabetro.client.manager.CenterLayoutManager;
import com.drabetro.client.post.PosterStyle;
import com.drabetro.client.ui.locallive.detail.landscape.BannerAlbumAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.drabetro.client.utils.IsReadUtil;
import com.drabetro.client.utils.TypefaceUtils;
import com.drabetro.common.DeviceUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:不透明偏移效果
 */
public class SpaceBannerView extends FrameLayout {

    /**
     * In seconds. It is passed as-is to the indicator and multiplied by 1000 for the banner's
     * autoplay time.
     */
    private static final int AUTO_PLAY_TIME = 3;

    private NewsItemEntity bannerEntity;
    private SpaceBannerViewBinding binding;
    private BannerAlbumAdapter bannerAlbumAdapter;

    /**
     * Set in bindDataExtra from the component id, and takes values 1 to 8. 5 changes the height, 7
     * adds the album strip and its title layout, and 8 adds the depth transformer. Both 7 and 8
     * hide the indicator.
     */
    int styleType = 1; //1 banner  2 小banner 3 小图列表 4横屏竖显卡片 5 重叠卡片
    /**
     * When true, the banner is narrowed by qb_px_16 and its corners and thumbnails are rounded by
     * 11dp.
     */
    boolean hasPadding = false;
    private int size;
    private int scrollPosition;
    private int index;
    /**
     * Records which half of the swipe was last reported, so calculateSubscript acts once each time
     * the offset crosses 0.5 rather than on every scroll frame.
     */
    private boolean isSmallToBig = true, isBigToSmall = false;
    /**
     * lastValue holds the previous pixel offset and is used to tell the scroll direction.
     * currentPosition is the last selected page, which the indicator moves from.
     */
    private int lastValue = -1, currentPosition;
    private List<NewsItemEntity> postsList = new ArrayList<>();
    private BannerChangeObserver observer;
    /**
     * -1 turns off all MainTopNavStyleEvent posts from this view.
     */
    private int tabNavIndex;

    public SpaceBannerView(Context context, int tabNavIndex) {
        this(context, tabNavIndex, null);
    }

    public SpaceBannerView(Context context, int tabNavIndex, AttributeSet attrs) {
        super(context, attrs);
        this.tabNavIndex = tabNavIndex;
        initView(context);
    }

    public void addObserver(BannerChangeObserver observer) {
        this.observer = observer;
    }

    /**
     * Resets index and removes the page listener along with stopping autoplay. Scroll and
     * selection events stay off until bindDataExtra installs the listener again.
     */
    public void pause() {
        index = -1;
        binding.xBannerView.stopAutoPlay();
        binding.xBannerView.setOnPageChangeListener(null);
    }

    public void start() {
        binding.xBannerView.startAutoPlay();
    }

    /**
     * An offset of 0.5 or less means the page at index is dominant, so its position gets the
     * colors and a MainBannerOffsetEvent. Above 0.5 the neighbor takes over, on the side given by
     * isEnd, and only the colors change. For example, with size 4, index 3, offset 0.7 and isEnd
     * true, the position is (3 + 1) % 4 = 0. Math.abs turns a negative remainder, such as -2 % 4 =
     * -2, into 2.
     */
    private void calculateSubscript(float mOffset, boolean isEnd) {
        if (mOffset <= 0.5 && !isSmallToBig) {
            isSmallToBig = true;
            isBigToSmall = false;
            scrollPosition = Math.abs(index % size);
            changeBgColor(scrollPosition, false);
            EventBus.getDefault().post(new MainBannerOffsetEvent(scrollPosition));
        } else if (mOffset > 0.5 && !isBigToSmall) {
            scrollPosition = Math.abs((isEnd ? index + 1 : index - 1) % size);
            isBigToSmall = true;
            isSmallToBig = false;
            scrollPosition = Math.abs((isEnd ? index + 1 : index - 1) % size);
            changeBgColor(scrollPosition, true);
        }
    }

    /**
     * Posts a nav style event only when the post at scrollPosition has a non-empty theme color.
     * The event carries every post's banner URL, with null stored as "", plus this post's URL,
     * color and the tab index. The position must be a valid index into postsList, which callers
     * get by reducing with size.
     */
    private void changeBgColor(int scrollPosition, boolean yujian) {
        if (tabNavIndex == -1) {
            return;
        }
        Log.d("SpaceBannerView", "position =--------------------------- " + scrollPosition);
        Style style = postsList.get(scrollPosition).style;
        String bannerUrl = ((style.bannerUrl != null) ? style.bannerUrl : "");
        String bannerThemeColor = style.bannerThemeColor;
        if (bannerThemeColor != null && !StringUtils.isEmpty(bannerThemeColor)) {//没有主题色时不通知顶部导航
            List<String> list = new ArrayList<>();
            for (int i = 0; i < postsList.size(); i++) {
                list.add((postsList.get(i).style.bannerUrl != null) ? postsList.get(i).style.bannerUrl : "");
            }
            EventBus.getDefault().post(new MainTopNavStyleEvent(list, bannerUrl, bannerThemeColor, tabNavIndex, true));
        }
    }

    private void initView(Context context) {
        binding = SpaceBannerViewBinding.inflate(LayoutInflater.from(context));
        addView(binding.getRoot());
    }

    /**
     * Prefers the poster's thumb, then the XBanner URL when a style is present, and otherwise
     * returns "".
     */
    private String getImageUrl(NewsItemEntity albumEntity) {
        return albumEntity.poster != null ? albumEntity.poster.thumb : (albumEntity.style != null) ? albumEntity.getXBannerUrl() : "";
    }

    /**
     * Uses the same order as getImageUrl: poster front title, then the item title when a style is
     * present, then "".
     */
    private String getTitle(NewsItemEntity albumEntity) {
        return albumEntity.poster != null ? albumEntity.poster.frontTitle : (albumEntity.style != null) ? albumEntity.title : "";
    }

    public void bindDataExtra(NewsItemEntity bannerEntity) {
        // A null entity or an empty or missing posts list hides the whole view. extra itself is
        // dereferenced without a check.
        if (bannerEntity == null || bannerEntity.extra.posts == null || bannerEntity.extra.posts.size() == 0) {
            setVisibility(View.GONE);
            return;
        }
        // Posts an event for the first post with an empty URL list, even if its theme color is
        // null. This happens before the layout is set up, so the navigation updates at once.
        ArrayList<String> list = new ArrayList<>();
        Style style = bannerEntity.extra.posts.get(0).style;
        if (tabNavIndex != -1) {
            EventBus.getDefault().post(new MainTopNavStyleEvent(list, (style.bannerUrl != null) ? style.bannerUrl : "", style.bannerThemeColor, tabNavIndex, true));
        }

        setVisibility(View.VISIBLE);
        this.bannerEntity = bannerEntity;
        String id = bannerEntity.component.id;
        // Each known component id sets a styleType and padding pair. Unknown ids fall back to
        // style 1 with padding.
        switch (id) {
            case "carousel_g7fiJi":
                styleType = 1;
                hasPadding = true;
                break;
            case "carousel_LdaLOb":
                styleType = 1;
                hasPadding = false;
                break;
            case "carousel_Wn6Ozq":
                styleType = 2;
                hasPadding = true;
                break;
            case "carousel_hiKDE3":
                styleType = 2;
                hasPadding = false;
                break;
            case "carousel_YChFPJ":
                styleType = 3;
                hasPadding = false;
                break;
            case "carousel_16":
                styleType = 4;
                hasPadding = false;
                break;
            case "carousel_QuBw0a":
                styleType = 4;
                hasPadding = true;
                break;
            case "carousel_15":
                styleType = 5;
                hasPadding = false;
                break;
            case "carousel_zN6mOw":
                styleType = 6;
                hasPadding = false;
                break;
            case "carousel_DyzNb":
                styleType = 7;
                hasPadding = true;
                break;
            case "carousel_LiMartin":
                styleType = 8;
                hasPadding = false;
                break;

            default:
                styleType = 1;
                hasPadding = true;
                break;
        }
        // Copies the posts so that every position lookup below uses this list, and updates size
        // for the modulo in calculateSubscript.
        postsList.clear();
        postsList.addAll(bannerEntity.extra.posts);
        size = postsList.size();
        // The cast requires the banner's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.xBannerView.getLayoutParams();
        // Width is the screen width, minus qb_px_16 when padded, and height is 16:9 in integer
        // math. For example, a 1080-wide screen without padding gives 1080 * 9 / 16 = 607. Style 5
        // uses screen * 300 / 375 instead, which gives 864 for 1080.
        layoutParams.width = DeviceUtils.getScreenWidth(getContext()) - (hasPadding ? getResources().getDimensionPixelSize(R.dimen.qb_px_16) : 0);
        layoutParams.height = layoutParams.width * 9 / 16;
        if (styleType == 5) {
            layoutParams.height = DeviceUtils.getScreenWidth(getContext()) * 300 / 375;
        }
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        binding.xBannerView.setLayoutParams(layoutParams);
        binding.xBannerView.setBannerData(R.layout.space_banner_item_view, postsList);
        // Style 8 gets a depth transformer sized to the banner width. hasPadding is forced true
        // only after the width is set, so the banner stays full width but gets the padded corners
        // and title background.
        if(styleType == 8){
            binding.xBannerView.setCustomPageTransformer(new DepthRightPageTransformer(getContext(), layoutParams.width));
            hasPadding = true;

        }
        // hasPadding is read each time the outline is computed rather than when the provider is
        // created.
        binding.xBannerView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), ScreenUtils.dip2px(getContext(), (hasPadding ? 11 : 0)));
            }
        });
        binding.xBannerView.setClipToOutline(true);
        // Binds each page's view, and position indexes postsList. Styles 7 and 8 allow two title
        // lines with qb_px_10 side and bottom margins. Style 7 also adds qb_px_75 right padding to
        // the title.
        binding.xBannerView.loadImage((banner, data, view, position) -> {
            NewsItemEntity item = postsList.get(position);
            RoundImageView thumb = view.findViewById(R.id.ivThumb);
            TextView title = view.findViewById(R.id.tvTitle);
            if (styleType == 7) {
                title.setMaxLines(2);

                ((RelativeLayout.LayoutParams) title.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.qb_px_10), 0, getResources().getDimensionPixelSize(R.dimen.qb_px_10), getResources().getDimensionPixelSize(R.dimen.qb_px_10));
                title.setPadding(0,0,getResources().getDimensionPixelSize(R.dimen.qb_px_75), 0);
            }
            if (styleType == 8) {
                title.setMaxLines(2);

                ((RelativeLayout.LayoutParams) title.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.qb_px_10), 0, getResources().getDimensionPixelSize(R.dimen.qb_px_10), getResources().getDimensionPixelSize(R.dimen.qb_px_10));

            }
            title.setTypeface(TypefaceUtils.getBoldTypeface(getContext()));
            title.setText(getTitle(item));
            IsReadUtil.setTitleIsReadWhite(getContext(), item.postId, title);
            View vTitleBg = view.findViewById(R.id.vTitleBg);
            // Padded layouts use the shadow image as the title background, except style 7, which
            // uses the same drawable as unpadded layouts.
            if (hasPadding) {
                vTitleBg.setBackground(getContext().getDrawable(styleType == 7 ? R.drawable.banner_item_bottom_bg : R.mipmap.banner_bottom_shadow));
            } else {
                vTitleBg.setBackground(getContext().getDrawable(R.drawable.banner_item_bottom_bg));
            }
            // Style 7 thumbnails are never rounded. Other styles get 11dp corners when padded and
            // none otherwise.
            thumb.setRadiusAndBorder(styleType == 7 ? 0 : ScreenUtils.dip2px(getContext(), (hasPadding ? 11 : 0)), 0, 0, false);

            Glide.with(getContext()).load(getImageUrl(item))
                    .placeholder(R.mipmap.icon_default_16_9)
                    .error(R.mipmap.icon_default_not_found_16_9)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(thumb);

        });

        // Marks the post as read and recolors its title. Poster cards are converted to their news
        // item first. The item gets the voice list filtered from all posts, and audio albums get
        // cposition -1, before the detail screen opens.
        binding.xBannerView.setOnItemClickListener((banner, data, view, position) -> {

            if (bannerEntity == null || postsList == null) {
                return;
            }
            NewsItemEntity mBannerEntity = postsList.get(position);
            IsReadUtil.setReadied(getContext(), mBannerEntity.postId);
            IsReadUtil.setTitleIsReadWhite(getContext(), true, view.findViewById(R.id.tvTitle));

            if (PosterStyle.isPoster(mBannerEntity)) {//海报卡片
                mBannerEntity = PosterStyle.getPosterNewsItem(mBannerEntity);
            }

            mBannerEntity.voiceList = ActivityUtils.filterVoiceList(postsList);
            if ("audio_album".equals(mBannerEntity.contentType)) {//音频专辑类型，cposition值赋为-1
                mBannerEntity.cposition = -1;
            }
            ActivityUtils.startDetailActivity(getContext(), new Intent(), mBannerEntity);
        });


        // With more than one post, autoplay and hand looping turn on, and styles other than 7 and
        // 8 set up the indicator. The lines after this branch enable autoplay and hand looping
        // again for any post count.
        if (postsList.size() > 1) {
            binding.xBannerView.setAutoPlayAble(true);
            binding.xBannerView.startAutoPlay();
            if (styleType != 8 && styleType != 7) {
                binding.pointerView.init(postsList.size(), AUTO_PLAY_TIME, styleType);
            }
            binding.xBannerView.setHandLoop(true);
        } else {
            binding.xBannerView.setHandLoop(false);
            binding.xBannerView.setAutoPlayAble(false);
        }
        binding.xBannerView.setAutoPlayTime(AUTO_PLAY_TIME * 1000);
        binding.xBannerView.setAutoPlayAble(true);
        binding.xBannerView.setHandLoop(true);
        binding.xBannerView.setPageChangeDuration(300);
        binding.xBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Scroll frames are ignored while the banner's isStarted flag is set.
                if (binding.xBannerView.isStarted) {
                    return;
                }

                // Frames with a zero offset leave index unchanged but still update lastValue.
                // isEnd is true when the pixel offset grew since the previous frame.
                if (positionOffset != 0.0f) {
                    index = position;
                    calculateSubscript(positionOffset, (lastValue < positionOffsetPixels));
                }
                lastValue = positionOffsetPixels;

            }

            @Override
            public void onPageSelected(int position) {
                if (bannerEntity == null || postsList == null) {
                    return;
                }

                // The indicator moves from the previous page to the new one before currentPosition
                // is overwritten. With a single post, index and currentPosition are not updated.
                if (postsList.size() > 1) {
                    if (styleType != 8 && styleType != 7) {
                        binding.pointerView.updatePointerView(currentPosition, position);
                    }
                    currentPosition = position;
                    index = position;
                }
                // Each selection refreshes the nav colors, the album selection and the strip's
                // scroll position. The last two only affect style 7, which has an adapter.
                changeBgColor(position, false);
                updatePlaySelect(position);
                binding.albumRecyclerView.smoothScrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Style 7 shows a centered thumbnail strip. Tapping a thumbnail scrolls the strip, moves
        // the banner to that page and marks it selected, and the first post starts out selected.
        if (styleType == 7) {
            binding.rlAlbum.setVisibility(View.VISIBLE);
            binding.albumRecyclerView.setLayoutManager(new CenterLayoutManager(getContext()));
            bannerAlbumAdapter = new BannerAlbumAdapter(R.layout.banner_portrait_item);
            binding.albumRecyclerView.setAdapter(bannerAlbumAdapter);
            bannerAlbumAdapter.setOnItemClickListener((adapter, view, position) -> {
                binding.albumRecyclerView.smoothScrollToPosition(position);
                binding.xBannerView.setBannerCurrentItem(position);
                updatePlaySelect(position);
            });
            bannerAlbumAdapter.setList(postsList);

            updatePlaySelect(0);

        }

    }

    /**
     * Marks only the item at position as selected and clears all others, writing each item back
     * through setData so the row refreshes. It does nothing while no album adapter exists.
     */
    void updatePlaySelect(int position) {
        if (bannerAlbumAdapter != null && bannerAlbumAdapter.getData() != null) {
            for (int i = 0; i < bannerAlbumAdapter.getData().size(); i++) {
                NewsItemEntity album = bannerAlbumAdapter.getData().get(i);
                if (i != position) {
                    album.isSelected = false;
                } else {
                    album.isSelected = true;
                }
                bannerAlbumAdapter.setData(i, album);
            }
        }
    }


}
