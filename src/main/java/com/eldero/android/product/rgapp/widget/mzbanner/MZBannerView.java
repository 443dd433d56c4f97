/*
 * Shows a list of items as swipeable pages with one indicator dot per page, and can turn the pages
 * by itself. The constructor inflates the layout that holds the pager and the dot row, and it
 * listens for page changes to move the selected dot. setPages installs a new adapter that asks the
 * creator for a holder for each page, and it rebuilds the dots. start posts a repeating runnable
 * on the main looper that moves on one page every delayedTime, pause removes it, and leaving the
 * window pauses too.
 */
package com.eldero.android.product.rgapp.widget.mzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.widget.mzbanner.holder.MZHolderCreator;
import com.eldero.android.product.rgapp.widget.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of pages, each built and filled by a view holder from the creator, with a row of
 * indicator dots.
 */
public class MZBannerView extends RelativeLayout {

    private final CustomViewPager viewPager;
    private final LinearLayout indicatorContainer;
    /**
     * Holds one dot per page, in page order; onPageSelected indexes it by page position, so
     * setPages rebuilds it whenever the pages change.
     */
    private final List<ImageView> indicators = new ArrayList<>();

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.mz_banner_normal_layout, this, true);
        viewPager = findViewById(R.id.mzbanner_vp);
        indicatorContainer = findViewById(R.id.banner_indicator_container);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Marks only the dot at the new position as selected; a position past the end of
                // the dot list marks none.
                for (int i = 0; i < indicators.size(); i++) {
                    indicators.get(i).setImageResource(i == position
                            ? R.drawable.card_banner_indicator_selected : R.drawable.card_banner_indicator_normal);
                }
            }
        });
    }

    /**
     * Shows one page for each item of the list.
     */
    public <T> void setPages(List<T> datas, MZHolderCreator<? extends MZViewHolder> creator) {
        // Copied so that later changes to the caller's list cannot change the adapter's count
        // behind the pager's back.
        final List<T> pages = new ArrayList<>(datas);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A fresh holder and view are made for every page the pager instantiates, with no
                // reuse; the view itself is the key object that isViewFromObject checks.
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, pages.get(position));
                // The listener is read at tap time, so one set after setPages still gets the taps;
                // position is the page index fixed when the page was made.
                view.setOnClickListener(v -> {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Dots of the previous pages are dropped before the new ones are added, and the first dot
        // starts selected to match page 0.
        indicatorContainer.removeAllViews();
        indicators.clear();
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == 0
                    ? R.drawable.card_banner_indicator_selected : R.drawable.card_banner_indicator_normal);
            indicators.add(dot);
            indicatorContainer.addView(dot);
        }
    }

    /**
     * Runs turn on the main thread; pause removes it through the same handler, so after start at
     * most one turn is queued.
     */
    private final android.os.Handler turnHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Milliseconds; a new value takes effect from the next post.
     */
    private int delayedTime = 3000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            // With no adapter or fewer than two pages, the runnable stops reposting itself, so
            // start must be called again once there are enough pages.
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps to the first page after the last: with 3 pages, page 2 goes to (2 + 1) % 3
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount());
                turnHandler.postDelayed(this, delayedTime);
            }
        }
    };

    /** Time between two pages while the banner turns by itself. */
    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    /** Turns to the next page every delayed time. */
    public void start() {
        // Removes any pending turn first, so calling start twice does not run two chains of turns.
        pause();
        turnHandler.postDelayed(turn, delayedTime);
    }

    public void pause() {
        turnHandler.removeCallbacks(turn);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the reposting chain, so the handler stops turning pages once the view has left the
        // window.
        pause();
        super.onDetachedFromWindow();
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Space left and right of the pages (px). */
    public void setViewMargin(int left, int right) {
        // The cast holds because the RelativeLayout parent gives margin params; setLayoutParams
        // makes the new margins take effect.
        MarginLayoutParams params = (MarginLayoutParams) viewPager.getLayoutParams();
        params.leftMargin = left;
        params.rightMargin = right;
        viewPager.setLayoutParams(params);
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** Told of a tap on a page. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /**
     * When null, taps on pages are ignored.
     */
    private BannerPageClickListener pageClickListener;

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        this.pageClickListener = listener;
    }
}
