/* Stand-in for XBanner (com.stx.xhb.androidx, not served by Maven Central): a swipeable row of
 * pages over AndroidX's ViewPager, one ImageView (or the given item layout) a banner item, filled by
 * the caller's loader and reporting taps with the item and its position; auto-play turns the pages
 * at the set interval (held while a finger is down), a page transformer and a page listener can be
 * set. The page change duration is kept but the pager's own scroll speed is used. */
package com.stx.xhb.androidx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.entity.BaseBannerInfo;

import java.util.ArrayList;
import java.util.List;

public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    private int itemLayoutResource;
    private boolean autoPlayAble;
    private boolean handLoop;
    private int autoPlayTime = 5000;
    private int pageChangeDuration;
    private ViewPager.OnPageChangeListener pageChangeListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = models.size();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Wrapping happens only here in auto-play, and by modulo: with 3 items, page 2
                // goes to 2+1=3, and 3%3 jumps back to 0. A manual swipe never wraps in this stub,
                // though XBanner's hand loop lets the user swipe past the last page onto the
                // first. Without handLoop, auto-play stays on the last page but keeps rescheduling
                // itself.
                if (next < count || handLoop) {
                    viewPager.setCurrentItem(next % count);
                }
            }
            handler.postDelayed(this, autoPlayTime);
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new BannerPagerAdapter());
    }

    public void setBannerData(List<? extends BaseBannerInfo> data) {
        models.clear();
        if (data != null) {
            models.addAll(data);
        }
        refresh();
    }

    /** The items, each page made from layoutResource (which the loader fills). */
    public void setBannerData(int layoutResource, List<? extends BaseBannerInfo> data) {
        itemLayoutResource = layoutResource;
        setBannerData(data);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    /** Milliseconds a page shows before auto-play turns it. */
    public void setAutoPlayTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    /** Whether the pages go round: the last one is followed by the first. */
    public void setHandLoop(boolean handLoop) {
        this.handLoop = handLoop;
    }

    public void setPageChangeDuration(int duration) {
        this.pageChangeDuration = duration;
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlayAble) {
            handler.postDelayed(autoPlayTask, autoPlayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
    }

    public void setCustomPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(true, transformer);
    }

    /** The one listener of page changes; null removes it. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        if (listener != null) {
            viewPager.addOnPageChangeListener(listener);
        }
    }

    /** Auto-play holds while a finger is on the banner and goes on when it lifts. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlayAble) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    public void loadImage(XBannerAdapter adapter) {
        this.bannerAdapter = adapter;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getRealCount() {
        return models.size();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setBannerCurrentItem(int position) {
        viewPager.setCurrentItem(position);
    }

    private void refresh() {
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View imageView;
            if (itemLayoutResource != 0) {
                imageView = LayoutInflater.from(container.getContext()).inflate(itemLayoutResource, container, false);
            } else {
                imageView = new ImageView(container.getContext());
                ((ImageView) imageView).setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            Object model = models.get(position);
            if (bannerAdapter != null) {
                bannerAdapter.loadBanner(XBanner.this, model, imageView, position);
            }
            imageView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(XBanner.this, model, v, position);
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
