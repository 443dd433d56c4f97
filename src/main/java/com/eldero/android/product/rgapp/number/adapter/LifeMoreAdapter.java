/*
 * Lists either light apps or accounts on a "see more" page, chosen by the type string: "life"
 * selects the LightAppBean list and any other value selects the NumberEntity list. getItemCount,
 * onBindViewHolder and the click handler each repeat that test, so only the chosen list is read
 * and the other can stay empty. Tapping an app saves a footprint for a logged-in user and opens
 * the app's url in a web view through the router. Tapping an account opens its profile page with
 * the account id appended to a fixed url. notifyLifeData and notifyNumData replace their list and
 * redraw every row.
 */
package com.eldero.android.product.rgapp.number.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.jlive.utlis.LoaderUtils;
import com.eldero.android.lightapp.LightAppBean;
import com.eldero.android.product.R;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.number.mvp.NumberEntity;
import com.eldero.android.product.rgapp.user.mvp.FootMarkModel;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

/**
 * 应用和号的查看更多adapter
 */
public class LifeMoreAdapter extends RecyclerView.Adapter<LifeMoreAdapter.ItemViewHolder> {
    /**
     * Read only when type is "life"; the constructor replaces this initial list.
     */
    private ArrayList<LightAppBean> list = new ArrayList<>();
    /**
     * Read only when type is anything other than "life".
     */
    private ArrayList<NumberEntity> numlist = new ArrayList<>();
    private Activity activity;
    /**
     * Must be non-null, because every branch calls type.equals on it.
     */
    private String type;

    public LifeMoreAdapter(Activity activity, ArrayList<LightAppBean> list, ArrayList<NumberEntity> numlist, String type) {
        this.activity = activity;
        this.numlist = numlist;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_life_more_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Captured by the click lambda, so the tap looks up the item that was at this index when
        // the row was bound.
        final int pos = position;
        if(type.equals("life")){
            holder.setData(list.get(position));
        }
        else {
            holder.setNumData(numlist.get(position));
        }
        holder.itemView.setOnClickListener(v -> {

            // Returns before any footprint or navigation when DoubleClickUtils.isDoubleClick() is
            // true.
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            if(type.equals("life")){
                LightAppBean bean = list.get(pos);
                // The footprint is saved only when user info is returned, but the app page opens
                // whether or not a user is logged in.
                UserInfoBean userInfo = new RgUserModel().getRgUserInfo();
                if (userInfo != null) {
                    //保存足迹
                    FootMarkModel.getInstance().requestAddFootMark("应用", userInfo.getUuid(), null, bean);
                }
                // The app name is sent twice, as both the title and the appName extras, next to
                // the url and app id.
                ARouter.getInstance().build("/rgapp/intent/AppWebviewActivity")
                        .withString("url", bean.getUrl())
                        .withString("title", bean.getAppname())
                        .withString("appId", bean.getAppid())
                        .withString("appName", bean.getAppname())
                        .navigation();
            }
            else {
                // Only the account id varies in the page url; topType is always "1".
                NumberEntity bean2 = numlist.get(pos);
                ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity")
                        .withString("url", "https://app.example/jmopenpub/jmopen_files/webapp/html5/cscsbkoz/index.html#/personMain?accountId="+bean2.getAccountId())
                        .withString("topType", "1")
                        .navigation();
            }

        });


    }

    @Override
    public int getItemCount() {
        // Counts with the same type test as binding, so a position never indexes into the other
        // kind's list.
        return type.equals("life") ? list.size() : numlist.size();
    }

    /**
     * 应用，更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyLifeData(ArrayList<LightAppBean> list) {
        // Affects the display only when type is "life"; otherwise the new list is stored but never
        // read.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 号，更新数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void notifyNumData(ArrayList<NumberEntity> numlist) {
        // Affects the display only when type is not "life".
        this.numlist = numlist;
        notifyDataSetChanged();
    }

    /**
     * Static holder shared by both kinds of row; setData and setNumData fill the same two views.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon_iv;
        public TextView appname_tv;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon_iv = itemView.findViewById(R.id.icon_iv);
            appname_tv = itemView.findViewById(R.id.appname_tv);
        }

        /**
         * 应用，显示名称和图标
         */
        public void setData(LightAppBean bean) {
            appname_tv.setText(bean.getAppname());

            String iconUrl = bean.getIconpath();

            //加载图片
            new LoaderUtils.Builder()
                    .load(iconUrl)
                    .into(icon_iv)
                    .placeholder(R.drawable.lightapp_placeholder_icon)
                    .error(R.drawable.lightapp_placeholder_icon)
                    .hasCrossFade(false)
                    .show();
        }

        /**
         * 号，显示名称和头像
         */
        public void setNumData(NumberEntity bean) {
            // The account name goes into the same TextView that holds app names.
            appname_tv.setText(bean.getAccountName());

            // Loaded like the app icon but with isCircle(true), so the account's head photo is
            // drawn round.
            String iconUrl =bean.getHeadPhoto();

            //加载图片
            new LoaderUtils.Builder()
                    .load(iconUrl)
                    .into(icon_iv)
                    .isCircle(true)
                    .placeholder(R.drawable.lightapp_placeholder_icon)
                    .error(R.drawable.lightapp_placeholder_icon)
                    .hasCrossFade(false)
                    .show();
        }
    }
}
