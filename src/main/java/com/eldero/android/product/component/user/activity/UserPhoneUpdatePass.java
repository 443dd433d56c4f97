/*
 * Lets a user with a known phone number set a new password after receiving a code. initView reads
 * the number from the "phone" extra, attaches input watchers, and binds the submit button's
 * enabled state to the three fields. It then sets plain click listeners: send disables itself and
 * calls presenter.sendCode, and submit checks the password rules before calling
 * presenter.submitPassword. initData starts a countdown from 60 on the send button. showCode
 * either restarts that countdown or resets the button after an error. On success a "login" event
 * is posted on RxBus and the screen closes.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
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
import com.eldero.android.product.utils.CountdownTimer;
import com.eldero.android.product.utils.InputWatcherFactory;
import com.eldero.android.complat.RxBus;
import com.eldero.android.product.rgrm.base.BaseActivity;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UserPhoneUpdatePass extends BaseActivity<UserPresenter> implements
        UserView {
    @BindView(R.id.user_register_code)
    JmEditText codeEdit;
    @BindView(R.id.user_register_password)
    JmEditText passwordEdit;
    @BindView(R.id.user_updatepass_confirm)
    JmEditText passwordConfirmEdit;
    @BindView(R.id.sendcode_btn)
    Button sendCodeBtn;
    @BindView(R.id.user_register_submit)
    Button submitBtn;
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    /**
     * The empty default is overwritten in initView and becomes null if the "phone" extra is
     * absent.
     */
    private String phone = "";
    private TextWatcher codeWatcher;
    private TextWatcher passwordWatcher;
    private TextWatcher confirmWatcher;
    @Override
    protected int getContentViewId() {
        return R.layout.user_phone_update_pass;
    }
    @Override
    protected void initView() {
        phone = getIntent().getStringExtra("phone");
        bindTextWatchers();
        passwordEdit.addTextChangedListener(passwordWatcher);
        passwordConfirmEdit.addTextChangedListener(confirmWatcher);
        bindSubmitEnabled();
        sendCodeBtn.setOnClickListener(view -> {
            // The button is disabled before the request so repeated taps cannot send again. Only
            // showCode enables it again, either directly or through the countdown's onComplete.
            sendCodeBtn.setEnabled(false);
            presenter.sendCode();
        });
        submitBtn.setOnClickListener(view -> {
            // Checks run in this order and the first failure wins: empty or invalid password,
            // fewer than 6 characters, mismatch with the confirmation. Example: "abcdefg" with
            // confirmation "abcdef" passes the first two checks, if isInvalidText accepts it, and
            // fails the third. The code field is not checked here; only bindSubmitEnabled ties the
            // button to a 6-character code.
            if (StringUtils.isEmpty((CharSequence) getPassword()) || StringUtils.isInvalidText(getPassword())){
                ToastUtils.showMessageRes(R.string.user_phone_updatepass_error);
            }else if(getPassword().length() < 6) {
                ToastUtils.showMessageRes(R.string.user_phone_updatepass_error_length);
            }else if(!getPassword().equals(passwordConfirmEdit.getText().toString())){
                ToastUtils.showMessageRes(R.string.user_confirm_password_fail);
            }else {
                // Same first argument as in UserPhoneRegisterTwo, but false as the second.
                presenter.submitPassword("1", false);
            }
        });
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }
    @SuppressLint("CheckResult")
    private void bindSubmitEnabled() {
        // Emits once all three fields have reported their text, then on each change. The result is
        // true only for a 6-character code, a non-empty password, and a non-empty confirmation
        // that isInvalidText does not reject.
        Observable.combineLatest(RxTextView.textChanges(codeEdit),
                RxTextView.textChanges(passwordEdit), RxTextView.textChanges(passwordConfirmEdit),
                (code, password, confirmPassword) -> code.length() == 6 && password.length() > 0 &&
                        confirmPassword.length() > 0 && !StringUtils.isInvalidText(confirmPassword.toString()))
                .compose(this.<Boolean>bindToLifecycle())
                .subscribe(aBoolean -> {
                    submitBtn.setEnabled(aBoolean);
                    submitBtn.setBackgroundResource(
                            aBoolean ? R.drawable.general_btn_selector : R.drawable.user_btn_unclickable_selector);
                });
    }
    private void bindTextWatchers() {
        // One watcher per edit, the confirmation edit included, each made by InputWatcherFactory
        // with the same first argument.
        codeWatcher = InputWatcherFactory.create(3, codeEdit);
        passwordWatcher = InputWatcherFactory.create(3, passwordEdit);
        confirmWatcher = InputWatcherFactory.create(3, passwordConfirmEdit);
        codeEdit.addTextChangedListener(codeWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        passwordConfirmEdit.addTextChangedListener(confirmWatcher);
    }

    private void startCountdown() {
        // Shows 60 on subscribe and each emitted number on onNext, then resets the button on
        // completion; errors are ignored.
        CountdownTimer.start(60).compose(this.<Integer>bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                sendCodeBtn.setText(String.format(getString(R.string.user_code_countdown), 60));
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                sendCodeBtn.setText(String.format(
                        getString(R.string.user_code_countdown), integer));
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                resetSendCodeButton();
            }
        });
    }
    private void resetSendCodeButton() {
        // The empty state set matches any state, so it must follow the pressed entry for the
        // pressed color to apply.
        int[] colors = new int[] {
                Color.parseColor("#ffffff"),
                ContextCompat.getColor(this, R.color.app_theme_color)
        };
        int[][] states = new int[2][];
        states[0] = new int[] {  android.R.attr.state_pressed};
        states[1] = new int[] {  };
        ColorStateList colorList = new ColorStateList(states, colors);
        sendCodeBtn.setTextColor(colorList);
        sendCodeBtn.setText(R.string.user_phone_register_regain_code);
        sendCodeBtn.setEnabled(true);
        sendCodeBtn.setBackgroundResource(R.drawable.user_sendcode_btn_selector);
    }


    @Override
    public void showEmptyView() {

    }

    @Override
    protected void initData() {

        startCountdown();
    }

    @Override
    public void setPresenter() {
        presenter = new UserPresenter();
    }

    @Override
    public void showCode(String errorMsg) {
        // A failed send enables the button again at once; a successful one keeps it disabled and
        // greyed while a new countdown runs.
        if (errorMsg !=null&&!"".equals(errorMsg)){
            failed(errorMsg);
            resetSendCodeButton();
        }else{
            sendCodeBtn.setTextColor(Color.parseColor("#C8CED4"));
            sendCodeBtn.setEnabled(false);
            sendCodeBtn.setBackgroundResource(R.drawable.user_sendcode_btn_unclickable_selector);
            startCountdown();
        }
    }

    @Override
    public String getAccount() {
        return phone;
    }

    @Override
    public String getNickname() {
        // Returns null here, while the two registration screens return an empty string.
        return null;
    }

    @Override
    public void successed() {
        // Posts the event with a null payload, then finishes this screen.
        RxBus.getInstance().post("login",null);//客户端登录
        finish();
    }

    @Override
    public void failed(String errorMsg) {
        ToastUtils.showMessage(errorMsg);
    }

    @Override
    public String getPassword() {
        return passwordEdit.getText().toString();
    }

    public String getCode() {
        return codeEdit.getText().toString();
    }

    @Override
    public void showInputError() {

    }

    @Override
    public void toastMessage(String msg) {

    }

}
