/*
 * Shows the guide pages in a ViewPager and closes when the user swipes on past the last page.
 * onPageScrolled records the pixel offset of the current drag. When the pager goes idle,
 * onPageScrollStateChanged treats a drag that never moved while on the last page as a swipe past
 * the end. On the first run, judged by the "isFirst" preference, it then opens MainActivity; it
 * always clears that flag and finishes. The offset is reset at each idle.
 */
package com.eldero.android.product.appproject.helpguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;

import com.eldero.android.complat.utils.SpUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.MainActivity;

public class HelpGuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    private ViewPager guidePager;
    private GuidePagerAdapter guideAdapter;

    /**
     * Pixel offset seen during the current drag; 0 at idle means the pager never moved.
     */
    private int scrollOffset = 0;

    public static void intent(Activity activity) {
        Intent intent = new Intent(activity, HelpGuideActivity.class);
        activity.startActivity(intent);
    }


    protected void initView() {
        guidePager = (ViewPager) findViewById(R.id.guidePages);
        guideAdapter = new GuidePagerAdapter(this);
        guidePager.setAdapter(guideAdapter);
        guidePager.addOnPageChangeListener(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_guide_activity);
        StatusBarUtils.setTransparent(this, false);
        initView();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (scrollOffset == 0) {
            // Only the first report is kept. Swiping forward on the last page reports offset 0
            // because there is no next page, so the value stays 0. Swiping back reports values
            // such as 120, so the guide stays open.
            scrollOffset = Math.max(scrollOffset, positionOffsetPixels);
        }
    }

    // 在最后一页继续滑动时结束引导页
    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is ViewPager.SCROLL_STATE_IDLE, the end of a drag or settle.
        if (state == 0) {
            if (scrollOffset == 0 && guidePager.getCurrentItem() == guideAdapter.getPages().length - 1) {
                // The default of true treats a missing flag as the first launch, so MainActivity
                // opens; later visits only finish and return to the screen below.
                boolean isFrist = SpUtils.getInstance().getBoolean("isFirst", true);
                if(isFrist){
                    Intent intent = new Intent(HelpGuideActivity.this, MainActivity.class);
                    startActivity(intent);
                }
                SpUtils.getInstance().put("isFirst", false);
                finish();

            }
            scrollOffset = 0;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

}
