/*
 * Shows a one-row section header in a vlayout list: a title, an optional style marker and an
 * optional "more" link. The constructor fixes all settings. onBindViewHolder passes the title to
 * RecommendTitleHolder, which sets the title text and shows or hides the two extras by the flags.
 * A tap on "more" opens WrapFragmentActivity. It uses mode 3 with the extra when both the URL and
 * the extra are non-empty, and otherwise mode 2. The row sits 6 dp below the previous section.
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

public class HomeRecommentTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; there is no setter, so a new title needs a new adapter.
     */
    private String title;
    private boolean showTitleStyle;
    /**
     * Controls whether more_tv is shown; its click handler is set either way.
     */
    private boolean showMore = false;
    private String moreUrl;
    private String moreExtra;

    public HomeRecommentTitleAdapter(String title, boolean showTitleStyle, boolean showMore, String moreUrl, String moreExtra) {
        this.title = title;
        this.showTitleStyle = showTitleStyle;
        this.showMore = showMore;
        this.moreUrl = moreUrl;
        this.moreExtra = moreExtra;
    }

    @Override
    public int getItemCount() {
        // A header adapter always has exactly one row.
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
                .inflate(R.layout.recomment_title_adapter, parent, false);
        // The parent's context is kept as the launch context for the "more" tap.
        return new RecommendTitleHolder(view, parent.getContext());
    }

    class RecommendTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_title_style)
        TextView tv_title_style;

        @BindView(R.id.more_tv)
        TextView more_tv;

        private Context context;

        public RecommendTitleHolder(View itemView, Context context) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.context = context;
            // The app-wide typeface from AppConfig is set once, when the holder is created.
            tv_title.setTypeface(AppConfig.TYPEFACE);
        }

        public void bind(String title) {
            tv_title.setText(title);
            // Both branches set the visibility, so a recycled row never keeps the previous state.
            if (showTitleStyle) {
                tv_title_style.setVisibility(View.VISIBLE);
            } else {
                tv_title_style.setVisibility(View.GONE);
            }
            if (showMore) {
                more_tv.setVisibility(View.VISIBLE);
            } else {
                more_tv.setVisibility(View.GONE);
            }

            more_tv.setOnClickListener(v -> {
                // Both the URL and the extra must be non-empty to choose mode 3 with the extra and
                // "1". Otherwise mode 2 is used with only the URL, the title and "".
                if(!StringUtils.isEmpty((CharSequence)moreUrl) && !StringUtils.isEmpty((CharSequence)moreExtra)){
                    WrapFragmentActivity.intent(context, moreUrl, title, 3, "", moreExtra, "1");
                }else{
                    WrapFragmentActivity.intent(context, moreUrl, title, 2, "");
                }
            });
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A SingleLayoutHelper holds one item, which matches getItemCount.
        MarginLayoutHelper helper = new SingleLayoutHelper();
        helper.setMarginTop(DensityUtils.dp2px(6.0F));
        return helper;
    }
}
