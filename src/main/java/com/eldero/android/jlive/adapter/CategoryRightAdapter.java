/*
 * Builds a vlayout RecyclerView section of category kinds with a single highlighted entry.
 * setNewData supplies the kinds and notifyData sets selectPosition, and each redraws every row. A
 * row is highlighted when its kind id equals selectPosition, but a tap reports the row index to
 * the listener, so the caller must map between index and id.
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
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.LivingCategory;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

public class CategoryRightAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Activity activity;
    private List<LivingCategory.CategoryKind> list;
    private OnItemClickListener listener;
    /**
     * Holds a kind id, not a row index. Its starting value of 0 highlights the kind whose id is 0,
     * if one exists.
     */
    private int selectPosition = 0;

    public CategoryRightAdapter(Activity activity) {
        this.activity = activity;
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
        // A null list before setNewData gives an empty section.
        return list != null ? list.size() : 0;
    }

    /**
     * 数据绑定
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryHolder) {

            ((CategoryHolder) holder).setDate(list.get(position), position);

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
    }

    public void setNewData(List<LivingCategory.CategoryKind> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Every row is redrawn so the previous highlight is cleared.
     */
    public void notifyData(int pos){
        selectPosition = pos;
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

        private void setDate(LivingCategory.CategoryKind msg, int position) {
            tvMsg.setText(msg.getKindName());
            tvMsg.getPaint().setFakeBoldText(true);
            // For example, with selectPosition 5 the row whose kind id is 5 is highlighted
            // wherever it sits. Every other row gets the default color and a hidden check mark.
            if (selectPosition == msg.getId()) {
                tvMsg.setTextColor(activity.getResources().getColor(R.color.mine_living_blue));
                ivChoose.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setTextColor(activity.getResources().getColor(R.color.jssdk_top_title));
                ivChoose.setVisibility(View.INVISIBLE);
            }

            // setOnItemClick must be called before any row is tapped.
            rlChoose.setOnClickListener(view -> listener.setOnItemClickListener(position));
        }
    }
}
