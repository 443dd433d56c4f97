/*
 * Lists the light apps collected by the user named in the userid extra, using a LifeMoreAdapter in
 * a vertical RecyclerView inside a refresh layout. The collected list is requested when data is
 * initialised, again on each pull to refresh, and again whenever a "collect" event arrives on
 * RxBus while the screen is alive. The presenter answers through showCollectList, showEmptyView or
 * showErrorView, and each of these updates the status view and stops any running refresh or
 * load-more animation.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.collect.contract.CollectAppContract;
import com.eldero.android.collect.presenter.CollectAppPresenter;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.lightapp.LightAppBean;
import com.eldero.android.product.databinding.RgCollectAppActivityBinding;
import com.eldero.android.product.rgapp.number.adapter.LifeMoreAdapter;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/rgapp/user/RgCollectAppActivity")
public class RgCollectAppActivity extends BaseActivity<CollectAppPresenter, RgCollectAppActivityBinding> implements CollectAppContract.View {
    private LifeMoreAdapter lightAppAdapter;
    /**
     * Backing list reused across results: it is cleared and refilled on every showCollectList
     * call.
     */
    private ArrayList<LightAppBean> lightAppBeans = new ArrayList<>();
    /**
     * Filled from the "userid" intent extra by the ARouter injector; it stays null when the extra
     * is missing.
     */
    @Autowired
    public String userid;

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        binding.statusView.showLoading();
        presenter.getCollectList(userid);
        // Any message on the "collect" channel triggers a reload, and its contents are ignored.
        // bindToLifecycle ends the subscription with the activity. The returned Disposable is not
        // kept, hence the lint suppression.
        RxBus.getInstace().toObservable("collect").compose(bindToLifecycle()).subscribe(message -> presenter.getCollectList(userid));
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.favoriteRv.setLayoutManager(layoutManager);
        lightAppAdapter = new LifeMoreAdapter(this, new ArrayList<>(), new ArrayList<>(), "life");
        binding.favoriteRv.setAdapter(lightAppAdapter);
        // Pulling to refresh reloads the collected apps
        binding.favoriteRefreshLayout.setOnRefreshListener(refreshLayout -> presenter.getCollectList(userid));
        binding.topRl.leftIv.setOnClickListener(v -> onBackPressed());
        binding.topRl.titleTv.setText("我的应用");
    }

    @Override
    public void setPresenter() {
        presenter = new CollectAppPresenter();
    }

    @Override
    public void showCollectList(List<LightAppBean> data) {
        binding.statusView.hideView();
        binding.favoriteRefreshLayout.finishRefresh();
        binding.favoriteRefreshLayout.finishLoadMore();
        // Null or empty data still empties the adapter, so an old list is never left on screen;
        // the status view is hidden either way.
        lightAppBeans.clear();
        if(data!= null && data.size()>0) {
            lightAppBeans.addAll(data);
            lightAppAdapter.notifyLifeData(lightAppBeans);
        }else{
            lightAppAdapter.notifyLifeData(new ArrayList<>());
        }
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
        binding.favoriteRefreshLayout.finishRefresh();
        binding.favoriteRefreshLayout.finishLoadMore();
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
        binding.favoriteRefreshLayout.finishRefresh();
        binding.favoriteRefreshLayout.finishLoadMore();
    }

    @Override
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public RgCollectAppActivityBinding getBinding(LayoutInflater inflater) {
        return RgCollectAppActivityBinding.inflate(inflater);
    }
}
