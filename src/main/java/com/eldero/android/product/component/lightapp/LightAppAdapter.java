/*
 * Feeds a list of LightAppBean items into a vlayout DelegateAdapter section, rendering them either
 * as a two-column grid with divider lines or as a four-item cell with only a title and icon. The
 * viewType string given to the constructor picks the row type for every position, and the row type
 * then picks both the layout and the holder class. setItems replaces the whole list and redraws;
 * clicks are forwarded to an optional OnItemClickListener with the bean and its position.
 */
package com.eldero.android.product.component.lightapp;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.image.ImageLoader.ImageRequest;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.product.R;

import java.util.ArrayList;
import java.util.List;

public class LightAppAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper layoutHelper;
    private String viewType;
    private OnItemClickListener listener = null;
    /**
     * setItems may replace this with null; getItemCount then reports 0, so no bind call indexes
     * into it.
     */
    private List<LightAppBean> items = new ArrayList<>();

    public LightAppAdapter(LayoutHelper layoutHelper, String viewType) {
        this.layoutHelper = layoutHelper;
        this.viewType = viewType;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The whole adapter uses one row type: "2" gives type 1 (FourGridHolder), while "1", null or
     * any other string gives type 0 (TwoGridHolder).
     */
    @Override
    public int getItemViewType(int position) {
        if ("1".equals(viewType)) {
            return 0;
        } else if ("2".equals(viewType)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TwoGridHolder) {
            ((TwoGridHolder) holder).bind(items.get(position), position);
        } else if (holder instanceof FourGridHolder) {
            ((FourGridHolder) holder).bind(items.get(position), position);
        }

        // The listener reads the position captured at bind time, and it is skipped when no
        // listener is set or the list is empty.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && items.size() > 0)
                listener.onItemClick(items.get(position), position);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(getLayoutIdForType(viewType), parent, false);
        return createHolder(itemView, viewType);
    }

    public void setItems(List<LightAppBean> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the LayoutHelper given to the constructor, so the caller decides the grid
     * arrangement vlayout uses for this section.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * Must agree with getLayoutIdForType: type 1 pairs the four-item layout with FourGridHolder,
     * and every other type falls back to the two-item pair.
     */
    public RecyclerView.ViewHolder createHolder(View itemView, int viewType) {
        if (viewType == 0) {
            return new TwoGridHolder(itemView);
        } else if (viewType == 1) {
            return new FourGridHolder(itemView);
        } else {
            return new TwoGridHolder(itemView);
        }
    }

    public int getLayoutIdForType(int viewType) {
        if (viewType == 0) {
            return R.layout.lightapp_two_item;
        } else if (viewType == 1) {
            return R.layout.lightapp_four_item;
        } else {
            return R.layout.lightapp_two_item;
        }
    }

    class TwoGridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lightapp_item_title)
        TextView titleTv;
        @BindView(R.id.lightapp_item_image)
        ImageView mImageView;
        @BindView(R.id.right_line)
        View rightLine;
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.bottom_line)
        View bottomLine;

        public TwoGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(LightAppBean bean, int position) {
            titleTv.setText(bean.getAppName());
            String imageUrl = bean.getIconUrl();
            ImageRequest request = new ImageRequest();
            request.setUrl(imageUrl);
            request.setImageView(mImageView);
            request.setPlaceholder(R.drawable.lightapp_placeholder_icon);
            request.setErrorImage(R.drawable.lightapp_placeholder_icon);
            request.setCircle(false);
            request.show();

            // Only the first row shows a top line. Position 0 (left column) is indented 12dp on
            // the left and position 1 (right column) 12dp on the right, so the line does not reach
            // the outer edges.
            if (position == 0) {
                topLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLine.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(12.0F), 0, 0, 0);
            } else if (position == 1) {
                topLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topLine.getLayoutParams();
                layoutParams.setMargins(0, 0, DensityUtils.dp2px(12.0F), 0);
            } else {
                topLine.setVisibility(View.GONE);
            }

            // The bottom line is hidden on the last row. With 6 items, positions 4 and 5 form the
            // last row, so both hide theirs. With 5 items only position 4 sits on the last row, so
            // position 3 keeps its line.
            if (getItemCount() % 2 == 0) {
                if (position >= getItemCount() - 2) {
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == getItemCount() - 1) {
                    bottomLine.setVisibility(View.GONE);
                } else {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            }

            // Even positions are the left column: they show the vertical divider on their right,
            // and their bottom line is indented 12dp from the left edge. Odd positions drop the
            // vertical divider and indent their bottom line from the right.
            if (position % 2 == 0) {// 左
                rightLine.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
                layoutParams.setMargins(DensityUtils.dp2px(12.0F), 0, 0, 0);
            } else {
                rightLine.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
                layoutParams.setMargins(0, 0, DensityUtils.dp2px(12.0F), 0);
            }
        }
    }

    class FourGridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lightapp_item_title)
        TextView titleTv;
        @BindView(R.id.lightapp_item_image)
        ImageView mImageView;

        public FourGridHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Shows only the name and icon and sets no dividers; both the loading placeholder and the
         * error image are the same lightapp placeholder icon.
         */
        public void bind(LightAppBean bean, int position) {
            titleTv.setText(bean.getAppName());
            String imageUrl = bean.getIconUrl();
            ImageRequest request = new ImageRequest();
            request.setUrl(imageUrl);
            request.setImageView(mImageView);
            request.setPlaceholder(R.drawable.lightapp_placeholder_icon);
            request.setErrorImage(R.drawable.lightapp_placeholder_icon);
            request.setCircle(false);
            request.show();

        }
    }

    public interface OnItemClickListener {
        /**
         * 点击事件
         */
        void onItemClick(LightAppBean bean, int position);
    }
}
