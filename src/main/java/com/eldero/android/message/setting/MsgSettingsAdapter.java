/*
 * Shows one row per MsgSetting: getBinding inflates the row, getHolder wraps it in
 * MsgSettingHolder, and onBindViewHolder hands the bean to setData and sets a click that passes
 * the same bean and position to mOnItemClickListener.
 */
package com.eldero.android.message.setting;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldero.android.base.BaseHolder;
import com.eldero.android.base.BaseRecyclerViewAdapter;
import com.eldero.android.message.R;
import com.eldero.android.message.databinding.MsgSettingsItemBinding;

/**
 * 消息订阅设置列表，每项一个应用，开关图标表示订阅状态（"1" 为已订阅）
 */
public class MsgSettingsAdapter extends BaseRecyclerViewAdapter<MsgSetting, MsgSettingsItemBinding> {

    @Override
    public MsgSettingsItemBinding getBinding(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return MsgSettingsItemBinding.inflate(inflater, parent, false);
    }

    @Override
    public BaseHolder<MsgSetting, MsgSettingsItemBinding> getHolder(MsgSettingsItemBinding binding, int viewType) {
        return new MsgSettingHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder<MsgSetting, MsgSettingsItemBinding> holder, final int position) {
        // mInfos is the adapter's list; position must index it, here and again at click time.
        holder.setData(mInfos.get(position), position);
        // The lambda keeps the bind-time position and reads mInfos again on click, so the list
        // must still hold that item then; with no listener the click does nothing.
        holder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mInfos.get(position), position);
            }
        });
    }

    public static class MsgSettingHolder extends BaseHolder<MsgSetting, MsgSettingsItemBinding> {

        public MsgSettingHolder(MsgSettingsItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(MsgSetting bean, int pos) {
            binding.msgSettingTv.setText(bean.getAppName());
            binding.msgSettingDesTv.setText(bean.getDescription());
            // Only the exact string "1" shows the on icon; "0", null or anything else shows off.
            binding.msgSettingIv.setImageResource("1".equals(bean.getSubscriptionState())
                    ? R.drawable.checkbox_setting_on : R.drawable.checkbox_setting_off);
        }
    }
}
