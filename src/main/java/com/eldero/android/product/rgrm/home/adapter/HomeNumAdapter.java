/*
 * Shows a single white vlayout row with a left image and a horizontal list of ResourceBean items.
 * The holder sizes both from the screen width and nests a NumRecycleItemAdapter in num_rv.
 * setItems stores the list, and binding pushes it into the nested adapter. A click on a nested
 * item is forwarded to the OnNumClickListener: an item click becomes onNumSelected, and a
 * subscribe click becomes onNumChanged.
 */
package com.eldero.android.product.rgrm.home.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.List;

public class HomeNumAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setItems, and binding skips the nested adapter until this list has at least one
     * entry.
     */
    private List<ResourceBean> items;
    private OnNumClickListener listener;
    private Activity activity;

    public HomeNumAdapter(Activity activity) {
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        // Always one row, which holds the whole horizontal list, even before items arrive.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            if (items != null && items.size() > 0) {
                ((ItemHolder) holder).bind(items);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View gview = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_num_item_adapter, parent, false);

        return new ItemHolder(gview, activity);
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.num_left_iv)
        ImageView num_left_iv;

        @BindView(R.id.num_rv)
        RecyclerView num_rv;

        /**
         * Created once per holder in the constructor and reused on every bind.
         */
        private final NumRecycleItemAdapter adapter;

        ItemHolder(View view, Activity activity) {
            super(view);

            ButterKnife.bind(this, view);

            int totalW = ScreenUtils.getScreenWidth();
            // The left image width is 16.5% of the screen width. For example, a 1080 px screen
            // gives (int)178.2 = 178.
            int totalH = (int) (totalW * 0.165);

            num_left_iv.getLayoutParams().width = totalH;
            // The height keeps a 124:273 width-to-height ratio, so 178 gives 178*273/124 = 391
            // after integer division. The same height is given to num_rv so both sit at equal
            // height.
            int bigIvH = totalH * 273 / 124;
            num_left_iv.getLayoutParams().height = bigIvH;
            // New LinearLayout params replace num_rv's own: full width, the shared height, centred
            // vertically.
            LinearLayout.LayoutParams params = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bigIvH);
            params.gravity = Gravity.CENTER_VERTICAL;
            num_rv.setLayoutParams(params);

            // A horizontal, non-reversed manager makes the nested list scroll sideways.
            LinearLayoutManager columnLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
            num_rv.setLayoutManager(columnLayoutManager);
            adapter = new NumRecycleItemAdapter(activity);
            num_rv.setAdapter(adapter);

        }

        public void bind(List<ResourceBean> num_items) {
            if (adapter != null) {
                // Each bind hands the current list to the nested adapter and installs a fresh
                // click bridge.
                adapter.setResources(num_items);

                // The bridge forwards the nested adapter's position unchanged to this adapter's
                // listener, which is read at click time.
                adapter.setOnNumItemClickListener(new NumRecycleItemAdapter.OnNumItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        listener.onNumSelected(position);
                    }

                    @Override
                    public void onSubscribeClick(int position) {
                        listener.onNumChanged(position);
                    }
                });
            }
        }
    }

    public void setOnNumClickListener(OnNumClickListener listener){
        this.listener = listener;
    }

    public void setItems(List<ResourceBean> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A white background and 10 dp margins above and below set this section apart from its
        // neighbours.
        SingleLayoutHelper helper = new SingleLayoutHelper();
        helper.setBgColor(Color.WHITE);
        helper.setMarginTop(DensityUtils.dp2px(10.0F));
        helper.setMarginBottom(DensityUtils.dp2px(10.0F));
        return helper;
    }

    public interface OnNumClickListener {
        /**
         * Called with the position of an item tapped in the nested list.
         */
        void onNumSelected(int num);

        /**
         * Called with the position whose subscribe control was tapped.
         */
        void onNumChanged(int num);
    }
}
