/*
 * Shows ResourceBean entries in a RecyclerView, one cell per entry, with each cell one third of
 * the screen wide. setResources swaps in a list and refreshes. onBindViewHolder gives the holder
 * the bean at that position, the position itself and the activity. The holder shows the bean's
 * code, styles the subscribe label from getExtraJson, and loads the image from getParId. Taps on
 * the cell or on the label report the position to the OnNumItemClickListener.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.ArrayList;
import java.util.List;

public class NumRecycleItemAdapter extends RecyclerView.Adapter<NumRecycleItemAdapter.ItemViewHolder> {
    /**
     * The list starts empty, so the count is 0 before setResources; a null passed to setResources
     * later would make getItemCount throw.
     */
    private List<ResourceBean> resources = new ArrayList<>();

    private Activity activity;

    private OnNumItemClickListener clickListener;

    /**
     * The constructor is package-private, so only this package can create the adapter; the
     * activity is used to resolve colors in bindData.
     */
    NumRecycleItemAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    public void setOnNumItemClickListener(OnNumItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnNumItemClickListener {
        void onItemClick(int position);

        void onSubscribeClick(int position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_num_recycle_item, parent, false);
        return new ItemViewHolder(view);
    }

    public void setResources(List<ResourceBean> resources) {
        // The caller's list is kept by reference, and the following refresh rebinds every visible
        // cell.
        this.resources = resources;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindData(resources.get(position), position, activity);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUrl)
        ImageView imgUrl;

        @BindView(R.id.proName)
        TextView proName;

        @BindView(R.id.sure_num_tv)
        TextView sure_num_tv;

        @BindView(R.id.root_rl)
        RelativeLayout root_ll;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 每项占屏幕宽度的三分之一
            int width = ScreenUtils.getScreenWidth() / 3;
            // Integer division gives one third of the screen width, so 1080 px and 1081 px both
            // give 360; the height follows the parent, and these params replace the root's own.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.MATCH_PARENT);
            root_ll.setLayoutParams(params);
        }

        @SuppressLint("SetTextI18n")
        public void bindData(ResourceBean bean, int position, Activity activity) {
            proName.setText(bean.getCode());
            // An extra JSON value of exactly "1" shows the subscribed text in white on the
            // selected background; any other value shows the plain text in the theme color; a null
            // value throws here.
            if (bean.getExtraJson().equals("1")) {
                sure_num_tv.setText(R.string.subscrible_e_ed);
                sure_num_tv.setTextColor(ContextCompat.getColor(activity, R.color.app_white));
                sure_num_tv.setBackgroundResource(R.drawable.num_dingyue_select_bg);
            } else {
                sure_num_tv.setText(R.string.subscrible_e);
                sure_num_tv.setTextColor(ContextCompat.getColor(activity, R.color.app_theme_color));
                sure_num_tv.setBackgroundResource(R.drawable.num_dingyue_bg);
            }
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            // The bean's parent id is used as the image URL, with one placeholder drawable for
            // both loading and error.
            request.setUrl(bean.getParId());
            request.setImageView(imgUrl);
            request.setPlaceholder(R.drawable.lightapp_placeholder_icon);
            request.setError(R.drawable.lightapp_placeholder_icon);
            request.setCircle(false);
            request.show();

            // The position is captured at bind time, and clickListener is called without a null
            // check, so it must be set before any cell is tapped.
            root_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(position);
                }
            });

            // The same rule holds for the subscribe label, which reports the same position as the
            // cell.
            sure_num_tv.setOnClickListener(v -> clickListener.onSubscribeClick(position));
        }
    }
}
