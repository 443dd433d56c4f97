/*
 * Home screen fragment that shows a bottom tab bar of channels, where each tab displays a child
 * fragment built by the injected factory service. The presenter sends the channel list to
 * showChannelsList, which splits it into tab channels and overflow channels and then rebuilds the
 * tabs. Selecting a tab hides every existing child fragment and then adds or shows the fragment
 * for that tab index. Each child gets a tag from "1" to "5" so that initView can recover it after
 * the fragment is recreated. Tab icons are downloaded on background threads, a notice dialog can
 * lead to a permission-gated version update, and a local broadcast receiver shows download
 * progress.
 */
package com.eldero.android.channel;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.channel.bean.ChannelBean;
import com.eldero.android.channel.databinding.FramentHomeCenterBinding;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.service.HomeCenterService;
import com.eldero.android.service.VersionUpdateService;
import com.eldero.android.widget.dialog.JmDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/channel/HomeCenterFragment")
public class HomeCenterFragment extends BaseFragment<ChannelPresenter, FramentHomeCenterBinding>
        implements ChannelContract.View, HomeCenterService {

    /**
     * Filled by the generated ARouter injector from this route path, and stays null if nothing is
     * registered under it, which is why requestVersionUpdate checks it.
     */
    @Autowired(name = "/appupdate/VersionUpdate")
    public VersionUpdateService versionUpdateService;

    /**
     * Filled by the injector, and used by every tab and single-channel path to build child
     * fragments, so those paths need it non-null.
     */
    @Autowired(name = "/channel/FragmentFactory")
    public FactoryService factoryService;

    /**
     * Channels that get their own tab, at most five, in tab-tag order: index i in this list is tab
     * tag i and child fragment tag i+1.
     */
    private List<ChannelBean> channelsList = new ArrayList<>();
    /**
     * Channels from the fifth onward when more than five arrive, listed in the dialog behind the
     * extra tab tagged 4.
     */
    private final List<ChannelBean> moreChannelsList = new ArrayList<>();

    /**
     * One fragment per tab index 0..4. Each stays null until its tab is first selected or it is
     * restored, and is then only hidden or shown.
     */
    private Fragment tabFragment1, tabFragment2, tabFragment3, tabFragment4, tabFragment5;
    /**
     * Subscription to the permission request, kept so onDestroy can dispose it.
     */
    private Disposable mDisposable;
    /**
     * Notice dialog, kept so onDestroy can dismiss it if it is still showing.
     */
    private JmDialog mDialog;

    //下载显示
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public void init(Context context) {
    }


    /**
     * Rebuilds all tabs from channelsList. Adding the first tab with selection on fires
     * onTabSelected for tag 0, which builds or shows the first channel's fragment.
     */
    private void initTabLayout() {
        binding.homeBottomLl.setVisibility(View.VISIBLE);
        binding.homeTablayout.removeAllTabs();
        for (int i = 0; i < channelsList.size(); i++) {
            ChannelBean channel = channelsList.get(i);
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_home_tab, binding.homeTablayout, false);
            ImageView tabIv = tabView.findViewById(R.id.tab_iv);
            TextView tabTv = tabView.findViewById(R.id.tab_tv);
            // tab图片下载设置
            loadTabImg(tabIv,channel.getFirstpic(),channel.getCompoundPic());
            // tab文字设置
            tabTv.setText(channel.getName());
            TabLayout.Tab tab = binding.homeTablayout.newTab();
            tab.setCustomView(tabView);
            // The tag is the list index, and onTabSelected switches on it to choose the fragment
            // slot and the channel.
            tab.setTag(i);
            binding.homeTablayout.addTab(tab, (i == 0));
        }
        // 添加“更多”
        if (moreChannelsList.size() > 0) {
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_home_tab, binding.homeTablayout, false);
            ImageView tabIv = tabView.findViewById(R.id.tab_iv);
            TextView tabTv = tabView.findViewById(R.id.tab_tv);
            //tab图片设置
            Drawable moreDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_home_tab_more);
            tintTabImg(moreDrawable,tabIv);
            tabTv.setText("更多");
            TabLayout.Tab tab = binding.homeTablayout.newTab();
            tab.setCustomView(tabView);
            // Tag 4 is the slot a fifth channel would use, and it only occurs here when
            // channelsList holds four channels, so onTabSelected treats tag 4 with a non-empty
            // overflow list as the "more" tab.
            tab.setTag(4);
            binding.homeTablayout.addTab(tab);
        }
    }


    /**
     * Builds a two-state icon from two image URLs. The selected and pressed states use firstPic
     * and every other state uses compoundPic.
     */
    private void loadTabImg(ImageView tabIv, String firstPic, String compoundPic) {
        int[][] colorStates = new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, new int[]{}};
        // requestDrawable blocks on network I/O, so both downloads run on a new thread.
        new Thread(() -> {
            StateListDrawable stateListDrawable = new StateListDrawable();
            Drawable onDrawable =  requestDrawable(firstPic);
            stateListDrawable.addState(colorStates[0],onDrawable);
            stateListDrawable.addState(colorStates[1],onDrawable);

            Drawable offDrawable =  requestDrawable(compoundPic);
            // The empty state set matches any state, and StateListDrawable uses the first match,
            // so it has to be added after the selected and pressed entries.
            stateListDrawable.addState(colorStates[2],offDrawable);

            Drawable outDrawable = stateListDrawable.getConstantState() != null ? stateListDrawable.getConstantState().newDrawable() : stateListDrawable;
            // Wrapping and mutating gives the view its own drawable instance instead of one
            // sharing state with others.
            Drawable dr = DrawableCompat.wrap(outDrawable).mutate();


            // Posting to the view moves setImageDrawable back onto the UI thread.
            tabIv.post(() -> tabIv.setImageDrawable(dr));
        }).start();
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        //广播接收器
        registerBroadcastReceiver(mBroadcastReceiver);

        presenter.getChannelsList();
        //公告和升级
        presenter.noticeParameter();
        //刷新token
        presenter.refreshJisToken();
    }

    @Override
    public void initView(View view) {
        // After recreation the child manager may already hold the fragments under tags "1" to "5",
        // and re-reading them here stops onTabSelected from adding duplicates.
        tabFragment1 = getChildFragmentManager().findFragmentByTag("1");
        tabFragment2 = getChildFragmentManager().findFragmentByTag("2");
        tabFragment3 = getChildFragmentManager().findFragmentByTag("3");
        tabFragment4 = getChildFragmentManager().findFragmentByTag("4");
        tabFragment5 = getChildFragmentManager().findFragmentByTag("5");
        binding.homeTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // One transaction first hides every existing child and then adds or shows only the
                // chosen one, so just one child stays visible.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (tabFragment1 != null) {
                    transaction.hide(tabFragment1);
                }
                if (tabFragment2 != null) {
                    transaction.hide(tabFragment2);
                }
                if (tabFragment3 != null) {
                    transaction.hide(tabFragment3);
                }
                if (tabFragment4 != null) {
                    transaction.hide(tabFragment4);
                }
                if (tabFragment5 != null) {
                    transaction.hide(tabFragment5);
                }
                switch ((int) tab.getTag()) {
                    case 0:
                        if (tabFragment1 == null) {
                            // Fragments are created lazily on the first selection and afterwards
                            // are only hidden or shown, which keeps their state between tab
                            // switches.
                            tabFragment1 = factoryService.getFromIndexFrame(channelsList.get(0));
                            transaction.add(R.id.product_home_fl, tabFragment1, "1");
                        } else {
                            transaction.show(tabFragment1);
                        }
                        // commitAllowingStateLoss does not throw if the state is already saved,
                        // but the change can then be lost on restore.
                        transaction.commitAllowingStateLoss();
                        break;
                    case 1:
                        if (tabFragment2 == null) {
                            tabFragment2 = factoryService.getFromIndexFrame(channelsList.get(1));
                            transaction.add(R.id.product_home_fl, tabFragment2, "2");
                        } else {
                            transaction.show(tabFragment2);
                        }
                        transaction.commitAllowingStateLoss();

                        break;
                    case 2:
                        if (tabFragment3 == null) {
                            tabFragment3 = factoryService.getFromIndexFrame(channelsList.get(2));
                            transaction.add(R.id.product_home_fl, tabFragment3, "3");
                        } else {
                            transaction.show(tabFragment3);
                        }
                        transaction.commitAllowingStateLoss();
                        break;
                    case 3:
                        if (tabFragment4 == null) {
                            tabFragment4 = factoryService.getFromIndexFrame(channelsList.get(3));
                            transaction.add(R.id.product_home_fl, tabFragment4, "4");
                        } else {
                            transaction.show(tabFragment4);
                        }
                        transaction.commitAllowingStateLoss();
                        break;
                    case 4:
                        // With overflow channels, tag 4 opens the dialog instead of a page. The
                        // transaction holding the hides is never committed, so the current channel
                        // stays visible behind the dialog.
                        if (moreChannelsList.size() > 0) {
                            new HomeMoreDialog(requireActivity(), moreChannelsList, binding.homeBottomLl.getHeight()).show();
                        } else {
                            if (tabFragment5 == null) {
                                // Reached only when the list was taken whole with five channels,
                                // so index 4 exists.
                                tabFragment5 = factoryService.getFromIndexFrame(channelsList.get(4));
                                transaction.add(R.id.product_home_fl, tabFragment5, "5");
                            } else {
                                transaction.show(tabFragment5);
                            }
                            transaction.commitAllowingStateLoss();
                        }
                        break;
                }

            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            // Reselecting a tab does not fire onTabSelected, so tapping the "more" tab again is
            // handled here to reopen the dialog.
            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {
                switch ((int) tab.getTag()) {
                    case 4:
                        if (moreChannelsList.size() > 0) {
                            new HomeMoreDialog(requireActivity(), moreChannelsList, binding.homeBottomLl.getHeight()).show();
                        }
                        break;
                }
            }
        });

        // Retrying from the status view reloads the channel list, which comes back through
        // showChannelsList or one of the show*View methods.
        binding.statusView.setOnRefreshListener(() -> presenter.getChannelsList());
    }

    @Override
    public void changeTabByIndex(int index) {
        TabLayout.Tab tab = binding.homeTablayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed only to visible children, and hidden ones report isVisible as false,
        // so in effect the current tab gets them.
        if (tabFragment1 != null && tabFragment1.isVisible()) {
            tabFragment1.onActivityResult(requestCode, resultCode, data);
        }
        if (tabFragment2 != null && tabFragment2.isVisible()) {
            tabFragment2.onActivityResult(requestCode, resultCode, data);
        }
        if (tabFragment3 != null && tabFragment3.isVisible()) {
            tabFragment3.onActivityResult(requestCode, resultCode, data);
        }
        if (tabFragment4 != null && tabFragment4.isVisible()) {
            tabFragment4.onActivityResult(requestCode, resultCode, data);
        }
        if (tabFragment5 != null && tabFragment5.isVisible()) {
            tabFragment5.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This order releases the receiver, the permission subscription and the dialog, each only
        // if it exists.
        unregisterBroadcastReceiver();
        if (null != mDisposable) {
            mDisposable.dispose();
        }
        if (null != mDialog && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    //版本更新
    @Override
    public void requestVersionUpdate() {
        // The permission stream is bound to DESTROY so it ends with the fragment, and the update
        // service is called only when the permission is granted and the service was injected.
        mDisposable = new RxPermissions(requireActivity())
                .request(Manifest.permission.READ_PHONE_STATE)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(granted -> {
                    if (granted) {
                        if (null != versionUpdateService) {
                            // The update service gets the parent fragment manager, not this
                            // fragment's child manager.
                            versionUpdateService.request(getFragmentManager());
                        }
                    }
                });
    }

    @Override
    public void setPresenter() {
        presenter = new ChannelPresenter();
    }

    @Override
    public void showChannelsList(List<ChannelBean> channelsList, boolean needToast, String toastMessage) {
        binding.statusView.hideView();
        this.moreChannelsList.clear();
        this.channelsList.clear();
        if (needToast) {
            if (null != tabFragment1) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.remove(tabFragment1);
                transaction.commitAllowingStateLoss();
                tabFragment1 = null;
            }
        }
        // Example: seven channels give tabs for indices 0 to 3 and put 4 to 6 in overflow, plus a
        // tag-4 "more" tab. Five channels all become tabs 0 to 4 with no extra tab.
        if (channelsList.size() > 1) {
            if (channelsList.size() > 5) {
                for (int i = 0; i < channelsList.size(); i++) {
                    if (i >= 4) {
                        this.moreChannelsList.add(channelsList.get(i));
                    } else {
                        this.channelsList.add(channelsList.get(i));
                    }
                }
            } else {
                // The field now refers to the passed list itself, so the next call's clear()
                // empties that same list.
                this.channelsList = channelsList;
            }
            initTabLayout();
        } else {
            // With one channel the tab bar is hidden and channel 0 is shown straight away in slot
            // 1 without going through onTabSelected.
            this.channelsList = channelsList;
            binding.homeBottomLl.setVisibility(View.GONE);
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            if (tabFragment1 != null) {
                transaction.hide(tabFragment1);
            }
            if (tabFragment1 == null) {
                // This reads index 0, so the list must hold at least one channel.
                tabFragment1 = factoryService.getFromIndexFrame(this.channelsList.get(0));
                transaction.add(R.id.product_home_fl, tabFragment1, "1");
            } else {
                transaction.show(tabFragment1);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    @Override
    public void showNoticeParameter(String title, String content, String status) {
        JmDialog.Builder builder = new JmDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(content);
        // Status "1" makes the dialog's button finish the hosting activity, and any other status
        // moves on to the version update flow.
        if ("1".equals(status)) {
            builder.setPositiveButton("确定", (dialog, which, buttonView) -> requireActivity().finish());
        } else {
            builder.setPositiveButton("确定", (dialog, which, buttonView) -> requestVersionUpdate());
        }
        // The dialog is kept in mDialog so onDestroy can close it.
        mDialog = builder.create(false);
        mDialog.show();
    }

    @Override
    public void toastMessage(String message) {
        ToastUtils.showShort(message);
    }

    //请求tab图片
    private Drawable requestDrawable(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        try {
            // Uses the last path segment as the drawable's source name, for example "a/b/icon.png"
            // gives "icon.png".
            String name = url.substring(url.lastIndexOf("/") + 1);
            URL mUrl = new URL(url);
            InputStream in = mUrl.openStream();
            Drawable dr = Drawable.createFromStream(in, name);
            in.close();
            return dr;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    //设置tab图片颜色
    private void tintTabImg(Drawable drawable,ImageView tabIv){
        // Colors line up by index with colorStates: selected and pressed get the theme color, and
        // any other state gets the fixed color.
        int[] colors = new int[]{ContextCompat.getColor(requireActivity(),R.color.app_theme_color), ContextCompat.getColor(requireActivity(),R.color.app_theme_color), Color.parseColor("#A0998E")};
        int[][] colorStates = new int[][]{{android.R.attr.state_selected}, {android.R.attr.state_pressed}, new int[]{}};
        ColorStateList colorList = new ColorStateList(colorStates, colors);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(colorStates[0],drawable);
        stateListDrawable.addState(colorStates[1],drawable);
        stateListDrawable.addState(colorStates[2],drawable);

        Drawable outDr = stateListDrawable.getConstantState() != null ? stateListDrawable.getConstantState().newDrawable() : stateListDrawable;
        // The wrapped and mutated copy can be tinted without changing other users of the same
        // resource drawable.
        Drawable dr = DrawableCompat.wrap(outDr).mutate();

        DrawableCompat.setTintList(dr, colorList);
        tabIv.setImageDrawable(dr);
    }

    /**
     * The passed receiver is null when mBroadcastReceiver has not been set, so the default
     * receiver is created.
     */
    private void registerBroadcastReceiver(BroadcastReceiver receiver) {
        if (null == receiver) {
            receiver = new DefaultBroadcastReceiver();
        }
        mBroadcastReceiver = receiver;
        // 注册与后台下载通信
        IntentFilter filter = new IntentFilter();
        filter.addAction("INSTANCE_DOWNLOAD");

        // LocalBroadcastManager is keyed to the application context, so unregistering must use the
        // same context and receiver object.
        LocalBroadcastManager
                .getInstance(requireActivity().getApplicationContext())
                .registerReceiver(mBroadcastReceiver, filter);
    }


    private void unregisterBroadcastReceiver() {
        if (null != mBroadcastReceiver) {
            LocalBroadcastManager
                    .getInstance(requireActivity().getApplicationContext())
                    .unregisterReceiver(mBroadcastReceiver);
            // Clearing the field makes a repeated call a no-op and lets a later registration
            // create a new receiver.
            mBroadcastReceiver = null;
        }
    }

    /**
     * Inner, non-static class so it can reach this fragment's binding to update the download
     * label.
     */
    public class DefaultBroadcastReceiver extends BroadcastReceiver {
        private DefaultBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String pro = intent.getStringExtra("progress");
                // A missing "finsh" extra counts as true, so such a broadcast hides the label.
                // Otherwise the "progress" text is shown as sent.
                boolean finsh = intent.getBooleanExtra("finsh", true);
                if (finsh) {
                    binding.updateVersion.setVisibility(View.GONE);
                } else {
                    binding.updateVersion.setVisibility(View.VISIBLE);
                    binding.updateVersion.setText(pro);
                }
            }
        }
    }

    @Override
    public FramentHomeCenterBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FramentHomeCenterBinding.inflate(inflater, container, false);
    }
}
