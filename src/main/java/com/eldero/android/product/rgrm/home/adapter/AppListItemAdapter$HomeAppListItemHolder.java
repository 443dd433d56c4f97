/*
 * Holds the icon and name views of one app list row; the constructor hands itself and the row view
 * to ButterKnife, which fills both annotated fields by their ids before the holder is used.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.product.R;

    class AppListItemAdapter$HomeAppListItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app)
        ImageView iv_icon;

        @BindView(R.id.tv_app_name)
        TextView tv_name;

        protected AppListItemAdapter$HomeAppListItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
