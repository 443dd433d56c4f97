/*
 * Shows a two-tab pager whose pages are web views for two fixed portal URLs. initView builds the
 * titles, the fragments and the adapter. initData then attaches the adapter to the ViewPager,
 * links the TabLayout, and swaps in custom tab views. initData relies on the adapter built in
 * initView, so initView must run first.
 */
package com.eldero.android.product.rgapp.ebook.pleasing.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.product.databinding.FragmentDtPleaseBinding;
import com.eldero.android.product.rgapp.ebook.bookreading.mvp.EBookPdfPresenter;
import com.eldero.android.product.rgapp.ebook.pleasing.adapter.DTPlaeasingScrollAdapter;

import java.util.ArrayList;
import java.util.List;

public class DTPleasingFragment extends BaseFragment<EBookPdfPresenter, FragmentDtPleaseBinding> {
    public static final String TITLE_LEFT = "影讯";
    public static final String TITLE_RIGHT = "电子书";

    public static final String URL_LEFT = "http://app.example/jmportal/resources/lightapps/apps/movie/index.html";

    public static final String URL_RIGHT = "http://app.example/jmportal/resources/lightapps/apps/yuekan/index.html";
    public static final String URL_CONTAINS_EBOOKMARKET = "wodeshujia";
    public static final String URL_CONTAINS_EBOOK_DOWNLOAD = "xiazai=";
    public static final String URL_CONTAINS_EBOOK_DETAILS = "bookdetail.html";
    public static final String URL_CONTAINS_YUNTUYOUSHENG = "library.m.yuntu.net.cn/";
    public static final String URL_CONTAINS_XIMALAYA = "m.ximalaya.com/";

    /**
     * Static, so it is shared by every instance. initView clears it, so a newer instance replaces
     * the pages an earlier one handed to its adapter.
     */
    public static List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();
    private DTPlaeasingScrollAdapter dtPlaeasingScrollAdapter;

    public static DTPleasingFragment newInstance() {
        DTPleasingFragment fragment = new DTPleasingFragment();
        return fragment;
    }

    /**
     * No presenter is created here; this screen makes no e-book calls of its own.
     */
    @Override
    public void setPresenter() {
    }

    @Override
    public FragmentDtPleaseBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDtPleaseBinding.inflate(inflater);
    }

    @Override
    public void initView(View convertView) {
        titleList.add(TITLE_LEFT);
        titleList.add(TITLE_RIGHT);
        // Without the clear, each new instance would append two more pages to the shared static
        // list.
        fragmentList.clear();
        DTPleasingWebViewFragment fragment1 = DTPleasingWebViewFragment.newInstance(URL_LEFT, "");
        fragmentList.add(fragment1);
        DTPleasingWebViewFragment fragment2 = DTPleasingWebViewFragment.newInstance(URL_RIGHT, "");
        fragmentList.add(fragment2);
        dtPlaeasingScrollAdapter = new DTPlaeasingScrollAdapter(getChildFragmentManager(), getActivity(), fragmentList, titleList);

    }

    @Override
    public void initData() {
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not reload
        // either web view.
        binding.columnVp.setOffscreenPageLimit(2);
        binding.columnVp.setAdapter(dtPlaeasingScrollAdapter);
        // setupWithViewPager builds the tabs from the adapter's page titles, so custom views can
        // only be set after this call.
        binding.tbTitle.setupWithViewPager(binding.columnVp);
        setCustomView();
    }

    private void setCustomView() {
        // The loop follows the tab count the TabLayout built, two here, and indexes titleList at
        // the same positions.
        for (int i = 0; i < binding.tbTitle.getTabCount(); i++) {
            TabLayout.Tab tabAt = binding.tbTitle.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(dtPlaeasingScrollAdapter.getTabView(i));
            }

        }
    }

    /**
     * Toasts, empty views and error views are all ignored on this screen.
     */
    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }
}
