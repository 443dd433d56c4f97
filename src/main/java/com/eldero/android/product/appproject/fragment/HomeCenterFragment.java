/*
 * Hosts a bottom tab bar built from a channel list sent by the presenter, and swaps child
 * fragments in the product_home_fl container as tabs are chosen. initData registers a local
 * receiver for download progress, asks the presenter for channels and a notice, and refreshes the
 * user info. showChannelsList either builds tabs, capping them at four plus a "more" tab when over
 * five channels arrive, or shows one fragment with no bar for a single channel. clickTab then
 * creates fragment1 to fragment5 on first use through factoryService and hides the rest. onDestroy
 * unregisters the receiver, disposes the permission request and dismisses the notice dialog.
 */
package com.eldero.android.product.appproject.fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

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

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.channel.ChannelContract;
import com.eldero.android.channel.ChannelPresenter;
import com.eldero.android.channel.FactoryService;
import com.eldero.android.channel.HomeMoreDialog;
import com.eldero.android.channel.bean.ChannelBean;
import com.eldero.android.channel.databinding.FramentHomeCenterBinding;
import com.eldero.android.complat.DoubleClickUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.rgapp.home.RgHomeScrollFragment;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.service.HomeCenterService;
import com.eldero.android.service.UmPushService;
import com.eldero.android.service.UserService;
import com.eldero.android.service.VersionUpdateService;
import com.eldero.android.widget.dialog.JmDialog;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/rgapp/appproject/HomeCenterFragment")
public class HomeCenterFragment extends BaseFragment<ChannelPresenter, FramentHomeCenterBinding> implements ChannelContract.View, HomeCenterService {

    /**
     * These four are filled from the route paths named in the annotations; success() and
     * requestVersionUpdate() check pushService, userService and versionUpdateService for null
     * before use.
     */
    @Autowired(name = "/appupdate/VersionUpdate")
    public VersionUpdateService versionUpdateService;

    @Autowired(name = "/channel/FragmentFactory")
    public FactoryService factoryService;

    @Autowired(name = "/umpush/UmPushConfig")
    public UmPushService pushService;

    @Autowired(name = "/user/UserModel")
    public UserService userService;

    /**
     * fragment1 to fragment5 back the tabs tagged 0 to 4; each stays null until its tab is first
     * chosen, and each is added to the parent fragment manager under the tag "1" to "5".
     */
    private Fragment fragment1;
    private Fragment fragment2;
    private Fragment fragment3;
    private Fragment fragment4;
    private Fragment fragment5;

    /**
     * Channels shown as regular tabs: the first four when the list is split, otherwise the
     * presenter's list object itself, assigned by reference.
     */
    private List<ChannelBean> channelsList = new ArrayList<>();
    /**
     * Channels from index 4 onward when more than five arrive; while non-empty, the tab tagged 4
     * opens HomeMoreDialog instead of a fragment.
     */
    private final List<ChannelBean> moreChannelsList = new ArrayList<>();

    /**
     * Holds the permission-request subscription from requestVersionUpdate so onDestroy can dispose
     * it.
     */
    private Disposable mDisposable;
    private JmDialog mDialog;
    private BroadcastReceiver mBroadcastReceiver;

    @Override
    public void init(Context context) {

    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // mBroadcastReceiver is still null here on the first call, so registerBroadcastReceiver
        // creates a DefaultBroadcastReceiver.
        registerBroadcastReceiver(mBroadcastReceiver);
        presenter.getChannelsList();
        presenter.noticeParameter();

        RgUserModel mUserModel = new RgUserModel();
        mUserModel.refreshUserInfo(false, new RgLoginContract.successDataCallback() {
            @Override
            public void failed(String message) {
                // A failed refresh logs the user out and shows a login-again dialog whose button
                // handler is empty.
                mUserModel.loginout(requireActivity());
                new JmDialog.Builder(requireActivity())
                        .setTitle("用户信息失效，请重新登录")
                        .setPositiveButton("确定", (which, license, policy) -> {
                        }).create().show();
            }

            @Override
            public void success(String message) {
                // Without the user service neither the push alias nor the user sync runs.
                if (userService == null) return;
                UserInfoBean userInfoBean = userService.getUserInfo();
                if (pushService != null && userInfoBean != null) {
                    // The push alias is the user's login name, set only when both the push service
                    // and the user info exist.
                    pushService.setAlias(requireActivity(), userInfoBean.getLoginname());
                }
                if (userInfoBean != null) {
                    mUserModel.requestSyncUser(userInfoBean, null);
                }
            }
        });
    }

