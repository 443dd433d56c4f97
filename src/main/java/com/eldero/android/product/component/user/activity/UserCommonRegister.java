/*
 * Registration screen that collects email, nickname, password and a confirmation, enables submit
 * only when all four are non-empty, and checks them in a fixed order before calling
 * UserPresenter.register. The first failing rule shows its toast and stops, so one tap shows at
 * most one message. The UserView getters expose the typed values, and on success the screen posts
 * "login" on RxBus, which UserCommonLogin listens for to close itself, before finishing.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.text.TextWatcher;
import android.widget.Button;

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

//通用注册页面

public class UserCommonRegister extends BaseActivity<UserPresenter> implements UserView{
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.user_register_email)
    JmEditText emailEdit;
    @BindView(R.id.user_register_password)
    JmEditText passwordEdit;
    @BindView(R.id.user_register_confirm_password)
    JmEditText confirmEdit;
    @BindView(R.id.user_register_nickname)
    JmEditText nicknameEdit;
    @BindView(R.id.user_register_submit)
    Button submitBtn;

    @Override
    protected int getContentViewId() {
        return R.layout.user_common_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        bindInputWatchers();
        bindSubmitButtonState();
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        // Rules run in this order: email format, nickname present and free of special characters,
        // password at least 6 characters, password free of special characters, then exact match
        // with the confirmation. For example, "abc" fails at the length rule and never reaches the
        // confirmation check, while "abcdef" with confirmation "abcdeF" passes every rule but the
        // last, because equals is case-sensitive.
        submitBtn.setOnClickListener(v -> {
            String password=getPassword();
            String confirmPassword=confirmEdit.getText().toString();

            if (!StringUtils.isEmail(emailEdit.getText())) {
                ToastUtils.show(R.string.user_email_error);
            } else if (StringUtils.isEmpty(nicknameEdit.getText().toString())||StringUtils.containsSpecialChars(nicknameEdit.getText().toString())) {
                ToastUtils.show(R.string.user_common_register_nickname_error);
            } else if(passwordEdit.getText().length()<6){
                ToastUtils.show(R.string.user_common_register_password_error_length);
            }else if (StringUtils.containsSpecialChars(passwordEdit.getText().toString())||StringUtils.isEmpty(passwordEdit.getText().toString())) {
                ToastUtils.show(R.string.user_common_register_password_error);
            }  else if (!password.equals(confirmPassword)){
                ToastUtils.show(R.string.user_confirm_password_fail);
            }else{
                // Reached only when every rule has passed; "0" and true go to the presenter
                // unchanged.
                presenter.register("0",true);
            }
        });

    }

    //绑定注册输入的控制
    private void bindInputWatchers(){
        // Email, password and confirmation use factory mode 3 and the nickname uses mode 2.
        TextWatcher emailWatcher= InputWatcherFactory.create(3,emailEdit);
        TextWatcher nicknameWatcher=InputWatcherFactory.create(2,nicknameEdit);
        TextWatcher passwordWatcher=InputWatcherFactory.create(3,passwordEdit);
        TextWatcher confirmWatcher=InputWatcherFactory.create(3,confirmEdit);
        emailEdit.addTextChangedListener(emailWatcher);
        nicknameEdit.addTextChangedListener(nicknameWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        confirmEdit.addTextChangedListener(confirmWatcher);
    }

    //控制注册按钮是否可用
    @SuppressLint("CheckResult")
    private void bindSubmitButtonState(){
        // As on the login screen, each textChanges source emits its current text on subscription,
        // so combineLatest produces a first value at once and submit starts disabled; it turns on
        // only when all four fields contain at least one character.
        Observable.combineLatest(
                RxTextView.textChanges(emailEdit),
                RxTextView.textChanges(passwordEdit),
                RxTextView.textChanges(confirmEdit),
                RxTextView.textChanges(nicknameEdit),
                (account,password,confirmPassword,nickname)->account.length()>0&&password.length()>0&&confirmPassword.length()>0&&nickname.length()>0
        ).compose(bindToLifecycle())
        .subscribe(enable->{
            submitBtn.setEnabled(enable);
            submitBtn.setBackgroundResource(enable?R.drawable.general_btn_selector:R.drawable.user_btn_unclickable_selector);
        });
    }
    @Override
    public String getNickname() {
        return nicknameEdit.getText().toString();
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    /**
     * Returns "" because this screen has no code field.
     */
    public String getCode() {
        return "";
    }

    @Override
    public String getAccount() {
        return emailEdit.getText().toString();
    }

    @Override
    public void showCode(String result) {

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
        // Posting before finish lets the login screen, if it is subscribed, close too, so the user
        // does not land back on it.
        RxBus.getInstance().post("login", null);
        finish();
    }

    @Override
    public void showInputError() {
        ToastUtils.show(R.string.user_email_error);
    }

    @Override
    public void setPresenter() {
        presenter =new UserPresenter();
    }

    @Override
    public void toastMessage(String msg) {

    }
}
