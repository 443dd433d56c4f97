/*
 * Binds a toolbar, a refresh layout, a RecyclerView, a search bar, a prompt and an empty view from
 * its layout. Every lifecycle hook and every InfoListView callback has an empty body, so no data
 * is ever loaded or shown, and the bound views keep the state the layout gives them.
 */
package com.eldero.android.product.component.infolist.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class InfoListBannerNewFragment extends BaseFragment<InfoListPresenter> implements InfoListView {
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
    * Fragments need a public no-argument constructor so the framework can recreate them.
    */
   public InfoListBannerNewFragment() {

   }

   @Override
   protected int getLayoutId() {
      // This layout must contain all six ids bound by the ViewBinding class, or binding throws.
      return R.layout.infolist_new_fragment_banner;
   }

   @Override
   protected void beforeInitView() {

   }

   @Override
   protected void initView() {

   }

   @Override
   protected void initData() {

   }

   @Override
   protected void afterInitData() {

   }

   @Override
   public void releaseVideo() {

   }

   /**
    * The presenter field is never assigned here.
    */
   @Override
   public void setPresenter() {

   }

   /**
    * Presenter results are accepted and ignored, as are the other view callbacks below.
    */
   @Override
   public void showInfoList(List<InfoBean> infoList) {

   }

   @Override
   public void showTopBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {

   }

   @Override
   public void showMoreInfoList(List<InfoBean> infoList) {

   }

   @Override
   public void showBottomBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {

   }

   @Override
   public void showRefreshList(List<InfoBean> infoList) {

   }

   @Override
   public void showRefreshError() {

   }

   @Override
   public void showMoreError() {

   }

   @Override
   public void showTopMessage(String str) {

   }
}
