/*
 * Renders one header row for a category inside a vlayout DelegateAdapter: the category title in
 * the typeface from AppConfig, and a "more" link. Tapping "more" copies the category's app list
 * into cachedItems. It then opens LifeAppMoreActivity with the title and that copy under the
 * "life" type. The list comes only from the constructor and is not reloaded here.
 */
package com.eldero.android.product.rgrm.life.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.rgrm.life.activity.LifeAppMoreActivity;

import java.util.ArrayList;
import java.util.List;

public class LifeTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    //默认的布局样式
    protected LayoutHelper helper;
    //类别名称
    private String title;
    //该类别下的应用
    private List<LightAppBean> items = new ArrayList<>();
    /**
     * Starts LifeAppMoreActivity when "more" is tapped.
     */
    private Activity activity;

    public LifeTitleAdapter(LayoutHelper helper, String title, List<LightAppBean> list, Activity activity) {
        this.helper = helper;
        this.title = title;
        this.items = list;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates TitleHolder, so the title is bound for each holder it
        // made.
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bindTitle(title);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.life_title_item, parent, false);
        return new TitleHolder(itemView);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @Override
    public int getItemCount() {
        // A header section is always a single row, whatever the size of items.
        return 1;
    }

    class TitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_tv)
        TextView titleTv;
        @BindView(R.id.more_ll)
        LinearLayout more_ll;

        public TitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once when the holder is created, so rebinding the row does not repeat it.
            titleTv.setTypeface(AppConfig.TYPEFACE);
        }

        public void bindTitle(String title) {
            titleTv.setText(title);
            more_ll.setOnClickListener(v -> {
                // An empty category opens nothing.
                if (items.size() == 0) return;
                // Cleared first so that repeated taps pass only the current items and not a
                // growing list; two taps on a 4-app category still pass 4 items.
                cachedItems.clear();
                cachedItems.addAll(items);
                LifeAppMoreActivity.intentActivity(activity, title, cachedItems, null, "life");
            });
        }
    }

    /**
     * One list reused across taps; its contents are rebuilt from items each time "more" is tapped.
     */
    private ArrayList<LightAppBean> cachedItems = new ArrayList<>();

}
