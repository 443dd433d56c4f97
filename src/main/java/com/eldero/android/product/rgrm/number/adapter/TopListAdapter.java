/*
 * Renders a ranked list of ResourceBean entries. Each row shows its 1-based rank on a badge, an
 * icon loaded from the bean's parId, a heat figure derived from appId, and the bean's code as its
 * title. setItems replaces the whole list and redraws every row. The holder records its layout's
 * original badge background when it is constructed. A recycled row past the top ranks can then get
 * that background back after an earlier bind painted a rank badge on it.
 */
package com.eldero.android.product.rgrm.number.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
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

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.ArrayList;
import java.util.List;

public class TopListAdapter  extends RecyclerView.Adapter<TopListAdapter.ItemViewHolder> {

    /**
     * Starts as an empty list, so getItemCount works before setItems is called. setItems keeps the
     * caller's list by reference.
     */
    private List<ResourceBean> items = new ArrayList<>();

    public void setItems(List<ResourceBean> items) {
        this.items = items;
        // A full notifyDataSetChanged rebinds every visible row, which also recomputes each row's
        // rank badge.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_list_adapter,parent,false);
        return new TopListAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.top_num_rl)
        RelativeLayout top_num_rl;
        @BindView(R.id.top_num_tv)
        TextView top_num_tv;
        @BindView(R.id.app_icon_iv)
        ImageView app_icon_iv;
        @BindView(R.id.hot_title_tv)
        TextView hot_title_tv;
        @BindView(R.id.hot_tv)
        TextView hot_tv;
        /**
         * Captured once, before any bind changes it. setBackgroundResource replaces the view's
         * background, so without this a recycled holder would keep a rank badge at a lower rank.
         */
        private final Drawable defaultNumBackground;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            defaultNumBackground = top_num_rl.getBackground();
        }

        @SuppressLint("SetTextI18n")
        public void bind(ResourceBean bean,int position) {

            // Positions 0 to 2 each get their own badge, and positions 3 and 4 reuse the third
            // one. Later positions get back the background the layout gave this holder.
            if(position == 0){
                top_num_rl.setBackgroundResource(R.drawable.num_top_icon_first);
            }else if(position == 1){
                top_num_rl.setBackgroundResource(R.drawable.num_top_icon_two);
            }else if(position == 2){
                top_num_rl.setBackgroundResource(R.drawable.num_top_icon_three);
            }else if(position == 3){
                top_num_rl.setBackgroundResource(R.drawable.num_top_icon_three);
            }else if(position == 4){
                top_num_rl.setBackgroundResource(R.drawable.num_top_icon_three);
            }else{
                top_num_rl.setBackground(defaultNumBackground);
            }
            // The shown rank is position plus one, so position 0 displays 1.
            top_num_tv.setText(""+(position+1));
            String appId = bean.getAppId();
            if(!StringUtils.isEmpty((CharSequence) appId)) {
                // A non-empty appId must be decimal integer text, or parseInt throws. For appId 37
                // the text becomes 3700 followed by the heat label. When appId is empty, hot_tv
                // keeps whatever text an earlier bind set.
                int hotStrNum = Integer.parseInt(appId);
                hot_tv.setText((hotStrNum * 100) + "热度值");
            }

            // The icon URL comes from parId. The same placeholder drawable is used while loading
            // and on error, and show() starts the request into app_icon_iv.
            ImageLoader.Builder imageRequest = new ImageLoader.Builder();
            imageRequest.setUrl(bean.getParId());
            imageRequest.setImageView(app_icon_iv);
            imageRequest.setErrorImage(R.drawable.lightapp_placeholder_icon);
            imageRequest.setPlaceholder(R.drawable.lightapp_placeholder_icon);
            imageRequest.setCircle(false);
            imageRequest.show();

            hot_title_tv.setText(bean.getCode());

        }
    }

}
