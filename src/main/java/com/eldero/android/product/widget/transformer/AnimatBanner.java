/*
 * Hosts a ViewPager whose adapter builds each page when it is needed: a fixed-size picture from
 * the first URL in the info's comma-separated image list, with the summary below it. Auto play is
 * a Runnable on the main looper that every 3 seconds moves one page forward and wraps to the
 * first. setAutoPlay, setImagesToBanner and attaching each cancel and repost it, and detaching
 * cancels it. setImgSize applies to pages built afterwards and forces the existing pages to be
 * rebuilt.
 */
package com.eldero.android.product.widget.transformer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner of infos: one page per info with its first picture at the given size and its title
 * below; turns to the next page by itself while auto play is on.
 */
public class AnimatBanner extends FrameLayout {

    /**
     * Milliseconds between page turns.
     */
    private static final int DELAY = 3000;

    private final ViewPager viewPager;
    /**
     * Shared with the adapter, and refilled in place by setImagesToBanner.
     */
    private final List<InfoBean> infos = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoPlay = true;
    /**
     * Picture height and width in dp, read whenever a page is built.
     */
    private int imgHeight = 130;
    private int imgWidth = 280;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With one page or none, nothing turns and the Runnable is not reposted, so turning
            // stops until it is posted again.
            if (infos.size() > 1) {
                // For example, with 4 infos, page 3 moves to page 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % infos.size());
                handler.postDelayed(this, DELAY);
            }
        }
    };

    public AnimatBanner(Context context) {
        this(context, null);
    }

    public AnimatBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // A generated id gives the pager a unique id, which it uses when saving its state.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        // Removing first leaves exactly one pending turn, so repeated calls do not speed up the
        // turning.
        handler.removeCallbacks(turn);
        if (autoPlay) {
            handler.postDelayed(turn, DELAY);
        }
    }

    /** Size of a page's picture, in dp. */
    public void setImgSize(int height, int width) {
        this.imgHeight = height;
        this.imgWidth = width;
        // The pager is the picture's height plus 40dp for the title, set on the params added by
        // the constructor.
        viewPager.getLayoutParams().height = DensityUtils.dp2px(height + 40);
        viewPager.requestLayout();
        if (viewPager.getAdapter() != null) {
            // Together with POSITION_NONE, this rebuilds every live page at the new size.
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    public void setImagesToBanner(List<InfoBean> list) {
        // The items are copied, so later changes to the caller's list do not reach the banner. A
        // null list leaves the banner empty.
        infos.clear();
        if (list != null) {
            infos.addAll(list);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return infos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead
                // of only moving them.
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                InfoBean info = infos.get(position);
                LinearLayout page = new LinearLayout(container.getContext());
                page.setOrientation(LinearLayout.VERTICAL);
                page.setGravity(Gravity.CENTER_HORIZONTAL);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page.addView(image, new LinearLayout.LayoutParams(DensityUtils.dp2px(imgWidth), DensityUtils.dp2px(imgHeight)));
                TextView title = new TextView(container.getContext());
                title.setText(info.getSummary());
                title.setGravity(Gravity.CENTER);
                page.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                String images = info.getImageList();
                // Takes the part before the first comma. A null image list passes an empty URL.
                // The same drawable serves as placeholder and error image.
                new ImageLoader.ImageRequest().url(images == null ? "" : images.split(",")[0]).into(image)
                        .placeholder(R.drawable.general_default_imagebg2_1).error(R.drawable.general_default_imagebg2_1).show();
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Restarts the turn timer for the new list.
        setAutoPlay(autoPlay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reposts the turn, since detaching cancelled it.
        setAutoPlay(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled so that no turn stays queued for a detached view.
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
