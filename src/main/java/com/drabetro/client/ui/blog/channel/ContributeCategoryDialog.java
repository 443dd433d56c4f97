/*
 * A bottom-anchored dialog that lists channel names in a wheel picker and reports the chosen
 * position when the user confirms. The constructor only stores the context, the channel list and
 * the caller's listener. onCreate inflates the binding and then calls initView, which wires both
 * buttons, fills the wheel and sizes the window. While the user scrolls, an inner wheel listener
 * keeps selectedIndex current. The sure button passes that index to the caller's listener and
 * closes the dialog.
 */
package com.drabetro.client.ui.blog.channel;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drabetro.client.R;
import com.drabetro.client.base.BaseDialog;
import com.drabetro.client.data.model.ChannelEntity;
import com.drabetro.client.databinding.ContributeCategoryDialogBinding;
import com.drabetro.client.utils.ViewUtils;
import com.drabetro.client.view.WheelView;
import com.drabetro.common.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投稿栏目选择Dialog
 */
public class ContributeCategoryDialog extends BaseDialog {

    private Context context;
    private ContributeCategoryDialogBinding binding;
    /**
     * Starts at 0, the same position the wheel is given in setItems, so confirming without
     * scrolling reports the first channel.
     */
    private int selectedIndex;
    private WheelView.OnItemSelectedListener onItemSelectedListener;
    private List<ChannelEntity> list;

    public ContributeCategoryDialog(@NonNull Context context, List<ChannelEntity> list, WheelView.OnItemSelectedListener onItemSelectedListener) {
        super(context, R.style.CommonDialogStyle);
        this.context = context;
        this.onItemSelectedListener = onItemSelectedListener;
        this.list=list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContributeCategoryDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        initView();
    }

    private void initView() {
        binding.tvCancel.setOnClickListener(view -> cancel());
        binding.tvSure.setOnClickListener(view -> {
            if (onItemSelectedListener != null) {
                // The item argument is always null here, so callers must look the channel up
                // themselves, e.g. list.get(selectedIndex).
                onItemSelectedListener.onItemSelected(selectedIndex, null);
            }
            cancel();
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        List<String> channelList = new ArrayList<>();
        // list must be non-null; with an empty list the wheel shows nothing, yet confirm still
        // reports index 0.
        for (int i = 0; i < list.size(); i++) {
            channelList.add(list.get(i).name);
        }
        binding.wheelView.setItems(channelList, 0);
        // This listener only records the position; the caller's listener is told only when the
        // sure button is pressed.
        binding.wheelView.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                ContributeCategoryDialog.this.selectedIndex = selectedIndex;
            }
        });
        // The corner radius is read from a dimension resource and converted to pixels for the
        // rounded background.
        int radius = context.getResources().getDimensionPixelSize(R.dimen.qb_px_4);
        ViewUtils.setBackground(context, binding.llContributeCategory, 0, R.color.primaryBackground, R.color.primaryBackground, radius, 0);
        Window window = getWindow();
        // 在底部显示
        window.setGravity(Gravity.BOTTOM);
        // 添加动画
        window.setWindowAnimations(R.style.BottomStyle);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width comes from DeviceUtils in pixels so the bottom-anchored window spans the screen;
        // height is left to the dialog style.
        layoutParams.width = DeviceUtils.getScreenWidth(context);
        window.setAttributes(layoutParams);
    }


}
