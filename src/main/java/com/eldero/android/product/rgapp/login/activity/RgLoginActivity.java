/*
 * Nothing is sent until three checks pass: the agreement box is ticked, both fields are non-empty
 * after trimming, and then the password is AES-encrypted with AppConfig.AES_KEY and sent with user
 * type "0". The presenter answers through loginSuccess or failed. loginSuccess reports to the host
 * callback and to RxBus listeners, sets RESULT_OK and closes. failed either routes to registration
 * or shows the message. isCheckTip is the only state, and only the check icon changes it.
 */
package com.eldero.android.product.rgapp.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.ActivityRgLoginBinding;
import com.eldero.android.product.rgapp.config.AppConfig;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgLoginPresenter;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.product.rgapp.utils.CallBackDataUtils;
import com.eldero.android.product.rgapp.utils.UserInfoUpdate;
import com.eldero.android.product.rgapp.utils.LoadingUtils;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;

/**
 * 登录页: account and password login, with the agreement box, registration and the
 * "complete info" path for old users.
 */
@Route(path = "/rgapp/user/RgLoginActivity")
public class RgLoginActivity extends BaseActivity<RgLoginPresenter, ActivityRgLoginBinding> implements RgLoginContract.View {

    /**
     * Starts unticked, so the first tap on login always shakes the agreement row until the user
     * ticks the box.
     */
    private boolean isCheckTip = false;

    public static void intentActivity(Activity activity) {
        Intent intent = new Intent(activity, RgLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public ActivityRgLoginBinding getBinding(LayoutInflater inflater) {
        return ActivityRgLoginBinding.inflate(inflater, null, false);
    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(v -> finish());
        binding.topRl.titleTv.setText("登录");
        binding.appnameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void initData() {
        binding.loginTv.setOnClickListener(v -> {
            if (isCheckTip) {
                doLogin();
            } else {
                // The shake points to the agreement row and the toast explains why; no request is
                // made.
                binding.loginTipRl.startAnimation(AnimationUtils.loadAnimation(this, R.anim.login_shake_anim));
                ToastUtils.showShort("请先阅读并同意用户协议！");
            }
        });
        binding.registerLl.setOnClickListener(v -> RgRegisterActivity.intentActivity(this, "注册"));
        binding.checkTipIv.setOnClickListener(v -> {
            isCheckTip = !isCheckTip;
            // The icon is the only visible sign of the flag, so it is swapped on every toggle.
            binding.checkTipIv.setImageResource(isCheckTip ? R.drawable.rg_empower_press : R.drawable.rg_empower);
        });
    }

    private void doLogin() {
        // The trimmed values are both checked and sent, so leading and trailing spaces never reach
        // the presenter.
        String name = binding.userName.getText().toString().trim();
        String password = binding.userPassword.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入账户名");
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码");
        } else {
            LoadingUtils.show(this, "登录中");
            // The password is passed to the presenter AES-encrypted and the account name as typed;
            // "0" is the userType argument.
            presenter.requestLogin(name, AesUtil.encrypt(password, AppConfig.AES_KEY), "0");
        }
    }

    @Override
    public void setPresenter() {
        presenter = new RgLoginPresenter();
    }

    /**
     * A form screen needs no empty, error or toast views, so these hooks do nothing.
     */
    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void loginSuccess() {
        LoadingUtils.cancel();
        // the host's login callback (JsSdkManager) and the screens waiting for "login" hear of it
        CallBackDataUtils.setSuccessBack(UserInfoUpdate.getUserInfoSp(), "RX_BUS_LOGIN_RG");
        RxBus.getInstance().post("login", null);
        // RESULT_OK lets a caller that started this screen for a result tell a login apart from
        // the user backing out.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void successRegister() {

    }

    @Override
    public void successToken(String token) {

    }

    @Override
    public void successed(UserInfoBean userBean) {

    }

    @Override
    public void checkNameCardSuccess(String ticket) {

    }

    @Override
    public void failed(String msg) {
        LoadingUtils.cancel();
        // "register_oldUser" leads to the register screen titled "完善信息"; other messages are shown.
        if ("register_oldUser".equals(msg)) {
            RgRegisterActivity.intentActivity(this, "完善信息");
        } else if (!StringUtils.isEmpty(msg)) {
            // An empty message is dropped silently here, while AliLoginActivity substitutes a
            // default text. The screen stays open on failure so the user can try again, and the
            // loading indicator has already been cancelled either way.
            ToastUtils.showShort(msg);
        }
    }
}
