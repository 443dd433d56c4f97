/*
 * Shows a pull-to-refresh list of live broadcast items taken from the resource list response.
 * initView reads the arguments, sets up the RecyclerView with one HomeLiveInfoAdapter inside a
 * DelegateAdapter, and creates the loading dialog that loadData then shows, so initView must run
 * before loadData. loadData and each pull ask the presenter for channelId's resource list;
 * showResourceList picks the livebroadcast column and passes its infos to showInfoList, which
 * fills the adapter and toggles the empty view. Tapping an item with a type name opens
 * LiveWebActivity, first fetching a token when the user is logged in.
 */
package com.eldero.android.product.rgrm.home.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.data.banner.model.BannerBean;
import com.eldero.android.product.module.home.infolist.InfoListPresenter;
import com.eldero.android.product.module.home.infolist.InfoListView;
import com.eldero.android.product.data.local.user.DataCallback;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.product.rgrm.home.adapter.HomeLiveInfoAdapter;
import com.eldero.android.product.rgrm.intent.LiveWebActivity;
import com.eldero.android.product.widget.HomeToolBar;
import com.eldero.android.product.widget.TopPromptMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播资讯列表fragment
 */
public class LiveFragment extends BaseFragment<InfoListPresenter>
        implements InfoListView {
    /**
     * title
     */
    @BindView(R.id.toolbar)
    HomeToolBar mHomeToolBar;
    /**
     * 刷新view
     */
    @BindView(R.id.info_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * 列表
     */
    @BindView(R.id.info_rv)
    RecyclerView infoRv;
    @BindView(R.id.search_rl)
    RelativeLayout searchRl;

    @BindView(R.id.list_topmessage)
    TopPromptMessage listtopmessage;

    /**
     * Empty-state view: hidden while loading or when items exist, shown when the list is empty.
     */
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;
    /**
     * 资讯列表适配器
     */
    private HomeLiveInfoAdapter adapter;
    /**
     * Shown by loadData and before a token request; dismissed when the list or the token result
     * arrives.
     */
    private JmTipDialog loadingDialog;
    /**
     * 资讯一级栏目id
     */
    private String channelId;
    /**
     * From COMMON_TYPE; releaseVideo skips releasing players when it equals "5".
     */
    private String commonType;
    /**
     * 搜索框是否显示 0 不显示 其他 显示
     */
    private int isSearch;

    /**
     * 是否显示标题栏
     */
    private boolean showToolbar;

    private DelegateAdapter layoutDelegateAdapter;

    /**
     * Stores the id under RESOURCE_ID, which initView reads as channelId. COMMON_TYPE, IS_SEARCH
     * and showToolbar are not set, so they take their defaults: empty, 0 (search hidden) and false
     * (toolbar hidden).
     */
    public static LiveFragment newInstance(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("RESOURCE_ID", id);
        LiveFragment homeShortVideoFragment = new LiveFragment();
        homeShortVideoFragment.setArguments(bundle);
        return homeShortVideoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.infolist_new_fragment;
    }


    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelId = bundle.getString("RESOURCE_ID", "");
            commonType = bundle.getString("COMMON_TYPE", "");
            isSearch = bundle.getInt("IS_SEARCH", 0);
            showToolbar = bundle.getBoolean("showToolbar", false);
        }
        mHomeToolBar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        searchRl.setVisibility(isSearch == 0 ? View.GONE : View.VISIBLE);
        adapter = new HomeLiveInfoAdapter(new LinearLayoutHelper(), getActivity());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        infoRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        infoRv.setRecycledViewPool(viewPool);
        // A dedicated pool caches up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        layoutDelegateAdapter = new DelegateAdapter(layoutManager,true);

        infoRv.setAdapter(layoutDelegateAdapter);

        layoutDelegateAdapter.addAdapter(adapter);

        // A pull repeats the same request as loadData; load-more is disabled.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.requestResourceList(channelId));
        refreshLayout.setEnableLoadMore(false);

        adapter.setOnItemClickListener((info, i) -> {
            // Items without a type name do nothing. Logged-in users go through openLiveWithToken;
            // guests open the live page at once with the plain type name and no token.
            if (!StringUtils.isEmpty((CharSequence) info.getTypeName())) {
                // 已登录时先获取token再进入直播页
                if(UserManager.isLogin()){
                    if(loadingDialog!=null){
                        loadingDialog.show();
                    }
                    openLiveWithToken(info, new UserManager().getUserInfo());

                }else{
                    LiveWebActivity.intentActivity(getActivity(), info.getTypeName(), info.getSummary(), "", "",true,info.getSummary(),info.getUrl(),info.getTypeName(),"","");
                }



            }
        });

        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
    }

    @Override
    protected void initListener() {

    }
    @Override
    protected void loadData() {


        // Hides the empty view until showInfoList decides from the result.
        loadingDialog.show();
        nodataExp.setVisibility(View.GONE);
        presenter.requestResourceList(channelId);

    }

    /**
     * Both helpers dismiss the loading dialog; they differ only in the empty view's visibility.
     */
    private void hideEmptyState() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }

    private void showEmptyState() {
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);

    }

    public void toastMessage(String msg) {

    }

    @Override
    public void subFailed(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void initData() {



    }

    public void releaseVideo() {
        // Releases all Jzvd players unless commonType is "5"; without a COMMON_TYPE argument
        // commonType is empty, so players are released.
        if(!"5".equals(commonType)){
            Jzvd.releaseAllVideos();
        }

    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }



    public void onRangeChanged(int firstPos, int lastPos) {

    }

    /**
     * Ends the refresh animation, replaces the items, then checks the adapter's own list: e.g. an
     * empty list dismisses the dialog and shows nodataExp.
     */
    private void showInfoList(List<InfoBean> list) {
        refreshLayout.finishRefresh();

        adapter.setItems(list);
        if (adapter.getItems() != null && adapter.getItems().size() > 0) {
            hideEmptyState();
        } else {
            showEmptyState();
        }
    }

    /**
     * Requests a token for the user's uuid and login name; success dismisses the dialog and opens
     * the live page with the token, failure dismisses it and shows the tip as a toast.
     */
    private void openLiveWithToken(InfoBean info, UserInfoBean userInfo) {

        UserManager userManager = new UserManager();

        userManager.requestToken(userInfo.getUuid(), userInfo.getLoginname(), new DataCallback() {
            @Override
            public void success(String data) {
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                // The token is appended to the type name as a query parameter: type name X and
                // token T give X&token=T.
                LiveWebActivity.intentActivity(getActivity(), info.getTypeName()+"&token=" + data, info.getSummary(), "", "",true,info.getSummary(),info.getUrl(),info.getTypeName(),"","");



            }

            @Override
            public void failed(String tip) {
                if(loadingDialog!=null){
                    loadingDialog.dismiss();
                }
                ToastUtils.show(tip);
            }
        });
    }



    /**
     * Checks every column for extra equal to livebroadcast; each match replaces the list, so with
     * several matches the last one is shown. With no match the list is cleared, which shows the
     * empty state.
     */
    @Override
    public void showResourceList(List<ResourceBean> columns) {
        boolean found = false;
        for (ResourceBean resourceBean : columns) {
            if (resourceBean.getExtra().equals("livebroadcast")) {
                found = true;
                showInfoList(resourceBean.getInfoList());
            }
        }
        if (!found) {
            showInfoList(new ArrayList<>());
        }
    }

    @Override
    public void showBanners(List<BannerBean> bannerList) {

    }

    public void showChildColumns(List<ResourceBean> columns) {

    }
}
