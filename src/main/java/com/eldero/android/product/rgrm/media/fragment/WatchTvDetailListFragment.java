/*
 * Shows a pull-to-refresh list of InfoBean items for one resource id, fed by an InfoListPresenter
 * that answers through the InfoListView callbacks. The COMMON_TYPE argument decides once, in
 * initView, which of two adapters sits in the DelegateAdapter and what a tap opens. Every later
 * callback branches on the same string: "0" means infoListAdapter and any other value means
 * culturalAdapter. initData needs the loading dialog that initView builds, so initView must run
 * first. Full loads go through setItems, load-more replies through addItems, and each reply stops
 * the refresh layout's spinners and then picks the content or the empty view.
 */
package com.eldero.android.product.rgrm.media.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.rgrm.home.adapter.CulturalRgAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeInfoListNewAdapter;
import com.eldero.android.product.rgrm.intent.NewArticleWebActivity;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class WatchTvDetailListFragment extends BaseFragment<InfoListPresenter> implements InfoListView {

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
    private String resourceId;
    private boolean showToolbar;
    private DelegateAdapter delegateAdapter;
    private JmTipDialog progressDialog;
    private HomeInfoListNewAdapter infoListAdapter;
    private CulturalRgAdapter culturalAdapter;
    private int isSearch;//是否展示首页的搜索条  0不展示  1展示
    /**
     * Stays "" when no arguments arrive, and "" is not "0", so everything then routes to
     * culturalAdapter.
     */
    private String commonType = "";
    /**
     * Passes false for showToolbar, so fragments made here start with the toolbar hidden.
     */
    public static WatchTvDetailListFragment newInstance(String resourceId, String commonType, int isSearch) {
        return newInstance(resourceId,commonType,isSearch, false);
    }

    /**
     * The keys written here must match the ones initView reads back; a key it cannot find falls to
     * that read's default.
     */
    public static WatchTvDetailListFragment newInstance(String resourceId, String commonType, int isSearch, boolean showToolbar) {
        Bundle args = new Bundle();
        args.putString("RESOURCE_ID", resourceId);
        args.putString("COMMON_TYPE", commonType);
        args.putInt("IS_SEARCH", isSearch);
        args.putBoolean("showToolbar", showToolbar);
        WatchTvDetailListFragment fragment = new WatchTvDetailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_new_fragment;
    }

    @Override
    protected void prepareParams() {

    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            // getString with a default also returns the default for a stored null, so when
            // arguments exist resourceId and commonType are never null.
            resourceId = args.getString("RESOURCE_ID", "");
            isSearch = args.getInt("IS_SEARCH", 0);
            showToolbar = args.getBoolean("showToolbar", false);
            commonType = args.getString("COMMON_TYPE", "");
        }
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        // Any isSearch other than 0 shows the search bar, not only 1.
        searchRl.setVisibility(isSearch == 0 ? View.GONE : View.VISIBLE);
        infoListAdapter = new HomeInfoListNewAdapter(new LinearLayoutHelper(), getActivity());
        culturalAdapter = new CulturalRgAdapter(new LinearLayoutHelper(), getActivity());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        infoRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        // Lets the pool keep up to ten recycled holders of view type 0 for reuse while scrolling.
        viewPool.setMaxRecycledViews(0, 10);
        delegateAdapter = new DelegateAdapter(layoutManager,true);
        infoRv.setAdapter(delegateAdapter);
        // Only one of the two adapters is attached, and the choice holds for this view's lifetime;
        // the other adapter is built but never shown.
        if (commonType.equals("0")) {
            delegateAdapter.addAdapter(infoListAdapter);
        } else {
            delegateAdapter.addAdapter(culturalAdapter);
        }
        // A pull re-requests the first page; the reply comes back in showRefreshList or
        // showRefreshError.
        refreshLayout.setOnRefreshListener(refreshlayout -> presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false));

        //加载更多事件
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            String typeName;
            String readCount;
            String viewcount;
            // The last shown item is the paging cursor. With an empty list, a new InfoBean's own
            // values are sent instead.
            InfoBean bean = new InfoBean();
            if (commonType.equals("0")) {
                if (infoListAdapter.getItems().size() > 0) {
                    // getItemCount() - 1 picks the tail: with 20 items shown, index 19 supplies
                    // the cursor.
                    bean = infoListAdapter.getItems().get(infoListAdapter.getItemCount() - 1);
                }
            } else {
                if (culturalAdapter.getItems().size() > 0) {
                    bean = culturalAdapter.getItems().get(culturalAdapter.getItemCount() - 1);
                }
            }
            viewcount = String.valueOf(bean.getViewCount());
            readCount = String.valueOf(bean.getReadCount());
            typeName = bean.getType();
            // The reply comes back in showMoreInfoList, which appends, or in showMoreError.
            presenter.loadMoreInfoList(resourceId, readCount, viewcount, typeName, 2, AppConfig.SITE_ID);
        });

        if (commonType.equals("0")) {
            // In "0" mode a tap opens ArticleActivity with the whole item. The other branch passes
            // NewArticleWebActivity only the item's type name and three empty strings.
            infoListAdapter.setOnItemClickListener((item, pst) -> ArticleActivity.intentArticle(getContext(), item,
                    "6", item.getTypeName(), item.getImageList(), ""));
        } else {
            culturalAdapter.setOnItemClickListener((item, pst) -> NewArticleWebActivity.intentActivity(getActivity(), item.getTypeName(), "",
                    "", ""));
        }

        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        // Built once and reused: initData shows it, and showContent and showEmpty dismiss it.
        progressDialog = builder.create();
    }



    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        progressDialog.show();
        nodataExp.setVisibility(View.GONE);
        // Both requests use the same resource id and site id. Replies reach showRefreshList, where
        // showInfoList also forwards, and both paths call setItems, so the reply that lands later
        // decides what is shown.
        presenter.loadInfoList(resourceId, AppConfig.SITE_ID, true);
        presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false);

    }

    private void showContent() {
        progressDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }

    private void showEmpty() {
        progressDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }


    public void refreshView() {
    }

    @Override
    public void onDestroyView() {
        // Only infoListAdapter is released, and this happens before the superclass tears the view
        // down.
        infoListAdapter.release();
        super.onDestroyView();
    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    @Override
    public void showRefreshList(List<InfoBean> lists) {
        // Ends both spinners and clears the no-more-data flag, so load more stays usable whichever
        // gesture led here.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        if (commonType.equals("0")) {
            infoListAdapter.setItems(lists);
        } else {
            culturalAdapter.setItems(lists);
        }
        if (commonType.equals("0")) {
            // The check runs on the adapter after setItems, so a null or empty reply shows the
            // empty view and a reply of 5 items shows content.
            if (infoListAdapter.getItems() != null && infoListAdapter.getItems().size() > 0) {
                showContent();
            } else {
                showEmpty();
            }
        } else {
            if (culturalAdapter.getItems() != null && culturalAdapter.getItems().size() > 0) {
                showContent();
            } else {
                showEmpty();
            }
        }
    }

    @Override
    public void showRefreshError() {
        // A failed refresh keeps what is already listed: with 15 items the list stays, and with
        // none the empty view appears.
        if (commonType.equals("0")) {
            if (infoListAdapter.getItems() != null && infoListAdapter.getItems().size() > 0) {
                showContent();
            } else {
                showEmpty();
            }
        } else {
            if (culturalAdapter.getItems() != null && culturalAdapter.getItems().size() > 0) {
                showContent();
            } else {
                showEmpty();
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }

    @Override
    public void showMoreInfoList(List<InfoBean> lists) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
        if (commonType.equals("0")) {
            // Appends without touching the empty view or the dialog, so an empty page leaves the
            // screen as it was.
            infoListAdapter.addItems(lists);
        } else {
            culturalAdapter.addItems(lists);
        }
    }

    @Override
    public void showMoreError() {
        // A toast appears only when the device is offline; any other failure just stops the
        // spinners.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setNoMoreData(false);
    }


    @Override
    public void showTopBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {
        // Only the image list is used; titles and URLs are dropped.
        showBannerList(imglist);
    }

    public void showBannerList(List<InfoBean> lists) {
        // Dismisses the dialog first, then replaces the list with the banner items through
        // setItems.
        showContent();
        if (commonType.equals("0")) {
            infoListAdapter.setItems(lists);
        } else {
            culturalAdapter.setItems(lists);
        }
    }

    @Override
    public void showTopMessage(String title) {
        listtopmessage.setVisibility(View.VISIBLE);
        listtopmessage.showview(R.color.prompt_text_color1, 0, title , R.color.prompt_text_color2, 0);
        // Hides the prompt again after 2000 ms through a runnable posted on the prompt view
        // itself.
        listtopmessage.postDelayed(() -> listtopmessage.setVisibility(View.GONE), 2000);
    }

    public void showExtendList(List<InfoBean> lists, List<String> extendList, List<String> keywordList) {

    }

    public void showMoreExtendList(List<InfoBean> lists, List<String> extendList, List<String> keywordList) {

    }

    @Override
    public void showInfoList(List<InfoBean> infoList) {
        // A first load takes the same path as a pull-to-refresh reply.
        showRefreshList(infoList);
    }

    @Override
    public void showBottomBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {
    }

    @Override
    public void releaseVideo() {
    }
}
