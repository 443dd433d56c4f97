/*
 * Shows the columns of one category as a horizontal tab strip, with the content of the chosen
 * column below it. loadData asks ColumnPresenter for the columns of the CATEID argument.
 * showColumnList builds one ImportantNewsFragment per column, gives the column codes to
 * ImportantNewsAdapter as tab labels and puts the first fragment into content_fl. Tab taps reach
 * showFragment through the adapter listener, and showFragment swaps content_fl to that column's
 * fragment. The other ColumnView callbacks here do nothing.
 */
package com.eldero.android.product.rgrm.home.importantnews.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.product.R;
import com.eldero.android.product.component.column.ResourceBean;
import com.eldero.android.product.data.banner.model.BannerBean;
import com.eldero.android.product.component.column.ColumnPresenter;
import com.eldero.android.product.component.column.ColumnView;
import com.eldero.android.product.rgrm.home.importantnews.adapter.ImportantNewsAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImportantNewsScrollFragment extends BaseFragment<ColumnPresenter>implements ColumnView {
    /**
     * Stays empty when no arguments are set. It becomes null if the bundle lacks CATEID.
     */
    private String cateId="";
    @BindView(R.id.recycleview_rv)
    RecyclerView recyclerView;

    private ImportantNewsAdapter adapter;
    private List<Fragment> fragments;
    /**
     * Index of the fragment now in content_fl. It starts at 0 to match the first fragment that
     * showColumnList places there.
     */
    private int selectedIndex=0;

    public static ImportantNewsScrollFragment newInstance(String cateId) {
        ImportantNewsScrollFragment fragment = new ImportantNewsScrollFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CATEID",cateId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.test_scroll_fragment;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ImportantNewsAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The adapter calls this before moving its own highlight. selectedIndex here is tracked
        // separately from the adapter's selectedPosition.
        adapter.setItemClickListener(new ImportantNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showFragment(position);
            }
        });
    }

    @Override
    protected void initData() {
        if(getArguments()!=null){
            cateId=getArguments().getString("CATEID");
        }
    }

    @Override
    protected void loadData() {
        presenter.requestCategoryColumns(cateId);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void setPresenter() {
        this.presenter = new ColumnPresenter();
    }

    @Override
    public void showColumnList(List<ResourceBean> toplist) {
        //栏目信息表
        fragments = new ArrayList<>();
        // Each column gives its title as the fragment's resource id, its type, and its code as the
        // tab label, so tab i and fragments.get(i) refer to the same column.
        List<String> resCode=new ArrayList<>();
        // A null or empty list leaves the screen unchanged, but fragments has already been reset
        // to empty.
        if (toplist != null && toplist.size() > 0) {
            for (ResourceBean resourceBean : toplist
            ) {
                ImportantNewsFragment importantNewsFragment=ImportantNewsFragment.newInstance(resourceBean.getTitle(),resourceBean.getType(),0);
                fragments.add(importantNewsFragment);
                resCode.add(resourceBean.getCode());
            }
            // Skipped when the fragment is no longer attached, because getChildFragmentManager
            // needs a host.
            if(isAdded()){
                adapter.setTitles(resCode);
                // One column needs no strip: 1 column hides it, and 2 or more show it.
                if (adapter.getItemCount()<=1){
                    recyclerView.setVisibility(View.GONE);
                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                }

                FragmentTransaction tran1 = getChildFragmentManager().beginTransaction();
                // The first column goes in first, under the tag "1".
                tran1.replace(R.id.content_fl, fragments.get(0),"1");
                tran1.commit();
            }
        }
    }

    @Override
    public void noShowColumnList(List<ResourceBean> columns) {
    }

    public void showEmptyView() {

    }

    public void subFailed(String msg) {

    }

    public void showBannerList(List<BannerBean> bannerBeanList) {

    }

    public void showSubColumnList(List<ResourceBean> toplist) {

    }

    public void onOrderResult(int orderTag, int count) {

    }

    public void releaseMedia() {

    }

    private void showFragment(int position){
        FragmentTransaction tran1 = getChildFragmentManager().beginTransaction();
        // A tap on the tab already shown returns here, and the transaction begun above is not
        // committed.
        if(selectedIndex==position){
            return;
        }
        // replace removes whatever content_fl held and adds the chosen fragment. commit schedules
        // the swap instead of running it at once.
        tran1.replace(R.id.content_fl, fragments.get(position));
        selectedIndex=position;
        tran1.commit();
    }
}