    @Override
    public void initView(View view) {
        binding.homeTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection, including the one made when initTabLayout adds the first tab as
                // selected, goes through clickTab to switch fragments.
                clickTab(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // TabLayout does not fire onTabSelected for a tab that is already selected, so
                // without this a second tap on the "more" tab would not reopen the dialog; the
                // bottom bar's height is passed to the dialog.
                if ((int) tab.getTag() == 4 && moreChannelsList.size() > 0) {
                    new HomeMoreDialog(requireActivity(), moreChannelsList, binding.homeBottomLl.getHeight()).show();
                }
            }
        });

        // A refresh on the status view requests the channel list again, which calls back into
        // showChannelsList.
        binding.statusView.setOnRefreshListener(() -> presenter.getChannelsList());
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to visible children; clickTab hides all but the current one, so normally
        // only the active tab receives them.
        if (fragment1 != null && fragment1.isVisible()) {
            fragment1.onActivityResult(requestCode, resultCode, data);
        }
        if (fragment2 != null && fragment2.isVisible()) {
            fragment2.onActivityResult(requestCode, resultCode, data);
        }

        if (fragment3 != null && fragment3.isVisible()) {
            fragment3.onActivityResult(requestCode, resultCode, data);
        }

        if (fragment4 != null && fragment4.isVisible()) {
            fragment4.onActivityResult(requestCode, resultCode, data);
        }

        if (fragment5 != null && fragment5.isVisible()) {
            fragment5.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is removed before the subscription and dialog are released;
        // unregisterBroadcastReceiver nulls the field, so a second call does nothing.
        unregisterBroadcastReceiver();
        if (mDisposable != null) mDisposable.dispose();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    @Override
    public void setPresenter() {
        presenter = new ChannelPresenter();
    }

    @Override
    public FramentHomeCenterBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return FramentHomeCenterBinding.inflate(inflater, container, false);
    }

    @Override
    public void showChannelsList(List<ChannelBean> list, boolean refresh, String mId) {
        // A successful load hides the status view and the home_limit view before the tabs are
        // rebuilt.
        binding.statusView.hideView();
        binding.getRoot().findViewById(R.id.home_limit).setVisibility(View.GONE);
        moreChannelsList.clear();
        channelsList.clear();
        if (!StringUtils.isEmpty(mId)) {
            // Only an mId of "0" changes AppConfig.OPEN_RECOMMAND, and only to false; an empty or
            // other mId leaves it as it was.
            if ("0".equals(mId)) {
                AppConfig.OPEN_RECOMMAND = false;
            }
        }

        // On refresh only fragment1 is removed and nulled, so the next tab-0 choice builds it
        // again from the new list; fragments two to five are kept.
        if (refresh) {
            if (fragment1 != null) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.remove(fragment1);
                transaction.commitAllowingStateLoss();
                fragment1 = null;
            }
        }

        // Example: 7 channels put indices 0 to 3 in channelsList and 4 to 6 in moreChannelsList,
        // giving four tabs plus "更多"; 5 channels become five tabs with nothing in overflow.
        if (list.size() > 1) {
            if (list.size() > 5) {
                for (int i = 0; i < list.size(); i++) {
                    if (i >= 4) {
                        moreChannelsList.add(list.get(i));
                    } else {
                        channelsList.add(list.get(i));
                    }
                }
            } else {
                channelsList = list;
            }
            initTabLayout();
        } else {
            channelsList = list;
            // With one channel the tab bar is hidden and fragment1 is shown directly in the
            // container.
            binding.homeBottomLl.setVisibility(View.GONE);
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            if (fragment1 != null) {
                transaction.hide(fragment1);
            }
            if (fragment1 == null) {
                // This path needs at least one channel in the list and an injected factoryService.
                fragment1 = factoryService.getFromIndexFrame(channelsList.get(0));
                transaction.add(R.id.product_home_fl, fragment1, "1");
            } else {
                transaction.show(fragment1);
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void showEmptyView() {
        binding.statusView.showEmpty();
    }

    @Override
    public void showErrorView() {
        binding.statusView.showError();
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void changeTabByIndex(int index) {
        // Indexes at or past the current tab count are ignored; selecting tag 4 while overflow
        // exists opens the more dialog through onTabSelected.
        if (index < binding.homeTablayout.getTabCount()) {
            TabLayout.Tab tab = binding.homeTablayout.getTabAt(index);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * 初始化底部导航栏
     */
    private void initTabLayout() {
        // Old tabs are removed first, so repeated loads don't stack tabs; adding tab 0 as selected
        // triggers clickTab for the first channel.
        binding.homeBottomLl.setVisibility(View.VISIBLE);
        binding.homeTablayout.removeAllTabs();
        for (int i = 0; i < channelsList.size(); i++) {
            ChannelBean channelBean = channelsList.get(i);
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_home_tab,
                    binding.homeTablayout, false);
            ImageView iconIv = customView.findViewById(R.id.tab_iv);
            TextView labelTv = customView.findViewById(R.id.tab_tv);
            // The icon is fetched on a background thread and set later, so the tab first appears
            // without it.
            loadTabImg(iconIv, channelBean.getFirstpic(), channelBean.getCompoundPic());
            labelTv.setText(channelBean.getName());
            final TabLayout.Tab tab = binding.homeTablayout.newTab();
            tab.setCustomView(customView);
            // The tag equals the tab's position, which clickTab maps to a fragment slot; at most
            // four tabs exist here when overflow is present.
            tab.setTag(i);
            binding.homeTablayout.addTab(tab, i == 0);

            customView.setOnClickListener(v -> {
                // A double click while tab 0 is selected scrolls the home fragment back instead of
                // switching; any other click switches and selects the tab.
                if (DoubleClickUtils.isDoubleClick() && binding.homeTablayout.getSelectedTabPosition() == 0) {
                    if (fragment1 != null) {
                        ((RgHomeScrollFragment) fragment1).setResetPostion();
                    }
                } else {
                    clickTab(tab);
                    binding.homeTablayout.selectTab(tab);
                }
            });
        }

        if (moreChannelsList.size() > 0) {
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.custom_home_tab,
                    binding.homeTablayout, false);
            ImageView iconIv = customView.findViewById(R.id.tab_iv);
            TextView labelTv = customView.findViewById(R.id.tab_tv);

            // The "more" tab uses a local drawable tinted by tintTabImg and has no custom click
            // listener, so taps reach it through the selection listener.
            Drawable drawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_home_tab_more);

            tintTabImg(drawable, iconIv);

            labelTv.setText("更多");
            final TabLayout.Tab tab = binding.homeTablayout.newTab();
            tab.setCustomView(customView);
            // Tag 4 is shared with the fifth channel slot; clickTab tells them apart by whether
            // moreChannelsList is non-empty, which only happens when channelsList holds four.
            tab.setTag(4);

            binding.homeTablayout.addTab(tab);
        }
    }

    /**
     * 点击之后的切换的碎片
     */
    private void clickTab(TabLayout.Tab tab) {
        // All existing children are hidden first so that only the chosen one is visible after the
        // commit.
        FragmentTransaction ft = getParentFragmentManager().beginTransaction();
        if (fragment1 != null)
            ft.hide(fragment1);
        if (fragment2 != null)
            ft.hide(fragment2);
        if (fragment3 != null)
            ft.hide(fragment3);
        if (fragment4 != null)
            ft.hide(fragment4);
        if (fragment5 != null)
            ft.hide(fragment5);
        int index = (int) tab.getTag();
        switch (index) {
            case 0:
                // Reshowing tab 0 casts fragment1 to RgHomeScrollFragment, so the factory must
                // return that type for the first channel or the cast throws.
                if (fragment1 == null) {
                    fragment1 = factoryService.getFromIndexFrame(channelsList.get(0));
                    ft.add(R.id.product_home_fl, fragment1, "1");
                } else {
                    ((RgHomeScrollFragment) fragment1).setResetPostion();
                    ft.show(fragment1);
                }
                ft.commitAllowingStateLoss();
                break;
            case 1:
                if (fragment2 == null) {
                    fragment2 = factoryService.getFromIndexFrame(channelsList.get(1));
                    ft.add(R.id.product_home_fl, fragment2, "2");
                } else
                    ft.show(fragment2);
                ft.commitAllowingStateLoss();
                break;
            case 2:
                if (fragment3 == null) {
                    fragment3 = factoryService.getFromIndexFrame(channelsList.get(2));
                    ft.add(R.id.product_home_fl, fragment3, "3");
                } else
                    ft.show(fragment3);
                ft.commitAllowingStateLoss();
                break;
            case 3:
                if (fragment4 == null) {
                    fragment4 = factoryService.getFromIndexFrame(channelsList.get(3));
                    ft.add(R.id.product_home_fl, fragment4, "4");
                } else
                    ft.show(fragment4);
                ft.commitAllowingStateLoss();
                break;
            case 4:
                // In the dialog branch ft is never committed, so the hides above are dropped and
                // the current fragment stays visible behind the dialog.
                if (moreChannelsList.size() > 0) {
                    new HomeMoreDialog(requireActivity(), moreChannelsList, binding.homeBottomLl.getHeight()).show();
                } else {
                    if (fragment5 == null) {
                        fragment5 = factoryService.getFromIndexFrame(channelsList.get(4));
                        ft.add(R.id.product_home_fl, fragment5, "5");
                    } else
                        ft.show(fragment5);
                    ft.commitAllowingStateLoss();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void showNoticeParameter(String status, String title, String content) {
        JmDialog.Builder builder = new JmDialog.Builder(getActivity())
                .setTitle(status)
                .setMessage(title);
        // A content of "1" makes the confirm button finish the activity; any other value starts
        // the version update request.
        if ("1".equals(content)) {
            builder.setPositiveButton("确定", (which, license, policy) ->
                    requireActivity().finish());
        } else {
            builder.setPositiveButton("确定", (which, license, policy) ->
                    requestVersionUpdate());
        }
        mDialog = builder.create(false);
        mDialog.show();
    }

    @Override
    public void requestVersionUpdate() {
        // The update runs only if READ_PHONE_STATE is granted and the service was injected;
        // bindUntilEvent ends the stream when the fragment is destroyed.
        mDisposable = new RxPermissions(requireActivity())
                .request("android.permission.READ_PHONE_STATE")
                .compose(bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY))
                .subscribe(b -> {
                    if (b && versionUpdateService != null)
                        versionUpdateService.request(getFragmentManager());
                });
    }

    /**
     * Blocking network read, so it must run off the main thread; returns null for an empty url or
     * on IOException. Example: "a/b/home.png" gives the source name "home.png".
     */
    private Drawable requestDrawable(String url) {
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        try {
            String name = url.substring(url.lastIndexOf("/") + 1);
            InputStream in = new URL(url).openStream();
            Drawable temp = Drawable.createFromStream(in, name);
            in.close();
            return temp;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * food_url is used for the selected and pressed states and food_url_d for the default state; a
     * failed download leaves that state with a null drawable.
     */
    private void loadTabImg(ImageView imageView, String food_url, String food_url_d) {
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        // One thread is started per tab icon; the result is handed back through imageView.post so
        // the view is only touched on its UI thread.
        new Thread(() -> {
            StateListDrawable drawableList = new StateListDrawable();
            Drawable selectedDrawable = requestDrawable(food_url);
            drawableList.addState(states[0], selectedDrawable);
            drawableList.addState(states[1], selectedDrawable);
            drawableList.addState(states[2], requestDrawable(food_url_d));
            Drawable.ConstantState constantState = drawableList.getConstantState();
            // The list is copied through its constant state when available and then mutated, so
            // later state or tint changes to this copy don't touch other drawables.
            Drawable wrappedDrawable = DrawableCompat.wrap(constantState != null ? constantState.newDrawable() : drawableList).mutate();
            imageView.post(() -> imageView.setImageDrawable(wrappedDrawable));
        }).start();
    }


    private void registerBroadcastReceiver(BroadcastReceiver broadcastReceiver) {

        // A null argument yields a new DefaultBroadcastReceiver; the receiver listens only for the
        // "INSTANCE_DOWNLOAD" action on the application-wide local broadcast manager.
        mBroadcastReceiver = broadcastReceiver == null ? new DefaultBroadcastReceiver() : broadcastReceiver;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INSTANCE_DOWNLOAD");
        LocalBroadcastManager.getInstance(requireActivity().getApplicationContext()).registerReceiver(mBroadcastReceiver, intentFilter);

    }

    private void tintTabImg(Drawable drawable, ImageView imageView) {
        // Selected and pressed states take the app theme color and the default state takes the
        // gray; all three states hold the same drawable, so the tint list alone makes the
        // difference.
        int[] colors = new int[]{ContextCompat.getColor(requireActivity(), R.color.app_theme_color),
                ContextCompat.getColor(requireActivity(), R.color.app_theme_color),
                Color.parseColor("#A0998E")};
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_selected}, // 选中
                new int[]{android.R.attr.state_pressed},//按下
                new int[]{} //默认状态
        };
        ColorStateList colorStateList = new ColorStateList(states, colors);
        StateListDrawable drawableList = new StateListDrawable();
        drawableList.addState(states[0], drawable);
        drawableList.addState(states[1], drawable);
        drawableList.addState(states[2], drawable);

        Drawable constantState = drawableList.getConstantState() != null ? drawableList.getConstantState().newDrawable() : drawableList;
        Drawable wrappedDrawable = DrawableCompat.wrap(constantState).mutate();
        DrawableCompat.setTintList(wrappedDrawable, colorStateList);
        imageView.setImageDrawable(wrappedDrawable);
    }

    private void unregisterBroadcastReceiver() {

        // Guarding on null and clearing the field afterwards keeps repeated calls from
        // unregistering twice.
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity().getApplicationContext()).unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }

    }

    /**
     * Shows download progress text in updateVersion; the private constructor means only this
     * fragment creates it.
     */
    public class DefaultBroadcastReceiver extends BroadcastReceiver {
        private DefaultBroadcastReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String progress = intent.getStringExtra("progress");
                // A missing "finsh" extra counts as true, so broadcasts without it hide the
                // progress label.
                boolean finsh = intent.getBooleanExtra("finsh",true);
                if (finsh) {
                    binding.updateVersion.setVisibility(View.GONE);
                } else {
                    binding.updateVersion.setVisibility(View.VISIBLE);
                    binding.updateVersion.setText(progress);
                }
            }
        }
    }

}
