/*
 * Shows InfoBean entries as big-picture cards (title, source, time and a 16:9 image) inside a
 * vlayout section. The caller supplies the LayoutHelper, the list through setItems, and an
 * optional OnItemClickListener. onBindViewHolder fills a BigPicHolder for each position and sets a
 * row click that reports the item and its position. Every row reports view type 6 and uses the
 * live_item_bigpic layout. Images go through ImageLoader with a 16:9 placeholder that is also used
 * on error.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.TimeUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveInfoAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is 0 before setItems. Passing setItems(null) would
     * make getItemCount throw.
     */
    private List<InfoBean> items = new ArrayList<>();
    private OnItemClickListener listener = null;
    /**
     * Held as given and returned unchanged by onCreateLayoutHelper, so the caller decides how this
     * section is laid out.
     */
    private LayoutHelper layoutHelper;

    //子条目点击事件的接口回调
    public interface OnItemClickListener {

        /**
         * Receives the bound InfoBean together with its adapter position.
         */
        void onItemClick(InfoBean infoBean, int position);
    }

    public HomeLiveInfoAdapter(LayoutHelper layoutHelper, Activity activity) {
        this.layoutHelper = layoutHelper;
    }

    public List<InfoBean> getItems() {
        return items;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates live_item_bigpic whatever the view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_item_bigpic, parent, false);
        return createBigPicHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BigPicHolder) {
            ((BigPicHolder) holder).bind(items.get(position), position);
        }
        // The listener is read when the click happens, so setOnItemClickListener takes effect even
        // for rows that are already bound.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null && items.size() > 0) {
                listener.onItemClick(items.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the caller's list reference, not a copy, then rebinds the whole section.
     */
    public void setItems(List<InfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant type, so all rows share one holder pool.
        return 6;
    }


    private RecyclerView.ViewHolder createBigPicHolder(View view, int viewType) {
        // Both branches build a BigPicHolder, so any view type gets the same card.
        if (viewType == 6) {
            return new BigPicHolder(view);
        } else {
            return new BigPicHolder(view);
        }
    }

    /**
     * bigPic布局的holder
     */
    class BigPicHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.infolist_item_title)
        TextView titleTv;

        @BindView(R.id.infolist_item_image)
        ImageView mImageView;

        @BindView(R.id.infolist_item_time)
        TextView timeTv;

        @BindView(R.id.infolist_item_source)
        TextView sourceTv;

        BigPicHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        public void bind(InfoBean infoBean, int poistion) {
            // The summary fills the title line and the author fills the source line.
            titleTv.setText(infoBean.getSummary());
            sourceTv.setText(infoBean.getAuthor());
            // getType is read as a number that Long.parseLong must accept; the parse throws on
            // anything else. An empty value clears the time so a recycled row shows no stale text.
            if(!StringUtils.isEmpty((CharSequence) infoBean.getType())){
                String time = TimeUtils.formatTime(Long.parseLong(infoBean.getType()));
                timeTv.setText(time);
            } else {
                timeTv.setText("");
            }
            String imagelist = infoBean.getImageList();
            // A comma-separated list keeps only its first entry, and "_middle" becomes "_big". For
            // example, "a_middle.jpg,b_middle.jpg" becomes "a_big.jpg". An empty value gives "",
            // which leaves only the placeholder or error image.
            if (!StringUtils.isEmpty((CharSequence) imagelist)) {
                if (imagelist.contains(",")) {
                    String[] s = imagelist.split(",");
                    String temp = s[0];
                    imagelist = temp.replaceAll("_middle", "_big");
                } else {
                    imagelist = imagelist.replaceAll("_middle", "_big");
                }
            } else {
                imagelist = "";
            }

            // The card width is the screen width less 24 dp. For example, on a 1080 px screen
            // where dp2px(24) gives 72, totalW is 1008, and the next line gives h = 1008*9/16 =
            // 567.
            int totalW = ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F);
            int h = totalW * 9 / 16;
            // The height is written straight into the existing layout params before the load, so
            // the placeholder already takes the 16:9 size.
            mImageView.getLayoutParams().height = h;
            loadImage(mImageView, imagelist);
        }
    }

    private void loadImage(ImageView imageView, String url) {
        // The builder gets its target, URL, style and both fallback images first; show() starts
        // the request.
        ImageLoader.Builder request = new ImageLoader.Builder();
        request.into(imageView);
        request.load(url);
        request.useDefaultStyle();
        request.placeholder(R.drawable.general_default_imagebg16_9);
        request.error(R.drawable.general_default_imagebg16_9);
        request.show();
    }

}
