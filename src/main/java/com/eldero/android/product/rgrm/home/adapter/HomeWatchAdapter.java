/*
 * Supplies one banner row to a vlayout DelegateAdapter, placed in a section of its own by a
 * SingleLayoutHelper. setInfoBeans stores the InfoBean list and refreshes the row.
 * onCreateViewHolder inflates home_watch_adapter and binds its views, and onBindViewHolder passes
 * the whole list to the holder's bindBanner only when the list is non-null and non-empty, so the
 * banner stays unfilled until data arrives.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.widget.transformer.AnimatBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeWatchAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<InfoBean> infoBeans;

    public HomeWatchAdapter(Activity activity){

    }

    /**
     * The list is kept by reference, and notifyDataSetChanged makes the single row bind again with
     * it.
     */
    public void setInfoBeans(List<InfoBean> infoBeans) {
        this.infoBeans = infoBeans;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item helper matches getItemCount, which always reports one row.
        SingleLayoutHelper gridHelper = new SingleLayoutHelper();
        return gridHelper;
    }

    @Override
    public int getItemCount() {
        // The count stays 1 even with no data, so the row is always created; an empty or null list
        // is handled in onBindViewHolder instead.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //当前位置的holder属于HomeWatchHolder且有数据时，绑定轮播图
        if (holder instanceof HomeWatchHolder) {
            if (infoBeans != null && infoBeans.size() > 0) {
                ((HomeWatchHolder) holder).bindBanner(infoBeans, position);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_watch_adapter, parent, false);
        HomeWatchHolder foldHolder = new HomeWatchHolder(itemView);
        return foldHolder;
    }


    /**
     * The three annotated fields are filled by ButterKnife.bind in the constructor, so they are
     * usable only after construction.
     */
    public class HomeWatchHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.view_pager_watch)
        ViewPager viewPager;

        @BindView(R.id.rl_viewpager)
        RelativeLayout rl_viewpager;

        @BindView(R.id.animat_banner)
        AnimatBanner banner;
        public HomeWatchHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Hands the full bean list to the banner, which takes the InfoBean objects directly rather
         * than a list of URLs.
         */
        public void bindBanner(List<InfoBean> bean, int position){
            List<String> listUrl = new ArrayList<>();
            listUrl.clear();
            for(int j = 0; j < bean.size(); j++){
                listUrl.add(bean.get(j).getImageList());
            }
            // Auto play is switched off before the images are set, and the image size 130 by 280
            // is applied after them.
            banner.setAutoPlay(false);
            banner.setImagesToBanner(bean);
            banner.setImgSize(130, 280);

        }
    }
}
