/*
 * Runs an account-and-password login screen that also offers third-party login through ShareSDK
 * platforms, plus registration and password-reset entries. Login actions show a ProgressDialog and
 * hand off to UserPresenter, which reads getAccount and getPassword and reports back through
 * successed, failed or showInputError; each of these dismisses the dialog. An Rx stream over both
 * fields enables the login button, and the activity also finishes when "login" is posted on RxBus,
 * as UserCommonUpdatePass does after a password update.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.JmEditText;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.UserPresenter;
import com.eldero.android.product.component.user.UserView;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

public class UserGroupLogin extends BaseActivity<UserPresenter> implements UserView {
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.user_login_account)
    JmEditText accountEdit;
    @BindView(R.id.user_login_password)
    JmEditText passwordEdit;
    @BindView(R.id.user_login_btn)
    Button loginBtn;

    /**
     * Replaced on every login attempt and null until the first one, hence the null checks before
     * each dismiss.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.user_group_login;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // The posted value is ignored; only the event matters, and bindToLifecycle ends the
        // subscription with the activity.
        RxBus.getInstance().toObservable("login").compose(bindToLifecycle()).subscribe((Object object) -> {
            finish();
        });
    }

    @Override
    public void setPresenter() {
        presenter = new UserPresenter();
    }

    @Override
    protected void initView() {
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        bindLoginState();
    }

    @SuppressLint("CheckResult")
    private void bindLoginState() {
        // The button is enabled only when the account is exactly 11 characters and the password is
        // non-empty; for example, 10 digits plus a password leaves it disabled. textChanges emits
        // the current text at once, so the state is right from the start.
        Observable.combineLatest(RxTextView.textChanges(accountEdit), RxTextView.textChanges(passwordEdit), (s1, s2) ->
        { return s1.length()==11 && s2.length() > 0; })
                .compose(bindToLifecycle())
                .subscribe((Boolean flag) -> {
                    loginBtn.setEnabled(flag);
                    loginBtn.setBackgroundResource(flag ? R.drawable.general_btn_selector : R.drawable.user_btn_unclickable_selector);
                });
    }

    @Override
    public void toastMessage(String msg) {
    }

    @Override
    public void showCode(String smsCode) {
    }

    @Override
    public void showInputError() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.showMessageRes(R.string.user_phone_error);
    }

    @Override
    public void failed(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A null or empty message dismisses the dialog without a toast.
        if (msg != null && !"".equals(msg)) {
            ToastUtils.showMessage(msg);
        }
    }

    @Override
    public void showEmptyView() {
    }


    @Override
    public String getAccount() {
        return accountEdit.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    @Override
    public String getNickname() {
        // This screen returns null for nickname and code, where UserPhoneLogin returns empty
        // strings.
        return null;
    }

    public String getCode() {
        return null;
    }

    @Override
    public void successed() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        finish();
    }

    /**
     * The View parameter matches the click-handler signature and is not used.
     */
    public void loginClick(View view) {
        progressDialog = ProgressDialog.show(this,"", getString(R.string.please_wait));
        progressDialog.setCanceledOnTouchOutside(true);
        presenter.login("1");
    }

    public void sinaClick(View view) {
        loginByType(SinaWeibo.NAME, "3");
    }

    public void qqClick(View view) {
        loginByType(QQ.NAME, "2");
    }

    public void wechatClick(View view) {
        try {
            // getPackageInfo throws when the package is not installed, so the catch shows the same
            // missing-app toast as the null branch.
            PackageInfo info = getPackageManager().getPackageInfo("com.tencent.mm", 0);
            if (info == null) {
                ToastUtils.showMessageRes(R.string.userlogin_install_noapp);
            } else {
                loginByType(Wechat.NAME, "5");
            }
        } catch (Exception e) {
            ToastUtils.showMessageRes(R.string.userlogin_install_noapp);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any dialog left open by an attempt that moved away from this screen, so it is
        // gone when the user returns.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    //注册
    public void registerClick(View view) {
        startActivity(new Intent(this, UserPhoneRegisterOne.class));
    }

    //忘记密码
    public void updatepassClick(View view) {
        // An invalid number only shows the phone error toast. A valid one opens the same screen as
        // registerClick, with the number added as the "phoneStr" extra.
        if (!StringUtils.isMobile((CharSequence) getAccount())) {
            showInputError();
        } else {
            startActivity(new Intent(this, UserPhoneRegisterOne.class).putExtra("phoneStr", getAccount()));
        }
    }

    private void loginByType(String pfType, String type) {
        // The dialog is shown only while the window has focus, but the presenter call is made
        // either way, so progressDialog may still point to an earlier dialog or be null.
        if (hasWindowFocus()) {
            progressDialog = ProgressDialog.show(this,"",getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(true);
        }
        presenter.thirdPartyLogin(pfType, type);
    }
}
