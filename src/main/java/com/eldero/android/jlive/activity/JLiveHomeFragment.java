/*
 * Builds the live-streaming home screen as one RecyclerView whose sections are separate adapters
 * chained through a vlayout DelegateAdapter. initView finds the views and creates the four section
 * adapters once. initData and pull-to-refresh both ask the presenter for home data, and the
 * presenter answers through showHomePage, which empties the DelegateAdapter and adds back, in the
 * order banner, notice, living, history, only the sections whose lists are non-empty. Item taps
 * store an "isLiving" flag through SPUtils before opening LivePlayActivity; the flag is true only
 * for the living section.
 */
package com.eldero.android.jlive.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.adapter.HomeBannerAdapter;
import com.eldero.android.jlive.adapter.HomeHistoryAdapter;
import com.eldero.android.jlive.adapter.HomeLivingAdapter;
import com.eldero.android.jlive.adapter.HomeNoticeAdapter;
import com.eldero.android.jlive.bean.BannerDataBean;
import com.eldero.android.jlive.bean.JLiveHomeBean;
import com.eldero.android.jlive.contract.JLiveHomeContract;
import com.eldero.android.jlive.databinding.ActivityJliveHomeBinding;
import com.eldero.android.jlive.liveplay.LivePlayActivity;
import com.eldero.android.jlive.presenter.JLiveHomePresenter;
import com.eldero.android.widget.JmTopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class JLiveHomeFragment extends BaseFragment<JLiveHomePresenter, ActivityJliveHomeBinding> implements JLiveHomeContract.View {
    /**
     * Composite adapter that the section adapters are added to; showHomePage clears it on every
     * response so a refresh does not stack a second copy of each section.
     */
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> mAdapters;

    /**
     * Created once in initView and reused across refreshes; each response only hands them new
     * lists and listeners.
     */
    private HomeBannerAdapter bannerAdapter;
    private HomeNoticeAdapter noticeAdapter;
    private HomeHistoryAdapter historyAdapter;
    private HomeLivingAdapter livingAdapter;

    private RecyclerView homeRV;
    private SmartRefreshLayout refreshLayout;

    @Override
    public ActivityJliveHomeBinding getBinding(LayoutInflater inflater, ViewGroup view) {
        return ActivityJliveHomeBinding.inflate(inflater, view, false);
    }

    @Override
    public void initView(View view) {
        JmTopBar jmTopBar = view.findViewById(R.id.jmTopBar);
        refreshLayout = view.findViewById(R.id.refresh);
        homeRV = view.findViewById(R.id.home_rv);

        // The bar is hidden, so the search listener below fires only if the bar is made visible
        // again.
        jmTopBar.setVisibility(View.GONE);
        jmTopBar.setOnRightClickListener(() -> startActivity(new Intent(getActivity(), JLiveSearchActivity.class)));

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        homeRV.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 30 recycled views of view type 0 in a pool that belongs to this
        // RecyclerView.
        viewPool.setMaxRecycledViews(0, 30);
        homeRV.setRecycledViewPool(viewPool);
        // The false argument tells vlayout that item view types are not shared across
        // sub-adapters, so each section's types are mapped separately.
        delegateAdapter = new DelegateAdapter(layoutManager, false);

        bannerAdapter = new HomeBannerAdapter(getActivity());
        noticeAdapter = new HomeNoticeAdapter(getActivity());
        livingAdapter = new HomeLivingAdapter(getActivity());

        // History items are laid out two per row.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        historyAdapter = new HomeHistoryAdapter(gridLayoutHelper, getActivity());

        // Pull-to-refresh repeats the same request as initData; the spinner is stopped in
        // showHomePage or showEmptyView.
        refreshLayout.setOnRefreshListener(v -> presenter.requestHomeData());
    }

    @Override
    public void initData() {
        presenter.requestHomeData();
    }

    @Override
    public void setPresenter() {
        presenter = new JLiveHomePresenter();
    }

    @Override
    public void showEmptyView() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showIsSubscribe(String string) {

    }

    @Override
    public void showHomePage(JLiveHomeBean liveHomeBean) {
        refreshLayout.finishRefresh();
        // Clearing first and then re-attaching the adapter makes each response rebuild the section
        // list from nothing.
        delegateAdapter.clear();
        delegateAdapter.setAdapters(mAdapters);
        mAdapters = new LinkedList<>();

        homeRV.removeAllViews();
        homeRV.setAdapter(delegateAdapter);

        // Only the bean and its dataAll are null-checked; each subject and its data list are read
        // directly, so the response must contain all four.
        if (liveHomeBean != null && liveHomeBean.getDataAll() != null) {
            showBanner(liveHomeBean.getDataAll().getHotSubject().getData());
            showNotice(liveHomeBean.getDataAll().getFutureSubject());
            showLiving(liveHomeBean.getDataAll().getNewestSubject().getData());
            showHistory(liveHomeBean.getDataAll().getHistorySubject().getData());
        }
    }

    @Override
    public void showMoreHistory(List<JLiveHomeBean.Data> historyData) {

    }

    @Override
    public void showMoreNotice(List<JLiveHomeBean.Data> data) {

    }

    @Override
    public void showMoreLiving(List<JLiveHomeBean.Data> data) {

    }

    @Override
    public void toastMessage(String msg) {

    }

    private void showBanner(List<JLiveHomeBean.Data> hotSubjectData) {
        // At most three banner slides are built: with 5 hot subjects, the loop stops at min(5, 3)
        // = 3. The full list is still passed with them.
        if (hotSubjectData.size() > 0) {
            delegateAdapter.addAdapter(bannerAdapter);
            List<BannerDataBean> bannerList = new ArrayList<>();
            for (int i = 0; i < Math.min(hotSubjectData.size(), 3); i++) {
                BannerDataBean bannerBean = new BannerDataBean();
                bannerBean.setxBannerTitle(hotSubjectData.get(i).getSubjectName());
                bannerBean.setxBannerUrl(hotSubjectData.get(i).getPicturePath());
                bannerList.add(bannerBean);
            }
            bannerAdapter.setList(bannerList, hotSubjectData);
        }
    }

    private void showNotice(final JLiveHomeBean.FutureSubject futureSubject) {
        // The server's total is passed alongside the items, separately from the list size.
        if (futureSubject.getData().size() > 0) {
            delegateAdapter.addAdapter(noticeAdapter);
            noticeAdapter.setList(futureSubject.getData(), futureSubject.getTotal());
            noticeAdapter.setOnNoticeMoreClickListener(new HomeNoticeAdapter.OnNoticeMoreListener() {
                @Override
                public void OnNoticeMoreClick() {
                    startActivity(new Intent(getActivity(), NoticeMoreActivity.class));
                }

                @Override
                public void OnNoticeClick(int position) {
                    // The position indexes the same list given to the adapter, so clicked rows and
                    // beans line up.
                    JLiveHomeBean.Data subjectBean = futureSubject.getData().get(position);
                    SPUtils.init().putBoolean("isLiving", false);
                    LivePlayActivity.intentActivity(getActivity(), subjectBean.getSubjectId(), subjectBean.getHits());
                }
            });
        }
    }

    private void showLiving(final List<JLiveHomeBean.Data> newestData) {
        if (newestData.size() > 0) {
            delegateAdapter.addAdapter(livingAdapter);
            livingAdapter.setList(newestData);
            livingAdapter.setOnLivingMoreClickListener(new HomeLivingAdapter.OnLivingMoreClickListener() {
                @Override
                public void OnLivingMoreClick() {
                    startActivity(new Intent(getActivity(), LivingMoreActivity.class));
                }

                @Override
                public void OnLivingClick() {
                    // Any tap in the living section opens the first newest entry, identified by
                    // iid rather than by the subjectId used for notices.
                    JLiveHomeBean.Data bean = newestData.get(0);
                    SPUtils.init().putBoolean("isLiving", true);
                    LivePlayActivity.intentActivity(getActivity(), bean.getIid(), bean.getHits());
                }
            });
        }
    }

    private void showHistory(final List<JLiveHomeBean.Data> historyData) {
        if (historyData.size() > 0) {
            delegateAdapter.addAdapter(historyAdapter);
            // History shows at most six items, which is three rows of the two-column grid: with 9
            // items, subList(0, 6) passes a view of the first six.
            if (historyData.size() > 6) {
                historyAdapter.setList(historyData.subList(0, 6));
            } else {
                historyAdapter.setList(historyData);
            }
            historyAdapter.setOnHistoryMoreClickListener(new HomeHistoryAdapter.OnHistoryMoreListener() {
                @Override
                public void OnHistoryMoreClick() {
                    startActivity(new Intent(getActivity(), HistoryMoreActivity.class));
                }

                @Override
                public void OnHistoryClick(int position) {
                    // Lookups go into the full list, but positions 0 to 5 match the six items the
                    // adapter shows.
                    JLiveHomeBean.Data bean = historyData.get(position);
                    SPUtils.init().putBoolean("isLiving", false);
                    LivePlayActivity.intentActivity(getActivity(), bean.getIid(), bean.getHits());
                }
            });
        }
    }
}
