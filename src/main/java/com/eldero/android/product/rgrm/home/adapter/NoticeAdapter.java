/*
 * Supplies one notice row to a vlayout DelegateAdapter, with a 10 dp margin above and below.
 * setNoticeData stores a title string and an InfoBean list, then refreshes. On bind, the holder
 * loads the title string into the icon as its image URL and shows the first item's summary in the
 * ViewFlipper. Taps on the icon or on that summary pass the first item to the
 * OnNoticeClickListener, if one has been set.
 */
package com.eldero.android.product.rgrm.home.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.List;

public class NoticeAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<InfoBean> infoBeans;
    /**
     * This value is used only as the icon's image URL, not as shown text.
     */
    private String title;

    public void setNoticeData(String title, List<InfoBean> infoBeans) {
        this.infoBeans = infoBeans;
        this.title = title;
        notifyDataSetChanged();
    }

    private OnNoticeClickListener clickListener;

    public interface OnNoticeClickListener {
        void onIconClick(InfoBean infoBean);

        void onTitleClick(InfoBean infoBean);
    }

    public void setOnNoticeClickListener(OnNoticeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The SingleLayoutHelper is held as a MarginLayoutHelper, the type that provides the
        // margin setters used next.
        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginTop(DensityUtils.dp2px(10.0F));
        layoutHelper.setMarginBottom(DensityUtils.dp2px(10.0F));
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // The count is one row even before setNoticeData, in which case bindData only loads the
        // icon and leaves the flipper empty.
        return 1;
    }

    /**
     * The cast holds because onCreateViewHolder creates only NoticeHolder; a null list is passed
     * on as is, since bindData checks it.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NoticeHolder) holder).bindData(infoBeans);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_infolist_item_notice, parent, false);
        return new NoticeHolder(itemView);
    }

    /**
     * This is an inner class so bindData can read the adapter's current title and clickListener.
     */
    class NoticeHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.info_title_vf)
        ViewFlipper titleVf;

        @BindView(R.id.item_icon_iv)
        ImageView item_icon_iv;

        public NoticeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindData(List<InfoBean> infoBeans) {
            // The icon is requested on every bind, using the same drawable as both placeholder and
            // error image.
            ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
            request.setImageView(item_icon_iv);
            request.setUrl(title);
            request.setPlaceholder(R.drawable.general_default_imagebg2_1);
            request.setError(R.drawable.general_default_imagebg2_1);
            request.setCircle(false);
            request.show();
            //notice viewflipper
            titleVf.removeAllViews();
            // The flipper was just emptied, so rebinding never stacks old notice views; only item
            // 0 is added, so a list of three items still shows one summary.
            if (infoBeans != null && infoBeans.size() > 0) {
                final InfoBean infoBean = infoBeans.get(0);
                // The view is inflated against titleVf for its layout params but not attached,
                // then added explicitly.
                View noticView = LayoutInflater.from(itemView.getContext()).inflate(R.layout.notice_viewflipper_item, titleVf, false);
                TextView len_info_title_tv = (TextView) noticView.findViewById(R.id.item_title_tv);
                len_info_title_tv.setText(infoBean.getSummary());
                titleVf.addView(noticView);
                // The listeners capture this bind's first item, while clickListener is read at tap
                // time, so a listener set after binding still gets taps and a null one drops them.
                item_icon_iv.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onIconClick(infoBean);
                    }
                });
                len_info_title_tv.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onTitleClick(infoBean);
                    }
                });
            }
        }
    }

}
