/*
 * Signs a user in with an account name and password, and links to registration and to a
 * password-recovery web page. The login button checks both fields, shows a loading dialog and
 * hands the name and the password, encrypted with AesUtil, to the account presenter. The presenter
 * answers through successed, which closes the screen with RESULT_OK, or through failed. failed
 * shows a toast, or for the "register_oldUser" code asks the user to complete their details on the
 * registration screen. Several AccountView callbacks are left empty here.
 */
package com.eldero.android.product.rgrm.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.complat.widget.dialog.MessageDialog;
import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.module.user.mvp.AccountPresenter;
import com.eldero.android.product.module.user.mvp.AccountView;
import com.eldero.android.product.rgapp.utils.AesUtil;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.eldero.android.product.rgrm.intent.MyWebviewActivity;
import com.eldero.android.widget.dialog.LoadingDialog;

public class RgLoginActivity extends BaseActivity<AccountPresenter> implements AccountView {

    @BindView(R.id.left_iv) ImageView left_iv;
    @BindView(R.id.title_tv) TextView title_tv;
    @BindView(R.id.appname_tv) TextView appname_tv;
    @BindView(R.id.user_name) EditText user_name;
    @BindView(R.id.user_password) EditText user_password;
    @BindView(R.id.login_tv) TextView login_tv;
    @BindView(R.id.forgot_tv) TextView forgot_tv;
    @BindView(R.id.register_ll) LinearLayout register_ll;

    /**
     * Uses startActivity, so this entry point does not wait for the result set in successed.
     */
    public static void intentActivity(Activity activity){
        Intent intent = new Intent(activity, RgLoginActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void failed(String msg) {
        // The loading dialog from doLogin is closed before any message appears.
        LoadingDialog.dismiss();
        // "register_oldUser" is a code, not display text: it opens a dialog offering to go to the
        // registration screen titled "complete information", and cancelling only closes the
        // dialog. Any other message is shown as a toast as given.
        if (msg.equals("register_oldUser")){
            MessageDialog.DialogBuilder dialogBuilder = new MessageDialog.DialogBuilder(RgLoginActivity.this);
            dialogBuilder.setTitle("温馨提示");
            dialogBuilder.setMessage("由于系统升级，需完善信息，是否前往？");
            dialogBuilder.setPositiveButton("前往", (dialog, which, showCheck) ->
                    RgRegisterActivity.intentActivity(RgLoginActivity.this,"完善信息"));
            dialogBuilder.setNegativeButton("取消", (dialog, which, showCheck) -> {
            });
            dialogBuilder.create().show();
        }else {
            ToastUtils.show(msg);
        }
    }

    @Override
    protected void initData() {
        login_tv.setOnClickListener(view -> doLogin());

        // Registration and the old-user path open the same screen; only the title passed differs.
        register_ll.setOnClickListener(view -> RgRegisterActivity.intentActivity(RgLoginActivity.this,"注册"));


        // Password recovery is a web page at AppConfig.FORGOT_PASSWORD_URL, opened with empty
        // extra arguments.
        forgot_tv.setOnClickListener(view ->
                MyWebviewActivity.intentActivity(RgLoginActivity.this, AppConfig.FORGOT_PASSWORD_URL,
                        "","",""));

    }

    @Override
    protected void initView() {
        left_iv.setOnClickListener(view -> finish());
        title_tv.setText("登录");

        //加粗字体
        appname_tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_rg_login;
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

    }

    @Override
    public void successToken(String token) {

    }

    @Override
    public void successed() {
        LoadingDialog.dismiss();
        // RESULT_OK tells a caller that started this screen for a result that login succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void toastMessage(String msg) {

    }

    /**
     * 登录操作
     */
    private void doLogin() {
        // Both inputs are trimmed, so surrounding spaces are dropped and a password of only spaces
        // counts as empty.
        String name = user_name.getText().toString().trim();
        String password = user_password.getText().toString().trim();
        // The name is checked before the password, so only the first missing field is reported.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入账户名");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入密码");
        } else{
            LoadingDialog.show(RgLoginActivity.this,"登录中");
            // The password is encrypted with AppConfig.ENCRYPT_KEY before it is sent; the name is
            // sent as typed, after trimming.
            presenter.login(name, AesUtil.encrypt(password, AppConfig.ENCRYPT_KEY),"0");
        }
    }
}
