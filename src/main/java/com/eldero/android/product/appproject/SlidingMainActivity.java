/*
 * Hosts the app's main screen with a left sliding menu. onCreate calls initView, which inflates
 * the center and behind layouts, configures the SlidingMenu, and fills the menu container with a
 * NavigationFragment and the main container with a HomeCenterFragment. getResources puts the
 * configuration back to defaults whenever the font scale is not 1, and onConfigurationChanged
 * calls it, so system font changes do not resize the app's text. Back presses go to the video
 * player first; otherwise a second press within 2000 ms closes the activity.
 */
package com.eldero.android.product.appproject;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.utils.StatusBarUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.appproject.navigation.NavigationFragment;
import com.eldero.android.product.component.channel.HomeCenterFragment;
import com.eldero.android.product.widget.slidingMenu.SlidingMenu;
import com.eldero.android.product.widget.slidingMenu.app.SlidingFragmentActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SlidingMainActivity extends SlidingFragmentActivity {
    
    /**
     * Menu obtained from getSlidingMenu in initView; null until initView runs.
     */
    public SlidingMenu slidingMenu;
    /**
     * Content of R.id.main_fram, a HomeCenterFragment once initView has run; other code finds it
     * in that container to switch tabs.
     */
    protected Fragment myFragment;


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    //    禁止改变系统字体大小
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {
            // A fresh Configuration with setToDefaults replaces the whole configuration, not only
            // fontScale, before it is pushed back into the shared Resources.
            configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    public void initView(Bundle savedInstanceState) {
        // 设置显示的UI界面
        setContentView(R.layout.slidingmenu_frame_center);
        setBehindContentView(R.layout.slidingmenu_frame_left);

        // 用于自定义视图
        slidingMenu = getSlidingMenu();
        slidingMenu.setSlidingEnabled(true);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_left_offset_one);
        slidingMenu.setSecondaryMenuOffsetRes(R.dimen.slidingmenu_right_offset);
        // A scale of 0 keeps the menu behind the content still while the content slides over it.
        slidingMenu.setBehindScrollScale(0f);
        // 设置阴影图像具体宽度（1.添加到画布；2.SlidingMenu阴影交融）
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        //设置手势有效位置
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        // 设置阴影图像Drawable（1.添加到画布；2.SlidingMenu阴影交融）
        slidingMenu.setShadowDrawable(R.drawable.slidingmenu_shadow_left);
        // 菜单只在左侧
        slidingMenu.setMode(SlidingMenu.LEFT);

        //替换左侧fragment
        FragmentTransaction localFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Both transactions are committed asynchronously, so neither fragment is attached yet when
        // initView returns.
        localFragmentTransaction.replace(R.id.menu_fram, new NavigationFragment());
        localFragmentTransaction.commit();

        myFragment=new HomeCenterFragment();

        FragmentTransaction fragment = getSupportFragmentManager().beginTransaction();
        fragment.replace(R.id.main_fram, myFragment);
        fragment.commit();

    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when the player used the press, for example to leave
        // fullscreen, and then the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // A press ClickUtils counts as a double click within 2000 ms cancels the pending hint
        // toast and finishes; any other press only shows the exit hint.
        if (ClickUtils.isDoubleClick(2000)) {
            ToastUtils.cancel();
            finish();
        } else {
            ToastUtils.showShort(R.string.apply_exit);
        }
    }

    // 防止系统字体切换应用字体变化
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // The return value is ignored: the call is made only for its side effect of resetting
            // the font scale before super handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views and menu are built before the status bar is coloured.
        initView(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, -1, true);
    }
}
