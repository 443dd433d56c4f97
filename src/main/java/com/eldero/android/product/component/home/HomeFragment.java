/*
 * Builds one home channel page from a list of resources, stacking one section per resource in a
 * single RecyclerView. The channel id travels in the fragment arguments. initData loads the column
 * list and the home data for it, and pull-to-refresh reloads only the home data. showResourceList
 * discards the previous sections and rebuilds them through a VirtualLayoutManager and
 * DelegateAdapter, choosing a news, banner, notice or light-app section from each resource's
 * description and type codes. The adapters list holds the current sections so they can be removed
 * on the next rebuild and released when the view goes.
 */
package com.eldero.android.product.component.home;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.DensityUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.jssdk.intent.WebviewCountActivity;
import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.column.adapter.ColumnTitleAdapter;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.adapter.InfoBannerNewAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListNewAdapter;
import com.eldero.android.product.component.infolist.adapter.InfoListNoticeAdapter;
import com.eldero.android.product.component.lightapp.LightAppAdapter;
import com.eldero.android.product.component.lightapp.LightAppBean;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 主页栏目内容
 */

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {


    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;


    /**
     * Set from the "channelid" argument in initData; stays null if the fragment has no arguments.
     */
    private String channelId;
    private DelegateAdapter delegateAdapter;
    /**
     * Sections of the current page in display order; null until the first showResourceList.
     */
    private List<DelegateAdapter.Adapter> adapters;


    public static HomeFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        // The key must match the one read back in initData.
        args.putString("channelid", channelId);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initView(View view) {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        homeRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to twenty recycled views of type 0 are kept in this list's own pool.
        viewPool.setMaxRecycledViews(0, 20);
        homeRv.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        homeRv.setAdapter(delegateAdapter);

        // Refresh reloads only the home data; the column list is fetched once, in initData.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.loadHomeData(channelId));
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string rather than null.
            channelId = bundle.getString("channelid", "");
        }
        presenter.loadColumns(channelId);
        presenter.loadHomeData(channelId);
    }

    @Override
    public void setPresenter() {
        presenter = new HomePresenter();
    }

    @Override
    public void onDestroyView() {
        // The news lists' players and timers go with the view.
        if (adapters != null) {
            // Only news list adapters are released; other section types are left as they are.
            for (DelegateAdapter.Adapter adapter : adapters) {
                if (adapter instanceof InfoListNewAdapter) {
                    ((InfoListNewAdapter) adapter).release();
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    public void showEmptyView() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showResourceList(List<ResourceBean> list) {
        refreshLayout.finishRefresh();
        if (adapters != null) {
            // The old sections are detached first, so a rebuild does not append to the previous
            // page.
            delegateAdapter.removeAdapters(adapters);
        }
        adapters = new LinkedList<>();
        homeRv.removeAllViews();
        homeRv.setAdapter(delegateAdapter);
        for (ResourceBean resourceBean : list) {
            // Description "2" marks info sections, split by type: "1" news, "7" or "8" banner, "9"
            // notice. Description "3" marks a light-app grid. A resource with any other code adds
            // nothing.
            if ("2".equals(resourceBean.getDescription())) {
                String type = resourceBean.getType();
                if ("1".equals(type)) {
                    addNewsList(resourceBean, resourceBean.getInfoList());
                } else if ("7".equals(type) || "8".equals(type)) {
                    addBannerList(resourceBean.getInfoList(), type);
                } else if ("9".equals(type)) {
                    addNoticeList(resourceBean, resourceBean.getInfoList());
                }
            } else if ("3".equals(resourceBean.getDescription())) {
                addLightAppList(resourceBean, resourceBean.getLightApps(), resourceBean.getPageId());
            }
        }
        // All sections are added in one call, in the order the resources arrived.
        delegateAdapter.addAdapters(adapters);
    }

    /**
     * 新闻列表
     */
    private void addNewsList(ResourceBean resourceBean, List<InfoBean> list) {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        // The title row is added even when the list is empty, so a news column with no items still
        // shows its heading.
        ColumnTitleAdapter titleAdapter = new ColumnTitleAdapter(layoutHelper, resourceBean.getCode());
        adapters.add(titleAdapter);

        if (list != null && list.size() > 0) {
            LinearLayoutHelper newsLayoutHelper = new LinearLayoutHelper();
            newsLayoutHelper.setBgColor(Color.WHITE);
            newsLayoutHelper.setMarginBottom(DensityUtils.dp2px(10));
            InfoListNewAdapter newsAdapter = new InfoListNewAdapter(newsLayoutHelper, getActivity());
            adapters.add(newsAdapter);
            newsAdapter.setItems(list);
            newsAdapter.setOnItemClickListener((item, position) -> {
                InfoDetailLauncher.launch(getActivity(), item, "");
            });
        }
    }

    /**
     * Banner
     */
    private void addBannerList(List<InfoBean> list, String type) {
        // An empty or null banner list adds no section at all, not even a title.
        if (list == null || list.size() == 0) return;
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginBottom(DensityUtils.dp2px(0.5f));
        InfoBannerNewAdapter bannerAdapter = new InfoBannerNewAdapter(layoutHelper, type);
        adapters.add(bannerAdapter);
        List<String> image = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            InfoBean infoBean = list.get(i);
            String imageList = infoBean.getImageList();
            // Only the first URL of a comma-separated list is shown, with "_middle" swapped for
            // "_big"; for example "a_middle.jpg,b_middle.jpg" becomes "a_big.jpg".
            if (imageList.contains(",")) {
                String[] imageUrls = imageList.split(",");
                image.add(imageUrls[0].replaceAll("_middle", "_big"));
            } else {
                image.add(imageList.replaceAll("_middle", "_big"));
            }
            // Images and titles are appended together in list order, so a banner position indexes
            // the same item in list.
            titles.add(infoBean.getSummary());
        }
        bannerAdapter.setData(image, titles);
        bannerAdapter.setClickListener(position -> {
            InfoDetailLauncher.launch(getActivity(), list.get(position), "");
        });
    }

    /**
     * 应用列表
     */
    private void addLightAppList(ResourceBean resourceBean, List<LightAppBean> list, String pageId) {
        SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
        ColumnTitleAdapter titleAdapter = new ColumnTitleAdapter(layoutHelper, resourceBean.getCode());
        adapters.add(titleAdapter);

        GridLayoutHelper gridHelper;
        // pageId "1" gives a two-column grid; any other value, including null, gives four columns.
        // The same pageId is passed on to LightAppAdapter.
        if ("1".equals(pageId)) {
            gridHelper = new GridLayoutHelper(2);
        } else {
            gridHelper = new GridLayoutHelper(4);
        }
        gridHelper.setMarginBottom(DensityUtils.dp2px(10));
        gridHelper.setAutoExpand(false);
        gridHelper.setBgColor(Color.WHITE);
        LightAppAdapter lightAppAdapter = new LightAppAdapter(gridHelper, pageId);
        adapters.add(lightAppAdapter);
        // Items are set without an empty check, so the title and grid are added even for an empty
        // list.
        lightAppAdapter.setItems(list);
        lightAppAdapter.setOnItemClickListener(((item, position) -> {
            WebviewCountActivity.intentActivity(getActivity(), item.getUrl(), item.getTitle(), "", "");
        }));

    }

    /**
     * 通知列表
     */
    private void addNoticeList(ResourceBean resourceBean, List<InfoBean> list) {
        List<String> titles = new ArrayList<>();
        // The null check sits in the loop condition, so a null list yields an empty title list and
        // the notice section is still added.
        for (int i = 0; list != null && i < list.size(); i++) {
            titles.add(list.get(i).getSummary());
        }
        BaseLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginBottom(DensityUtils.dp2px(10));
        InfoListNoticeAdapter noticeAdapter = new InfoListNoticeAdapter(layoutHelper, titles);
        adapters.add(noticeAdapter);
        // Any tap opens the whole resource in WrapFragmentActivity rather than a single notice.
        noticeAdapter.setClickListener(() -> WrapFragmentActivity.intent(getActivity(), resourceBean));
    }


}
