/*
 * Registers a new account, or completes an existing one, with user name, phone, password and SMS
 * code. Sending a code checks the phone, shows a loading dialog and asks the presenter for a code.
 * The register button validates every field and calls requestSmsCode again, this time with the
 * entered code. successToken submits the registration with the stored user name, encrypted
 * password and phone, and successRegister closes the screen. successed starts a 60-second
 * countdown on the send-code button.
 */
package com.eldero.android.product.rgrm.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.module.user.mvp.AccountPresenter;
import com.eldero.android.product.module.user.mvp.AccountView;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.product.rgapp.utils.TextUtil;
import com.eldero.android.product.rgapp.utils.CountDownTimerUtils;
import com.eldero.android.product.rgrm.base.BaseActivity;

public class RgRegisterActivity extends BaseActivity<AccountPresenter> implements AccountView {

    @BindView(R.id.left_iv) ImageView left_iv;
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.username_et) EditText username_et;
    @BindView(R.id.phone_et) EditText phone_et;
    @BindView(R.id.sendcode_tv) TextView sendcode_tv;
    @BindView(R.id.psd_et) EditText psd_et;
    @BindView(R.id.confirm_psd_et) EditText confirm_psd_et;
    @BindView(R.id.code_et) EditText code_et;
    @BindView(R.id.register_tv) TextView register_tv;

    /**
     * Set from the inputs when a code is sent or register is tapped, and read later by
     * successToken.
     */
    private String phone;
    private String password;
    private String username;
    /**
     * Created in initData before any click can show it; every request reuses it.
     */
    private JmTipDialog tipDialog;
    private String title;

    /**
     * The title appears in the header; the login screen passes either "register" or "complete
     * information".
     */
    public static void intentActivity(Activity activity,String title){
        Intent intent = new Intent(activity, RgRegisterActivity.class);
        intent.putExtra("title",title);
        activity.startActivity(intent);
    }

    @Override
    public void failed(String msg) {
        // The loading dialog is closed first; an empty message falls back to a generic "request
        // failed" toast.
        if (null != tipDialog){
            tipDialog.dismiss();
        }

        if (!StringUtils.isEmpty((CharSequence) msg)){
            ToastUtils.show(msg);
        }else {
            ToastUtils.show("数据请求失败");
        }
    }

    @Override
    protected void initData() {
        JmTipDialog.Builder builder = new JmTipDialog.Builder(RgRegisterActivity.this);
        builder.setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("加载中");
        tipDialog = builder.create(false);

        sendcode_tv.setOnClickListener(view -> {
            // Read untrimmed, so any spaces in the box reach the phone format check as typed.
            phone = phone_et.getText().toString();
            if (StringUtils.isEmpty((CharSequence) phone)) {
                ToastUtils.show("手机号不能为空");
            } else if (!StringUtils.isPhone(phone)) {
                ToastUtils.show("手机号格式错误，请重新输入");
            } else {
                if (null != tipDialog){
                    tipDialog.show();
                }
                // An empty code with type "1" is the send-code request; doRegister uses type "2"
                // with the entered code.
                presenter.requestSmsCode(phone, "","1");
            }
        });

        register_tv.setOnClickListener(view -> {
            doRegister();
        });


    }

    @Override
    protected void initView() {
        left_iv.setOnClickListener(view -> finish());
        // A missing extra gives a null title, which leaves the header blank.
        title = getIntent().getStringExtra("title");
        title_tv.setText(title);

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rg_register;
    }


    @Override
    public void setPresenter() {
        presenter = new AccountPresenter();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void successRegister() {
        if (null != tipDialog){
            tipDialog.dismiss();
        }
        ToastUtils.show("注册成功");

        finish();
    }

    @Override
    public void successToken(String token) {
        // The password is encrypted with AppConfig.ENCRYPT_KEY here, at submit time, not when
        // stored. username and password are set only in doRegister, so this relies on it having
        // run first.
        presenter.register(username, AesUtil.encrypt(password, AppConfig.ENCRYPT_KEY),phone);
    }

    @Override
    public void successed() {
        if (null != tipDialog){
            tipDialog.dismiss();
        }
        ToastUtils.show("发送成功");
        // The send-code button counts down 60 seconds in 1-second steps, 60 ticks in all.
        CountDownTimerUtils sendCodeTimer = new CountDownTimerUtils(
                RgRegisterActivity.this, sendcode_tv, 60 * 1000L, 1000L);
        sendCodeTimer.start();
    }

    @Override
    public void toastMessage(String msg) {
    }

    private void doRegister() {
        // Inputs are read untrimmed and kept in fields so successToken can use them later.
        username = username_et.getText().toString();
        phone = phone_et.getText().toString();
        password = psd_et.getText().toString();

        String confirmPsd = confirm_psd_et.getText().toString();
        String code = code_et.getText().toString();

        // Checks run in order and report only the first failure: user name present and well
        // formed, phone present, password present and well formed, confirmation matching, code
        // present. The phone is only checked for being empty here.
        if (StringUtils.isEmpty((CharSequence) username)) {
            ToastUtils.show("用户名不能为空");
        }else if (!TextUtil.isMatchUserName(username)) {
            ToastUtils.show("用户名格式错误，请重新输入");
        }else if (StringUtils.isEmpty((CharSequence) phone)) {
            ToastUtils.show("手机号不能为空");
        }else if (StringUtils.isEmpty((CharSequence) password)) {
            ToastUtils.show("密码不能为空");
        }else if (!TextUtil.isMatchPassword(password)) {
            ToastUtils.show("密码格式错误，请重新输入");
        }else if (StringUtils.isEmpty((CharSequence) confirmPsd) || !password.equals(confirmPsd)) {
            ToastUtils.show("两次输入密码不一致");
        }else if (StringUtils.isEmpty((CharSequence) code)) {
            ToastUtils.show("验证码不能为空");
        } else {
            if (null != tipDialog){
                tipDialog.show();
            }
            // The entered code is sent with type "2"; the registration itself is submitted from
            // successToken.
            presenter.requestSmsCode(phone,code,"2");
        }
    }
}
