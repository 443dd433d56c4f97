/*
 * Loads a resource list for cateId and flattens the infos of all returned columns, in order, into
 * one adapter. initData reads cateId, initView builds the RecyclerView with one
 * HomeInfoListNewAdapter, and initListener attaches refresh and click handlers to that adapter, so
 * initView must run before initListener. First loads use requestResourceList and pulls use
 * refreshResourceList; both replies, as well as failures and empty results, end in
 * showResourceList.
 */
package com.eldero.android.product.rgrm.home.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.module.home.infolist.InfoListPresenter;
import com.eldero.android.product.module.home.infolist.InfoListView;
import com.eldero.android.product.rgrm.home.adapter.HomeInfoListNewAdapter;
import com.eldero.android.product.rgrm.intent.NewArticleWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This binds a refresh layout and a list by id: the first infos of every column of the category
 * cateId in one list, which a pull reloads.
 */
public class RecommendFragment extends BaseFragment<InfoListPresenter> implements InfoListView {

    @BindView(R.id.info_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.home_info_rv)
    RecyclerView infoRv;
    private HomeInfoListNewAdapter adapter;
    /**
     * Null without arguments, empty if the key is absent; sent to the presenter as is.
     */
    private String cateId;

    @Override
    protected int getLayoutId() {
        return R.layout.recommend_fragment;
    }

    @Override
    protected void initListener() {
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.refreshResourceList(cateId));
        refreshLayout.setEnableLoadMore(false);
        // Items with a type name open in NewArticleWebActivity with their type name and summary;
        // the rest go to InfoDetailLauncher.
        adapter.setOnItemClickListener((bean, position) -> {
            if (!StringUtils.isEmpty(bean.getTypeName())) {
                NewArticleWebActivity.intentActivity(getActivity(), bean.getTypeName(), bean.getSummary(), "", "");
            } else {
                InfoDetailLauncher.launch(getActivity(), bean, "");
            }
        });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            cateId = getArguments().getString("cateId", "");
        }
    }

    @Override
    protected void loadData() {
        presenter.requestResourceList(cateId);
    }

    @Override
    protected void initView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        infoRv.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        infoRv.setAdapter(delegateAdapter);
        adapter = new HomeInfoListNewAdapter(new LinearLayoutHelper(), getActivity());
        delegateAdapter.addAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // Releases the adapter when the view goes away; the next initView builds a new one.
        adapter.release();
        super.onDestroyView();
    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    @Override
    public void showResourceList(List<ResourceBean> resourceBeans) {
        // Every path ends the refresh spinner here. E.g. two columns with 3 and 2 infos give 5
        // items, the first column's first.
        refreshLayout.finishRefresh();
        List<InfoBean> infos = new ArrayList<>();
        for (ResourceBean resourceBean : resourceBeans) {
            infos.addAll(resourceBean.getInfoList());
        }
        adapter.setItems(infos);
    }

    @Override
    public void refreshResourceList(List<ResourceBean> resourceBeans) {
        showResourceList(resourceBeans);
    }

    /** A category without columns (or a failed call) leaves the list empty. */
    @Override
    public void showEmptyView() {
        showResourceList(new ArrayList<>());
    }

    @Override
    public void subFailed(String msg) {
        // Failures clear the list the same way an empty result does.
        showEmptyView();
    }
}
