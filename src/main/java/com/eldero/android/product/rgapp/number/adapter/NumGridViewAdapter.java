/*
 * Shows one page of a paged grid of accounts: listData holds every item and this adapter exposes
 * only the slice that starts at mIndex * mPagerSize, holding up to mPagerSize entries. Each cell
 * shows a name, an image and a subscribe button whose text, color and background follow the item's
 * isSubcrible flag. Taps on a cell and on its button go to the listener as indexes into the full
 * list, not page-local positions. The listener must be set before any cell is tapped.
 */
package com.eldero.android.product.rgapp.number.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.eldero.android.bean.ResourceBean;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.product.R;

import java.util.List;

/*号的adapter页面*/
public class NumGridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ResourceBean> listData;
    /**
     * Zero-based page number; with mPagerSize it fixes where this page's slice starts.
     */
    private int mIndex;
    /**
     * Number of cells on a full page.
     */
    private int mPagerSize;
    private onClickListener onClickListener;

    public NumGridViewAdapter(Activity context, List<ResourceBean> listData, int mIndex, int mPagerSize) {
        this.context = context;
        this.listData = listData;
        this.mIndex = mIndex;
        this.mPagerSize = mPagerSize;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The last page shows only what is left. With 10 items and 8 per page, page 0 gives 8 because
     * 10 > 8, and page 1 gives 10 - 8 = 2 because 10 <= 16.
     */
    @Override
    public int getCount() {
        //判断是否是最后一页
        return listData.size() <= (mIndex + 1) * mPagerSize ? listData.size() - mIndex * mPagerSize : mPagerSize;
    }

    @Override
    public Object getItem(int position) {
        // Turns a page-local position into a full-list index; page 1 with 8 per page maps position
        // 0 to item 8.
        return listData.get(position + mIndex * mPagerSize);
    }

    @Override
    public long getItemId(int position) {
        return position + mIndex * mPagerSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder;
        // A new cell is inflated only when none is recycled; otherwise its views come back from
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.num_item_gridview, arg2, false);
            holder = new ViewHolder();
            holder.proName = convertView.findViewById(R.id.proName);
            holder.imgUrl = convertView.findViewById(R.id.imgUrl);
            holder.sure_num_tv = convertView.findViewById(R.id.sure_num_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Same offset as getItem, captured by both click listeners below.
        int pos = position + mIndex * mPagerSize;
        //赋值操作
        ResourceBean info = listData.get(pos);
        holder.proName.setText(info.getResourceName());
        // "1" means subscribed, and any other value shows the unsubscribed style. Both branches
        // set the text, color and background because a recycled cell keeps the previous item's
        // styling.
        if (info.getIsSubcrible().equals("1")) {
            holder.sure_num_tv.setText(R.string.subscrible_e_ed);
            holder.sure_num_tv.setTextColor(ContextCompat.getColor(context, R.color.app_white));
            holder.sure_num_tv.setBackgroundResource(R.drawable.num_dingyue_select_bg);
        } else {
            holder.sure_num_tv.setText(R.string.subscrible_e);
            holder.sure_num_tv.setTextColor(ContextCompat.getColor(context, R.color.app_theme_color));
            holder.sure_num_tv.setBackgroundResource(R.drawable.num_dingyue_bg);
        }

        //显示应用图标
        String iconUrl = info.getCateimgUrl();
        //加载图片
        new LoaderUtils.Builder()
                .load(iconUrl)
                .into(holder.imgUrl)
                .placeholder(R.drawable.lightapp_placeholder_icon)
                .error(R.drawable.lightapp_placeholder_icon)
                .hasCrossFade(false)
                .show();

        // Listeners are set again on each bind, so a recycled cell reports the current item's
        // index.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener without a null check, so setOnClickListener must run first.
                onClickListener.onClick(pos);
            }
        });

        holder.sure_num_tv.setOnClickListener(view -> {
            //号的订阅和取消
            onClickListener.dyClick(pos);
        });
        return convertView;
    }

    public void notifyData(List<ResourceBean> infos) {
        // mIndex and mPagerSize stay as they were, so this page's slice is recomputed from the new
        // list.
        this.listData = infos;
        notifyDataSetChanged();
    }

    /**
     * Both callbacks get the index into the full list, not the cell's position on the page.
     */
    public interface onClickListener {
        void onClick(int pos);

        //号的订阅和取消
        void dyClick(int pos);

    }

    public void setOnClickListener(NumGridViewAdapter.onClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Stored on each cell with setTag, so findViewById runs once per inflated view.
     */
    public class ViewHolder {
        private TextView proName;
        private ImageView imgUrl;
        private TextView sure_num_tv;
    }
}
