/*
 * Shows a paged list of food card records, either recharge or consumption depending on the TYPE
 * extra passed to intentActivity. Each page request is built as JSON, encrypted with AES and
 * handed to RgMinePresenter. The presenter answers through getFoodCardSecParams, which then asks
 * FoodCardModel for the records and fills FoodCardRecordAdapter. The page field is shared by the
 * pull-to-refresh and load-more listeners and by the result callback. That callback also relies on
 * the adapter and type set up in initView. Pages hold 10 records, and load-more stays enabled only
 * while a full page comes back.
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
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.databinding.MyFoodcardRecordActivityBinding;
import com.eldero.android.product.rgapp.login.mvp.FoodCardModel;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.user.adapter.FoodCardRecordAdapter;
import com.eldero.android.product.rgapp.user.mvp.FoodCardRecordEntity;
import com.eldero.android.product.rgapp.user.mvp.FoodCorpEntity;
import com.eldero.android.product.rgapp.user.mvp.RgMineContract;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.product.rgapp.utils.LoadingUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值记录 / 消费记录
 */
public class MyFoodCardRecordActivity extends BaseActivity<RgMinePresenter, MyFoodcardRecordActivityBinding> implements RgMineContract.View {

    /**
     * Logged-in user read from RgUserModel in initData; while it is null, requestRecord sends
     * nothing.
     */
    private UserInfoBean userEntity;
    /**
     * 1-based page number of the latest request; refresh resets it to 1 and load-more increments
     * it before requesting.
     */
    private int page = 1;
    /**
     * Record type from the TYPE extra, passed both to FoodCardRecordAdapter and to
     * FoodCardModel.getFoodCardRecord.
     */
    private String type = "";
    private FoodCardRecordAdapter adapter;
    private FoodCardModel foodCardModel;

    /**
     * Starts this screen with the given type; "1" selects the recharge title in initView, any
     * other value the consumption title.
     */
    public static void intentActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, MyFoodCardRecordActivity.class);
        intent.putExtra("TYPE", type);
        activity.startActivity(intent);
    }

    /**
     * Works in two steps: the JSON with the card id, the page number and a page size of 10 is
     * AES-encrypted and sent to the presenter, and the records are fetched only once the presenter
     * calls back getFoodCardSecParams. A JSONException is only printed, so encryption still runs
     * on whatever fields were put.
     */
    private void requestRecord(int page) {
        if (userEntity != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("idcard", userEntity.getCardid());
                jsonObject.put("current", page);
                jsonObject.put("pageSize", 10);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String secParams = AesUtil.encrypt(jsonObject.toString(), AppConfig.AES_KEY);
            presenter.requestFoodCardSecParams(secParams);
        }
    }

    private void showInfo() {
        binding.nodataExp.setVisibility(View.GONE);
    }

    private void showNodata() {
        binding.nodataExp.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter() {
        presenter = new RgMinePresenter();
    }

    @Override
    public MyFoodcardRecordActivityBinding getBinding(LayoutInflater inflater) {
        return MyFoodcardRecordActivityBinding.inflate(inflater);
    }

    /**
     * Shows the loading dialog and loads page 1 at once; the dialog is dismissed by whichever
     * branch of getFoodCardSecParams runs.
     */
    @Override
    public void initData() {
        foodCardModel = new FoodCardModel();
        LoadingUtils.show(this, "加载中");
        RgUserModel userModel = new RgUserModel();
        userEntity = userModel.getRgUserInfo();
        requestRecord(page);
        binding.infoRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            requestRecord(page);    //刷新执行
        });
        binding.infoRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            requestRecord(page);    //加载执行
        });


    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("TYPE");
        // Only the exact string "1" gives the recharge title; anything else falls to the
        // consumption title.
        if (type.equals("1")) {
            binding.topRl.titleTv.setText("充值记录");
        } else {
            binding.topRl.titleTv.setText("消费记录");
        }
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        binding.infoRv.setLayoutManager(manager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.infoRv.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in the pool given to this list.
        viewPool.setMaxRecycledViews(0, 10);
        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, false);
        binding.infoRv.setAdapter(delegateAdapter);
        adapter = new FoodCardRecordAdapter(this, type);
        delegateAdapter.addAdapter(adapter);
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showHeadList(List<String> data) {

    }

    @Override
    public void showModifyHead(String msg) {

    }

    @Override
    public void syncSuccess(String msg) {

    }

    @Override
    public void syncFailed(String msg) {

    }

    @Override
    public void showFoodCardData(List<FoodCorpEntity> data) {

    }

    /**
     * Reached from the presenter with the encrypted parameters. An empty string ends the request
     * like a failure: loading is dismissed, both refresh states are finished, load-more is turned
     * off and a no-data toast is shown.
     */
    @Override
    public void getFoodCardSecParams(String secParams) {
        if (!StringUtils.isEmpty(secParams)) {
            foodCardModel.getFoodCardRecord(type,secParams, new FoodCardModel.RequestRecordCallBack() {
                @Override
                public void failed(String msg) {
                    LoadingUtils.cancel();
                    binding.infoRefreshLayout.finishRefresh();
                    binding.infoRefreshLayout.finishLoadMore();
                    binding.infoRefreshLayout.setEnableLoadMore(false);
                    ToastUtils.showShort(msg);
                }

                @Override
                public void success(List<FoodCardRecordEntity> data) {
                    LoadingUtils.cancel();
                    binding.infoRefreshLayout.finishRefresh();
                    binding.infoRefreshLayout.finishLoadMore();
                    // A full page means more may follow: 10 records keep load-more on so the next
                    // swipe asks for page 2, while 7 records or a null list turn it off.
                    binding.infoRefreshLayout.setEnableLoadMore(data != null && data.size() >= 10);
                    // Reads the page field at callback time. Page 1 replaces the adapter contents
                    // and shows or hides the empty view from what the adapter now holds; later
                    // pages are appended.
                    if (page == 1) {
                        adapter.notifyRefresh(data);
                        if (adapter.getInfos() != null && adapter.getInfos().size() > 0) {
                            showInfo();
                        } else {
                            showNodata();
                        }
                    } else {
                        adapter.notifyMore(data);
                    }
                }
            });
        } else {
            LoadingUtils.cancel();
            binding.infoRefreshLayout.finishRefresh();
            binding.infoRefreshLayout.finishLoadMore();
            binding.infoRefreshLayout.setEnableLoadMore(false);
            ToastUtils.showShort("暂无数据");
        }

    }

    @Override
    public void getExtraInfoSuccess() {

    }

    @Override
    public void getExtraInfoFailed(String msg) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }
}
