/*
 * Runs the password update screen: the user enters an email account, asks for a code, types the
 * code and a new password twice, and submits through UserPresenter, which reads the fields back
 * through the UserView getters. A send-code click disables the button until the presenter calls
 * showCode. An empty reply starts the 60-second SendCodeTimer, whose ticks and finish drive the
 * button label, while a non-empty reply is shown as an error and restores the button at once. An
 * Rx stream over all four fields enables the submit button, and successed posts "login" on RxBus
 * before closing, which both login screens subscribe to so they close too.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextWatcher;
import android.widget.Button;

import butterknife.BindView;

import androidx.core.content.ContextCompat;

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
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

public class UserCommonUpdatePass extends BaseActivity<UserPresenter> implements UserView{
    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    @BindView(R.id.user_loginname)
    JmEditText accountEdit;
    @BindView(R.id.user_register_code)
    JmEditText codeEdit;
    @BindView(R.id.user_register_password)
    JmEditText passwordEdit;
    @BindView(R.id.user_register_common_confirm_password)
    JmEditText passwordConfirmEdit;
    @BindView(R.id.sendcode_btn)
    Button sendCodeBtn;
    @BindView(R.id.user_register_submit)
    Button submitBtn;

    /**
     * Each watcher is kept in a field after bindTextWatchers attaches it; nothing else in this
     * class reads these fields.
     */
    private TextWatcher accountWatcher;
    private TextWatcher codeWatcher;
    private TextWatcher passwordWatcher;
    private TextWatcher confirmWatcher;
    /**
     * Created in initData and used by showCode, onDestroy and the timer's own onFinish, so it must
     * exist before a code reply arrives.
     */
    private SendCodeTimer codeTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.user_common_update_pass;
    }

    @Override
    protected void initData() {
        // 60 * 1000 ms in total with a 1000 ms interval gives one tick per second for a minute.
        codeTimer=new SendCodeTimer(60*1000,1000);
    }

    @Override
    protected void initView() {
        // The extra may be absent; the guard below then skips setSelection so length() is never
        // called on null.
        String loginEmail = getIntent().getStringExtra("loginEmail");
        accountEdit.setText(loginEmail);
        if(StringUtils.isNotEmpty((CharSequence) loginEmail)){
            // Puts the cursor after the prefilled email; for example, a 12-character address puts
            // it at index 12.
            accountEdit.setSelection(loginEmail.length());
        }
        bindSubmitState();//监听输入框
        bindTextWatchers();
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        sendCodeBtn.setOnClickListener(view -> {
            // The button is disabled before the request so repeated taps can't fire several sends.
            // Only resetCodeButton enables it again, through an error reply in showCode or the
            // timer's onFinish.
            if(StringUtils.isEmail(accountEdit.getText())){//判断是否是邮箱
                sendCodeBtn.setEnabled(false);
                presenter.sendCode();
            }else{
                ToastUtils.showMessageRes(R.string.user_email_error);//邮箱错误
            }
        });
        submitBtn.setOnClickListener(view -> {
            // Checks run in order: blank or empty, then shorter than 6, then a match with the
            // confirmation. For example, "abc12" stops at the length check, and "abc123" against
            // "abc124" reaches the mismatch toast. Only a match reaches the presenter.
            if(StringUtils.isBlank(getPassword())||StringUtils.isEmpty((CharSequence) getPassword())){
                ToastUtils.showMessageRes(R.string.user_common_updatepass_error);
            }else if(getPassword().length()<6){
                ToastUtils.showMessageRes(R.string.user_common_updatepass_error_length);
            }else if(getPassword().equals(passwordConfirmEdit.getText().toString())){
                presenter.updatePassword("0",false);
            }else{
                ToastUtils.showMessageRes(R.string.user_confirm_password_fail);
            }
        });
    }

    @Override
    public void setPresenter() {
        presenter = new UserPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so no later onTick or onFinish touches the button after the
        // activity is destroyed.
        codeTimer.cancel();
    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showCode(String smsCode) {
        // A non-empty smsCode is treated as an error message: the button is restored and the text
        // is toasted. Null or empty starts the countdown and greys out and disables the button for
        // its duration.
        if(smsCode != null && !"".equals(smsCode)){
            resetCodeButton();
            failed(smsCode);
        }else{
            codeTimer.start();
            sendCodeBtn.setTextColor(Color.parseColor("#C8CED4"));
            sendCodeBtn.setEnabled(false);
            sendCodeBtn.setBackgroundResource(R.drawable.user_sendcode_btn_unclickable_selector);
        }
    }

    @Override
    public void showInputError() {

    }

    @Override
    public void failed(String msg) {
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
        // Returns an empty string rather than null because this screen has no nickname field.
        return "";
    }

    public String getCode() {
        return codeEdit.getText().toString();
    }

    @Override
    public void successed() {
        // Posted before finish so that UserGroupLogin and UserPhoneLogin, which subscribe to
        // "login" in initData, also close.
        RxBus.getInstance().post("login",null);
        finish();
    }

    //设置输入框的监听
    private void bindTextWatchers() {
        accountWatcher = InputWatcherFactory.create(1, accountEdit);
        codeWatcher = InputWatcherFactory.create(3, codeEdit);
        passwordWatcher = InputWatcherFactory.create(3, passwordEdit);
        confirmWatcher = InputWatcherFactory.create(3, passwordConfirmEdit);

        accountEdit.addTextChangedListener(accountWatcher);
        codeEdit.addTextChangedListener(codeWatcher);
        passwordEdit.addTextChangedListener(passwordWatcher);
        passwordConfirmEdit.addTextChangedListener(confirmWatcher);
    }

    //当四个框都有值且验证码为6位时，提交按钮是可点击状态
    @SuppressLint("CheckResult")
    private void bindSubmitState() {
        // combineLatest emits only after every field has emitted once, and textChanges emits the
        // current text on subscribe, so the button state is set straight away. For example, an
        // email, the code "12345" and both passwords filled gives false because the code has 5
        // characters; a sixth digit flips it to true. bindToLifecycle ends the stream with the
        // activity.
        Observable.combineLatest(RxTextView.textChanges(accountEdit), RxTextView.textChanges(codeEdit),
                RxTextView.textChanges(passwordEdit), RxTextView.textChanges(passwordConfirmEdit),
                (CharSequence account, CharSequence code, CharSequence password, CharSequence checkPwd) ->
                        account.length() > 0
                                && code.length()==6
                                && password.length() > 0 && checkPwd.length() > 0)
                .compose(bindToLifecycle())
                .subscribe((Boolean flag) -> {
                    submitBtn.setEnabled(flag);
                    submitBtn.setBackgroundResource(flag ? R.drawable.general_btn_selector : R.drawable.user_btn_unclickable_selector);
                });
    }

    //还原收到验证码按钮的样式
    private void resetCodeButton() {
        // color[i] pairs with states[i]: pressed gets white, and the empty state array, which
        // matches any state, gets the theme color. It must stay last because the first matching
        // entry wins.
        int[] color = {Color.parseColor("#ffffff"), ContextCompat.getColor(this,R.color.app_theme_color)};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_pressed};
        states[1] = new int[]{};
        ColorStateList colorList = new ColorStateList(states, color);
        sendCodeBtn.setTextColor(colorList);
        sendCodeBtn.setText(R.string.user_phone_register_regain_code);
        sendCodeBtn.setEnabled(true);
        sendCodeBtn.setBackgroundResource(R.drawable.user_sendcode_btn_selector);
    }

    /**
     * Declared as an inner class so its callbacks can reach sendCodeBtn and resetCodeButton
     * directly.
     */
    private class SendCodeTimer extends CountDownTimer{
        private SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 45500 ms remaining shows 45.
            sendCodeBtn.setText(millisUntilFinished / 1000 + " 秒后重发 ");
        }

        @Override
        public void onFinish() {
            resetCodeButton();
        }
    }
}
