/*
 * Feeds the share grid a fixed list of five entries built in the constructor. Each row is inflated
 * through the item binding and filled in by the nested holder with an icon and a label.
 * onBindViewHolder lets the base class bind first, then shows or hides the label according to
 * showText.
 */
package com.eldero.android.jlive.widget.livetoos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.databinding.ItemGridLiveToosBinding;
import com.eldero.android.loader.ImageLoader;

/**
 * 直播工具栏适配器
 */
public class LiveToosGridAdapter extends BaseRecyclerViewAdapter<LiveToos, ItemGridLiveToosBinding> {

    // 是否显示文本的标识
    private boolean showText = true;

    public LiveToosGridAdapter() {
        // mInfos is the list inherited from the base adapter. The platform strings added here are
        // the values the dialog's listener receives, for example "Wechat" for the second entry.
        mInfos.add(new LiveToos(R.drawable.ic_share_sinaweibo, "新浪微博", "SinaWeibo"));
        mInfos.add(new LiveToos(R.drawable.ic_share_wechat, "微信好友", "Wechat"));
        mInfos.add(new LiveToos(R.drawable.ic_share_wechatmoments, "微信朋友圈", "WechatMoments"));
        mInfos.add(new LiveToos(R.drawable.ic_share_qq, "QQ", "QQ"));
        mInfos.add(new LiveToos(R.drawable.ic_share_qzone, "QQ空间", "QZone"));
    }

    /**
     * 设置是否显示文本
     *
     * @param showText 标识
     */
    public void setShowText(boolean showText) {
        // Only stores the flag; nothing here refreshes the list, so rows already bound keep their
        // old visibility until they are bound again.
        this.showText = showText;
    }

    @Override
    public ItemGridLiveToosBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds item views to the parent itself.
        return ItemGridLiveToosBinding.inflate(inflater, parent, false);
    }

    @Override
    public BaseHolder<LiveToos, ItemGridLiveToosBinding> getHolder(ItemGridLiveToosBinding binding, int viewType) {
        return new LiveToosGridHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<LiveToos, ItemGridLiveToosBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set on every bind, so a recycled row always takes the current flag rather than a stale
        // visibility.
        holder.binding.liveToosTv.setVisibility(showText ? View.VISIBLE : View.GONE);
    }

    public static class LiveToosGridHolder extends BaseHolder<LiveToos, ItemGridLiveToosBinding> {

        public LiveToosGridHolder(ItemGridLiveToosBinding binding) {
            super(binding);
        }

        @Override
        public void setData(LiveToos data, int pos) {
            // getIcon is a drawable resource id; show starts the load into the icon view.
            new ImageLoader.Builder()
                    .load(data.getIcon())
                    .into(binding.liveToosIv)
                    .show();
            binding.liveToosTv.setText(data.getText());
        }
    }
}
