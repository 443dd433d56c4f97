/*
 * Shows a paged list of InfoBean items in a SingleLayoutListView, fed by an InfoListPresenter
 * whose results return through the InfoListView callbacks. initView takes the resource id and
 * search flag from the arguments and registers refresh, loadMore and startDesc as the list's
 * refresh, load-more and click handlers. initData triggers the first refresh through the list.
 * Later pages are requested with values from the last loaded item, and nodataExp is shown or
 * hidden from the adapter's item count. The banner and video callbacks are empty.
 */
package com.eldero.android.product.component.infolist.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.NetworkUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.InfoListPresenter;
import com.eldero.android.product.component.infolist.InfoListView;
import com.eldero.android.product.component.infolist.adapter.InfoListAdapter;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.widget.LoadMoreView;
import com.eldero.android.product.widget.SingleLayoutListView;
import com.eldero.android.product.widget.TopPromptMessage;

import java.util.List;

public class InfoListFragment extends BaseFragment<InfoListPresenter> implements InfoListView {

    @BindView(R.id.infolist)
    SingleLayoutListView infoLv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;
    @BindView(R.id.list_topmessage)
    TopPromptMessage listtopmessage;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;

    /**
     * Sent with every refresh and load-more request; it remains null if no arguments were
     * supplied.
     */
    private String resourceId;
    private String commonType;
    /**
     * A non-zero value shows searchRl; the default of 0 hides it.
     */
    private int searchFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.infolist_fragment;
    }

    @Override
    protected void beforeInitView() {

    }

    @Override
    protected void initView() {
        // If getArguments returns null, the fields keep their defaults: a null resourceId and a
        // searchFlag of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            resourceId = bundle.getString("RESOURCE_ID", "");
            commonType = bundle.getString("COMMON_TYPE", "");
            searchFlag = bundle.getInt("IS_SEARCH", 0);
        }
        searchRl.setVisibility(searchFlag != 0 ? View.VISIBLE : View.GONE);
        infoLv.setAdapter(new InfoListAdapter(getActivity()));
        infoLv.setPreLoadNumber(2);
        // Enables load-more with a LoadMoreView footer, handled by loadMore.
        infoLv.setCanLoadMore(true).setLoadMoreView(new LoadMoreView(getActivity()));
        infoLv.setCanRefresh(true);
        infoLv.setAutoRefresh(true);
        infoLv.setIRefreshListener(this::refresh);
        infoLv.setILoadListener(this::loadMore);
        // Item clicks are wrapped by the base class's setMultiClickListener and then reach
        // startDesc.
        infoLv.setOnItemClickListener(setMultiClickListener(this::startDesc));
    }

    @Override
    protected void initData() {
        // Starts loading through the list's refresh mechanism, which depends on refresh() having
        // been set as the listener in initView.
        infoLv.startRefresh();
    }

    @Override
    protected void afterInitData() {

    }

    private void refresh() {
        // Every refresh sends the fixed AppConfig.SITE_ID and a false flag.
        presenter.refreshInfoList(resourceId, AppConfig.SITE_ID,false);
    }

    private void loadMore() {
        // Uses the last loaded item as the cursor, so the adapter must not be empty; with no items
        // the index is -1.
        InfoBean info = (InfoBean) infoLv.getMyAdapter().getItem(infoLv.getMyAdapter().getDataCounts() - 1);
        String viewCount = String.valueOf(info.getViewCount());
        // The item's read count is stored in displayTime and passed second, before the view count.
        String displayTime = String.valueOf(info.getReadCount());
        String displayType = info.getType();
        // Example: a last item with read count 8, view count 120 and type "2" sends (resourceId,
        // "8", "120", "2", 2, SITE_ID).
        presenter.loadMoreInfoList(resourceId, displayTime, viewCount, displayType, 2, AppConfig.SITE_ID);
    }

    @Override
    public void showInfoList(List<InfoBean> infoList) {
        // Sets the items before hideLoading so the empty-state decision sees the new data.
        infoLv.getMyAdapter().setItems(infoList);
        hideLoading();
    }

    @Override
    public void showTopBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {

    }

    @Override
    public void showBottomBanner(List<InfoBean> imglist, List<String> titlelist, List<String> urllist) {

    }

    private void startDesc(View view, int index) {
        // Subtracts the list's header rows from the click position; with two headers, position 5
        // maps to adapter item 3.
        InfoBean bean = (InfoBean) infoLv.getMyAdapter().getItem(index - infoLv.getHeaderViewsCount());
        List<InfoBean> list = infoLv.getMyAdapter().getItems();
        // Opens the detail screen with the clicked item and the full loaded list.
        InfoDetailLauncher.openWithList(getActivity(), bean, list);
    }

    @Override
    public void showRefreshList(List<InfoBean> infoList) {
        // Ends the refresh animation, replaces the data, jumps to the top row and then updates the
        // empty view.
        infoLv.stopRefresh();
        infoLv.getMyAdapter().setList(infoList);
        infoLv.setSelection(0);
        hideLoading();
    }

    /**
     * Shows nodataExp when the adapter is empty and hides it when there is at least one item.
     */
    public void hideLoading() {
        nodataExp.setVisibility(View.GONE);
        if (infoLv.getMyAdapter().getDataCounts() > 0) {
            nodataExp.setVisibility(View.GONE);
        } else {
            nodataExp.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMoreInfoList(List<InfoBean> infoList) {
        // After a successful page the load-more-over flag is reset to false, the opposite of what
        // showMoreError sets.
        infoLv.setLoadMoreOver(false);
        infoLv.getMyAdapter().addItems(infoList);
    }

    @Override
    public void showRefreshError() {
        // On a failed refresh any existing items stay visible; the empty view is shown only when
        // nothing has been loaded.
        if (infoLv.getMyAdapter().getDataCounts() > 0) {
            hideLoading();
        } else {
            nodataExp.setVisibility(View.VISIBLE);
        }
        infoLv.stopRefresh();
    }

    @Override
    public void showMoreError() {
        // The net_error toast appears only when NetworkUtils reports no connection.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.net_error);
        }
        infoLv.setLoadMoreOver(true);
    }

    @Override
    public void showTopMessage(String str) {
        listtopmessage.setVisibility(View.VISIBLE);
        listtopmessage.showview(R.color.prompt_text_color1, 0, str, R.color.prompt_text_color2,
                0);
        // Posts on the current thread's Looper and hides the prompt after 2000 ms.
        new Handler().postDelayed(() -> {
            listtopmessage.setVisibility(View.GONE);
        }, 2000);
    }

    @Override
    public void releaseVideo() {

    }

    @Override
    public void setPresenter() {
        // Assigns the presenter used by refresh and loadMore.
        presenter = new InfoListPresenter();
    }
}
