/*
 * Shows one row of two side-by-side images inside a vlayout section placed 6dp below the section
 * before it. The row always exists, but setItems must supply the data before bind can fill it.
 * bind loads the images of the first two items with Glide. For each item whose type name is not
 * empty, it makes that item's image open WebviewActivity with that name.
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
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdk.intent.WebviewActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;

import java.util.List;

public class DoubleGirdleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private List<InfoBean> items;

    public DoubleGirdleAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Always one row, even before setItems; that row stays empty until setItems triggers a
        // rebind.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DoubleGirdleHolder) {
            // Before setItems, or with fewer than two items, the row is left unbound. Once bind runs it
            // also reads index 1, so the list must hold at least two items.
            if (items != null && items.size() > 1) {
                ((DoubleGirdleHolder) holder).bind(items);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.double_girdle_adapter, parent, false);
        return new DoubleGirdleHolder(view);
    }

    public void setItems(List<InfoBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A new helper is made on each call, and dp2px converts the 6dp gap to pixels for the
        // screen.
        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginTop(DensityUtils.dp2px(6.0F));
        return layoutHelper;
    }


    /**
     * An inner class, not static, so bind can reach the adapter's activity for Glide and for
     * starting WebviewActivity.
     */
    class DoubleGirdleHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_double_first)
        ImageView iv_double_first;

        @BindView(R.id.iv_double_second)
        ImageView iv_double_second;

        public DoubleGirdleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(List<InfoBean> items) {
            // Glide.with(activity) ties each load to the activity's lifecycle, so loads stop when
            // the activity is destroyed.
            com.bumptech.glide.Glide.with(activity).load(items.get(0).getImageList()).into(iv_double_first);
            com.bumptech.glide.Glide.with(activity).load(items.get(1).getImageList()).into(iv_double_second);

            // No listener is set here when the type name is empty. The lambda rereads item 0 from
            // the list passed to bind when tapped, so it uses that list's current entry.
            if (!StringUtils.isEmpty((CharSequence) items.get(0).getTypeName())) {
                iv_double_first.setOnClickListener(v -> {
                    WebviewActivity.intentActivity(activity, items.get(0).getTypeName(), "", "", "");
                });
            }

            if (!StringUtils.isEmpty((CharSequence) items.get(1).getTypeName())) {
                iv_double_second.setOnClickListener(v -> {
                    WebviewActivity.intentActivity(activity, items.get(1).getTypeName(), "", "", "");
                });
            }
        }
    }
}
