/*
 * Shows a waterfall (staggered) list of InfoBean items for one resource id, and optionally a
 * search bar. initView reads the launch arguments, wires the list's refresh, load-more and click
 * listeners, and builds the loading dialog that initData then shows before asking
 * InfoListPresenter for data. The presenter answers through the InfoListView callbacks: refresh
 * results replace the adapter contents, load-more results are appended, and each callback ends the
 * list's pending refresh or load-more state. An empty adapter after a refresh, or after a failed
 * refresh, switches the screen to the empty-state view.
 */
package com.eldero.android.product.component.infolist.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.component.infolist.adapter.InfoListAdapter2;
import com.eldero.android.product.widget.TopPromptMessage;
import com.eldero.android.product.widget.waterfall.WaterfallListView;

import java.util.List;

/**
 * 瀑布流
 */
public class InfoListStaggeredFragment extends BaseFragment<InfoListPresenter> implements InfoListView {

    @BindView(R.id.waterfall_list)
    WaterfallListView infoLv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.list_topmessage)
    TopPromptMessage listtopmessage;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;

    private JmTipDialog loadingDialog;
    /**
     * Search flag read from arguments: 0 (also the default when the argument is missing) hides the
     * search bar, and any other value shows it.
     */
    private int isSearch;
    private String resourceId;

    private InfoListAdapter2 adapter;

    /**
     * Packs the resource id and search flag into the fragment's arguments, where initView reads
     * them back under the same "RESOURCE_ID" and "IS_SEARCH" keys.
     */
    public static InfoListStaggeredFragment newInstance(String resourceId, int isSearch) {
        Bundle arguments = new Bundle();
        arguments.putString("RESOURCE_ID", resourceId);
        arguments.putInt("IS_SEARCH", isSearch);
        InfoListStaggeredFragment fragment = new InfoListStaggeredFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_staggered_fragment;
    }

    @Override
    protected void prepareParams() {

    }

    @Override
    protected void initView() {
        // With no arguments bundle, resourceId stays null and isSearch stays 0, so the requests
        // below go out with a null resource id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            resourceId = bundle.getString("RESOURCE_ID", "");
            isSearch = bundle.getInt("IS_SEARCH", 0);
        }
        searchRl.setVisibility(isSearch == 0 ? View.GONE : View.VISIBLE);
        infoLv.setCanRefresh(true);
        infoLv.setCanLoadMore(true);
        infoLv.setAutoLoadMore(true);
        adapter = new InfoListAdapter2(getActivity());
        infoLv.setAdapter(adapter);
        infoLv.setOnRefreshListener(() -> {
            //下拉刷新
            presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false);
        });
        // Load-more pages from the last item shown: its view count, read count and type become the
        // cursor values passed to the presenter. With an empty adapter no request is sent, and the
        // spinner is closed at once so the list is not left waiting.
        infoLv.setOnLoadListener(() -> {
            //加载更多
            if (adapter.getList().size() > 0) {
                InfoBean lastBean = adapter.getList().get(adapter.getCount() - 1);
                String firstTime = String.valueOf(lastBean.getViewCount());
                String listTime = String.valueOf(lastBean.getReadCount());
                String infoType = lastBean.getType();
                presenter.loadMoreInfoList(resourceId, listTime, firstTime, infoType, 2, AppConfig.SITE_ID);
            } else {
                infoLv.onLoadMoreComplete();
            }
        });
        infoLv.setOnItemClickListener((parent, view, position, id) -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            //点击事件
            InfoDetailLauncher.launch(getActivity(), adapter.getList().get(position - 1), "");
        });
        // The dialog is created here because initData shows it, so initView has to run before
        // initData.
        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
    }

    @Override
    protected void initData() {
        // Hides any earlier empty view and shows the spinner, then asks the presenter both to load
        // and to refresh the list; the replies dismiss the dialog through hideLoadingState or
        // showEmptyState.
        loadingDialog.show();
        nodataExp.setVisibility(View.GONE);
        presenter.loadInfoList(resourceId, AppConfig.SITE_ID, false);
        presenter.refreshInfoList(resourceId, AppConfig.SITE_ID, false);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    private void hideLoadingState() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }

    /**
     * The banner hides itself 2000 ms after each call through a delayed post on the banner view.
     */
    @Override
    public void showTopMessage(String message) {
        listtopmessage.setVisibility(View.VISIBLE);
        listtopmessage.showview(R.color.prompt_text_color1, 0, message, R.color.prompt_text_color2, 0);
        listtopmessage.postDelayed(() -> listtopmessage.setVisibility(View.GONE), 2000);
    }

    /**
     * Both the refresh and load-more indicators are closed, because this reply can end either one.
     * The empty check runs on the adapter after notifyRefresh, so it reflects the new list.
     */
    @Override
    public void showRefreshList(List<InfoBean> lastList) {
        //加载成功
        infoLv.setLoadFailed(false);
        infoLv.onRefreshComplete();
        infoLv.onLoadMoreComplete();
        adapter.notifyRefresh(lastList);
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            hideLoadingState();
        } else {
            showEmptyState();
        }
    }

    /**
     * A null or empty page counts as the end of the data: the user sees a toast and the list is
     * marked load-failed. A non-empty page clears that mark and is appended.
     */
    @Override
    public void showMoreInfoList(List<InfoBean> list) {
        if (list != null && list.size() > 0) {
            infoLv.setLoadFailed(false);
        } else {
            ToastUtils.showShort("没有更多内容");
            infoLv.setLoadFailed(true);
        }
        infoLv.onLoadMoreComplete();
        adapter.notifyMore(list);
    }

    /**
     * Keeps whatever the adapter already holds; the empty view appears only if nothing was loaded
     * before the failure.
     */
    @Override
    public void showRefreshError() {
        //刷新失败
        infoLv.setLoadFailed(false);
        infoLv.onRefreshComplete();
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            hideLoadingState();
        } else {
            showEmptyState();
        }
    }

    /**
     * The network toast appears only when the device is offline; other failures just close the
     * load-more indicator.
     */
    @Override
    public void showMoreError() {
        //加载失败
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        infoLv.setLoadFailed(false);
        infoLv.onLoadMoreComplete();
    }

    /**
     * Replaces the adapter contents and hides the spinner and empty view without checking whether
     * the list is empty.
     */
    public void showLoadedList(List<InfoBean> list) {
        hideLoadingState();
        adapter.notifyRefresh(list);
    }

    public void onListTagsLoaded(List<InfoBean> lastList, List<String> stickersId, List<String> readIds) {

    }

    public void onListTagsUpdated(List<InfoBean> lastList, List<String> titleColorIds, List<String> imageIds) {

    }

    @Override
    public void showInfoList(List<InfoBean> infoList) {
        showLoadedList(infoList);
    }

    @Override
    public void showTopBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {
    }

    @Override
    public void showBottomBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {
    }

    @Override
    public void releaseVideo() {
    }

    public void showEmptyView() {

    }
}
