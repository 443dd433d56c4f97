/*
 * Builds a vlayout RecyclerView section of sites that works in one of two modes, chosen by type.
 * Type 0 shows categoryList with a single selection: the row whose getPosition equals sitePos (set
 * through notifyData) is highlighted, and a tap reports the row index. Any other type shows
 * siteIdList as a multi-select of up to three sites. The selection is tracked in allSite (names)
 * and allSiteId (position strings), both stored by reference from the constructor, so the caller's
 * lists change with each toggle. Every toggle also passes both lists to the listener, and all rows
 * share the category_adapter_item layout.
 */
package com.eldero.android.jlive.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveSiteId;
import com.eldero.android.jlive.bean.LivingCategory;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class CategoryLeftAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<String> allSite = new ArrayList<>();
    private List<String> allSiteId = new ArrayList<>();
    /**
     * siteIdList stays null unless the five-argument constructor is used. In that case
     * getItemCount returns 0 for any non-zero type.
     */
    private List<JLiveSiteId> siteIdList,siteNew = new ArrayList<>();
    private OnItemClickListener listener;
    private List<LivingCategory> categoryList = new ArrayList<>();
    /**
     * -1 means no row is highlighted until notifyData is called.
     */
    private int sitePos = -1;
    /**
     * 0 selects category mode and any other value selects site mode. It is fixed at construction.
     */
    private int type = 0;

    public CategoryLeftAdapter(Activity activity) {
        this.activity = activity;
    }

    public CategoryLeftAdapter(Activity activity,List<JLiveSiteId> siteIdList,List<String> allSite,List<String> allSiteId,int type) {
        this.activity = activity;
        this.siteIdList = siteIdList;
        this.allSite = allSite;
        this.allSiteId = allSiteId;
        this.type = type;
    }

    /**
     * 设置不同的布局方式,现在采用的是线性布局
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The row count follows the list of the active mode.
        if (type == 0) {
            return categoryList != null ? categoryList.size() : 0;
        }else {
            return siteIdList != null ? siteIdList.size() : 0;
        }

    }

    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryHolder) {
            if (type == 0) {
                ((CategoryHolder) holder).setCategoryDate(categoryList.get(position), position);
            }else {
                ((CategoryHolder) holder).setDate(siteIdList.get(position), position);
            }

        }
    }

    /**
     * 创建ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_adapter_item, viewGroup, false);
        return new CategoryHolder(view);
    }

    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void setOnItemClickListener(int pos);
        void setOnAllClickListener(List<String> allSite,List<String> allSiteId);
    }

    public void setNewData(List<LivingCategory> categoryList) {
        this.categoryList = categoryList;
        notifyDataSetChanged();
    }
    /**
     * Redraws every row, because both the old and the new highlighted row change.
     */
    public void notifyData(int pos) {
        sitePos = pos;
        notifyDataSetChanged();
    }

    /**
     * 添加item点击事件监听接口
     */
    public void setOnItemClick(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {

        private TextView tvMsg;
        private ImageView ivChoose;
        private RelativeLayout rlChoose;

        public CategoryHolder(@NonNull View itemView) {
            super(itemView);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            ivChoose = itemView.findViewById(R.id.iv_choose);
            rlChoose = itemView.findViewById(R.id.rl_choose);
        }

        private void setDate(JLiveSiteId msg, int position) {
            tvMsg.setText(msg.getWebName());
            tvMsg.getPaint().setFakeBoldText(true);
            // Site positions arrive as numeric strings and are parsed before comparing with
            // sitePos. A non-numeric value throws NumberFormatException.
            if (sitePos == Integer.parseInt(msg.getPosition())) {
                tvMsg.setTextColor(activity.getResources().getColor(R.color.mine_living_blue));
                ivChoose.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setTextColor(activity.getResources().getColor(R.color.jssdk_top_title));
                ivChoose.setVisibility(View.INVISIBLE);
            }
            // This check runs after the sitePos check and sets the same two views, so membership
            // in allSiteId decides what is finally shown.
            if (allSiteId.contains(msg.getPosition())) {
                tvMsg.setTextColor(activity.getResources().getColor(R.color.mine_living_blue));
                ivChoose.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setTextColor(activity.getResources().getColor(R.color.jssdk_top_title));
                ivChoose.setVisibility(View.INVISIBLE);
            }
            rlChoose.setOnClickListener(view -> {
                // The check mark's visibility serves as the row's selected state, so the toggle
                // reads it instead of searching the lists.
                if (ivChoose.getVisibility() == View.VISIBLE) {
                    tvMsg.setTextColor(activity.getResources().getColor(R.color.jssdk_top_title));
                    ivChoose.setVisibility(View.INVISIBLE);
                    // Removal is skipped when either list is empty. Otherwise the site's name and
                    // position string are removed by value.
                    if (allSite.size() > 0 && allSiteId.size() > 0) {
                        allSite.remove(msg.getWebName());
                        allSiteId.remove(msg.getPosition());
                    }
                } else {
                    // Caps the selection at three. With three names chosen, size 3 > 2, so a
                    // fourth tap shows a toast and adds nothing.
                    if (allSite.size() > 2) {
                        ToastUtils.showShort("最多选择3个站点");
                    } else {
                        tvMsg.setTextColor(activity.getResources().getColor(R.color.mine_living_blue));
                        ivChoose.setVisibility(View.VISIBLE);
                        allSite.add(msg.getWebName());
                        allSiteId.add(msg.getPosition());
                    }
                }
                // Fires after every tap, including a rejected fourth choice, with the current
                // lists. setOnItemClick must be called before any row is tapped.
                listener.setOnAllClickListener(allSite,allSiteId);

            });
        }

        public void setCategoryDate(LivingCategory msg, int position) {
            tvMsg.setText(msg.getWebName());
            tvMsg.getPaint().setFakeBoldText(true);
            // Category mode compares sitePos with the item's own position value, not with the row
            // index.
            if (sitePos == msg.getPosition()) {
                tvMsg.setTextColor(activity.getResources().getColor(R.color.mine_living_blue));
                ivChoose.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setTextColor(activity.getResources().getColor(R.color.jssdk_top_title));
                ivChoose.setVisibility(View.INVISIBLE);
            }
            // position is captured when the row is bound.
            rlChoose.setOnClickListener(view -> listener.setOnItemClickListener(position));
        }
    }
}
