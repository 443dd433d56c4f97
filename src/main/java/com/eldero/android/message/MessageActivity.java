/*
 * Message center screen with two tabs, service reminders and system messages. Each tab is shown by
 * a fragment obtained through ARouter and placed in the shared infolist_fl container. initData
 * shows the first tab's fragment. After that, the tab listener hides whatever is showing and then
 * shows, or creates on first use, the fragment for the chosen tab. Fragments are tagged when they
 * are added so that later lookups find the same instances instead of adding new ones.
 */
package com.eldero.android.message;

import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.message.databinding.ActivityMessageBinding;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/message/MessageActivity")
public class MessageActivity extends BaseActivity<MessagePresenter, ActivityMessageBinding> {

    /**
     * Both are null until first shown. They are kept so that tab switches hide and show the same
     * instances instead of adding new ones.
     */
    private Fragment userFragment, systemFragment;

    @Override
    public void initData() {
        // Shows the first tab's fragment. On the first run userFragment is null, so it is created
        // and added. After recreation the fragment manager already holds the tab fragments, so they
        // are found by tag and reused.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (userFragment == null) {
            userFragment = getSupportFragmentManager().findFragmentByTag("MessageUserFragment");
        }
        if (systemFragment == null) {
            systemFragment = getSupportFragmentManager().findFragmentByTag("MessageSystemFragment");
        }
        // The system fragment may have been the visible one when state was saved, so it is hidden
        // before the user fragment is shown.
        if (systemFragment != null) {
            transaction.hide(systemFragment);
        }
        if (userFragment == null) {
            // The ARouter result is cast straight to Fragment, so this route must resolve to a
            // Fragment.
            userFragment = (Fragment) ARouter.getInstance().build("/message/MessageUserFragment").navigation();
            transaction.add(R.id.infolist_fl, userFragment, "MessageUserFragment");
        } else {
            transaction.show(userFragment);
        }
        transaction.commit();
    }

    @Override
    public void initView() {
        // The back arrow reuses onBackPressed, and the right-hand text opens the message settings
        // screen.
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        binding.topbarRightTv.setOnClickListener(view -> ARouter.getInstance().build("/message/MsgSettingActivity").navigation());
        binding.infolistTl.addTab(binding.infolistTl.newTab().setText("服务提醒"));
        binding.infolistTl.addTab(binding.infolistTl.newTab().setText("系统消息"));

        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab never reaches it; userFragment comes from initData.
        binding.infolistTl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //开启事务
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Both fragments are hidden first so that only the chosen tab's fragment is
                // visible after the commit, whichever tab was showing before.
                if (userFragment != null) {
                    transaction.hide(userFragment);
                }
                if (systemFragment != null) {
                    transaction.hide(systemFragment);
                }
                // Positions follow the order in which the tabs were added: 0 is service reminders
                // and 1 is system messages. Any other position leaves the transaction uncommitted.
                switch (tab.getPosition()) {
                    case 0:
                        if (userFragment == null) {
                            userFragment = (Fragment) ARouter.getInstance().build("/message/MessageUserFragment").navigation();
                            transaction.add(R.id.infolist_fl, userFragment, "MessageUserFragment");
                        } else {
                            transaction.show(userFragment);
                        }
                        transaction.commit();
                        break;
                    case 1:
                        if (systemFragment == null) {
                            systemFragment = (Fragment) ARouter.getInstance().build("/message/MessageSystemFragment").navigation();
                            transaction.add(R.id.infolist_fl, systemFragment, "MessageSystemFragment");
                        } else {
                            transaction.show(systemFragment);
                        }
                        transaction.commit();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Reselecting the current tab does nothing, so the visible fragment stays as it is.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void setPresenter() {

    }

    /**
     * Supplies the ActivityMessageBinding reached through the binding field in initView.
     */
    @Override
    public ActivityMessageBinding getBinding(LayoutInflater inflater) {
        return ActivityMessageBinding.inflate(inflater);
    }


    @Override
    public void toastMessage(String msg) {

    }
}
