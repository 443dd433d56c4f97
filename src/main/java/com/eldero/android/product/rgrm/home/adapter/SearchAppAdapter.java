/*
 * Lists LightAppBean entries as rows showing an icon and a title. Tapping a row opens that entry's
 * URL and title in WebviewCountActivity. setData and addData change the backing list and refresh
 * every row. onBindViewHolder fills each holder through ItemViewHolder.bind and attaches the tap
 * handler.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.component.lightapp.LightAppBean;

import java.util.ArrayList;
import java.util.List;

public class SearchAppAdapter extends RecyclerView.Adapter<SearchAppAdapter.ItemViewHolder> {

    /**
     * Starts empty. setData replaces it with the caller's list, after which addData appends into
     * that same list object.
     */
    private List<LightAppBean> items = new ArrayList<>();

    /**
     * Held only to launch WebviewCountActivity from row taps.
     */
    private Activity activity;

    public SearchAppAdapter(Activity activity) {
        this.activity = activity;

    }

    public void setData(List<LightAppBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addData(List<LightAppBean> items) {
        this.items.addAll(items);
        // Refreshes every row rather than only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_app_adapter, parent,false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position),position);
        // The handler looks the item up by the bound position when tapped, in whatever list items
        // refers to at that moment; the last two arguments are passed as empty strings.
        holder.itemView.setOnClickListener(view -> WebviewCountActivity.intentActivity(activity,items.get(position).getUrl(),items.get(position).getTitle(),"",""));
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.app_icon_iv)
        ImageView app_icon_iv;

        @BindView(R.id.hot_title_tv)
        TextView hot_title_tv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind( LightAppBean lightAppBean,int position) {

            // The icon URL goes to ImageLoader with the same placeholder drawable for loading and
            // for errors, and with animation turned off.
            final String iconUrl = lightAppBean.getIcon();
            hot_title_tv.setText(lightAppBean.getTitle());
            ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();
            imageRequest.url(iconUrl)
                    .into(app_icon_iv)
                    .placeholder(R.drawable.lightapp_placeholder_icon)
                    .error(R.drawable.lightapp_placeholder_icon)
                    .animate(false)
                    .load();
        }

    }
}
