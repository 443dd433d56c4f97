/*
 * Has no screen to drive: initData starts the Alipay authorisation at once, and a granted code
 * goes to the presenter's Ali login. The presenter answers through loginSuccess or failed, and a
 * refused authorisation is sent to the same failed method. Both outcomes report to the host's
 * callback and close the activity. The other View callbacks are not used here.
 */
package com.eldero.android.product.rgapp.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.RxBus;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.jssdklib.databinding.AlipayLoginActivityBinding;
import com.eldero.android.product.rgapp.login.aliUtils.LoginCallBack;
import com.eldero.android.product.rgapp.login.aliUtils.LoginUtils;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgLoginPresenter;
import com.eldero.android.product.rgapp.utils.CallBackDataUtils;
import com.eldero.android.product.rgapp.utils.LoadingUtils;
import com.eldero.android.product.rgapp.utils.UserInfoUpdate;

/**
 * 支付宝登录: asks Alipay for an auth code at once, logs in with it and reports the outcome to the
 * host's login callback ("RX_BUS_LOGIN_RG"), then closes.
 */
public class AliLoginActivity extends BaseActivity<RgLoginPresenter, AlipayLoginActivityBinding> implements RgLoginContract.View {

    public static void intentActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AliLoginActivity.class));
    }

    @Override
    public AlipayLoginActivityBinding getBinding(LayoutInflater inflater) {
        return AlipayLoginActivityBinding.inflate(inflater);
    }

    @Override
    public void setPresenter() {
        presenter = new RgLoginPresenter();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        new LoginUtils().alipayLogin(this, new LoginCallBack() {
            @Override
            public void success(String authCode) {
                // The loading indicator appears only once a code exists, so it covers the login
                // request but not the authorisation.
                LoadingUtils.show(AliLoginActivity.this, "登录中");
                presenter.requestAliLogin(authCode);
            }

            @Override
            public void failed(String error) {
                AliLoginActivity.this.failed(error);
            }
        });
    }

    @Override
    public void loginSuccess() {
        LoadingUtils.cancel();
        // Sends the stored user info to the host's callback, then posts "login" with no payload
        // for the listening screens; finish comes last so both are sent first.
        CallBackDataUtils.setSuccessBack(UserInfoUpdate.getUserInfoSp(), "RX_BUS_LOGIN_RG");
        RxBus.getInstance().post("login", null);
        finish();
    }

    @Override
    public void failed(String msg) {
        LoadingUtils.cancel();
        // An empty message is replaced by 登录失败, so the host never receives an empty failure text.
        CallBackDataUtils.setFailCallBack(StringUtils.isEmpty(msg) ? "登录失败" : msg, "RX_BUS_LOGIN_RG");
        finish();
    }

    /**
     * These callbacks belong to flows this screen never starts, so they do nothing.
     */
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
}
