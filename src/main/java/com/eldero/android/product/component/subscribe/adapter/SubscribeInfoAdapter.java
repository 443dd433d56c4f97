/*
 * Holds a copy of the columns and binds each to a row whose button shows the state from
 * isSubscribed. A click disables the button and passes the resource id, the row's current position
 * and the opposite type to the listener. The answer comes back through updateItem, which flips
 * issubscribe, or through resetItem. Both rebind the row, and binding enables the button again.
 * While no listener is set, button clicks do nothing.
 */
package com.eldero.android.product.component.subscribe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.product.R;
import com.eldero.android.product.component.subscribe.SubscribePresenter;
import com.eldero.android.product.component.subscribe.bean.SubscribeInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The columns of a class with a button each: "订阅" subscribes, "已订阅" cancels. The button waits
 * (disabled) until the presenter tells how it went.
 */
public class SubscribeInfoAdapter extends RecyclerView.Adapter<SubscribeInfoAdapter.InfoHolder> {

    private final List<SubscribeInfoBean> items = new ArrayList<>();
    private OnInfoItemListener listener;

    public interface OnInfoItemListener {
        void onItemClick(View view, int position);

        void onSubscribeClick(String resourceId, int position, int type);
    }

    public void setOnInfoItemListener(OnInfoItemListener listener) {
        this.listener = listener;
    }

    public void setData(List<SubscribeInfoBean> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<SubscribeInfoBean> getData() {
        return items;
    }

    /** Subscribing (type 1) or cancelling went through: the column's state turns. */
    public void updateItem(int position, int type) {
        // Positions outside the list are ignored, since setData may have replaced the list while
        // the ask was out.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // Type 1 stores "1" and any other type "0", the values isSubscribed reads. Example:
        // position 3 cancelled with type 2 gets "0" and rebinds showing 订阅.
        items.get(position).setIssubscribe(type == SubscribePresenter.TYPE_SUBSCRIBE ? "1" : "0");
        notifyItemChanged(position);
    }

    /** It failed: the column keeps its state and its button works again. */
    public void resetItem(int position, int type) {
        if (position >= 0 && position < items.size()) {
            // Rebinding alone restores the row: onBindViewHolder enables the button and redraws
            // the unchanged state, and type is not used.
            notifyItemChanged(position);
        }
    }

    @NonNull
    @Override
    public InfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InfoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subscribe_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InfoHolder holder, int position) {
        SubscribeInfoBean item = items.get(position);
        holder.titleTv.setText(item.getResourcename());
        holder.summaryTv.setText(item.getSummary());
        // A row without a picture has its image cleared, so a recycled row doesn't keep another
        // column's icon.
        if (item.getImgurl() != null && !item.getImgurl().isEmpty()) {
            new ImageLoader.ImageRequest().url(item.getImgurl()).into(holder.iconIv).load();
        } else {
            holder.iconIv.setImageDrawable(null);
        }
        boolean subscribed = item.isSubscribed();
        holder.subscribeTv.setText(subscribed ? "已订阅" : "订阅");
        holder.subscribeTv.setSelected(subscribed);
        // Re-enables a button that a click disabled, whether the row is recycled or rebound after
        // an answer.
        holder.subscribeTv.setEnabled(true);
        holder.subscribeTv.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            // The position is read at click time because the bound one can be stale. It is
            // NO_POSITION (-1) while the row is being laid out again, and updateItem and resetItem
            // ignore that value.
            int current = holder.getAdapterPosition();
            v.setEnabled(false);
            // subscribed is captured at bind time. Each answer rebinds the row, so the next click
            // sees the new state.
            listener.onSubscribeClick(item.getResourceid(), current,
                    subscribed ? SubscribePresenter.TYPE_CANCEL : SubscribePresenter.TYPE_SUBSCRIBE);
        });
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class InfoHolder extends RecyclerView.ViewHolder {
        final ImageView iconIv;
        final TextView titleTv;
        final TextView summaryTv;
        final TextView subscribeTv;

        InfoHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.subscribe_info_iv);
            titleTv = itemView.findViewById(R.id.subscribe_info_title);
            summaryTv = itemView.findViewById(R.id.subscribe_info_summary);
            subscribeTv = itemView.findViewById(R.id.subscribe_info_btn);
        }
    }
}
