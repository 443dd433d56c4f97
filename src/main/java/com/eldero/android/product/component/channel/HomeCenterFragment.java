/*
 * Home screen fragment that shows a bottom tab bar of channels from its presenter and swaps one
 * page per channel into a single container. showChannels takes the list and splits it into direct
 * tabs and an overflow list. initTabs then builds the custom tab views and adds the first page.
 * Tab clicks go through onTabSelected, which hides every cached page and then shows or lazily
 * creates the page matching the tab's integer tag. A retry view asks the presenter to refresh, and
 * activity results go either to a WXPageFragment or to the scan-result handling.
 */
package com.eldero.android.product.component.channel;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.eldero.android.complat.image.ImageLoader;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.expection.LimitExpection;
import com.eldero.android.product.R;
import com.eldero.android.product.component.ChannelFragmentFactory;
import com.eldero.android.product.rgrm.base.BaseFragment;
import com.eldero.android.product.rgrm.home.fragment.HomeScrollFragment;
import com.eldero.android.product.widget.ChannelMoreDialog;
import com.eldero.android.weexlib.WeexInitializer;
import com.eldero.android.weex.intent.WXPageActivity;
import com.eldero.android.weex.intent.WXPageFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeCenterFragment extends BaseFragment<HomeCenterPresenter> implements HomeCenterView {

    @BindView(R.id.home_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.home_bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.home_limit)
    LimitExpection homeLimit;

    /**
     * Channels that get their own tab; tab tag N shows channelList.get(N). After showChannels with
     * two to five (or one) beans this field refers to the caller's list object itself, so the
     * clear() at the start of the next showChannels call empties that same object.
     */
    private List<ChannelBean> channelList = new ArrayList<>();
    /**
     * Overflow channels from index 4 onward, filled only when more than five beans arrive; when
     * non-empty, tag 4 opens a dialog instead of a page.
     */
    private List<ChannelBean> moreChannelList = new ArrayList<>();
    /**
     * One cached page per tab position, added with container tags "1" to "5". Each page is created
     * on its first selection and afterwards only hidden and shown, so it keeps its state between
     * tab switches.
     */
    private Fragment firstFragment,secondFragment,thirdFragment,fourthFragment,moreFragment;

    /**
     * Rebuilds every tab from channelList, using the index as the tab tag that onTabSelected
     * switches on. The first tab added is the selected one.
     */
    private void initTabs() {
        bottomLl.setVisibility(View.VISIBLE);
        mTabLayout.removeAllTabs();
        for (int i = 0; i < channelList.size(); i++) {
            ChannelBean channelBean = channelList.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_home_tab,mTabLayout,false);
            ImageView ivTab = view.findViewById(R.id.tab_iv);
            TextView tvTab = view.findViewById(R.id.tab_tv);
            //加载图标
            loadTabIcon(ivTab,channelBean.getFirstpic());
            tvTab.setText(channelBean.getName());
            TabLayout.Tab newTab = mTabLayout.newTab();
            newTab.setCustomView(view);
            newTab.setTag(i);
            mTabLayout.addTab(newTab,i==0);
            // The click goes to the custom view, so selection always runs through onTabSelected
            // and its fragment handling rather than only TabLayout's own selection.
            view.setOnClickListener(v -> onTabSelected(newTab));
        }
        if (moreChannelList != null && moreChannelList.size() > 0) {
            //加入更多tab
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_home_tab,mTabLayout,false);
            ImageView ivTab = view.findViewById(R.id.tab_iv);
            TextView tvTab = view.findViewById(R.id.tab_tv);
            Drawable drawable = ContextCompat.getDrawable(getActivity(),R.mipmap.ic_home_tab_more);
            setTabIconTint(drawable,ivTab);
            tvTab.setText("更多");
            TabLayout.Tab newTab = mTabLayout.newTab();
            newTab.setCustomView(view);
            // Tag 4 is safe here because overflow exists only when there are more than five beans,
            // and then channelList holds exactly four entries.
            newTab.setTag(4);
            mTabLayout.addTab(newTab);
            view.setOnClickListener(v -> onTabSelected(newTab));
        }
        //加载首页
        if (channelList != null && channelList.size() > 0) {
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            BarUtils.setLightStatusBar(Objects.requireNonNull(getActivity()),false);
            if (firstFragment == null) {
                firstFragment = ChannelFragmentFactory.createFragment(channelList.get(0));
                ft.add(R.id.product_home_fl,firstFragment,"1");
            }
            ft.commit();
        }

    }

    /**
     * Hides all five cached pages and then shows one of them in the same transaction, so only the
     * chosen page is visible after commit. tab.select() sets the selected state that the tint list
     * in setTabIconTint reacts to.
     */
    private void onTabSelected(TabLayout.Tab tab) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (firstFragment != null) {
            ft.hide(firstFragment);
        }
        if (secondFragment != null) {
            ft.hide(secondFragment);
        }
        if (thirdFragment != null) {
            ft.hide(thirdFragment);
        }
        if (fourthFragment != null) {
            ft.hide(fourthFragment);
        }
        if (moreFragment != null) {
            ft.hide(moreFragment);
        }

        tab.select();
        // With 7 beans, tags 0 to 3 map to channelList.get(0..3) and tag 4 is the "更多" tab, which
        // opens the dialog. With exactly 5 beans, tag 4 is a normal tab backed by
        // channelList.get(4) and moreFragment. A tab whose tag is not an Integer would make this
        // cast throw.
        switch ((Integer) tab.getTag()) {
            case 0:
                BarUtils.setLightStatusBar(Objects.requireNonNull(getActivity()),false);
                if (firstFragment == null) {
                    firstFragment = ChannelFragmentFactory.createFragment(channelList.get(0));
                    ft.add(R.id.product_home_fl,firstFragment,"1");
                } else {
                    // Clicking the first tab again after its page exists scrolls a
                    // HomeScrollFragment back to its first column.
                    if (firstFragment instanceof HomeScrollFragment) {
                        ((HomeScrollFragment)firstFragment).scrollToFirstColumn();
                    }
                    ft.show(firstFragment);
                }
                ft.commit();
                break;
            case 1:
                BarUtils.setLightStatusBar(Objects.requireNonNull(getActivity()),false);
                if (secondFragment == null) {
                    secondFragment = ChannelFragmentFactory.createFragment(channelList.get(1));
                    ft.add(R.id.product_home_fl,secondFragment,"2");
                } else {
                    ft.show(secondFragment);
                }
                ft.commit();
                break;
            case 2:
                BarUtils.setLightStatusBar(Objects.requireNonNull(getActivity()),false);
                if (thirdFragment == null) {
                    thirdFragment = ChannelFragmentFactory.createFragment(channelList.get(2));
                    ft.add(R.id.product_home_fl,thirdFragment,"3");
                } else {
                    ft.show(thirdFragment);
                }
                ft.commit();
                break;
            case 3:
                BarUtils.setLightStatusBar(Objects.requireNonNull(getActivity()),false);
                if (fourthFragment == null) {
                    fourthFragment = ChannelFragmentFactory.createFragment(channelList.get(3));
                    ft.add(R.id.product_home_fl,fourthFragment,"4");
                } else {
                    ft.show(fourthFragment);
                }
                ft.commit();
                break;
            case 4:
                // This branch never commits ft, so the queued hides are dropped and the current
                // page stays visible under the dialog. The dialog gets the bottom bar height.
                if (moreChannelList != null && moreChannelList.size() > 0) {
                    new ChannelMoreDialog(Objects.requireNonNull(getActivity()), moreChannelList,bottomLl.getHeight()).show();
                }  else {
                    // Only the fifth direct page passes true here; tabs 0 to 3 pass false.
                    BarUtils.setLightStatusBar(Objects.requireNonNull(getActivity()),true);
                    if (moreFragment == null) {
                        moreFragment = ChannelFragmentFactory.createFragment(channelList.get(4));
                        ft.add(R.id.product_home_fl,moreFragment,"5");
                    } else {
                        ft.show(moreFragment);
                    }
                    ft.commit();
                }
                break;
                default:
                    break;
        }
    }

    /**
     * Moves the indicator and then runs the same selection path as a click. A position with no tab
     * returns null and is ignored.
     */
    public void selectTab(int position) {
        mTabLayout.setScrollPosition(position, 0f, true);
        TabLayout.Tab tab = mTabLayout.getTabAt(position);
        if (tab != null) {
            onTabSelected(tab);
        }
    }

    @Override
    public void setPresenter() {
        presenter = new HomeCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frament_home_center;
    }

    @Override
    public void initListener(View parentView) {
        // Hides the retry view before asking the presenter for channels again.
        homeLimit.setOnRefreshListener(()->{
            homeLimit.setVisibility(View.GONE);
            presenter.refreshChannels();
        });
    }

    @Override
    public void refreshData() {
       presenter.loadChannels();
       presenter.refreshChannels();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the fragment found for the container. A WXPageFragment gets the result; otherwise
        // the extra "SCAN_RESULT" is read. Only http or https URLs containing ".js" or
        // ".bundle.wx" open a WXPageActivity. isNetworkUrl returns false for null, so a missing
        // extra is skipped.
        if (getFragmentManager() !=null) {
            Fragment fragment = getFragmentManager().findFragmentById(R.id.product_home_fl);
            if (fragment instanceof WXPageFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            } else if (data != null) {
                String result = data.getStringExtra("SCAN_RESULT");
                if (URLUtil.isNetworkUrl(result) && (result.contains(".js") || result.contains(".bundle.wx"))) {
                    WXPageActivity.intentActivity(getActivity(),result, "");
                }
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view and any channel pages are created.
        WeexInitializer.init();
    }

    /**
     * Loads the icon URL into the tab image. On success the listener tints the drawable and sets
     * it itself. It returns true so the loader does not also put the untinted image on the view.
     * On failure it returns false, so the default failure handling runs.
     */
    private void loadTabIcon(ImageView view, String url) {
        ImageLoader.ImageRequest request = new ImageLoader.ImageRequest();
        request.setTarget(view);
        request.setUrl(url);
        request.setListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                setTabIconTint(resource,view);
                return true;
            }
        });
        request.load();
    }

    /**
     * Builds one icon whose tint follows the tab state: selected or pressed use the theme color,
     * and any other state uses grey. The empty state set must come last because the first matching
     * entry wins; put first, it would match every state.
     */
    private void setTabIconTint(Drawable resource, ImageView view) {
        int[] colors = new int[]{
                ContextCompat.getColor(getActivity(),R.color.app_theme_color),
                ContextCompat.getColor(getActivity(),R.color.app_theme_color),
                Color.parseColor("#A0998E"),
        };
        int[][] states = new int[3][];
        states[0] = new int[]{android.R.attr.state_selected};
        states[1] = new int[]{android.R.attr.state_pressed};
        states[2] = new int[]{};
        ColorStateList colorStateList = new ColorStateList(states,colors);
        StateListDrawable selector = new StateListDrawable();
        selector.addState(states[0],resource);
        selector.addState(states[1],resource);
        selector.addState(states[2],resource);
        Drawable.ConstantState state = selector.getConstantState();
        Drawable drawable;

        if (state != null) {
            drawable =state.newDrawable();
        } else {
            drawable = selector;
        }
        // Wrapping and mutating gives this view its own tintable copy, so the tint does not reach
        // other drawables that share the same constant state.
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTintList(drawable,colorStateList);
        view.setImageDrawable(drawable);
    }


    @Override
    public void showChannels(List<ChannelBean> beans,boolean refresh) {
        // Both lists are emptied before refilling, so tabs from a previous call never carry over.
        moreChannelList.clear();
        channelList.clear();
        // On refresh the old first page is removed so initTabs recreates it from the new first
        // channel, and the retry view shows when nothing came back. Without refresh the retry view
        // is hidden whether or not beans were returned.
        if (refresh) {
            if (firstFragment != null) {
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.remove(firstFragment);//移除
                ft.commit();//不加commit不会移除成功
                firstFragment = null;
            }
            if (beans!=null&&beans.size()>0){
                homeLimit.setVisibility(View.GONE);
            }else {
                homeLimit.setVisibility(View.VISIBLE);
            }
        } else {
            if (beans!=null&&beans.size()>0){
                homeLimit.setVisibility(View.GONE);
            }else{
                homeLimit.setVisibility(View.GONE);
            }
        }


        // Split by count. Null or zero beans hide the bar and add no page. One bean hides the bar
        // and shows a single page. Two to five beans each get a tab. With 8 beans, indexes 0 to 3
        // become tabs and indexes 4 to 7 go to moreChannelList.
        if (beans != null && beans.size() > 1) {
            if (beans.size() > 5) {
                for (int i = 0; i < beans.size(); i++) {
                    if (i>=4) {
                        moreChannelList.add(beans.get(i));
                    } else {
                        channelList.add(beans.get(i));
                    }
                }
            } else { //显示5个及以下的tab
                channelList = beans;
            }
            initTabs();
        } else {
            bottomLl.setVisibility(View.GONE);
            if (beans != null && beans.size() == 1) {
                channelList = beans;
                // The hide and then show act on the same fragment, so the net effect is that the
                // single page is shown, creating it first if needed.
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                if (firstFragment != null) {
                    ft.hide(firstFragment);
                }
                if (firstFragment == null) {
                    firstFragment = ChannelFragmentFactory.createFragment(channelList.get(0));
                    ft.add(R.id.product_home_fl,firstFragment,"1");
                } else {
                    ft.show(firstFragment);
                }
                ft.commit();
            }
        }
    }

    /**
     * The retry view appears only when no channels are currently held, so an error after a
     * successful load keeps the existing tabs visible.
     */
    @Override
    public void showEmptyView() {
        if (channelList != null && channelList.size() > 0) {
            homeLimit.setVisibility(View.GONE);

        } else {
            //显示重试页
            homeLimit.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void toastMessage(String message) {
        // Empty messages are dropped instead of showing a blank toast.
        if (!StringUtils.isEmpty(message)) {
            ToastUtils.show(message);
        }
    }
}
