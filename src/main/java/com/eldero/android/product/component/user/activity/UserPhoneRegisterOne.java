/*
 * Collects the phone number that a phone-code flow starts from and asks the presenter to send a
 * code to it. initView picks a mode from the "phoneStr" extra. Without the extra, the user types
 * the number and the send button follows its length. With it, the number is shown locked and the
 * button is enabled at once. Each click on the send button calls presenter.sendCode. showCode then
 * either toasts a non-empty error or opens the next screen with the entered number and closes this
 * one. getAccount is the only getter backed by input; getNickname, getPassword and getCode return
 * empty strings.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.JmEditText;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.UserPresenter;
import com.eldero.android.product.component.user.UserView;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 手机动态码注册流程之入库手机号
 */

public class UserPhoneRegisterOne extends BaseActivity<UserPresenter> implements UserView {
    @BindView(R.id.user_register_phone)
    JmEditText phoneEdit;
    @BindView(R.id.user_sendcode_btn)
    Button sendCodeBtn;
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    private String phone;

    @Override
    protected int getContentViewId() {
        return R.layout.user_phone_register_writephone;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initView() {
        // A missing extra gives null, which the next line treats like an empty string; both select
        // the register mode.
        phone = getIntent().getStringExtra("phoneStr");
        if(phone==null||"".equals(phone)){
            mTopToolBar.setTitle(R.string.user_register_title);
            // Each text change maps to whether the text has exactly 11 characters, so 10 or 12
            // characters both disable the button; the subscription ends with the activity's
            // lifecycle.
            RxTextView.textChanges(phoneEdit)
                    .compose(bindToLifecycle())
                    .map(new Function<CharSequence, Boolean>() {
                        @Override
                        public Boolean apply(CharSequence charSequence) throws Exception {
                            return charSequence.length() == 11;
                        }
                    })
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            sendCodeBtn.setEnabled(aBoolean);
                            sendCodeBtn.setBackgroundResource(aBoolean ? R.drawable.general_btn_selector :
                                    R.drawable.user_btn_unclickable_selector);
                        }
                    });
        }else {
            // Prefilled mode: the number cannot be edited, the edit's compound drawables are
            // removed, and the button is enabled without any length check.
            mTopToolBar.setTitle("获取");
            phoneEdit.setText(phone);
            phoneEdit.setEnabled(false);
            phoneEdit.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            sendCodeBtn.setBackgroundResource(R.drawable.general_btn_selector);
            sendCodeBtn.setEnabled(true);
        }
        // Bound in both modes and not throttled, so each tap calls sendCode.
        RxView.clicks(sendCodeBtn)
                .compose(this.<Object>bindToLifecycle()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                presenter.sendCode();
            }
        });

        mTopToolBar.setOnLeftClickListener(this::onBackPressed);

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void setPresenter() {
        presenter = new UserPresenter();
    }

    @Override
    public void showCode(String errorMsg) {
        // A non-null, non-empty message counts as failure and only shows a toast; the user stays
        // on this screen.
        if (errorMsg !=null&&!"".equals(errorMsg)){
            failed(errorMsg);
        }else{
            // The mode chosen in initView also picks the next screen and the extra key: "phoneStr"
            // for UserPhoneRegisterTwo and "phone" for UserPhoneUpdatePass, the keys those screens
            // read.
            if (phone==null||"".equals(phone)){
                startActivity(new Intent(this,UserPhoneRegisterTwo.class).
                        putExtra("phoneStr", getAccount()));
            }else{
                startActivity(new Intent(this,UserPhoneUpdatePass.class).
                        putExtra("phone", getAccount()));
            }
            // Finishing removes this screen, so going back from the next one does not return here.
            finish();
        }
    }

    @Override
    public String getAccount() {
        // Read from the edit on each call; in prefilled mode it is the passed number.
        return phoneEdit.getText().toString();
    }

    @Override
    public String getNickname() {
        return "";
    }

    @Override
    public void successed() {

    }

    @Override
    public void failed(String errorMsg) {
        ToastUtils.showMessage(errorMsg);
    }

    @Override
    public String getPassword() {
        return "";
    }

    public String getCode() {
        return "";
    }

    @Override
    public void showInputError() {
        ToastUtils.showMessageRes(R.string.user_phone_error);
    }

    @Override
    public void toastMessage(String msg) {

    }
}
