/*
 * Shows a full-width dialog for managing one channel's columns in a four-column drag grid; the
 * ColumnDragAdapter holds both the shown and the hidden columns, filled by two presenter queries
 * issued in initData. When the adapter reports an add, delete, move or tap, the fragment first
 * sets the affected ResourceBean's isShow flag and orderid and passes the change to the presenter.
 * It then forwards the event to the host through OnChangedListener or OnMineItemClickListener.
 * Hosts create it with newInstance so the channel id is in the arguments, and set both optional
 * listeners before showing it.
 */
package com.eldero.android.product.rgapp.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.eldero.android.base.BaseDialogFragment;
import com.eldero.android.bean.ResourceBean;
import com.eldero.android.channel.ColumnContract;
import com.eldero.android.channel.ColumnPresenter;
import com.eldero.android.complat.ScreenUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.FragmentColumnDragDialogBinding;
import com.eldero.android.product.rgapp.home.adapter.ColumnDragAdapter;
import com.eldero.android.product.rgapp.home.helper.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑显示栏目
 */

public class ColumnDragDialogFragment extends BaseDialogFragment<ColumnPresenter, FragmentColumnDragDialogBinding> implements ColumnContract.View {

    private ColumnDragAdapter adapter;
    /**
     * Read from the arguments in initData and sent with every presenter call; stays null if the
     * fragment was created without arguments.
     */
    private String channelid;
    /**
     * Argument key shared by newInstance and initData.
     */
    public static final String CHANNEL_ID = "CHANNEL_ID";

    private OnChangedListener mOnChangedListener;
    private OnMineItemClickListener mOnMineItemClickListener;

    /**
     * Kept public and empty so the framework can recreate the dialog; its state comes back through
     * the arguments that newInstance sets.
     */
    public ColumnDragDialogFragment() {
        
    }

    public static ColumnDragDialogFragment newInstance(String channelID) {
        Bundle args = new Bundle();
        args.putString(CHANNEL_ID, channelID);
        ColumnDragDialogFragment fragment = new ColumnDragDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            channelid = getArguments().getString(CHANNEL_ID);
        }
        // The two queries differ only in the flag, which takes the same values that addColumn and
        // deleteColumn write into isShow; their lists reach the adapter through showColumnList and
        // noShowColumnList.
        presenter.getAllcolInfo(channelid,"1");
        presenter.getAllcolInfoBack(channelid,"0");
    }

    @Override
    public void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        binding.recy.setLayoutManager(gridLayoutManager);
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        final ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(binding.recy);
        // The adapter gets the ItemTouchHelper so it can start drags itself, and starts with two
        // empty lists that the presenter callbacks fill later.
        adapter = new ColumnDragAdapter(getActivity(), helper,new ArrayList<>(),new ArrayList<>());
        //解决标题行占一行的问题
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // With four spans, an item of TYPE_MY fills one cell, so four sit in a row; every
            // other view type returns 4 and takes the whole row.
            @Override
            public int getSpanSize(int position) {
                //显示的数据
                if(adapter.getItemViewType(position) == ColumnDragAdapter.TYPE_MY){
                    return 1;
                }
                //标题
                return 4;
            }
        });
        binding.recy.setAdapter(adapter);
        adapter.setOnMyChannelItemClickListener(new ColumnDragAdapter.OnMyChannelItemClickListener() {
            @Override
            public void addColumn(ResourceBean addChannel) {
                // The added column's order is one after the last shown column: if the last has
                // orderid 5, this one gets 6. The presenter is updated before the host is told, so
                // the flag and order change even when no listener is set.
                addChannel.setIsShow("1");
                List<ResourceBean> mMyChannelItems =adapter.getmMyChannelItems();
                addChannel.setOrderid(mMyChannelItems.get(mMyChannelItems.size() - 1).getOrderid() + 1);
                presenter.updateIsShow(addChannel,channelid);
                if (mOnChangedListener != null) {
                    mOnChangedListener.addColumn(addChannel);
                }
            }

            @Override
            public void deleteColumn(int position) {
                List<ResourceBean> mMyChannelItems =adapter.getmMyChannelItems();
                List<ResourceBean> mOtherChannelItems =adapter.getmOtherChannelItems();
                // The bean is looked up by position before it changes, then placed after the first
                // hidden column: a first hidden orderid of 3 gives 4, and an empty hidden list
                // gives 1.
                ResourceBean deleteChannel = mMyChannelItems.get(position);
                deleteChannel.setIsShow("0");
                if (mOtherChannelItems.size() == 0){//其他栏目没有数据
                    deleteChannel.setOrderid(1);//设为管理第一位
                }else{
                    deleteChannel.setOrderid(mOtherChannelItems.get(0).getOrderid() + 1);
                }
                presenter.updateIsShow(deleteChannel,channelid);
                if (mOnChangedListener != null) {
                    mOnChangedListener.deleteColumn(position);
                }
            }

            @Override
            public void moveColumn(int fromPosition, int toPosition) {
                // Sends the whole shown list, so the order of every column in it can be saved, not
                // only the two moved positions.
                presenter.updateOrderId(adapter.getmMyChannelItems(),channelid);
                if (mOnChangedListener != null) {
                    mOnChangedListener.moveColumn(fromPosition, toPosition);
                }
            }

            @Override
            public void onItemClick(View view, int position) {
                if(mOnMineItemClickListener != null){
                    mOnMineItemClickListener.onItemClick(position);
                }
            }
        });
        // Tells the host the page is closing, then dismisses.
        binding.managerCloseIv.setOnClickListener(v -> {
            if(mOnChangedListener != null){
                mOnChangedListener.closePage();
            }
            dismiss();
        });
    }

    @Override
    public FragmentColumnDragDialogBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentColumnDragDialogBinding.inflate(inflater,container,false);
    }

    @Override
    public void setPresenter() {
        presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> columnList) {
        // Replaces the shown list; noShowColumnList below fills the hidden one.
        adapter.setmMyChannelItems(columnList);
    }

    @Override
    public void showNextColList(List<ResourceBean> columnList) {

    }

    @Override
    public void noShowColumnList(List<ResourceBean> columnList) {
        adapter.setmOtherChannelItems(columnList);
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // closePage also runs here, so the host hears about every teardown, not only taps on the
        // close icon.
        if (mOnChangedListener != null) {
            mOnChangedListener.closePage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if(window != null){
                // With no background and dimAmount set to 0 below, the content behind stays
                // undimmed; the window is as wide as the screen and fills the parent's height.
                window.setBackgroundDrawable(null);
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                window.setWindowAnimations(R.style.ColumnDialogAnimation);
                WindowManager.LayoutParams attrs = window.getAttributes();
                attrs.width = ScreenUtils.getScreenWidth();
                attrs.height = WindowManager.LayoutParams.MATCH_PARENT;
                attrs.dimAmount = 0f;
                window.setAttributes(attrs);
            }
        }
    }

    /**
     * Both setters only store the listener; events are dropped while a listener is null, so set
     * them before the dialog is shown.
     */
    public void setOnChangedListener(OnChangedListener listener) {
        mOnChangedListener = listener;
    }

    public void setOnMineItemClickListener(OnMineItemClickListener listener) {
        mOnMineItemClickListener = listener;
    }

    public interface OnMineItemClickListener{
        void onItemClick(int position);
    }

    public interface OnChangedListener{
        void addColumn(ResourceBean addChannel);
        void deleteColumn(int position);
        void moveColumn(int fromPosition,int toPosition);
        void closePage();
    }
}
