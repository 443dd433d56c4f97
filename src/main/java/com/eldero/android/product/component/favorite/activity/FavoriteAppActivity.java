/*
 * Shows a user's collected light apps in a four-column grid. The user id arrives as an intent
 * extra written by intentActivity and is read in initView. CollectAppPresenter loads the
 * collection for that id at start, on pull-to-refresh, and on each "collect" event from RxBus.
 * Results come back through showCollectionList or showEmptyView, and both end the refresh
 * animation. Tapping an app opens it in AppWebviewActivity.
 */
package com.eldero.android.product.component.favorite.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.component.favorite.presenter.CollectAppPresenter;
import com.eldero.android.product.component.favorite.view.CollectAppView;
import com.eldero.android.product.component.lightapp.AppWebviewActivity;
import com.eldero.android.product.component.lightapp.LightAppAdapter;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @description 应用收藏界面
 */
public class FavoriteAppActivity extends BaseActivity<CollectAppPresenter> implements CollectAppView {
    /**
     * Intent extra key shared by intentActivity, which writes the id, and initView, which reads
     * it.
     */
    public static final String USERID = "userid";

    @BindView(R.id.favorite_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.favorite_rv)
    RecyclerView favoriteRv;
    private LightAppAdapter adapter;
    private String userId;

    public static void intentActivity(Activity activity, String userId) {
        Intent intent = new Intent();
        intent.setClass(activity, FavoriteAppActivity.class);
        intent.putExtra(USERID, userId);
        activity.startActivity(intent);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        presenter.loadCollection(userId);
        //监听应用收藏状态的改变
        RxBus.getInstance().toObservable("collect").compose(bindToLifecycle()).subscribe(event -> {
            presenter.loadCollection(userId);
        });
    }

    @Override
    protected void initView() {
        // Without an intent, userId stays null, and that null is what the presenter receives.
        if (getIntent() != null) {
            userId = getIntent().getStringExtra(USERID);
        }

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        favoriteRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to ten recycled views of view type 0 in this list's own pool.
        viewPool.setMaxRecycledViews(0, 10);
        favoriteRv.setRecycledViewPool(viewPool);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        favoriteRv.setAdapter(delegateAdapter);

        GridLayoutHelper gridHelper = new GridLayoutHelper(4);
        gridHelper.setGap(DensityUtils.dp2px(10));
        // Four columns with a 10 dp gap; with auto-expand off, items in a short last row keep
        // their normal width.
        gridHelper.setAutoExpand(false);
        adapter = new LightAppAdapter(gridHelper, "2");
        delegateAdapter.addAdapter(adapter);

        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadCollection(userId));
        adapter.setOnItemClickListener((item, position) -> {
            AppWebviewActivity.intentActivity(this, item.getUrl(), item.getTitle(), "", "", item.getAppId(), item.getTitle(), "true");
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.favorite_app_activity;
    }

    @Override
    public void setPresenter() {
        presenter = new CollectAppPresenter();
    }

    @Override
    public void showEmptyView() {
        findViewById(R.id.nodata_exp).setVisibility(View.VISIBLE);
        // Ends a pull-to-refresh that may still be spinning, because this is one of the two ways a
        // load reports back.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showCollectionList(List<LightAppBean> list) {
        adapter.setItems(list);
        refreshLayout.finishRefresh();
        // An empty list leaves the no-data view as it was; only showEmptyView makes it visible.
        if (!list.isEmpty()) {
            findViewById(R.id.nodata_exp).setVisibility(View.GONE);
        }

    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.show(msg);
    }

}
