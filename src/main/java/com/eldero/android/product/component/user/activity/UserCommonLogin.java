/*
 * Login screen for an email account: it keeps the login button disabled until both account and
 * password hold text, checks on click that the account is an email, and then calls
 * UserPresenter.login, exposing the typed text through the UserView getters. It also listens on
 * RxBus for the "login" event, which UserCommonRegister posts after a successful registration, and
 * closes itself when that arrives. The other two links open the register screen or the
 * password-update screen, the latter receiving the typed account.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextWatcher;
import android.view.View;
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
import com.eldero.android.product.utils.InputWatcherFactory;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

public class UserCommonLogin extends BaseActivity<UserPresenter> implements UserView,
        View.OnClickListener {
    @BindView(R.id.top_toolbar)
    JmTopBar mTopBar;
    @BindView(R.id.user_login_account)
    JmEditText accountEdit;
    @BindView(R.id.user_login_password)
    JmEditText passwordEdit;
    @BindView(R.id.user_login_btn)
    Button loginBtn;
    @BindView(R.id.user_register_btn)
    TextView registerBtn;
    @BindView(R.id.user_updatepass_txt)
    TextView updateBtn;

    @Override
    protected int getContentViewId() {
        return R.layout.user_common_login;
    }

    @Override
    protected void initView() {
        bindInputWatchers();
        bindLoginButtonState();
        loginBtn.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        mTopBar.setOnLeftClickListener(this::onBackPressed);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Finishes this screen on any "login" post, whatever it carries. The Disposable is
        // dropped, hence the CheckResult suppression, leaving the end of the subscription to the
        // bindToLifecycle transformer.
        RxBus.getInstance().toObservable("login")
                .compose(bindToLifecycle())
                .subscribe(result -> finish());
    }

    //绑定账号和密码的输入监听
    private void bindInputWatchers() {
        // Both fields get a mode 1 watcher from InputWatcherFactory; the registration screen uses
        // other modes for its fields.
        TextWatcher accountWatcher = InputWatcherFactory.create(1, accountEdit);
        TextWatcher passwordWatcher = InputWatcherFactory.create(1, passwordEdit);
        accountEdit.addTextChangedListener(accountWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
    }

    @SuppressLint("CheckResult")
    private void bindLoginButtonState() {
        // RxTextView.textChanges emits the current text as soon as it is subscribed, so
        // combineLatest yields a value at once and the button starts disabled when either field is
        // empty; after that each keystroke recomputes the flag, e.g. account "a" with an empty
        // password gives false.
        Observable.combineLatest(
                RxTextView.textChanges(accountEdit),
                RxTextView.textChanges(passwordEdit),
                (account, password) -> account.length() > 0 && password.length() > 0
        ).compose(bindToLifecycle())
                .subscribe(enable -> {
                    loginBtn.setEnabled(enable);
                    loginBtn.setBackgroundResource(enable ? R.drawable.general_btn_selector : R.drawable.user_btn_unclickable_selector);
                });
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
    public void showEmptyView() {

    }

    @Override
    public void failed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void successed() {
        // Only closes this screen; unlike UserCommonRegister it posts nothing on RxBus.
        finish();
    }

    @Override
    public void showInputError() {
        ToastUtils.show(R.string.user_email_error);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_login_btn:
                // Only the account format is checked here; the password just has to be non-empty,
                // which the button state already ensures. The "0" is passed to the presenter
                // unchanged.
                if (StringUtils.isEmail(accountEdit.getText().toString())) {
                    presenter.login("0");
                } else {
                    ToastUtils.show(R.string.user_common_login_email_error);
                }
                break;
            case R.id.user_register_btn:
                startActivity(new Intent(this, UserCommonRegister.class));
                break;
            case R.id.user_updatepass_txt:
                Intent intent=new Intent(this,UserCommonUpdatePass.class);
                // Passes whatever is in the account field under the "loginEmail" key, even if it
                // is empty or not an email.
                intent.putExtra("loginEmail",getAccount());
                startActivity(intent);
                // Clearing both fields after starting the next screen makes the textChanges
                // streams emit empty text, which disables the login button again.
                accountEdit.setText("");
                passwordEdit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter() {
        presenter = new UserPresenter();
    }

    @Override
    public String getNickname() {
        // Returns null because this screen has no nickname field; getCode below also returns null,
        // whereas UserCommonRegister returns "" from its getCode.
        return null;
    }

    public String getCode() {
        return null;
    }

    @Override
    public void showCode(String result) {

    }

    @Override
    public void toastMessage(String msg) {

    }
}
