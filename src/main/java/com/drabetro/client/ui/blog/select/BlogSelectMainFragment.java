/*
 * Hosts the blog-select tabs: a header spacer sized from menuEntity.isShowMain, a pager with one
 * BlogSelectFragment per sub-menu, a tab indicator and an ad view. The menuEntity field is
 * inherited and is not declared here. Selecting a page records it as currentFragment, and
 * tab-resume and refresh calls are passed on to it. Each resume also sends a click statistic when
 * the menu has a trackId.
 */
package com.drabetro.client.ui.blog.select;

import android.widget.LinearLayout;

import com.drabetro.client.base.BaseFragment;
import com.drabetro.client.data.AdHelper;
import com.drabetro.client.data.model.MenuEntity;
import com.drabetro.client.databinding.FragmentBlogSelectMainBinding;
import com.drabetro.client.matomo.StatisticalUtils;
import com.drabetro.client.view.magicindicator.TabMagicIndicator;
import com.drabetro.client.widget.gridmagicindicator.buildins.UIUtil;
import com.drabetro.common.StatusBarHelper;
import com.eldero.android.complat.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BlogSelectMainFragment extends BaseFragment<FragmentBlogSelectMainBinding> implements TabMagicIndicator.OnPageSelectListener {

    /**
     * Index of the tab selected at start, used only when there are at least two tabs.
     */
    private static final int DEFAULT_TAB = 1;
    private int topHeight;
    private BaseFragment currentFragment;
    private BlogSelectMainAdapter mainAdapter;

    @Override
    protected void initView() {
        setHeaderBgHeight();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void afterInitView() {
        // A null menu gives an empty list, so the pager and indicator get zero tabs instead of a
        // null list.
        List<MenuEntity> tabEntityList = menuEntity != null ? menuEntity.subMenus : new ArrayList<MenuEntity>();
        mainAdapter = new BlogSelectMainAdapter(getChildFragmentManager(), tabEntityList);
        viewBinding.viewPager.setAdapter(mainAdapter);
        viewBinding.magicIndicator.init(activity, tabEntityList, viewBinding.viewPager);
        viewBinding.magicIndicator.setListener(this);
        // With three tabs, index 1 is selected; with a single tab the pager stays on index 0.
        if (tabEntityList.size() > DEFAULT_TAB) {
            viewBinding.magicIndicator.setCurrentItem(DEFAULT_TAB);
        }
        //广告
        if(menuEntity != null){
            AdHelper.getAd(activity,false,menuEntity.id,viewBinding.floatDialogView);
        }
    }

    @Override
    public void onTabResumeFragment() {
        super.onTabResumeFragment();
        // currentFragment stays null until onPageSelect runs, and until then the forwarding is
        // skipped.
        if(currentFragment != null){
            currentFragment.onTabResumeFragment();
        }
        // Both the null check and StringUtils.isEmpty must pass, so a null or empty trackId sends
        // nothing.
        if (menuEntity!=null  && menuEntity.trackId != null && !StringUtils.isEmpty(menuEntity.trackId)){
            StatisticalUtils.getInstance().StatisticalTJ(activity, StatisticalUtils.STATISTICAL_CLICK, menuEntity.trackId);
        }
    }

    private void setHeaderBgHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.headerBgView.getLayoutParams();

        // isShowMain 0 gives no spacer. A value of 1 gives status bar plus header. Any other
        // value, or a null menu, adds the two-row navigation height as well.
        if (menuEntity != null && menuEntity.isShowMain == 0) {
            topHeight = 0;
        } else if (menuEntity != null && menuEntity.isShowMain == 1) {
            topHeight = StatusBarHelper.getStatusBarHeight(activity) + UIUtil.getHeaderViewHeight(activity);
        } else {
            topHeight = StatusBarHelper.getStatusBarHeight(activity) + UIUtil.getHeaderViewHeight(activity)
                    + UIUtil.getTwoRowNavigationHeight(activity);
        }
        layoutParams.height = topHeight;
    }

    @Override
    public void onPageSelect(int position) {
        // getItem returns the fragment the adapter built at construction, so this is the same
        // instance shown in the pager.
        currentFragment = mainAdapter.getItem(position);
        currentFragment.onTabResumeFragment();
        stopRefreshEvent();
    }

    @Override
    public void onRefresh() {
        if (currentFragment != null){
            currentFragment.onRefresh();
        }
    }
}
