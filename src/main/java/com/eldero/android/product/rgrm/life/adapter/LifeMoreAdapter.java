/*
 * Lists either light apps or resources in one icon-and-name grid. The type string given to the
 * constructor picks which: "life" selects appList and any other value selects resourceList.
 * getItemCount, onBindViewHolder and the click handler all branch on the same test, so the row
 * count and the list read come from the same source. Tapping a row opens a web view for an app or
 * a number detail screen for a resource, after ClickUtils filters rapid repeat taps. Each setter
 * swaps one list and redraws the whole grid.
 */
package com.eldero.android.product.rgrm.life.adapter;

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

import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.rgrm.number.activity.NumberDetailActivity;

import java.util.ArrayList;

public class LifeMoreAdapter extends RecyclerView.Adapter<LifeMoreAdapter.ItemViewHolder> {
    /**
     * Context used to launch both target screens from row clicks.
     */
    private Activity activity;
    /**
     * Must be non-null, since every type.equals call dereferences it; only the exact value "life"
     * shows apps.
     */
    private String type;
    private ArrayList<LightAppBean> appList = new ArrayList<>();
    private ArrayList<ResourceBean> resourceList = new ArrayList<>();

    public LifeMoreAdapter(Activity activity, ArrayList<LightAppBean> appList, ArrayList<ResourceBean> resourceList, String type) {
        this.activity = activity;
        // The constructor's lists replace the empty defaults, so the list selected by type must
        // not be null or getItemCount throws.
        this.resourceList = resourceList;
        this.appList = appList;
        this.type = type;
    }

    public void setAppList(ArrayList<LightAppBean> appList) {
        // Keeps the caller's list object; changes made to it later show only after another notify
        // call.
        this.appList = appList;
        notifyDataSetChanged();
    }

    public void setResourceList(ArrayList<ResourceBean> resourceList) {
        this.resourceList = resourceList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count;
        // For example, type "life" with 6 apps and 3 resources returns 6; any other type returns
        // 3.
        if (type.equals("life")) {
            count = appList.size();
        } else {
            count = resourceList.size();
        }
        return count;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_life_more_item, viewGroup, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        if (type.equals("life")) {
            holder.bindApp(appList.get(position));
        } else {
            holder.bindResource(resourceList.get(position));
        }
        // Each bind sets a new listener, replacing the old one, so a recycled view opens the item
        // at the position passed to this bind.
        holder.itemView.setOnClickListener(v -> {
            // Returns early when ClickUtils reports the tap as too quick after the previous one,
            // so one double tap does not open two screens.
            if (ClickUtils.isFastClick()) return;
            if (type.equals("life")) {
                LightAppBean lightAppBean = appList.get(position);
                AppWebviewActivity.intentActivity(activity, lightAppBean.getUrl(), lightAppBean.getName(), "", "", lightAppBean.getAppId(), lightAppBean.getName(), "");
            } else {
                ResourceBean resourceBean = resourceList.get(position);
                // The resource's title, parId, name and extra are passed to the detail screen.
                NumberDetailActivity.intentActivity(activity, resourceBean.getTitle(), resourceBean.getParId(), resourceBean.getResourceName(), resourceBean.getExtra());
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_iv)
        ImageView icon_iv;
        @BindView(R.id.appname_tv)
        TextView appname_tv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Name from getName and icon from getIconPath, with the shared placeholder while loading
         * and on error.
         */
        public void bindApp(LightAppBean lightAppBean) {
            appname_tv.setText(lightAppBean.getName());
            String url = lightAppBean.getIconPath();
            ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();
            imageRequest.load(url);
            imageRequest.into(icon_iv);
            imageRequest.placeholder(R.drawable.lightapp_placeholder_icon);
            imageRequest.error(R.drawable.lightapp_placeholder_icon);
            imageRequest.circle(false);
            imageRequest.show();
        }

        /**
         * Same request setup as bindApp, but the name comes from getResourceName and the image
         * address passed to load comes from getParId.
         */
        public void bindResource(ResourceBean resourceBean) {
            appname_tv.setText(resourceBean.getResourceName());
            String url = resourceBean.getParId();
            ImageLoader.ImageRequest imageRequest = new ImageLoader.ImageRequest();
            imageRequest.load(url);
            imageRequest.into(icon_iv);
            imageRequest.placeholder(R.drawable.lightapp_placeholder_icon);
            imageRequest.error(R.drawable.lightapp_placeholder_icon);
            imageRequest.circle(false);
            imageRequest.show();
        }
    }
}
