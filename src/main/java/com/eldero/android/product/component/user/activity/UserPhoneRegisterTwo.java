/*
 * Second step of phone registration: the user enters the received six-character code and a
 * password twice, and can ask for a new code. initView reads the number passed as "phoneStr" and
 * attaches input watchers. It then wires two reactive chains: one keeps the submit button enabled
 * only while the three fields look complete, the other turns send and submit clicks into presenter
 * calls. initData starts a countdown from 60 on the send button. showCode restarts that countdown
 * after a successful send or resets the button after a failure. successed posts a "login" event on
 * RxBus and closes the screen.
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
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

public class UserPhoneRegisterTwo extends BaseActivity<UserPresenter> implements
        UserView {
    @BindView(R.id.user_register_code)
    JmEditText codeEdit;
    @BindView(R.id.user_register_password)
    JmEditText passwordEdit;
    @BindView(R.id.user_register_confirm_password)
    JmEditText confirmEdit;
    @BindView(R.id.sendcode_btn)
    Button sendcodeBtn;
    @BindView(R.id.user_register_submit)
    Button submitBtn;
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    private String phone;
    private TextWatcher codeWatcher;
    private TextWatcher passwordWatcher;

    @Override
    protected int getContentViewId() {
        return R.layout.user_phone_register_writepass;
    }

    @Override
    protected void initView() {
        // UserPhoneRegisterOne sets this under the same key; if it is absent the value is null and
        // getAccount returns null.
        phone = getIntent().getStringExtra("phoneStr");

        bindTextWatchers();
        codeEdit.addTextChangedListener(codeWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);

        bindSubmitEnabled();
        bindSendAndSubmitClicks();
    }

    @Override
    protected void initData() {
        startCountdown();
    }
    /**
     * Creates one watcher per edit through InputWatcherFactory and attaches it; the confirmation
     * edit gets none here.
     */
    private void bindTextWatchers() {
        codeWatcher = InputWatcherFactory.create(3, codeEdit);
        passwordWatcher = InputWatcherFactory.create(3, passwordEdit);
        codeEdit.addTextChangedListener(codeWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
    }
    @SuppressLint("CheckResult")
    private void bindSubmitEnabled() {
        // combineLatest emits only after each of the three sources has emitted, then on every
        // later change. RxTextView.textChanges emits the current text on subscribe, so the button
        // state is set right away. Example: a five-character code with both passwords filled gives
        // false, because the code must be exactly 6 characters.
        Observable.combineLatest(RxTextView.textChanges(codeEdit),
                RxTextView.textChanges(passwordEdit), RxTextView.textChanges(confirmEdit),
                new Function3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean apply(CharSequence code, CharSequence password,
                                         CharSequence confirmPassword) throws Exception {
                        return code.length() == 6 && password.length() > 0 &&
                                confirmPassword.length() > 0 && !StringUtils.isInvalidText(confirmPassword.toString());
                    }
                }).compose(this.<Boolean>bindToLifecycle())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        submitBtn.setEnabled(aBoolean);
                        submitBtn.setBackgroundResource(
                                aBoolean ? R.drawable.general_btn_selector : R.drawable.user_btn_unclickable_selector);
                    }
                });
    }
    @SuppressLint("CheckResult")
    private void bindSendAndSubmitClicks() {
        // throttleFirst passes the first click and drops any others within the next 500 ms, so a
        // double tap sends one request.
        RxView.clicks(sendcodeBtn)
                .compose(this.<Object>bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.sendCode();
                    }
                });
        // Submit clicks are throttled the same way, then mapped to a validity flag read from the
        // fields at click time.
        RxView.clicks(submitBtn)
                .compose(this.<Object>bindToLifecycle())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .map(new Function<Object, Boolean>() {
                    @Override
                    public Boolean apply(Object o) throws Exception {
                        // Valid when the password equals the confirmation, is non-empty, has at
                        // least 6 characters and passes isInvalidText.
                        return getPassword().equals(confirmEdit.getText().toString()) &&
                                !StringUtils.isEmpty((CharSequence) getPassword()) && !StringUtils.isInvalidText(getPassword()) &&
                                getPassword().length() >= 6;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean valid) throws Exception {
                        // On failure the toast names the first broken rule, in this order: empty
                        // or invalid password, length under 6, mismatch with the confirmation.
                        // Example: "abc12" typed twice is non-empty and matching but only 5 long,
                        // so if isInvalidText accepts it the length message shows. "abcdef"
                        // against "abcdeg" reaches the last branch.
                        if (valid) {
                            // The first argument matches the call in UserPhoneUpdatePass, which
                            // passes false as the second.
                            presenter.submitPassword("1",true);
                        }else {
                            if (StringUtils.isEmpty((CharSequence) getPassword()) || StringUtils.isInvalidText(getPassword())){
                                ToastUtils.showMessageRes(R.string.user_phone_register_password_error);
                            }else if(getPassword().length() < 6) {
                                ToastUtils.showMessageRes(R.string.user_phone_register_password_error_length);
                            }else{
                                ToastUtils.showMessageRes(R.string.user_confirm_password_fail);
                            }
                        }
                    }
                });

        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    /**
     * doOnSubscribe shows 60 before the first tick, and each onNext shows the emitted number in
     * the same format. onComplete hands the button back through resetSendCodeButton. Errors are
     * ignored, so a failing timer leaves the last text in place.
     */
    private void startCountdown() {
        CountdownTimer.start(60).compose(this.<Integer>bindToLifecycle()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                sendcodeBtn.setText(String.format(getString(R.string.user_code_countdown), 60));
            }
        }).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                sendcodeBtn.setText(String.format(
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
        // ColorStateList pairs states[i] with colors[i] and uses the first state set that matches.
        // The empty set matches every state, so it must stay last or the pressed color would never
        // show.
        int[] colors = new int[] {
                Color.parseColor("#ffffff"),
                ContextCompat.getColor(this, R.color.app_theme_color)
        };
        int[][] states = new int[2][];
        states[0] = new int[] {  android.R.attr.state_pressed};
        states[1] = new int[] {  };
        ColorStateList colorList = new ColorStateList(states, colors);
        sendcodeBtn.setTextColor(colorList);
        sendcodeBtn.setText(R.string.user_phone_register_regain_code);
        sendcodeBtn.setEnabled(true);
        sendcodeBtn.setBackgroundResource(R.drawable.user_sendcode_btn_selector);
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setPresenter() {
        presenter = new UserPresenter();
    }

    @Override
    public void showCode(String errorMsg) {
        // After a failed send the button is made usable again at once so the user can retry.
        if (errorMsg !=null&&!"".equals(errorMsg)){
            failed(errorMsg);
            resetSendCodeButton();
        }else{
            // After a successful send the button is greyed and disabled, and the countdown
            // restarts from 60; its onComplete enables the button again.
            sendcodeBtn.setTextColor(Color.parseColor("#C8CED4"));
            sendcodeBtn.setEnabled(false);
            sendcodeBtn.setBackgroundResource(R.drawable.user_sendcode_btn_unclickable_selector);
            startCountdown();
        }
    }

    @Override
    public String getAccount() {
        return phone;
    }

    @Override
    public String getNickname() {
        return "";
    }

    @Override
    public void successed() {
        // The event carries a null payload and is posted before this screen finishes.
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
        // Read from the code edit on each call; the submit click check does not look at it, and
        // only the enabled-state chain requires 6 characters.
        return codeEdit.getText().toString();
    }

    @Override
    public void showInputError() {

    }

    @Override
    public void toastMessage(String msg) {

    }

}
