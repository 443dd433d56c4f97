/*
 * Shows the whole app list as one horizontally paged row, with pageSize items counted to each page
 * and a dot per page beneath it. setItems stores the list. bind then works out the page count,
 * builds a GridView per page with its own AppGridAdapter, hands the pages to an AppPagerAdapter
 * and fills the dot row. A page change listener keeps the dots and currentPage in step with the
 * pager. The holder writes pageCount, pageViews and indicators on the adapter itself, so these
 * fields describe the most recent bind.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.data.banner.model.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class HomeAppListAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<BannerBean> items;


    //页数下标，从0开始(当前是第?页)
    private int currentPage;
    //总的页数
    private int pageCount;
    //定义每一页显示的个数
    private int pageSize = 4;
    //定义指示器的数量
    private ImageView[] indicators = null;

    private List<View> pageViews;    //用来存放每个界面

    public HomeAppListAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // One row, because the whole list is paged inside it; none until the apps have come.
        return items == null || items.isEmpty() ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position is always 0 here, and bind pages the whole list.
        if (holder instanceof HomeAppListHolder) {
            ((HomeAppListHolder) holder).bind(items.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_adapter, parent, false);
        return new HomeAppListHolder(view);
    }

    /**
     * Keeps the caller's list; an empty or null list hides the row through getItemCount.
     */
    public void setItems(List<BannerBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }


    /**
     * Inner, not static, because bind reads and writes the adapter's items, paging fields and
     * activity.
     */
    class HomeAppListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.viewPager)
        ViewPager viewPager;

        @BindView(R.id.points)
        LinearLayout points;


        public HomeAppListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(BannerBean item) {
            LayoutInflater mLi = LayoutInflater.from(activity);
            // Removes the dots left by any earlier bind, so a rebind does not add a second set.
            points.removeAllViews();
            // The 1.0 forces floating division. For example, 10 items give 10 / 4.0 = 2.5, which
            // ceil turns into 3 pages; int division would give 2 and drop the last two items.
            pageCount = (int) Math.ceil(items.size() * 1.0 / pageSize);
            View gridView;
            pageViews = new ArrayList<View>();
            for (int i = 0; i < pageCount; i++) {
                gridView = mLi.inflate(R.layout.gridview_layout, viewPager, false);
                GridView mGridView = (GridView) gridView;
                // Each grid gets the full list along with its page index i and pageSize.
                AppGridAdapter gridAdapter = new AppGridAdapter(activity, items, i, pageSize);
                mGridView.setAdapter(gridAdapter);
                pageViews.add(gridView);
            }
            PagerAdapter pagerAdapter = new AppPagerAdapter(pageViews);
            viewPager.setAdapter(pagerAdapter);

            // One dot per page, with the first drawn selected for page 0.
            indicators = new ImageView[pageCount];
            for (int i = 0; i < indicators.length; i++) {
                ImageView imageView = new ImageView(activity);
                imageView.setPadding(DensityUtils.dp2px(2.0F), 0, 0, 0);
                if (i == 0) {
                    imageView.setImageResource(R.drawable.banner_indicator_selected);
                } else {
                    imageView.setImageResource(R.drawable.banner_indicator_normal);
                }
                indicators[i] = imageView;
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // These margins are raw pixels, unlike the dp-converted padding above.
                linearParams.leftMargin = 5;
                linearParams.rightMargin = 5;
                points.addView(indicators[i], linearParams);
            }

            // The callback reads the indicators field when a page is selected, so it always works
            // on the array of the latest bind. For example, selecting page 2 of 3 marks dot 2
            // selected and sets dots 0 and 1 to normal.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageSelected(int pageId) {
                    //设置背景
                    for (int i = 0; i < indicators.length; i++) {
                        if (i == pageId) {
                            indicators[i].setImageResource(R.drawable.banner_indicator_selected);
                        } else {
                            indicators[i].setImageResource(R.drawable.banner_indicator_normal);
                        }
                    }
                    currentPage = pageId;
                }
                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }
                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });

        }
    }
}
