/*
 * Lets the user pick a new avatar from a server-provided list shown as a three-column grid.
 * initView sets up a VirtualLayoutManager with a DelegateAdapter and creates HeadItemAdapter with
 * its GridLayoutHelper. initData then requests the avatar list and wires the tap handler, so
 * initView must run first. showHeadList fills the grid, and a tap sends the chosen URL through
 * requestModifyHead, whose reply arrives in showModifyHead. The screen is started for a result,
 * and a successful change returns RESULT_OK to the caller.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.ModifyHeadActivityBinding;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.adapter.HeadItemAdapter;
import com.eldero.android.product.rgapp.user.mvp.FoodCorpEntity;
import com.eldero.android.product.rgapp.user.mvp.RgMineContract;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.utils.LoadingUtils;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.LinkedList;
import java.util.List;

public class ModifyHeadActivity extends BaseActivity<RgMinePresenter, ModifyHeadActivityBinding> implements RgMineContract.View {

    private List<DelegateAdapter.Adapter> mAdapters;
    private DelegateAdapter delegateAdapter;
    private UserInfoBean userInfoBean;

    private HeadItemAdapter headItemAdapter;

    @Override
    public void setPresenter() {
        presenter = new RgMinePresenter();
    }

    public static void intentActivity(Activity activity){
        Intent intent = new Intent(activity,ModifyHeadActivity.class);
        // Request code 3333 lets the caller recognise this screen's result in onActivityResult.
        activity.startActivityForResult(intent,3333);
    }

    @Override
    public void initData() {
        userInfoBean = new RgUserModel().getRgUserInfo();
        presenter.requestHeadList();
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        binding.topRl.titleTv.setText("修改头像");
        // Each tap shows the loading indicator, which showModifyHead cancels when the presenter
        // replies.
        headItemAdapter.setOnItemClickListener(url -> {
            LoadingUtils.show(this,"加载中");
            presenter.requestModifyHead(userInfoBean,url);
        });
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void initView() {
        binding.tipTv.setTypeface(AppConfig.TYPEFACE);
        LoadingUtils.show(this,"加载中");
        // The avatar list is a single fixed page, so pull-to-refresh and auto load-more are turned
        // off.
        setNoRefresh();
        mAdapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.infoRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 0 for reuse while scrolling.
        viewPool.setMaxRecycledViews(0, 20);
        binding.infoRv.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager,false);
        binding.infoRv.setAdapter(delegateAdapter);

        // Three columns with 5dp horizontal and 10dp vertical gaps, converted to pixels by
        // DensityUtils. The helper is configured after it is handed to the adapter, which holds
        // the same object.
        GridLayoutHelper gridHelper = new GridLayoutHelper(3);
        headItemAdapter = new HeadItemAdapter(this,gridHelper);
        gridHelper.setHGap(DensityUtils.dp2px(5));
        gridHelper.setVGap(DensityUtils.dp2px(10));
        gridHelper.setAutoExpand(false);
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public ModifyHeadActivityBinding getBinding(LayoutInflater inflater) {
        return ModifyHeadActivityBinding.inflate(inflater);
    }

    private void setNoRefresh() {
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableAutoLoadMore(false);
        binding.refreshLayout.setNoMoreData(false);
    }

    @Override
    public void getExtraInfoSuccess() {

    }

    @Override
    public void getExtraInfoFailed(String msg) {

    }

    @Override
    public void syncSuccess(String time) {

    }

    @Override
    public void syncFailed(String msg) {

    }

    @Override
    public void getFoodCardSecParams(String msg) {

    }

    @Override
    public void showFoodCardData(List<FoodCorpEntity> foodCorpEntities) {

    }

    @Override
    public void showHeadList(List<String> avatarList) {
        LoadingUtils.cancel();
        // Only a non-empty list attaches headItemAdapter to the DelegateAdapter, and until then
        // the recycler has no sub-adapters. A null or empty list hides the tip and shows the empty
        // status view instead.
        if(avatarList != null && avatarList.size() > 0){
            binding.tipTv.setVisibility(View.VISIBLE);
            if(headItemAdapter != null){
                headItemAdapter.notifyChange(avatarList);
                mAdapters.add(headItemAdapter);
                delegateAdapter.setAdapters(mAdapters);
            }
        } else {
            binding.tipTv.setVisibility(View.GONE);
            binding.statusView.showEmpty();
        }
    }

    @Override
    public void showModifyHead(String msg) {
        LoadingUtils.cancel();
        // A non-empty message from the presenter counts as success. The result is set before
        // finish so the caller receives RESULT_OK, while an empty or null message keeps the screen
        // open with a failure toast.
        if(!StringUtils.isEmpty(msg)){
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showShort("修改失败");
        }
    }
}
