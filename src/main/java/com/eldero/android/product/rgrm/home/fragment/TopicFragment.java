/*
 * Shows one category's topics as a stacked list in which each qualifying resource adds a title row
 * and up to three info items. initData reads the category id from the arguments and makes
 * pull-to-refresh reload it. initView builds the VirtualLayoutManager, the DelegateAdapter and the
 * loading dialog. loadData then shows that dialog and asks the presenter for the topic list, so it
 * depends on initView having run first. The presenter answers through showTopicList, which
 * rebuilds the section adapters that onDestroyView later releases.
 */
package com.eldero.android.product.rgrm.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.data.banner.model.BannerBean;
import com.eldero.android.product.module.home.infolist.InfoListPresenter;
import com.eldero.android.product.module.home.infolist.InfoListView;
import com.eldero.android.product.rgrm.home.adapter.HomeInfoListNewAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeTopicTitleAdapter;
import com.eldero.android.product.rgrm.intent.NewArticleWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

public class TopicFragment extends BaseFragment<InfoListPresenter> implements InfoListView {
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;
    /**
     * Argument key under which newInstance stores the category id and initData reads it back.
     */
    private static final String CATEID = "CATEID";
    /**
     * Stays "" when there are no arguments, but Bundle.getString returns null if a bundle exists
     * without this key.
     */
    private String cateId = "";
    
    /**
     * The id travels in the arguments bundle, which Android restores when it recreates the
     * fragment.
     */
    public static TopicFragment newInstance(String cateId){
        TopicFragment homeFragment = new TopicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(CATEID, cateId);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }
    
    private DelegateAdapter delegateAdapter;
    /**
     * The section adapters currently shown; null until the first showTopicList, and replaced on
     * each later call.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private JmTipDialog loadingDialog;
    
    @Override
    protected int getLayoutId() {
        return R.layout.topic_fragment;
    }
    
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            cateId = bundle.getString(CATEID);
        }
        // Reloads the same category; showTopicList ends the refresh animation when the result
        // arrives.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            presenter.loadTopicList(cateId);
        });
    }
    
    @Override
    protected void initView() {
        // requireNonNull throws if the fragment is not attached to an activity when the view is
        // set up.
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(Objects.requireNonNull(getActivity()));
        homeRv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        homeRv.setRecycledViewPool(viewPool);
        // Keeps up to 20 recycled views of view type 0 in this RecyclerView's own pool.
        viewPool.setMaxRecycledViews(0, 20);
        // false tells the delegate not to assume the sub-adapters' item types are consistent, so
        // it keeps them apart.
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        homeRv.setAdapter(delegateAdapter);
        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
    }
    
    @Override
    protected void loadData() {
        // The dialog is dismissed in showTopicList once the presenter delivers the list.
        loadingDialog.show();
        presenter.loadTopicList(cateId);
    }
    
    protected void releaseResources() {
    
    }
    
    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    @Override
    public void onDestroyView() {
        // The info lists' players and timers go with the view.
        if (adapters != null) {
            // The list mixes title and info adapters, so the instanceof check picks out the info
            // adapters.
            for (DelegateAdapter.Adapter adapter : adapters) {
                if (adapter instanceof HomeInfoListNewAdapter) {
                    ((HomeInfoListNewAdapter) adapter).release();
                }
            }
        }
        // The adapters are released before super, while the views they use still exist.
        super.onDestroyView();
    }
    
    
    @Override
    public void subFailed(String msg) {
    
    }
    
    public void showSlides(List<BannerBean> bannerBeans) {
    
    }
    
    @Override
    public void showEmptyView() {
    
    }
    
    public void onPageScrolled(int position, int positionOffset) {
    
    }
    
    public void showResources(List<ResourceBean> resourceBeans) {
    
    }
    
    public void releaseVideos() {
    
    }
    
    @Override
    public void showTopicList(List<ResourceBean> resourceBeans) {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        delegateAdapter.addAdapters(adapters);
        // A fresh list, so onDestroyView always sees the adapters of the latest result.
        adapters = new LinkedList<>();
        homeRv.removeAllViews();
        for(int i= 0; i<resourceBeans.size(); i++){
            ResourceBean resourceBean = resourceBeans.get(i);
            // Only resources with description "2" and type "1" get a section. i still counts over
            // the whole list, so if only entries 0 and 2 qualify, the titles receive 0 and 2.
            if ("2".equals(resourceBean.getDescription()) && "1".equals(resourceBean.getType())) {
                addTopicSection(resourceBean, resourceBean.getInfoList(), i);
            }
        }
        
        // Replaces every sub-adapter at once, which lays the sections out in list order.
        delegateAdapter.setAdapters(adapters);
    }
    
    /**
     * Always adds a title row. It adds the item list only when the resource has at least one info
     * item.
     */
    private void addTopicSection(ResourceBean resourceBean, List<InfoBean> list, int i) {
        HomeTopicTitleAdapter homeTitileAdapter = new HomeTopicTitleAdapter(resourceBean.getCode(), resourceBean.getTitle(), resourceBean.getResourceName(), i);
        adapters.add(homeTitileAdapter);
        if (list != null && list.size()>0) {
            BaseLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(Color.WHITE);
            HomeInfoListNewAdapter infoListAdapter = new HomeInfoListNewAdapter(layoutHelper, getActivity());
            adapters.add(infoListAdapter);
            // at most three items are shown per topic
            infoListAdapter.setItems(list.size()>=3?list.subList(0,3):list);
            infoListAdapter.setOnItemClickListener((bean, position) -> {
                // Items with a type name open the web article page with that name and the summary,
                // and all others go to the generic detail launcher.
                if (!StringUtils.isEmpty((CharSequence) bean.getTypeName())) {
                    NewArticleWebActivity.intentActivity(getActivity(), bean.getTypeName(), bean.getSummary(), "", "");
                } else {
                    InfoDetailLauncher.launch(getActivity(), bean, "");
                }
            });
        }
    }
}
