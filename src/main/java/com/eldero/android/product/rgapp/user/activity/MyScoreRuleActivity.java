/*
 * Shows the points rules as a fixed page. initView only sets the title and the back button, so all
 * content comes from the layout, and initData loads nothing.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.product.databinding.MyScoreRuleActivityBinding;
import com.eldero.android.product.rgapp.user.mvp.RgMinePresenter;

/**
 * 积分规则
 */
public class MyScoreRuleActivity extends BaseActivity<RgMinePresenter, MyScoreRuleActivityBinding> {

    /**
     * Opened from the rule link on MyScoreActivity and needs no extras.
     */
    public static void intentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyScoreRuleActivity.class));
    }

    @Override
    public MyScoreRuleActivityBinding getBinding(LayoutInflater inflater) {
        return MyScoreRuleActivityBinding.inflate(inflater, null, false);
    }

    /**
     * No presenter is created, since the page makes no requests.
     */
    @Override
    public void setPresenter() {
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        binding.topRl.titleTv.setText("积分规则");
    }

    @Override
    public void initData() {

    }
}
