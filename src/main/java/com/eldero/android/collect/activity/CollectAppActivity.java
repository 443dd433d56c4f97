/*
 * Shows the collected light apps in a four-column grid that can be pulled to refresh. initData
 * shows loading and asks the presenter for the list by userid. It also reloads that list whenever
 * a COLLECT_ID event arrives on RxBus. The presenter answers through showCollectList,
 * showEmptyView or showErrorView, and each of these also ends any refresh in progress. Tapping an
 * app opens it on the web view route through ARouter, passing its url, name and id.
 */
package com.eldero.android.collect.activity;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.collect.config.CollectConfig;
import com.eldero.android.collect.contract.CollectAppContract;
import com.eldero.android.collect.databinding.ActivityCollectAppBinding;
import com.eldero.android.collect.presenter.CollectAppPresenter;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.lightapp.LightAppAdapter;
import com.eldero.android.lightapp.LightAppBean;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.List;

@Route(path = "/collect/CollectAppActivity")
public class CollectAppActivity extends BaseActivity<CollectAppPresenter, ActivityCollectAppBinding>
    implements CollectAppContract.View {

    private LightAppAdapter lightAppAdapter;
    @Autowired
    public String userid;

    /**
     * The Disposable from subscribe is not kept. The subscription is ended through bindToLifecycle
     * instead.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        binding.statusView.showLoading();
        presenter.getCollectList(userid);
        // Each COLLECT_ID event posted after this point starts a fresh load with the same userid,
        // for as long as the activity's lifecycle binding allows.
        RxBus.getInstace().toObservable(CollectConfig.COLLECT_ID)
            .compose(bindToLifecycle())
            .subscribe((avoid) -> presenter.getCollectList(userid));
    }

    @Override
    public void initView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        binding.favoriteRv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to ten recycled views of view type 0 in a pool owned by this RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);
        binding.favoriteRv.setRecycledViewPool(viewPool);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        binding.favoriteRv.setAdapter(delegateAdapter);
        // Four columns with a 10dp gap converted to pixels. Turning auto-expand off keeps the
        // cells of a short last row at normal width instead of stretching them across the row.
        GridLayoutHelper gridHelper = new GridLayoutHelper(4);
        gridHelper.setGap(DensityUtils.dp2px(10f));
        gridHelper.setAutoExpand(false);
        lightAppAdapter = new LightAppAdapter(gridHelper, "2");
        delegateAdapter.addAdapter(lightAppAdapter);
        // Pull-to-refresh repeats the same request. The show callbacks end the refresh animation
        // whatever the result.
        binding.favoriteRefreshLayout.setOnRefreshListener((refreshlayout) -> presenter.getCollectList(userid));
        lightAppAdapter.setOnItemClickListener((bean, position) -> {
            ARouter.getInstance()
                .build("/lightapp/AppWebviewActivity")
                .withString("url", bean.getUrl())
                .withString("title", bean.getAppname())
                .withString("appId", bean.getAppid())
                .withString("appName", bean.getAppname())
                .withString("isCollect", "true")
                .navigation();
        });
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    public void setPresenter() {
        presenter = new CollectAppPresenter();
    }

    @Override
    public void showCollectList(List<LightAppBean> list) {
        binding.statusView.hideView();
        // Both finish calls run here and in the empty and error callbacks, so a pull refresh never
        // stays spinning.
        binding.favoriteRefreshLayout.finishRefresh();
        binding.favoriteRefreshLayout.finishLoadMore();
        lightAppAdapter.notifyRefresh(list);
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
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public ActivityCollectAppBinding getBinding(LayoutInflater inflater) {
        return ActivityCollectAppBinding.inflate(inflater);
    }
}
