/*
 * Full-screen guide that pages through the help images and opens the main screen when the user
 * swipes past the last one. initView hides the status bar, sets the adapter and registers this
 * activity as page-change listener. onPageScrolled and onPageScrollStateChanged share max to tell
 * a real page move from a swipe that moves nothing on the last page.
 */
package com.eldero.android.helpguide;

import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.SPUtils;
import com.eldero.android.helpguide.databinding.ActivityHelpGuideBinding;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/helpguide/HelpGuideActivity")
public class HelpGuideActivity extends BaseActivity<HelpGuidePresenter, ActivityHelpGuideBinding> implements ViewPager.OnPageChangeListener {

    /**
     * Stays zero until a drag reports a positive pixel offset, and is reset to zero whenever
     * scrolling goes idle.
     */
    private int max = 0;
    private HelpGuidAdapter mAdapter;

    @Override
    public void setPresenter() {
        presenter = new HelpGuidePresenter();
    }

    @Override
    public ActivityHelpGuideBinding getBinding(LayoutInflater layoutInflater) {
        return ActivityHelpGuideBinding.inflate(layoutInflater);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void initView() {
        BarUtils.hideStatusBar(this,false);
        mAdapter = new HelpGuidAdapter(this);
        binding.guidePages.setAdapter(mAdapter);
        binding.guidePages.addOnPageChangeListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String message) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (max == 0){
            max = Math.max(max,positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE){
            if (max == 0){
                // Example with three pages: dragging from page 1 to page 2 reports positive
                // offsets, so max is nonzero and nothing happens. A further left swipe on page 2
                // moves nothing, so max stays 0 and the guide closes.
                if (binding.guidePages.getCurrentItem() == mAdapter.getImgUrls().length - 1){
                    ARouter.getInstance().build("/main/MainActivity")
                            .navigation();
                    // Written after navigation is requested and before finish, so leaving this way
                    // marks the guide as seen.
                    SPUtils.init().put("isFirst",false);
                    finish();
                }
            }
            max = 0;
        }
    }
}
