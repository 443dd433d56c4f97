/*
 * Feeds light app entries into a vlayout DelegateAdapter section, using the LayoutHelper supplied
 * at construction. A type string fixed at construction selects one view type for every row, and
 * that type picks both the item layout and the holder. notifyRefresh replaces the list and
 * notifyMore appends to it. The two-item holder also draws grid divider lines from its position
 * and the total item count.
 */
package com.eldero.android.lightapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.loader.ImageLoader;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class LightAppAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids passed between getItemViewType, getLayoutId and getHolder.
     */
    private final int TWO_TYPE = 0;
    private final int FOUR_TYPE = 1;

    private LayoutHelper mLayoutHelper;
    private String type;
    private OnItemClickListener mOnItemClickListener = null;
    private List<LightAppBean> mInfos = new ArrayList<>();

    public LightAppAdapter(LayoutHelper layoutHelper, String type) {
        mLayoutHelper = layoutHelper;
        this.type = type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TwoGridHolder) {
            TwoGridHolder twoGridHolder = (TwoGridHolder) holder;
            twoGridHolder.setData(mInfos.get(position), position);
        } else if (holder instanceof FourGridHolder) {
            FourGridHolder fourGridHolder = (FourGridHolder) holder;
            fourGridHolder.setData(mInfos.get(position), position);
        }
        // A click reports the item at the bound position. Nothing happens before a listener is set
        // or while the list is empty.
        holder.itemView.setOnClickListener(v -> {
            if (null != mOnItemClickListener && mInfos.size() > 0)
                mOnItemClickListener.onItemClick(mInfos.get(position), position);
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return getHolder(v, viewType);
    }

    @Override
    public int getItemCount() {
        // notifyRefresh can store null, so the count falls back to 0.
        return mInfos == null ? 0 : mInfos.size();
    }

    /**
     * Unknown view types fall back to the two-item layout, just as getHolder falls back to
     * TwoGridHolder.
     */
    public int getLayoutId(int viewType) {
        if (viewType == TWO_TYPE) {
            return R.layout.lightapp_two_item;
        } else if (viewType == FOUR_TYPE) {
            return R.layout.lightapp_four_item;
        } else {
            return R.layout.lightapp_two_item;
        }
    }

    public RecyclerView.ViewHolder getHolder(View v, int viewType) {
        if (viewType == TWO_TYPE) {
            return new TwoGridHolder(v);
        } else if (viewType == FOUR_TYPE) {
            return new FourGridHolder(v);
        }
        return new TwoGridHolder(v);
    }

    /**
     * Every position gets the same type: "2" selects the four-item layout, and "1" or anything
     * else selects the two-item one.
     */
    @Override
    public int getItemViewType(int position) {
        if ("1".equals(type)) {
            return TWO_TYPE;
        } else if ("2".equals(type)) {
            return FOUR_TYPE;
        } else {
            return TWO_TYPE;
        }
    }

    /**
     * Keeps the caller's list object itself, so later notifyMore calls append to that same list.
     */
    public void notifyRefresh(List<LightAppBean> info) {
        mInfos = info;
        notifyDataSetChanged();
    }

    public void notifyMore(List<LightAppBean> list) {
        mInfos.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static because setData reads the adapter's getItemCount to place divider lines.
     */
    public class TwoGridHolder extends RecyclerView.ViewHolder {

        private final TextView titleTv;
        private final ImageView mImageView;
        private final View rightLine;
        private final View topLine;
        private final View bottomLine;

        public TwoGridHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.lightapp_item_title);
            mImageView = itemView.findViewById(R.id.lightapp_item_image);
            rightLine = itemView.findViewById(R.id.right_line);
            topLine = itemView.findViewById(R.id.top_line);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }

        /**
         * 数据加载
         *
         * @param bean 单个应用实体
         */
        public void setData(LightAppBean bean, int position) {
            titleTv.setText(bean.getAppname());
            String imageUrl = bean.getIconpath();
            new ImageLoader.Builder().load(imageUrl)
                    .into(mImageView)
                    .placeholder(R.drawable.lightapp_placeholder_icon)
                    .error(R.drawable.lightapp_placeholder_icon)
                    .hasCrossFade(false)
                    .show();
            //第一排
            if (position == 0) {
                // First row: position 0 gets its top line inset 12dp from the left, and position 1
                // gets it inset 12dp from the right. All other cells hide the top line.
                topLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topLine.getLayoutParams();
                lp.setMargins(DensityUtils.dp2px(12), 0, 0, 0);
            } else if (position == 1) {
                topLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topLine.getLayoutParams();
                lp.setMargins(0, 0, DensityUtils.dp2px(12), 0);
            } else {
                topLine.setVisibility(View.GONE);
            }
            //双数排
            if (getItemCount() % 2 == 0) {
                // With an even count the last two positions form the final row and lose their
                // bottom line. For example, with 6 items, positions 4 and 5 hide it.
                if (position >= getItemCount() - 2) {
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                // With an odd count only the last position lacks a bottom line. With 5 items,
                // position 3 keeps its line because cell 4 sits below it.
                if (position == getItemCount() - 1) {
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }
            if (position % 2 == 0) {
                rightLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
                lp.setMargins(DensityUtils.dp2px(12), 0, 0, 0);
            } else {
                rightLine.setVisibility(View.GONE);
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
                lp.setMargins(0, 0, DensityUtils.dp2px(12), 0);
            }
        }
    }

    /**
     * Static because it needs nothing from the adapter; it only shows the title and the icon.
     */
    public static class FourGridHolder extends RecyclerView.ViewHolder {
        private final TextView titleTv;
        private final ImageView mImageView;

        public FourGridHolder(View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.lightapp_item_title);
            mImageView = itemView.findViewById(R.id.lightapp_item_image);
        }

        /**
         * 数据加载
         *
         * @param bean 单个应用实体
         */
        public void setData(LightAppBean bean, int position) {
            titleTv.setText(bean.getAppname());
            String imageUrl = bean.getIconpath();
            new ImageLoader.Builder().load(imageUrl)
                    .into(mImageView)
                    .placeholder(R.drawable.lightapp_placeholder_icon)
                    .error(R.drawable.lightapp_placeholder_icon)
                    .hasCrossFade(false)
                    .show();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(LightAppBean bean, int position);
    }

    /**
     * 设置item点击事件接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }
}
