/*
 * Feeds a vlayout DelegateAdapter section with a list of InfoBean items, each drawn as one card
 * with a summary line and a large image. Every row inflates the same vr_adapter_item layout into a
 * BigVideoHolder, whose bind sets the text, sizes the image and loads it through ImageLoader.
 * setItems swaps in the caller's list while addItems appends to the current one, and both redraw
 * everything with notifyDataSetChanged. Taps on the image go to the OnItemClickListener set by the
 * caller, if there is one.
 */
package com.eldero.android.product.rgrm.media.adapter;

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
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class VRAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Starts empty; after setItems it is the caller's own list, so getItems and addItems act on
     * that same list object.
     */
    private List<InfoBean> infoList;
    private LayoutHelper layoutHelper;
	private OnItemClickListener listener;

    public VRAdapter(LayoutHelper layoutHelper) {
        this.infoList = new ArrayList<>();
		this.listener = null;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BigVideoHolder) {
            ((BigVideoHolder) holder).bind(infoList.get(position),position);
        } 
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored, so every row uses this one layout and holder type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vr_adapter_item, parent, false);
            return new BigVideoHolder(view);
    }

	public void setItems(List<InfoBean> items) {
        this.infoList = items;
		notifyDataSetChanged();
    }

	public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

	public void addItems(List<InfoBean> list){
	    this.infoList.addAll(list);
	    notifyDataSetChanged();
    }

    public List<InfoBean> getItems(){
        return infoList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the helper given to the constructor, which decides how vlayout arranges this
        // section.
        return layoutHelper;
    }

    class BigVideoHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.infolist_item_title) TextView titleTv;
        @BindView(R.id.infolist_item_video) RoundImageView vr_iv;

        BigVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final InfoBean bean,final int position) {
			titleTv.setText(bean.getSummary());
			String imageUrl = bean.getImageList();
			// first image of the list, in its big size
			String ivUrl = "";
			if (!StringUtils.isEmpty(imageUrl)){
				if (imageUrl.contains(",")){
					// Keeps only the first entry and swaps the size suffix; for example
					// "a_middle.jpg,b_middle.jpg" becomes "a_big.jpg".
					ivUrl = imageUrl.split(",")[0].replaceAll("_middle","_big");
				}else{
					ivUrl = imageUrl.replaceAll("_middle","_big");
				}
			}
			// Height is two thirds of the screen width minus 24dp; with a 1080px screen and 24dp
			// equal to 72px this gives (1080 - 72) * 2 / 3 = 672px, using integer division.
			vr_iv.getLayoutParams().height = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F)) * 2 / 3;
			loadImage(vr_iv, ivUrl);
			vr_iv.setOnClickListener(view -> {
				// The size check skips the callback when the list is empty, and a listener set
				// after binding is still used because it is read at tap time.
				if (listener != null && infoList.size() > 0) {
					listener.onItemClick(infoList.get(position), position);
				}
			});
        }
    }

	/**
	 * The same drawable is set as both placeholder and error image, so a slow load and a failed
	 * load look alike.
	 */
	private void loadImage(ImageView view, String imgUrl) {
		ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();

		imageRequest.setImageView(view);
		imageRequest.setUrl(imgUrl);
		imageRequest.applyDefaults();
		imageRequest.setPlaceholder(R.drawable.general_default_imagebg3_2);
		imageRequest.setErrorImage(R.drawable.general_default_imagebg3_2);
		imageRequest.show();
	}

    public interface OnItemClickListener {
        void onItemClick(InfoBean infoBean, int position);
    }
}
