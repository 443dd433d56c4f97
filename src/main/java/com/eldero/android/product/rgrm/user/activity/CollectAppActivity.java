/*
 * Shows the apps a user has collected as a vertical list with pull-to-refresh, loaded through
 * CollectAppPresenter for the user id passed in the launch intent. The presenter answers through
 * showCollectionList or toastMessage, and both stop the loading dialog and the refresh spinner.
 * The list reloads on first display, on each pull and on each "collect" event posted on RxBus.
 */
package com.eldero.android.product.rgrm.user.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.favorite.view.CollectAppView;
import com.eldero.android.product.component.favorite.presenter.CollectAppPresenter;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.life.adapter.LifeMoreAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CollectAppActivity extends BaseActivity<CollectAppPresenter> implements CollectAppView {
  /**
   * Extra key that intentActivity writes and initView reads back, so both must keep using this
   * constant.
   */
  public static final String USERID = "userid";
  @BindView(R.id.favorite_rv)
  RecyclerView favoriteRv;
  @BindView(R.id.left_iv)
  ImageView left_iv;
  @BindView(R.id.title_tv)
  TextView title_tv;
  @BindView(R.id.favorite_refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.nodata_exp)
  EmptyExpection nodata_exp;
  private LifeMoreAdapter adapter;
  private JmTipDialog loadingDialog;
  /**
   * Owned copy handed to the adapter; it is cleared and refilled on each result so the adapter
   * keeps one list.
   */
  private ArrayList<LightAppBean> collectionList = new ArrayList<>();
  private String userId;

  public static void intentActivity(Activity context, String userId) {
    Intent intent = new Intent();
    intent.setClass(context, CollectAppActivity.class);
    intent.putExtra(USERID, userId);
    context.startActivity(intent);
  }

  @SuppressLint("CheckResult")
  @Override
  protected void initData() {
    if (loadingDialog != null) {
      loadingDialog.show();
    }
    // Uses the userId read in initView, so initView must have run before this.
    presenter.loadCollectionList(userId);
    RxBus.getInstance()
        .toObservable("collect")
        .compose(bindToLifecycle())
        .subscribe(o -> presenter.loadCollectionList(userId));
  }

  @Override
  protected void initView() {
    title_tv.setText("我的应用");

    left_iv.setOnClickListener(v -> onBackPressed());
    if (getIntent() != null) {
      userId = getIntent().getStringExtra(USERID);
    }

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    favoriteRv.setLayoutManager(linearLayoutManager);
    // Starts empty; rows arrive through setAppList in showCollectionList.
    adapter = new LifeMoreAdapter(this, new ArrayList<>(), new ArrayList<>(), "life");
    favoriteRv.setAdapter(adapter);

    refreshLayout.setOnRefreshListener(refreshlayout -> presenter.loadCollectionList(userId));
    JmTipDialog.Builder builder = new JmTipDialog.Builder(this);
    builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
    builder.setTipWord("加载中");
    loadingDialog = builder.create(true);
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
  public void toastMessage(String msg) {
    // Ends the same loading state as showCollectionList, so the dialog and pull spinner do not
    // stay up when a message arrives instead of a list.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    refreshLayout.finishRefresh();
    ToastUtils.showToast(msg);
  }

  @Override
  public void showEmptyView() {

  }

  @Override
  public void showCollectionList(List<LightAppBean> collectionList) {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    refreshLayout.finishRefresh();
    // Cleared before the check so a null or empty result also removes the rows shown before; for
    // example, five old apps and an empty reply leave zero rows and the empty view.
    this.collectionList.clear();
    if (collectionList != null && collectionList.size() > 0) {
      nodata_exp.setVisibility(View.GONE);
      this.collectionList.addAll(collectionList);
      adapter.setAppList(this.collectionList);
    } else {
      nodata_exp.setVisibility(View.VISIBLE);
      adapter.setAppList(this.collectionList);
    }
  }
}
