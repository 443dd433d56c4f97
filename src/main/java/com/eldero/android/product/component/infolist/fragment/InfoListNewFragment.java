/*
 * Shows InfoBean items in a RecyclerView laid out by vlayout's VirtualLayoutManager through a
 * DelegateAdapter. When commonType is "5" it uses a two-column InfoListGridAdapter; otherwise it
 * uses a linear InfoListNewAdapter. Only the chosen adapter is created, and every method that
 * touches an adapter branches on the same test. SmartRefreshLayout's pull-to-refresh and load-more
 * send requests to the InfoListPresenter. The InfoListView callbacks end the refresh and load
 * animations, feed the active adapter, and switch between the loading dialog, the list and the
 * empty view. Arguments are packed by newInstance and read in initView.
 */
package com.eldero.android.product.component.infolist.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.component.infolist.adapter.InfoListGridAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListNewAdapter;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class InfoListNewFragment extends BaseFragment<InfoListPresenter> implements InfoListView {
   @BindView(R.id.toolbar)
   HomeToolBar mHomeToolBar;
   @BindView(R.id.info_refresh_layout)
   SmartRefreshLayout refreshLayout;
   @BindView(R.id.info_rv)
   RecyclerView infoRv;

   @BindView(R.id.search_rl)
   RelativeLayout searchRl;
   @BindView(R.id.list_topmessage)
   TopPromptMessage listtopmessage;
   @BindView(R.id.nodata_exp)
   EmptyExpection nodataExp;


   /**
    * Key for all presenter requests; it is null when no arguments bundle exists.
    */
   private String resourceId;
   /**
    * "5" selects the grid layout; any other value, including the empty default or null, selects
    * the linear list.
    */
   private String commonType;
   private int searchFlag;
   private boolean showToolbar;
   /**
    * Only one of newAdapter and gridAdapter is non-null, chosen by commonType in initView; any
    * code using them must take the same "5" branch.
    */
   private InfoListNewAdapter newAdapter;
   private InfoListGridAdapter gridAdapter;
   /**
    * Built at the end of initView, shown in initData and dismissed by hideLoading or
    * showEmptyView.
    */
   private JmTipDialog progressDialog;
   private DelegateAdapter delegateAdapter;

   public InfoListNewFragment() {

   }

   public static InfoListNewFragment newInstance(String resourceId, String commonType, int searchFlag) {
      // The three-argument form always hides the toolbar.
      return newInstance(resourceId, commonType, searchFlag, false);
   }

   /**
    * These bundle keys must match the ones initView reads back.
    */
   public static InfoListNewFragment newInstance(String resourceId, String commonType, int searchFlag, boolean showToolbar) {
      Bundle bundle = new Bundle();
      bundle.putString("RESOURCE_ID", resourceId);
      bundle.putString("COMMON_TYPE", commonType);
      bundle.putInt("IS_SEARCH", searchFlag);
      bundle.putBoolean("showToolbar", showToolbar);
      InfoListNewFragment infoListFragment = new InfoListNewFragment();
      infoListFragment.setArguments(bundle);
      return infoListFragment;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.infolist_new_fragment;
   }

   @Override
   protected void beforeInitView() {

   }

   @Override
   protected void initView() {
      Bundle bundle = getArguments();
      if (bundle != null) {
         resourceId = bundle.getString("RESOURCE_ID", "");
         commonType = bundle.getString("COMMON_TYPE", "");
         searchFlag = bundle.getInt("IS_SEARCH", 0);
         showToolbar = bundle.getBoolean("showToolbar", false);
      }
      // The toolbar is shown only when newInstance was given true.
      mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
      searchRl.setVisibility(searchFlag != 0 ? View.VISIBLE : View.GONE);
      if ("5".equals(commonType)) {
         // Two columns, with 12dp left and right padding, 10dp top and bottom padding, and 10dp
         // gaps between rows and columns, each converted to pixels by DensityUtils.dp2px.
         GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
         int space = DensityUtils.dp2px(12.0F);
         int hspace = DensityUtils.dp2px(10.0F);
         gridLayoutHelper.setPadding(space, hspace, space, hspace);
         gridLayoutHelper.setVGap(DensityUtils.dp2px(10f));
         gridLayoutHelper.setHGap(DensityUtils.dp2px(10f));
         gridLayoutHelper.setAutoExpand(false);
         gridAdapter = new InfoListGridAdapter(gridLayoutHelper);
      } else {
         LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
         newAdapter = new InfoListNewAdapter(layoutHelper, getActivity());
      }
      final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
      infoRv.setLayoutManager(layoutManager);
      final RecyclerView.RecycledViewPool viewCache = new RecyclerView.RecycledViewPool();
      infoRv.setRecycledViewPool(viewCache);
      // The shared pool keeps at most 10 recycled views of view type 0.
      viewCache.setMaxRecycledViews(0, 10);
      delegateAdapter = new DelegateAdapter(layoutManager, true);
      infoRv.setAdapter(delegateAdapter);
      // The DelegateAdapter gets exactly one child adapter, so the whole list uses a single layout
      // helper.
      if ("5".equals(commonType)) {
         delegateAdapter.addAdapter(gridAdapter);
      } else {
         delegateAdapter.addAdapter(newAdapter);
      }

      //刷新
      refreshLayout.setOnRefreshListener(refreshlayout -> presenter.refreshInfoList(resourceId, AppConfig.SITE_ID,false));

      //加载更多
      refreshLayout.setOnLoadMoreListener(refreshlayout -> {
         // A blank InfoBean is used when the active adapter is empty, so the request still goes
         // out with whatever that bean's getters return.
         InfoBean info = new InfoBean();
         if ("5".equals(commonType)) {
            if (gridAdapter.getItems().size() > 0) {
               // With 20 loaded items this picks index 19, the last one, as the paging cursor.
               info = gridAdapter.getItems().get(gridAdapter.getItemCount() - 1);

            }
         } else {
            if (newAdapter.getItems().size() > 0) {
               info = newAdapter.getItems().get(newAdapter.getItemCount() - 1);
            }
         }
         String viewCount = String.valueOf(info.getViewCount());
         String displayTime = String.valueOf(info.getReadCount());
         String displayType = info.getType();
         // The read count goes second, in displayTime, followed by the view count, the type and
         // the constant 2.
         presenter.loadMoreInfoList(resourceId, displayTime, viewCount, displayType, 2, AppConfig.SITE_ID);
      });

      //点击监听
      if ("5".equals(commonType)) {
         // Clicks open the detail screen for the single item, with an empty string as the third
         // argument.
         gridAdapter.setOnItemClickListener((item, position) -> InfoDetailLauncher.open(getActivity(), item, ""));
      } else {
         newAdapter.setOnItemClickListener((bean, position) -> InfoDetailLauncher.open(getActivity(), bean, ""));
      }
      JmTipDialog.Builder mBuilder = new JmTipDialog.Builder(getContext());
      mBuilder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
      // The tip text means "Loading".
      mBuilder.setTipWord("加载中");
      progressDialog = mBuilder.create();
   }

   @Override
   protected void initData() {
      // The dialog is shown and the empty view hidden before both requests go out; whichever
      // result callback arrives dismisses the dialog.
      progressDialog.show();
      nodataExp.setVisibility(View.GONE);
      // Both a load and a refresh are requested, so results can arrive through both showInfoList
      // and showRefreshList.
      presenter.loadInfoList(resourceId, AppConfig.SITE_ID, false);
      presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false);
   }

   @Override
   protected void afterInitData() {

   }

   @Override
   public void releaseVideo() {
      // Only the linear adapter's path stops playback: all Jzvd players are released and the
      // adapter is told to pause.
      if (!"5".equals(commonType)) {
         Jzvd.releaseAllVideos();
         newAdapter.pausePlayback();
      }
   }

   @Override
   public void onDestroyView() {
      // newAdapter is null on the "5" path.
      if (newAdapter != null) {
         // Releases the adapter before the base class tears down the view.
         newAdapter.release();
      }
      super.onDestroyView();
   }

   @Override
   public void setPresenter() {
      presenter = new InfoListPresenter();
   }

   @Override
   public void showInfoList(List<InfoBean> infoList) {
      // Always hides the empty view, even for an empty list, unlike showRefreshList which checks
      // the count.
      hideLoading();
      if ("5".equals(commonType)) {
         gridAdapter.setItems(infoList);
      } else {
         newAdapter.setItems(infoList);
      }
   }

   @Override
   public void showTopBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {

   }

   @Override
   public void showMoreInfoList(List<InfoBean> infoList) {
      // Ends both animations and resets the no-more-data state so further load-more can trigger,
      // then appends the page.
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      refreshLayout.setNoMoreData(false);
      if ("5".equals(commonType)) {
         gridAdapter.addItems(infoList);
      } else {
         newAdapter.addItems(infoList);
      }
   }

   @Override
   public void showBottomBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {

   }

   @Override
   public void showRefreshList(List<InfoBean> infoList) {
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      refreshLayout.setNoMoreData(false);
      if ("5".equals(commonType)) {
         gridAdapter.setItems(infoList);
         // A null or empty item list after setItems shows the empty view; any item hides it.
         // Either way the dialog is dismissed.
         if (gridAdapter.getItems() != null && gridAdapter.getItems().size() > 0) {
            hideLoading();
         } else {
            showEmptyView();
         }
      } else {
         newAdapter.setItems(infoList);
         if (newAdapter.getItems() != null && newAdapter.getItems().size() > 0) {
            hideLoading();
         } else {
            showEmptyView();
         }
      }
   }

   private void hideLoading() {
      // Dismisses the loading dialog and hides the empty view whatever the data.
      progressDialog.dismiss();
      nodataExp.setVisibility(View.GONE);
   }

   private void showEmptyView() {
      // Dismisses the loading dialog and shows the empty view.
      progressDialog.dismiss();
      nodataExp.setVisibility(View.VISIBLE);
   }

   @Override
   public void showRefreshError() {
      // A failed refresh keeps the items already loaded and shows the empty view only when the
      // active adapter holds none.
      if ("5".equals(commonType)) {
         if (gridAdapter.getItems() != null && gridAdapter.getItems().size() > 0) {
            hideLoading();
         } else {
            showEmptyView();
         }
      } else {
         if (newAdapter.getItems() != null && newAdapter.getItems().size() > 0) {
            hideLoading();
         } else {
            showEmptyView();
         }
      }
      // The animations are ended after the view state is updated, on both the success and failure
      // paths.
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      refreshLayout.setNoMoreData(false);
   }

   @Override
   public void showMoreError() {
      // Only a lost connection produces a toast; other load-more failures just end the animations.
      if (!NetworkUtils.isConnected()) {
         ToastUtils.showShort(R.string.net_error);
      }
      refreshLayout.finishRefresh();
      refreshLayout.finishLoadMore();
      refreshLayout.setNoMoreData(false);
   }

   @Override
   public void showTopMessage(String str) {
      listtopmessage.setVisibility(View.VISIBLE);
      listtopmessage.showview(R.color.prompt_text_color1, 0, str, R.color.prompt_text_color2,
              0);
      // Posts through the prompt view itself and hides the prompt 2000 ms later.
      listtopmessage.postDelayed(() -> {
         listtopmessage.setVisibility(View.GONE);
      }, 2000L);
   }
}
