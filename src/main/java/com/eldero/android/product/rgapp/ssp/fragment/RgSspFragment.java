/*
 * Shows a paged list of SspBean.InfoListBean entries in a RecyclerView with pull-to-refresh and
 * load-more, fetching pages of 10 through RgSspPresenter. Refresh and load-more set the shared
 * page counter before calling requestNewsspList. showNewSsp and showSspfailed later read that same
 * counter to decide whether to replace the adapter's items, append to them, or show the empty
 * view. After each successful response, list is set from the adapter's getInfos() so onUserVisible
 * can push those items back when the fragment is shown again. The commit icon opens a web page
 * through the LiveWebviewActivity route for logged-in users and the login screen otherwise.
 */
package com.eldero.android.product.rgapp.ssp.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.eldero.android.base.BaseLazyFragment;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.databinding.RgSspFragmentBinding;
import com.eldero.android.product.rgapp.login.activity.RgLoginActivity;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.ssp.adapter.RgNewSspAdapter;
import com.eldero.android.product.rgapp.ssp.mvp.RgSspContract;
import com.eldero.android.product.rgapp.ssp.mvp.RgSspPresenter;
import com.eldero.android.product.rgapp.ssp.mvp.SspBean;
import com.eldero.android.product.rgapp.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so anything that builds the route by this string finds
 * the fragment; changing the path breaks those lookups.
 */
@Route(path = "/rgapp/ssp/SspFragment")
public class RgSspFragment extends BaseLazyFragment<RgSspPresenter, RgSspFragmentBinding> implements RgSspContract.View {
    /**
     * The only sub-adapter added to the DelegateAdapter; null until initView runs.
     */
    private RgNewSspAdapter newadapter;
    /**
     * Zero-based page index sent as pagenum; refresh resets it to 0, load-more increments it
     * before requesting, and both response handlers read it to tell a first page from a later one.
     */
    private int page = 0;
    /**
     * Cached item list for onUserVisible; starts empty, so nothing is re-pushed before the first
     * successful response.
     */
    private List<SspBean.InfoListBean> list = new ArrayList<>();

    public static RgSspFragment newInstance() {
        return new RgSspFragment();
    }

    /**
     * Dismisses the loading dialog and hides the empty view; a response handler calls this or
     * showNodata, and that call ends the dialog shown on first visibility.
     */
    private void showInfo(){
        LoadingUtils.cancel();
        binding.nodataExp.setVisibility(View.GONE);
    }

    /**
     * Dismisses the loading dialog and shows the empty-state view.
     */
    private void showNodata(){
        LoadingUtils.cancel();
        binding.nodataExp.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // A pull-down restarts from page 0, so showNewSsp replaces the items instead of appending.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 0 ;
            presenter.requestNewsspList("10", page + "", "");
        });
        // page is incremented before the request, so with pages 0 and 1 loaded the next load-more
        // asks for pagenum "2".
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page ++ ;
            presenter.requestNewsspList("10", page + "", "");
        });

        // Login is checked on each tap, so a login done elsewhere takes effect without rebinding
        // the listener.
        binding.sspCommitIv.setOnClickListener(v -> {
            if (RgUserModel.isLogin()) {
                ARouter.getInstance().build("/rgapp/intent/LiveWebviewActivity")
                        .withString("url", "https://app.service.example/jmopenpub/jmopen_files/webapp/html5/ssppeeec/index.html")
                        .withString("title", "随手拍").navigation();
            } else {
                RgLoginActivity.intentActivity(getActivity());
            }
        });
    }

    @Override
    public void initView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(requireActivity());
        binding.sspRv.setLayoutManager(virtualLayoutManager);
        // A dedicated pool keeps up to 20 recycled views of view type 0 instead of RecyclerView's
        // default cap of 5, so scrolling can reuse more item views.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        binding.sspRv.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 20);

        // The DelegateAdapter is built on the same layout manager set above; false tells it the
        // sub-adapters' item view types are not shared.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        binding.sspRv.setAdapter(delegateAdapter);
        newadapter = new RgNewSspAdapter(getActivity());
        delegateAdapter.addAdapter(newadapter);
    }


    @Override
    public void onFirstUserVisible() {
        // The dialog stays up until a response handler calls showInfo or showNodata.
        LoadingUtils.show(getContext(), "加载中");
        // Sends the literal "0" rather than page; showNewSsp treats the reply as a first page only
        // while page is 0.
        presenter.requestNewsspList("10",  "0", "");
    }

    @Override
    public void onUserInvisible() {
        // Releases every Jzvd player when the fragment is hidden, so video playback does not
        // continue off screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onUserVisible() {
        // With an adapter, a non-empty cache is re-pushed and the empty view hidden, while an
        // empty cache leaves the views as they are; the empty view is shown here only when the
        // adapter was never created.
        if (newadapter != null){
            if (list.size() > 0){
                newadapter.notifyData(list);
                showInfo() ;
            }
        } else {
            showNodata();
        }
    }

    @Override
    public void setPresenter() {
        // Supplies the presenter that every request in this fragment goes through.
        presenter = new RgSspPresenter();
    }

    @Override
    public void showNewSsp(SspBean sspBean) {
        // Both spinners are finished whichever one triggered the request.
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Load-more stays on while a full page of 10 comes back.
        binding.refreshLayout.setEnableLoadMore(sspBean.getInfoList() != null && sspBean.getInfoList().size() >= 10);
        // Page 0 replaces the adapter's items and later pages append; for example a load-more at
        // page 2 returning 4 items appends them, and the line above turns load-more off because 4
        // < 10.
        if (page == 0){
            if (sspBean.getInfoList() != null && sspBean.getInfoList().size()>0) {
                newadapter.notifyRefresh(sspBean.getInfoList());
                // Checks what the adapter holds after the refresh, not the response, to pick
                // between list and empty view.
                if (newadapter.getInfos()!=null && newadapter.getInfos().size() > 0){
                    showInfo();
                } else {
                    showNodata();
                }
            }else {
                showNodata();
            }
        } else{
            // A later page keeps the list visible even when it brings no items.
            showInfo();
            if (sspBean.getInfoList() != null && sspBean.getInfoList().size()>0){
                newadapter.notifyMore(sspBean.getInfoList());
            }
        }
        if (newadapter != null){
            // Taken from the adapter so the cache reflects what it holds after notifyRefresh or
            // notifyMore, not only this response's items.
            list = newadapter.getInfos();
        }
    }

    @Override
    public void showSspfailed(String msg) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // After any failure load-more stays off until a full page of 10 turns it back on;
        // pull-to-refresh stays available.
        binding.refreshLayout.setEnableLoadMore(false);
        // A failed first page shows the empty view with no message; a failed later page keeps the
        // current items and shows msg as a toast.
        if (page == 0){
            showNodata();
        }else{
            showInfo();
            ToastUtils.showShort(msg);
        }
    }

    /**
     * Left empty; failure text for this screen is shown by showSspfailed instead.
     */
    @Override
    public void toastMessage(String msg) {

    }

    /**
     * Left empty; the empty state is driven by showNodata.
     */
    @Override
    public void showEmptyView() {

    }

    /**
     * Left empty; failures are handled in showSspfailed.
     */
    @Override
    public void showErrorView() {

    }

    @Override
    public RgSspFragmentBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment framework adds the returned view to its
        // container itself.
        return RgSspFragmentBinding.inflate(inflater, container, false);
    }



}
