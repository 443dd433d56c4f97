/*
 * Lists the user's message-subscription settings and flips one when its row is tapped, serving as
 * the MsgSettingContract view for a MsgSettingPresenter. initData shows the loading view and asks
 * for the current states. The presenter answers through showRequestList, toastMessage,
 * showEmptyView or intentLogin, each of which replaces the loading view.
 */
package com.eldero.android.message.setting;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.message.R;
import com.eldero.android.message.databinding.ActivityMsgSettingBinding;
import com.eldero.android.widget.JmStatusView;
import com.eldero.android.widget.JmTopBar;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

@Route(path = "/message/MsgSettingActivity")
public class MsgSettingActivity extends BaseActivity<MsgSettingPresenter, ActivityMsgSettingBinding>
        implements MsgSettingContract.View {

    private MsgSettingsAdapter settingsAdapter;

    private JmStatusView mStatusView;

    @Override
    public void initData() {
        mStatusView.showLoading();
        presenter.getMsgSettingStatus();
    }

    @Override
    public void initView() {
        // Views are looked up by id rather than through the binding, so mStatusView is null until
        // initView runs.
        JmTopBar mTopBar = findViewById(R.id.top_toolbar);
        RecyclerView settingRv = findViewById(R.id.msg_setting_rv);
        mStatusView = findViewById(R.id.status_view);
        mTopBar.setOnLeftClickListener(this::onBackPressed);
        settingRv.setLayoutManager(new LinearLayoutManager(this));
        settingsAdapter = new MsgSettingsAdapter();
        settingRv.setAdapter(settingsAdapter);
        settingsAdapter.setOnItemClickListener((info, position) -> {
            mStatusView.showLoading();
            // A tap requests the opposite state: "0" becomes "1", and any other value, null
            // included, becomes "0".
            if ("0".equals(info.getSubscriptionState())) {
                presenter.requestSubmitStatus(info.getAppcode(), "1");
            } else {
                presenter.requestSubmitStatus(info.getAppcode(), "0");
            }
        });
    }

    @Override
    public void intentLogin() {
        // Replaces the loading view with the empty view, then opens the login screen.
        mStatusView.showEmpty();
        ARouter.getInstance().build("/rgapp/user/RgLoginActivity").navigation();
    }

    @Override
    public void setPresenter() {
        presenter = new MsgSettingPresenter();
    }

    @Override
    public void showEmptyView() {
        mStatusView.showEmpty();
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showRequestList(List<MsgSetting> settings) {
        mStatusView.hideView();
        // Replaces the adapter's whole list with the states the presenter returned.
        settingsAdapter.notifyRefresh(settings);
    }

    @Override
    public void toastMessage(String message) {
        mStatusView.hideView();
        ToastUtils.showShort(message);
    }

    @Override
    public ActivityMsgSettingBinding getBinding(LayoutInflater inflater) {
        return ActivityMsgSettingBinding.inflate(inflater);
    }
}
