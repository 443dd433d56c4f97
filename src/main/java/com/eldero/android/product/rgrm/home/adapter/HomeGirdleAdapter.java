/*
 * Shows InfoBean images as one vlayout section, with a tap on an image launching LiveWebActivity.
 * setItems stores the list and forces a full rebind. getItemCount follows that list, and
 * onBindViewHolder passes the item at each position to DoubleGirdleHolder.bind. That method loads
 * the image with Glide and wires the tap. The section is laid out by a SingleLayoutHelper with a 5
 * dp top margin.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.rgrm.intent.LiveWebActivity;

import java.util.List;

public class HomeGirdleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private List<InfoBean> items;
    /**
     * The activity scopes Glide requests and is the launch context for LiveWebActivity.
     */
    private Activity activity;

    public HomeGirdleAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.home_girdle_adapter, parent, false);
        return new DoubleGirdleHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoubleGirdleHolder) {
            // With a null list getItemCount is 0, so this check also covers an empty list handed
            // to setItems.
            if (items != null && items.size() > 0) {
                ((DoubleGirdleHolder) holder).bind(items.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setItems gives a non-null list.
        return items == null ? 0 : items.size();
    }


    class DoubleGirdleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_double)
        ImageView iv_double;

        public DoubleGirdleHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


        public void bind(InfoBean bean) {
            // Glide.with(activity) ties the request to that activity's lifecycle. getImageList is
            // passed to load as it stands, unlike HomeLiveInfoAdapter, which first picks one URL
            // from it.
            Glide.with(activity)
                    .load(bean.getImageList())
                    .into(iv_double);

            // The tap handler is attached only when a type name is present.
            if (!StringUtils.isEmpty((CharSequence) bean.getTypeName())) {
                iv_double.setOnClickListener(v -> {
                    // The type name and summary each fill several of LiveWebActivity's arguments,
                    // and empty strings fill the rest.
                    LiveWebActivity.intentActivity(activity,bean.getTypeName(),bean.getSummary(),"","",true,
                            bean.getSummary(),bean.getSummary(),bean.getTypeName(),"","");
                });
            }
        }
    }

    public void setItems(List<InfoBean> items) {
        this.items = items;

        // Every row of this section is rebound, because no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        MarginLayoutHelper helper = new SingleLayoutHelper();
        // dp2px converts 5 dp to pixels for the current screen density.
        helper.setMarginTop(DensityUtils.dp2px(5.0F));
        return helper;
    }
}
