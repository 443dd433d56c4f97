/*
 * Shows an item's region group as a header icon above a five-column grid of regions. Each bind
 * throws away the old grid and builds a new RecyclerView and adapter inside slideView. Tapping a
 * cell opens a common screen with the group type and the region id at that cell's position.
 * SpaceItemDecoration places the grid cells, and its modulus matches the five columns set here.
 */
package com.drabetro.client.ui.news.item.oa;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabetro.client.R;
import com.drabetro.client.data.model.NewsItemEntity;
import com.drabetro.client.ui.news.NewsItemStyle;
import com.drabetro.client.ui.news.OaMatrixAdapter;
import com.drabetro.client.utils.ActivityUtils;
import com.eldero.android.complat.StringUtils;

public class OaMatrixProvider extends BaseItemProvider<NewsItemEntity> {
    @Override
    public int getItemViewType() {
        return 57;
    }

    @Override
    public int getLayoutId() {
        return R.layout.oa_matrix_provider;
    }

    @Override
    public void convert(BaseViewHolder helper, NewsItemEntity entity) {
        ImageView ivSlideIcon = helper.getView(R.id.ivSlideIcon);
        // The icon is hidden when the group is null or its icon is empty, and loaded only when
        // text is present.
        String icon = "";
        if (entity.mpRegionGroup != null) {
            icon = entity.mpRegionGroup.icon;
        }
        if (StringUtils.isEmpty(icon)) {
            ivSlideIcon.setVisibility(View.GONE);
        } else {
            ivSlideIcon.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(icon).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivSlideIcon);
        }
        FrameLayout slideView = helper.getView(R.id.slideView);
        // Clearing first stops the grids from earlier binds of a recycled holder from stacking up.
        slideView.removeAllViews();

        RecyclerView rvMatrix = new RecyclerView(getContext());
        rvMatrix.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The span count of 5 must match the `% 5` in SpaceItemDecoration, or the wrong cells lose
        // their left gap.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMatrix.setLayoutManager(gridLayoutManager);//布局管理器
        // With nested scrolling off, the grid does not take scroll gestures from the outer feed
        // list, and its WRAP_CONTENT height shows all of its rows.
        rvMatrix.setNestedScrollingEnabled(false);
        // The horizontal gap is qb_px_5. qb_px_12 is passed as the bottom value, which the
        // decoration doubles.
        rvMatrix.addItemDecoration(new SpaceItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.qb_px_5), getContext().getResources().getDimensionPixelSize(
                R.dimen.qb_px_12)));

        OaMatrixAdapter oaMatrixAdapter = new OaMatrixAdapter(R.layout.item_oa_matrix);
        rvMatrix.setAdapter(oaMatrixAdapter);
        // The position is looked up in entity.mpRegionGroup.mpRegionList, the same list given to
        // the adapter below, so the position and the list entry line up only while that list is
        // unchanged. The value 16 is passed through to startCommonActivity as it stands.
        oaMatrixAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("isFromMatrixProvider", true);
                intent.putExtra("type", entity.mpRegionGroup.type);
                intent.putExtra("id", entity.mpRegionGroup.mpRegionList.get(position).id);
                ActivityUtils.startCommonActivity(getContext(), intent, 16);
            }
        });
        // A null group gives the adapter a null list.
        oaMatrixAdapter.setList(entity.mpRegionGroup != null ? entity.mpRegionGroup.mpRegionList : null);
        slideView.addView(rvMatrix);

        NewsItemStyle.setNewsItemCardBlackTheme(getContext(), helper.getView(R.id.llVertical), entity);
    }


    /**
     * Puts a left gap between grid columns and a bottom gap of twice the given value below every
     * cell. Cells at positions 0, 5, 10 and so on start a row and get no left gap, so the first
     * column sits flush. For example, bottom 12 gives 24 under every cell, including the last row.
     */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;
        private int bottom;


        public SpaceItemDecoration(int space, int bottom) {
            this.space = space;
            this.bottom = bottom;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                   @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = bottom * 2;
            outRect.left = space;
            if (parent.getChildLayoutPosition(view) % 5 == 0) {
                outRect.left = 0;
            }
        }
    }
}
