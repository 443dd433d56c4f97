/*
 * Shows the user's live-streaming review status. initData asks the presenter for it using the
 * user's uuid, or the device UUID when no user info is stored. showIsExamine ignores any reply
 * whose examinePass is not "true", and stores the failure reason for state "2". stateIntent then
 * sets the image, tip text, button label and button action for that state.
 */
package com.eldero.android.jlive.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.base.BaseFragment;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.PhoneUtils;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jlive.R;
import com.eldero.android.jlive.bean.JLiveSiteId;
import com.eldero.android.jlive.contract.JLiveExamineContract;
import com.eldero.android.jlive.databinding.ActivityJliveExamineBinding;
import com.eldero.android.jlive.presenter.JLiveExaminePresenter;
import com.eldero.android.user.UserModel;

import java.util.List;

@SuppressLint("UseCompatLoadingForDrawables")
public class JLiveExamineFragment extends BaseFragment<JLiveExaminePresenter, ActivityJliveExamineBinding>
    implements JLiveExamineContract.View
{

    private TextView tvExamine;
    private TextView tvTips;
    private ImageView ivExamine;
    /**
     * Set only when the state is "2", and read by stateIntent when it builds the tip text.
     */
    private String failMsg;

    @Override
    @SuppressLint("CheckResult")
    public void initData() {
        UserInfoBean userInfo = new UserModel().getUserInfo();
        String uuid = userInfo == null ? PhoneUtils.getUUID() : userInfo.getUuid();
        presenter.isExaminePass(uuid);
    }

    @Override
    public void initView(View view) {
        tvExamine = view.findViewById(R.id.tv_examine);
        tvTips = view.findViewById(R.id.tv_tips);
        ivExamine = view.findViewById(R.id.iv_examine);
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void setPresenter() {
        presenter = new JLiveExaminePresenter();
    }

    @Override
    public void showExamine(String msgs, String status) {
    }

    private void stateIntent(String state) {
        // The button becomes visible for every state, including ones the switch does not match;
        // those states leave the other views unchanged.
        tvExamine.setVisibility(View.VISIBLE);
        switch (state) {
            // This case closes the hosting screen when the button is tapped.
            case "0":
                ivExamine.setBackground(getResources().getDrawable(R.drawable.jlive_examine_wait));
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("审核中，请耐心等待");
                tvExamine.setText("返回首页");
                tvExamine.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
                break;
            case "1":
                ivExamine.setBackground(getResources().getDrawable(R.drawable.jlive_examine_success));
                tvTips.setVisibility(View.GONE);
                tvExamine.setText("前往直播");
                // For an approved review, tapping the button posts the "JLiveMyLiving" event
                // instead of opening a screen directly.
                tvExamine.setOnClickListener(v -> RxBus.getInstace().post("JLiveMyLiving", null));
                break;
            case "2":
                ivExamine.setBackground(getResources().getDrawable(R.drawable.jlive_examine_fail));
                tvTips.setVisibility(View.VISIBLE);
                // An empty reason falls back to a default tip.
                tvTips.setText(StringUtils.isEmpty(failMsg) ? "不通过原因：审核失败" : "不通过原因:" + failMsg);
                tvExamine.setText("重新认证");
                // A rejected review and state "4" both open the submission form, so the user can
                // apply again.
                tvExamine.setOnClickListener(v -> startActivity(new Intent(getActivity(), JLiveAuthCenterActivity.class)));
                break;
            case "4":
                ivExamine.setBackground(getResources().getDrawable(R.drawable.jlive_examine_go));
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText("认证成功后开通直播");
                tvExamine.setText("前往认证");
                tvExamine.setOnClickListener(v-> startActivity(new Intent(getActivity(), JLiveAuthCenterActivity.class)));
                break;
        }
    }

    @Override
    public ActivityJliveExamineBinding getBinding(LayoutInflater inflater, ViewGroup container) {
        return ActivityJliveExamineBinding.inflate(inflater, container, false);
    }

    @Override
    public void showIsExamine(String examinePass, String state, String failureMessage) {
        // Both flags are compared as strings; the screen is updated only when examinePass equals
        // "true".
        if (examinePass.equals("true")) {
            if (state.equals("2")) {
                failMsg = failureMessage;
            }
            stateIntent(state);
        }
    }

    @Override
    public void showSiteId(List<JLiveSiteId> siteList) {
    }

    @Override
    public void toastMessage(String message) {
    }
}
