/*
 * Runs a phone-number login screen: the account and password fields feed UserPresenter.login
 * through the UserView getters, and the presenter reports back through successed, failed or
 * showInputError. Unlike UserGroupLogin, bindClicks wires the clicks as RxView streams tied to the
 * activity lifecycle, and there is no third-party login. The login button is enabled only for an
 * 11-character account with a non-empty password, and a "login" event on RxBus closes the screen.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.JmEditText;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.UserPresenter;
import com.eldero.android.product.component.user.UserView;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.utils.InputWatcherFactory;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

public class UserPhoneLogin extends BaseActivity<UserPresenter> implements UserView {
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.user_login_account)
    JmEditText accountEdit;
    @BindView(R.id.user_login_password)
    JmEditText passwordEdit;
    @BindView(R.id.user_login_btn)
    Button loginBtn;
    @BindView(R.id.user_register_txt)
    TextView registerBtn;
    @BindView(R.id.user_updatepass_txt)
    TextView updatePassBtn;

    /**
     * Each watcher is kept in a field after being attached; nothing else in this class reads these
     * fields.
     */
    private TextWatcher accountWatcher;
    private TextWatcher passwordWatcher;
    private ProgressDialog progressDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.user_phone_login;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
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
        bindTextWatchers();//监听输入框内容
        bindLoginState();//监听输入框是否有输入
        bindClicks();//事件绑定
    }

    //绑定控件输入监听器
    private void bindTextWatchers() {
        accountWatcher = InputWatcherFactory.create(3, accountEdit);
        passwordWatcher = InputWatcherFactory.create(3, passwordEdit);
        accountEdit.addTextChangedListener(accountWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
    }

    //绑定控件的点击事件
    @SuppressLint("CheckResult")
    private void bindClicks() {
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        RxView.clicks(loginBtn).compose(bindToLifecycle()).subscribe(o -> {
            // The dialog is shown only while the window has focus, yet login is requested
            // regardless; the null checks in the callbacks cover the case where no dialog was
            // created.
            if (hasWindowFocus()) {
                progressDialog = ProgressDialog.show(this,"", getString(R.string.please_wait));
                progressDialog.setCanceledOnTouchOutside(true);
            }
            presenter.login("1");
        });
        RxView.clicks(registerBtn).compose(bindToLifecycle())
                .subscribe(o -> startActivity(new Intent(this, UserPhoneRegisterOne.class)));
        RxView.clicks(updatePassBtn).compose(bindToLifecycle()).subscribe(o -> {
            // An invalid number only gets the phone error toast. A valid one opens
            // UserPhoneRegisterOne with the number as the "phoneStr" extra, the same screen the
            // register link opens without an extra.
            if (!StringUtils.isMobile((CharSequence) getAccount())) {
                showInputError();
            } else {
                startActivity(new Intent(this, UserPhoneRegisterOne.class).putExtra("phoneStr", getAccount()));
            }
        });
    }

    //监听是否将登录按钮设置为可点击状态：手机号11位并且密码框已输入
    @SuppressLint("CheckResult")
    private void bindLoginState() {
        // combineLatest waits for both fields, and textChanges emits the current text on
        // subscribe, so the state is set at once. For example, an 11-digit number with an empty
        // password stays disabled until one character is typed.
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

    //登录失败
    @Override
    public void failed(String msg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Unlike UserGroupLogin, the message is toasted without an empty check.
        ToastUtils.showMessage(msg);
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
        // Returns empty strings rather than null for fields this screen does not have.
        return "";
    }

    public String getCode() {
        return "";
    }

    @Override
    public void successed() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        finish();
    }
}
