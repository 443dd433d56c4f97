/*
 * Shows light-app entries as one section of a delegate-based RecyclerView, each row an icon and a
 * title that reports taps to a listener. Data arrives through notifyRefresh, which swaps in the
 * caller's list, or notifyMore, which appends to the list currently held, and both redraw the
 * whole section. The LayoutHelper passed at construction is handed back to the delegate adapter to
 * arrange the rows.
 */
package com.eldero.android.product.rgapp.number.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.lightapp.LightAppBean;
import com.eldero.android.product.R;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的adapter
 */
public class LifeAppAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned unchanged by onCreateLayoutHelper, so the caller's helper decides how this
     * section's items are placed.
     */
    private LayoutHelper mLayoutHelper;
    private String type;

    private OnItemClickListener mOnItemClickListener = null;
    /**
     * Starts empty so getItemCount is 0 before any data arrives; after notifyRefresh this refers
     * to the caller's list, and notifyMore appends into that same object.
     */
    private List<LightAppBean> mInfos = new ArrayList<>();

    public LifeAppAdapter(LayoutHelper layoutHelper, String type) {
        this.mLayoutHelper = layoutHelper;
        this.type = type;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses one layout, matching the single view type 0 from getItemViewType.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.life_app_item, parent, false);
        TwoGridHolder nViewHolder = new TwoGridHolder(view);
        return nViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only TwoGridHolder is ever created here, and position indexes straight into mInfos.
        if (holder instanceof TwoGridHolder) {
            ((TwoGridHolder) holder).setData(mInfos.get(position),position);
        }

    }

    @Override
    public int getItemCount() {
        // Reached when notifyRefresh was given null, so the section shows no rows.
        if (mInfos == null) {
            return 0;
        }
        return mInfos.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    /**
     * Inner, non-static class so the click lambda can read the adapter's current mInfos and
     * listener.
     */
    public class TwoGridHolder extends RecyclerView.ViewHolder {
        public TextView titleTv;
        public ImageView mImageView;
        public RelativeLayout life_app_rl;

        public TwoGridHolder(@NonNull View itemView) {
            super(itemView);

            life_app_rl = itemView.findViewById(R.id.life_app_rl);

            titleTv = itemView.findViewById(R.id.lightapp_item_title);
            mImageView = itemView.findViewById(R.id.lightapp_item_image);

        }

        /**
         * position is the adapter position at bind time and is captured by the click lambda below.
         */
        public void setData(LightAppBean bean,int position) {

            titleTv.setText(bean.getAppname());

            String iconUrl = bean.getIconpath();

            //加载图片
            new LoaderUtils.Builder()
                    .load(iconUrl)
                    .into(mImageView)
                    .placeholder(R.drawable.lightapp_placeholder_icon)
                    .error(R.drawable.lightapp_placeholder_icon)
                    .hasCrossFade(false)
                    .show();


            // Listener and list are read when the row is tapped, not when it is bound, so a
            // listener set after binding still gets taps; nothing is called while the list is
            // empty.
            life_app_rl.setOnClickListener(view -> {

                if (null != mOnItemClickListener && mInfos.size() > 0) {
                    mOnItemClickListener.onItemClick(mInfos.get(position),position);
                }
            });

        }
    }

    public void notifyMore (List <LightAppBean> infos){
        // Existing rows keep their positions, and the new items follow them.
        mInfos.addAll(infos);
        notifyDataSetChanged();
    }

    public void notifyRefresh (List <LightAppBean> infos) {
        // The caller's list is kept by reference, so the caller's later edits to it show up on the
        // next bind.
        this.mInfos = infos;
        notifyDataSetChanged();
    }

    /**item的点击事件*/
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the bean at the tapped row together with its position.
     */
    public interface OnItemClickListener {
        void onItemClick(LightAppBean bean, int pos);
    }

}
