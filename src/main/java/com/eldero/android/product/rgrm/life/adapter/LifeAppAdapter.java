/*
 * Shows a list of light apps as one section of a vlayout DelegateAdapter, each row a title, an
 * icon loaded through ImageLoader and a clickable layout. The caller supplies the LayoutHelper
 * that places the rows. It later pushes data with setData, which swaps the whole list and redraws
 * every row. A tap on a row forwards the bean and its position to the callback registered with
 * setOnItemClickListener.
 */
package com.eldero.android.product.rgrm.life.adapter;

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
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.product.R;
import com.eldero.android.product.component.lightapp.LightAppBean;

import java.util.ArrayList;
import java.util.List;

public class LifeAppAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener listener = null;//item点击
    /**
     * Replaced by setData with the caller's own list object, which is then the one read on bind
     * and on click.
     */
    private List<LightAppBean> items = new ArrayList<>();
    private LayoutHelper helper;

    public LifeAppAdapter(LayoutHelper helper, String title) {
        // Returned unchanged from onCreateLayoutHelper, so the caller decides how the rows are
        // arranged.
        this.helper = helper;
    }

    @Override
    public int getItemCount() {
        // setData can store null, so the count falls back to 0 instead of throwing.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // onCreateViewHolder only creates TwoGridHolder, so this check passes for every holder it
        // made.
        if (viewHolder instanceof TwoGridHolder) {
            ((TwoGridHolder) viewHolder).bindItem(items.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent is still
        // passed so the layout params from the XML apply.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.life_app_item, viewGroup, false);
        return new TwoGridHolder(itemView);
    }

    class TwoGridHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lightapp_item_title)
        TextView titleTv;
        @BindView(R.id.lightapp_item_image)
        ImageView mImageView;
        @BindView(R.id.life_app_rl)
        RelativeLayout life_app_rl;


        public TwoGridHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the matching binding class; they are null
            // until this runs.
            ButterKnife.bind(this, itemView);
        }

        public void bindItem(final LightAppBean bean, final int position) {
            titleTv.setText(bean.getName());
            String url = bean.getIconPath();
            // The request is fully set up before show(); one placeholder drawable is used both
            // while loading and when loading fails.
            ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();
            imageRequest.load(url);
            imageRequest.into(mImageView);
            imageRequest.placeholder(R.drawable.lightapp_placeholder_icon);
            imageRequest.error(R.drawable.lightapp_placeholder_icon);
            imageRequest.circle(false);
            imageRequest.show();
            // The listener reads items at tap time using the position captured at bind time; a row
            // bound at position 2 passes items.get(2).
            life_app_rl.setOnClickListener(v -> {
                // Skips the callback when the list is empty at tap time.
                if (listener != null && items.size() > 0) {
                    listener.onItemClick(items.get(position), position);
                }
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<LightAppBean> items) {
        this.items = items;
        // Rebinds every row, since no finer change set is worked out.
        this.notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    public interface OnItemClickListener {
        void onItemClick(LightAppBean lightAppBean, int position);
    }

}
