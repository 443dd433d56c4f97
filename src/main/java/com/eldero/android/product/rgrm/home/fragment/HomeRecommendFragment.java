/*
 * Builds the home recommendation screen as a stack of vlayout sub-adapters in one RecyclerView,
 * from the resource list requested for the category id. initData shows a loading dialog and asks
 * the presenter for resources; showResources, showEmptyView, showAppList, showNumList and
 * onSubscribeChanged are the InfoListView callbacks that receive results. Each showResources call
 * rebuilds adapterList and the DelegateAdapter, choosing sections by each resource's description,
 * type and extra strings. Some sub-adapters are made once in initView and reused across reloads,
 * while others are created per load. The number list's subscription state lives in resourceList
 * and is re-requested on RxBus login, logout and number-change events.
 */
package com.eldero.android.product.rgrm.home.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.BaseLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.user.UserInfoBean;
import com.eldero.android.product.data.banner.model.BannerBean;
import com.eldero.android.product.module.home.infolist.InfoListPresenter;
import com.eldero.android.product.module.home.infolist.InfoListView;
import com.eldero.android.product.data.local.user.UserManager;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.home.adapter.DoubleGirdleAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeAppListAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeCivilizationAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeEveryTenAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeGirdleAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeInfoListNewAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeNumAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeRecommentTitleAdapter;
import com.eldero.android.product.rgrm.home.adapter.HomeWatchAdapter;
import com.eldero.android.product.rgrm.home.adapter.NoticeAdapter;
import com.eldero.android.product.rgrm.home.adapter.RecommendBannerAdapter;
import com.eldero.android.product.rgrm.home.adapter.TopNewsAdapter;
import com.eldero.android.product.rgrm.intent.NewArticleWebActivity;
import com.eldero.android.product.rgrm.login.activity.RgLoginActivity;
import com.eldero.android.product.rgrm.number.activity.NumberDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.eldero.android.widget.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeRecommendFragment extends BaseFragment<InfoListPresenter>
        implements InfoListView {
    @BindView(R.id.home_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.home_rv)
    RecyclerView homeRv;
    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;
    private DelegateAdapter delegateAdapter;
    /**
     * Holds the latest non-empty number list from showNumList; onSubscribeChanged indexes it by
     * position, so that position must refer to this list.
     */
    private List<ResourceBean> resourceList = new ArrayList<>();
    /**
     * Category id read from the arguments in initData and reused by every pull-to-refresh request.
     */
    private String cateId;
    private RecommendBannerAdapter bannerAdapter;
    private TopNewsAdapter topNewsAdapter;
    private HomeAppListAdapter appListAdapter;
    private DoubleGirdleAdapter doubleGirdleAdapter;
    private HomeWatchAdapter watchAdapter;
    /**
     * Sub-adapters for the current load, in display order: replaced in showResources, filled by
     * the add helpers and walked by onDestroyView.
     */
    private List<DelegateAdapter.Adapter> adapterList;
    private HomeCivilizationAdapter civilizationAdapter;
    private HomeNumAdapter numAdapter;
    private NoticeAdapter noticeAdapter;

    /**
     * The id is stored under "cateId", the key initData reads back, so the two must match.
     */
    public static HomeRecommendFragment newInstance(String cateId) {
        Bundle bundle = new Bundle();
        bundle.putString("cateId", cateId);
        HomeRecommendFragment fragment = new HomeRecommendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getString with a default gives "" when the key is absent; if there is no arguments
            // bundle at all, cateId stays null and goes to requestResources as null.
            cateId = bundle.getString("cateId","");
        }

        nodataExp.setVisibility(View.GONE);
        // The dialog stays up until showResources or showEmptyView dismisses it.
        LoadingDialog.show(getActivity(), "加载中");
        presenter.requestResources(cateId);

        // Each subscription goes through bindToLifecycle, so it is disposed with the fragment's
        // lifecycle. A login or "num_change_one" event re-requests the number list with the
        // current user's uuid and "2".
        RxBus.getInstance().toObservable("login").compose(bindToLifecycle()).subscribe(o -> {
            presenter.requestNumList("", new UserManager().getUserInfo().getUuid(), "2");
        });
        // After logout the list is requested with no uuid and "1", the same arguments
        // addSectionItems uses for a guest.
        RxBus.getInstance().toObservable("logout").compose(bindToLifecycle()).subscribe(o -> {
            presenter.requestNumList("", "", "1");
        });
        RxBus.getInstance().toObservable("num_change_one").compose(bindToLifecycle()).subscribe(o -> {
            presenter.requestNumList("", new UserManager().getUserInfo().getUuid(), "2");
        });
    }


    @Override
    public void showEmptyView() {
        //dismiss Loading
        LoadingDialog.dismiss();
        // finishRefresh also ends a pull-to-refresh that started this load, so the refresh
        // indicator does not stay up on an empty result.
        nodataExp.setVisibility(View.VISIBLE);
        refreshLayout.finishRefresh();
    }

    @Override
    public void subFailed(String msg) {
        ToastUtils.show(msg);
    }


    @Override
    protected void initView(View view) {
        // initRecyclerView runs first so that delegateAdapter exists; the adapters built below are
        // reused by every later showResources call rather than recreated.
        initRecyclerView();

        // The shared banner for "bannar" resources; the "topic" branch builds its own banner
        // instead.
        bannerAdapter = new RecommendBannerAdapter(getActivity(), new SingleLayoutHelper(), "7", false);
        noticeAdapter = new NoticeAdapter();
        topNewsAdapter = new TopNewsAdapter();
        doubleGirdleAdapter = new DoubleGirdleAdapter(getActivity());
        civilizationAdapter = new HomeCivilizationAdapter(getActivity());
        appListAdapter = new HomeAppListAdapter(getActivity());
        watchAdapter = new HomeWatchAdapter(getActivity());
        numAdapter = new HomeNumAdapter(getActivity());

        // Pulling to refresh repeats the initial request for the same cateId; showResources or
        // showEmptyView then stops the refresh.
        refreshLayout.setOnRefreshListener(refreshLayout -> presenter.requestResources(cateId));
    }

    @Override
    public void showAppList(List<BannerBean> list) {
        // appListAdapter was already added to adapterList by the description "3" branch, so
        // setting its items here updates that section without adding it again.
        appListAdapter.setItems(list);
    }

    @Override
    public void showResources(List<ResourceBean> list) {
        //dismiss Loading
        LoadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
        refreshLayout.finishRefresh();

        delegateAdapter.addAdapters(adapterList);
        // A fresh list for this load; sub-adapters from earlier loads are not carried over.
        adapterList = new LinkedList<>();

        {
            // Removing the views and calling initRecyclerView installs a new layout manager and
            // DelegateAdapter, so nothing from the previous load stays on screen.
            homeRv.removeAllViews();
            initRecyclerView();
        }

        // Only resources with description "2" or "3" produce sections, and any other description
        // is skipped; order in the list decides order on screen.
        for (ResourceBean resourceBean : list) {
            if ("2".equals(resourceBean.getDescription())) {
                String type = resourceBean.getType();
                if ("1".equals(type)) {
                    addSectionItems(resourceBean, resourceBean.getInfoList());

                } else if ("7".equals(type)||"8".equals(type)) {
                    // The whole list is passed rather than this bean, because addBannerItems scans
                    // every resource for the "bannar" extra.
                    addBannerItems(list);
                }
            } else if ("3".equals(resourceBean.getDescription())) {
                // Description "3" adds a title and the shared app-list adapter now; its items come
                // later through showAppList, after requestAppList with the resource title.
                HomeRecommentTitleAdapter homeRecommentTitleAdapter = new HomeRecommentTitleAdapter(resourceBean.getCode(), false, false, "", "");
                adapterList.add(homeRecommentTitleAdapter);
                adapterList.add(appListAdapter);

                presenter.requestAppList(resourceBean.getTitle());
            }
        }
        // The DelegateAdapter receives the sections only here, after the loop has added all of
        // them.
        delegateAdapter.setAdapters(adapterList);
    }

    /**
     * Null or empty input adds nothing; each resource whose extra is "bannar" is fed to the shared
     * bannerAdapter.
     */
    private void addBannerItems(List<ResourceBean> list) {
        if (list != null && list.size() > 0) {
            for (ResourceBean bean : list) {
                if ("bannar".equals(bean.getExtra())) {
                    addBannerAdapter(bean, bannerAdapter);
                }
            }
        }
    }

    @Override
    public void showNumList(List<ResourceBean> list) {
        // A null or empty result leaves the adapter, its listener and resourceList unchanged.
        if (list != null && list.size() > 0) {
            resourceList = list;
            numAdapter.setItems(list);
            // The listener reads from this list, the one just shown, so adapter positions index
            // the same data.
            numAdapter.setOnNumClickListener(new HomeNumAdapter.OnNumClickListener() {
                @Override
                public void onNumSelected(int position) {
                    ResourceBean bean = list.get(position);
                    NumberDetailActivity.intentActivity(getActivity(),
                            bean.getTitle(), bean.getParId(), bean.getCode(), bean.getExtra());
                }

                @Override
                public void onNumChanged(int position) {
                    ResourceBean bean = list.get(position);
                    // Guests are sent to the login screen instead of changing a subscription. For
                    // a logged-in user an extra JSON of "0" leads to subscribeNum with status 1,
                    // and anything else leads to unsubscribeNum with status 2.
                    if (UserManager.isLogin()) {
                        UserInfoBean userInfoBean = new UserManager().getUserInfo();
                        if (bean.getExtraJson().equals("0")) {
                            presenter.subscribeNum(bean.getTitle(), userInfoBean.getUuid(), position, 1);
                        } else {
                            presenter.unsubscribeNum(bean.getTitle(), userInfoBean.getUuid(), position, 2);
                        }
                    } else {
                        RgLoginActivity.intentActivity(getActivity());
                    }
                }
            });
        }
    }

    @Override
    public void onSubscribeChanged(int position, int status) {
        // Status 1 is the value passed with subscribeNum above. It posts SCORE_CHANGE with TYPE
        // "4" and the item title, then marks the item with typeName "1"; any other status marks it
        // "0". The list is handed back to numAdapter, and "num_change_four" is posted with no
        // payload.
        if (status == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("TYPE", "4");
            bundle.putString("APPLICATION_ID", resourceList.get(position).getTitle());

            RxBus.getInstance().post("SCORE_CHANGE", bundle);

            resourceList.get(position).setTypeName("1");
        } else {
            resourceList.get(position).setTypeName("0");
        }
        numAdapter.setItems(resourceList);

        RxBus.getInstance().post("num_change_four", null);
    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }

    /**
     * Each call creates a new VirtualLayoutManager and DelegateAdapter and attaches both to
     * homeRv, replacing what was there; showResources relies on this to start each load from an
     * empty list.
     */
    private void initRecyclerView() {
        //1.初始化virtualLayoutManager
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getActivity());
        homeRv.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 recycled views of view type 0; other view types keep
        // RecyclerView's default limit.
        viewPool.setMaxRecycledViews(0, 20);
        homeRv.setRecycledViewPool(viewPool);

        //2.设置适配器Adapter，通过Delegate管理
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        homeRv.setAdapter(delegateAdapter);
    }

    @Override
    public void onDestroyView() {
        // The ten-per-day and info lists' players and timers go with the view.
        if (adapterList != null) {
            // adapterList is null before the first load and otherwise holds only the most recent
            // load's adapters, so only those ten-per-day and info list adapters are released.
            for (DelegateAdapter.Adapter adapter : adapterList) {
                if (adapter instanceof HomeEveryTenAdapter) {
                    ((HomeEveryTenAdapter) adapter).release();
                } else if (adapter instanceof HomeInfoListNewAdapter) {
                    ((HomeInfoListNewAdapter) adapter).release();
                }
            }
        }
        super.onDestroyView();
    }

    @Override
    protected int getContentViewId() {
        // The inflated view must contain the three views that the generated binding requires.
        return R.layout.home_fragment;
    }

    /**
     * Picks the section by the resource's extra string, and an extra that matches no branch adds
     * nothing. sectionList is the same info list the caller reads from resource, passed on
     * separately for addInfoList.
     */
    private void addSectionItems(ResourceBean resource, List<InfoBean> sectionList) {

        // The marquee, top and doublegirdle sections reuse adapters created in initView and are
        // added only when the info list is non-empty.
        if ("marquee".equals(resource.getExtra())) {
            //跑马灯样式
            if (resource.getInfoList().size() > 0) {

                noticeAdapter.setNoticeData(resource.getParId(), resource.getInfoList());
                adapterList.add(noticeAdapter);

                noticeAdapter.setOnNoticeClickListener(new NoticeAdapter.OnNoticeClickListener() {
                    @Override
                    public void onIconClick(InfoBean bean) {
                        WrapFragmentActivity.intent(getActivity(), bean.getPublishDate(),
                                "平语近人", 3, "", resource.getResourceName(), "1");
                    }

                    @Override
                    public void onTitleClick(InfoBean bean) {
                        // A non-empty typeName opens the article web page with typeName and
                        // summary; otherwise the generic info detail screen is launched. The top
                        // news, banner, ten-per-day and info list clicks below follow the same
                        // rule.
                        if (!StringUtils.isEmpty(bean.getTypeName())) {
                            NewArticleWebActivity.intentActivity(getActivity(), bean.getTypeName(), bean.getSummary(), "", "");
                        } else {
                            InfoDetailLauncher.launch(getActivity(),
                                    bean, "");
                        }

                    }
                });
            }
        } else if ("top".equals(resource.getExtra())) {
            if (resource.getInfoList().size() > 0) {
                topNewsAdapter.setData(resource.getInfoList());
                adapterList.add(topNewsAdapter);
                topNewsAdapter.setOnItemClickListener(bean -> {
                    if (!StringUtils.isEmpty(bean.getTypeName())) {
                        NewArticleWebActivity.intentActivity(getActivity(), bean.getTypeName(), bean.getSummary(), "", "");
                    } else {
                        InfoDetailLauncher.launch(getActivity(),
                                bean, "");
                    }
                });
            }

        } else if ("doublegirdle".equals(resource.getExtra())) {
            if (resource.getInfoList().size() > 0) {

                doubleGirdleAdapter.setItems(resource.getInfoList());
                adapterList.add(doubleGirdleAdapter);
            }
        } else if ("tenperday".equals(resource.getExtra())) {
            //天天10版
            addInfoList(resource, sectionList, true, "top");
        } else if ("watchTV".equals(resource.getExtra())) {
            //看电视
            watchAdapter.setInfoBeans(resource.getInfoList());
            // Unlike the branches above, watchTV and civilizedrugao sections are added even when
            // their info list is empty.
            adapterList.add(watchAdapter);
        } else if ("girdle".equals(resource.getExtra())) {
            if (resource.getInfoList().size() > 0) {
                // A new HomeGirdleAdapter per girdle resource, so several girdle sections can show
                // different items.
                HomeGirdleAdapter homeGirdleAdapter = new HomeGirdleAdapter(getActivity());
                homeGirdleAdapter.setItems(resource.getInfoList());
                adapterList.add(homeGirdleAdapter);
            }
        } else if ("civilizedrugao".equals(resource.getExtra())) {
            //文明如皋
            civilizationAdapter.setData(resource.getCode(), resource.getInfoList(), resource.getTitle());
            adapterList.add(civilizationAdapter);
        } else if ("topic".equals(resource.getExtra())) {
            //专题专栏
            HomeRecommentTitleAdapter homeRecommentTitleAdapter = new HomeRecommentTitleAdapter(resource.getCode(), false, false, "", "");
            // A topic section is a title, then its own banner built with "9" and true, then the
            // shared number list, which is fetched separately.
            adapterList.add(homeRecommentTitleAdapter);
            RecommendBannerAdapter banner = new RecommendBannerAdapter(getActivity(), new SingleLayoutHelper(), "9", true);
            addBannerAdapter(resource, banner);
            // This listener is set after the one addBannerAdapter installs. It reads the clicked
            // item from the full info list and opens a wrapped fragment page with that item's
            // category name, summary and image list.
            banner.setOnBannerClickListener(new RecommendBannerAdapter.OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    InfoBean infoBean = resource.getInfoList().get(position);
                    WrapFragmentActivity.intent(getActivity(), infoBean.getCategoryName(),
                            infoBean.getSummary(), 3, "", infoBean.getImageList(), "2");
                }
            });
            adapterList.add(numAdapter);
            // Logged in, the number list is requested with the user's uuid and "2"; as a guest,
            // with no uuid and "1". showNumList is the callback that fills numAdapter.
            if (UserManager.isLogin()) {
                presenter.requestNumList("", new UserManager().getUserInfo().getUuid(), "2");
            } else {
                presenter.requestNumList("", "", "1");
            }
        } else if ("generalinfo".equals(resource.getExtra())) {
            // Plain info sections: no title row, and the general info list layout.
            addInfoList(resource, sectionList, false, "");
        } else if ("SectionGeneralinfo".equals(resource.getExtra())) {
            addInfoList(resource, sectionList, false, "");
        }

    }

    /**
     * Turns a resource's info items into banner images and captions, hands them to the given
     * banner, appends the banner to adapterList and wires its clicks. It must run during
     * showResources, after adapterList has been replaced.
     */
    public void addBannerAdapter(ResourceBean resourceBean, RecommendBannerAdapter banner) {
        List<String> data = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        List<InfoBean> iconlistBeans = resourceBean.getInfoList();
        // At most six slides: with nine items, only the first six become images and captions, and
        // clicks index into those six.
        if (iconlistBeans.size() > 6) {
            iconlistBeans = iconlistBeans.subList(0, 6);
        }
        for (InfoBean infoBean : iconlistBeans) {
            String imagelist = infoBean.getImageList();
            // Only the first entry of a comma-separated image list is used, so "a.jpg,b.jpg" shows
            // a.jpg; a value without commas is used whole.
            if (imagelist.contains(",")) {
                data.add(imagelist.split(",")[0]);
            } else {
                data.add(imagelist);
            }

            titles.add(infoBean.getSummary());
        }
        banner.updateData(data, titles, resourceBean);
        adapterList.add(banner);

        // An anonymous class may only capture effectively final locals, and iconlistBeans is
        // reassigned above, hence this copy.
        List<InfoBean> finalIconlistBeans = iconlistBeans;
        banner.setOnBannerClickListener(new RecommendBannerAdapter.OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                InfoBean infoBean = finalIconlistBeans.get(position);
                if (!StringUtils.isEmpty(infoBean.getTypeName())) {
                    NewArticleWebActivity.intentActivity(getActivity(), infoBean.getTypeName(), infoBean.getSummary(), "", "");
                } else {
                    InfoDetailLauncher.launch(getActivity(),
                            infoBean, "");
                }
            }
        });
    }

    /**
     * Adds an optional title row, then one list section for the given items. With isShow true the
     * title uses the resource's code, title and resource name. infoLayout "top" selects the
     * ten-per-day adapter and anything else selects the general info list; infoLayout must not be
     * null.
     */
    private void addInfoList(ResourceBean resource, List<InfoBean> sectionList, boolean isShow, String infoLayout) {
        //添加栏目标题
        if (isShow) {
            HomeRecommentTitleAdapter homeRecommentTitleAdapter =
                    new HomeRecommentTitleAdapter(resource.getCode(), isShow, true, resource.getTitle(), resource.getResourceName());

            adapterList.add(homeRecommentTitleAdapter);
        }

        // With no items, only the title row, if any, is added.
        if (sectionList != null && sectionList.size() > 0) {
            BaseLayoutHelper sectionLayoutHelper = new LinearLayoutHelper();
            // Each call makes its own LinearLayoutHelper with a white background, so sections do
            // not share a helper.
            sectionLayoutHelper.setBgColor(Color.WHITE);
            if (infoLayout.equals("top")) {
                //天天十版
                HomeEveryTenAdapter everyTenAdapter = new HomeEveryTenAdapter(sectionLayoutHelper, getActivity(), sectionList);
                adapterList.add(everyTenAdapter);

                everyTenAdapter.setItemClickListener(new HomeEveryTenAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(InfoBean bean, int position) {
                        if (!StringUtils.isEmpty(bean.getTypeName())) {
                            NewArticleWebActivity.intentActivity(getActivity(), bean.getTypeName(), bean.getSummary(), "", "");
                        } else {
                            InfoDetailLauncher.launch(getActivity(),
                                    bean, "");
                        }
                    }

                    @Override
                    public void onMoreClick() {
                    }
                });
            } else {
                HomeInfoListNewAdapter infoListAdapter = new HomeInfoListNewAdapter(sectionLayoutHelper, getActivity());
                adapterList.add(infoListAdapter);
                infoListAdapter.setItems(sectionList);
                infoListAdapter.setOnItemClickListener((bean, position) -> {
                    if (!StringUtils.isEmpty(bean.getTypeName())) {
                        NewArticleWebActivity.intentActivity(getActivity(), bean.getTypeName(), bean.getSummary(), "", "");
                    } else {
                        InfoDetailLauncher.launch(getActivity(),
                                bean, "");
                    }
                });
            }

        }
    }

}
