/*
 * Feeds a vlayout DelegateAdapter section with ResourceBean items, each drawn from
 * watch_tv_adapter_item as an image whose height is 9/16 of the usable width, under an optional
 * section heading. BigVideoHolder.bind chooses by position: the heading row shows on the first two
 * items, the first heading is the bean's code and the second a fixed text, and a tap on the first
 * image opens a web page in WebviewActivity while other taps go to the OnItemClickListener. The
 * Activity given to the constructor is used only to start that web page. setItems replaces the
 * list with the caller's, addItems appends, and both redraw every row.
 */
package com.eldero.android.product.rgrm.media.adapter;

import android.app.Activity;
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
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class WatchTvAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Replaced wholesale by setItems, so later addItems calls append into the very list the caller
     * passed.
     */
    private List<ResourceBean> items;
    private LayoutHelper layoutHelper;
	private Activity activity;
	private OnItemClickListener listener;

    public WatchTvAdapter(LayoutHelper layoutHelper,Activity activity) {
        this.items = new ArrayList<>();
		this.listener = null;
        this.layoutHelper = layoutHelper;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BigVideoHolder) {
            ((BigVideoHolder) holder).bind(items.get(position),position);
        } 
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // viewType is ignored; every row gets this layout and holder.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.watch_tv_adapter_item, parent, false);
            return new BigVideoHolder(view);
    }

	public List<ResourceBean> getItems() {
		return items;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** Appends to the list shown. */
    public void addItems(List<ResourceBean> items) {
        this.items.addAll(items);
		notifyDataSetChanged();
    }

    public void setItems(List<ResourceBean> items) {
        this.items = items;
		notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    class BigVideoHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.title_rl) RelativeLayout title_rl;
		@BindView(R.id.tv_title) TextView titleTv;
        @BindView(R.id.tv_iv) RoundImageView tv_iv;

        BigVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
			// Set once per holder when it is created, since the typeface does not depend on which
			// item is bound.
			titleTv.setTypeface(AppConfig.TYPEFACE);
        }

        public void bind(ResourceBean bean,int position) {
	        // only the first two items show a section title
	        if (position <= 1){
				title_rl.setVisibility(View.VISIBLE);
			}else{
				title_rl.setVisibility(View.GONE);
			}
	        // Position 0 shows the bean's code and position 1 the fixed heading; later positions
	        // also get the fixed text, but their row is hidden.
	        if (position == 0){
				titleTv.setText(bean.getCode());
			}else{
	        	titleTv.setText("精品栏目");
			}
			// Here the image list comes from getParId; for example "x_middle.png,y_middle.png"
			// yields "x_big.png".
			String imageUrl = bean.getParId();
			// first image of the list, in its big size
			String ivUrl = "";
			if (!StringUtils.isEmpty(imageUrl)){
				if (imageUrl.contains(",")){
					ivUrl = imageUrl.split(",")[0].replaceAll("_middle","_big");
				}else{
					ivUrl = imageUrl.replaceAll("_middle","_big");
				}
			}
			// Height is 9/16 of the screen width minus 24dp; a 1080px screen with 24dp equal to
			// 72px gives (1080 - 72) * 9 / 16 = 567px, using integer division.
			tv_iv.getLayoutParams().height = (ScreenUtils.getScreenWidth() - DensityUtils.dp2px(24.0F)) * 9 / 16;
			loadImage(tv_iv, ivUrl);
			tv_iv.setOnClickListener(view -> {
				// the first item opens a web page, the others go to the listener
				if (position == 0){
					// Opens the web page with AppConfig.WATCH_TV_URL and the bean's code, the same
					// text shown as this item's heading.
					WebviewActivity.intentActivity(activity,AppConfig.WATCH_TV_URL,bean.getCode(),"","");
				}else{
					// The size check skips the callback for an empty list, and the listener is
					// read at tap time, so one set after binding still receives the click.
					if (listener != null && items.size() > 0) {
						listener.onItemClick(items.get(position), position);
					}
				}
			});
        }
    }

	/**
	 * Builds the same kind of request as VRAdapter, but with a different default drawable serving
	 * as both placeholder and error image.
	 */
	private void loadImage(ImageView view, String imgUrl) {
		ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();

		imageRequest.setImageView(view);
		imageRequest.setUrl(imgUrl);
		imageRequest.applyDefaults();
		imageRequest.setPlaceholder(R.drawable.general_default_imagebg16_9);
		imageRequest.setErrorImage(R.drawable.general_default_imagebg16_9);
		imageRequest.show();
	}

    public interface OnItemClickListener {
        void onItemClick(ResourceBean resourceBean, int position);
    }
}
