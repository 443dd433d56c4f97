/*
 * Shows a one-row topic header in a vlayout list: a title and a "more" link that opens
 * WrapFragmentActivity in mode 3. The constructor fixes the title, URL, extra and top-spacing
 * flag. onBindViewHolder hands the title to RecommendTitleHolder. onCreateLayoutHelper adds an 8
 * dp top margin only when topSpacing is non-zero.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.WrapFragmentActivity;

public class HomeTopicTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private String title;
    private String moreUrl;
    private String moreExtra;
    /**
     * Acts as a flag: any non-zero value gives the same 8 dp margin, and the number itself sets no
     * size.
     */
    private int topSpacing;

    public HomeTopicTitleAdapter(String title, String moreUrl, String moreExtra, int topSpacing) {
        this.title = title;
        this.moreUrl = moreUrl;
        this.moreExtra = moreExtra;
        this.topSpacing = topSpacing;
    }

    @Override
    public int getItemCount() {
        // Exactly one header row.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommendTitleHolder) {
            ((RecommendTitleHolder) holder).bind(title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.topic_title_adapter, parent, false);
        return new RecommendTitleHolder(view, parent.getContext());
    }

    class RecommendTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.more_tv)
        TextView more_tv;

        private Context context;

        public RecommendTitleHolder(View itemView, Context context) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.context = context;
            // The shared AppConfig typeface is set once per holder.
            tv_title.setTypeface(AppConfig.TYPEFACE);
        }

        public void bind(String title) {
            tv_title.setText(title);

            more_tv.setOnClickListener(v -> {
                // Only a non-empty URL opens the page. moreExtra goes to WrapFragmentActivity
                // whatever its value, so an empty extra is passed as it is. With an empty URL the
                // tap does nothing.
                if(!StringUtils.isEmpty((CharSequence)moreUrl)){
                    WrapFragmentActivity.intent(context, moreUrl, title, 3, "", moreExtra, "1");
                }
            });
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        MarginLayoutHelper helper = new SingleLayoutHelper();
        // With topSpacing 0 the header sits directly under the previous section.
        if(topSpacing != 0){
            helper.setMarginTop(DensityUtils.dp2px(8.0F));
        }
        return helper;
    }
}
