/*
 * Shows the infos of one category in a pull-to-refresh list without paging, and opens an info's
 * detail page on tap. newInstance stores the category id in the arguments. initView reads it back,
 * wires the list and adapter and builds a loading dialog. initData shows that dialog and asks
 * InfoListPresenter for the kept infos and then for a fresh load. The presenter answers through
 * the InfoListView callbacks, which fill the adapter and hide or show the empty view; both helpers
 * also dismiss the loading dialog, so the first answer ends loading.
 */
package com.eldero.android.product.component.columnwithinfo;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.expection.EmptyExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.InfoDetailLauncher;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.widget.SingleLayoutListView;

import java.util.List;

public class CardInfoListFragment extends BaseFragment<InfoListPresenter> implements InfoListView{

    @BindView(R.id.infolist)
    SingleLayoutListView infoLv;

    private CardInfoAdapter adapter;

    @BindView(R.id.nodata_exp)
    EmptyExpection nodataExp;

    /**
     * Passed to every presenter call; stays null when the fragment was created without arguments.
     */
    private String cateId;

    /**
     * Built in initView and shown in initData, so initData relies on initView having run first.
     */
    private JmTipDialog loadingDialog;

    public static CardInfoListFragment newInstance(String cateId) {
        Bundle bundle = new Bundle();
        bundle.putString("CATE_ID",cateId);
        CardInfoListFragment fragment = new CardInfoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Dismisses the loading dialog as well as hiding the empty view, so any result ends the
     * loading state.
     */
    private void hideNoDataView(){
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.GONE);
    }

    private void showNoDataView(){
        loadingDialog.dismiss();
        nodataExp.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.infolist_fragment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle!=null){
            cateId = bundle.getString("CATE_ID");
        }

        infoLv.setCanRefresh(true);
        infoLv.setCanLoadMore(false);
        infoLv.setAutoLoadMore(false);
        adapter = new CardInfoAdapter(getActivity());
        infoLv.setAdapter(adapter);
        infoLv.setOnRefreshListener(() -> presenter.refreshInfos(cateId));
        infoLv.setOnItemClickListener((parent, view, position, id) -> {
            // position 0 is the list header
            if (position >= 1){
                List<InfoBean> infoList = adapter.getData();
                // Items whose title is null or empty are not opened; for example, position 3 reads
                // item 2 of the adapter's data.
                String infoId = infoList.get(position - 1).getTitle();
                if (infoId == null || "".equals(infoId)){
                    return;
                }
                InfoDetailLauncher.launch(getActivity(), adapter.getData().get(position-1),"");
            }
        });
        JmTipDialog.Builder builder = new JmTipDialog.Builder(getContext());
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        loadingDialog = builder.create();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {
        loadingDialog.show();
        nodataExp.setVisibility(View.GONE);
        // The kept infos are requested before the fresh load.
        presenter.loadCachedInfos(cateId);
        presenter.refreshInfos(cateId);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void showCardList(List<InfoBean> cardlist) {

    }

    @Override
    public void showResourceList(List<ResourceBean> resourceList) {

    }


    @Override
    public void showRefreshList(List<InfoBean> infoBeans) {
        infoLv.onRefreshComplete();
        adapter.setData(infoBeans);
        // The empty view appears only when the adapter holds nothing, for example when the refresh
        // returns an empty or null list.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            hideNoDataView();
        } else {
            showNoDataView();
        }
    }

    @Override
    public void showMoreList(List<InfoBean> moreList) {

    }

    @Override
    public void showCachedList(List<InfoBean> infoBeans) {
        // Hides the empty view and closes the dialog even if the kept list is empty; a later
        // refresh result or error decides again.
        hideNoDataView();
        adapter.setData(infoBeans);
    }

    @Override
    public void showMoreNoData() {

    }

    @Override
    public void showRefreshError() {
        // A failed refresh keeps the items already shown; the empty view appears only if nothing
        // was loaded before.
        infoLv.onRefreshComplete();
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            hideNoDataView();
        } else {
            showNoDataView();
        }
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setPresenter() {
        presenter = new InfoListPresenter();
    }
}
