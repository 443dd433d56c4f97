/*
 * Drives a registration screen: it reads form fields, checks them locally, then runs a chain of
 * requests through the presenter. Sending a code calls requestCode, and successToken stores the
 * returned phone token and starts a 60-second countdown on the send button. Registering first
 * needs the agreement box ticked; requestReg then validates the form and asks for a name and
 * ID-card check, whose token checkNameCardSuccess passes with the stored fields to
 * requestRegister. The loading dialog is shown before each request and dismissed by failed,
 * successToken or successRegister.
 */
package com.eldero.android.product.rgapp.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.eldero.android.base.BaseActivity;
import com.eldero.android.jssdklib.R;
import com.eldero.android.jssdklib.databinding.ActivityRgRegisterBinding;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgLoginPresenter;
import com.eldero.android.product.rgapp.utils.CountDownTimerUtils;
import com.eldero.android.product.rgapp.utils.TextUtil;
import com.eldero.android.complat.StringUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.dialog.JmTipDialog;

import java.util.concurrent.ThreadLocalRandom;

/**
 * 注册页
 */
public class RgRegisterActivity extends BaseActivity<RgLoginPresenter, ActivityRgRegisterBinding> implements RgLoginContract.View {

    /**
     * Empty until successToken runs; requestReg stops while it is empty, so a code must be sent
     * before registering.
     */
    private String phoneToken = "";
    private String nickname;
    private String name;
    private String papernumber;
    private String phone;
    private String password;
    private String username;
    private String code;
    /**
     * Tracks the agreement checkbox; only the checkTipIv listener toggles it, and the register
     * button reads it.
     */
    private boolean isCheckTip = false;
    private JmTipDialog mTipDialog;

    /**
     * Passes the title as an extra that initView reads back to set the header text.
     */
    public static void intentActivity(Activity context, String title) {
        Intent intent = new Intent(context, RgRegisterActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public ActivityRgRegisterBinding getBinding(LayoutInflater inflater) {
        return ActivityRgRegisterBinding.inflate(inflater, null, false);
    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(v -> {
            finish();
        });
        String titleName = getIntent().getStringExtra("title");
        binding.topRl.titleTv.setText(titleName);
    }

    @Override
    public void initData() {
        // One loading dialog shared by every request on this screen; each callback that ends a
        // request dismisses it.
        mTipDialog = new JmTipDialog.Builder(this)
                .setIconType(JmTipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中")
                .create(false);

        binding.sendcodeTv.setOnClickListener(v -> {
            // Stored in the phone field for the code request; requestReg reads the input again
            // before registering.
            phone = binding.phoneEt.getText().toString();
            if (StringUtils.isEmpty(phone)) {
                ToastUtils.showShort("手机号不能为空");
            } else if (!StringUtils.isMobileSimple(phone)) {
                ToastUtils.showShort("手机号格式错误，请重新输入");
            } else {
                if (mTipDialog != null) {
                    mTipDialog.show();
                }
                presenter.requestCode(phone);
            }
        });

        // Generated once per screen, so every registration attempt from this screen sends the same
        // user name.
        username = randomUserName();

        binding.registerTv.setOnClickListener(v -> {
            if (isCheckTip) {
                requestReg();
            } else {
                // Unticked agreement: shakes the tip row and shows a toast instead of validating
                // the form.
                binding.loginTipRl.startAnimation(AnimationUtils.loadAnimation(this, R.anim.login_shake_anim));
                ToastUtils.showShort("请先阅读并同意用户协议！");
            }
        });
        initRegTip();
        binding.checkTipIv.setOnClickListener(v -> {
            if (isCheckTip) {
                binding.checkTipIv.setImageResource(R.drawable.rg_empower);
                isCheckTip = false;
            } else {
                binding.checkTipIv.setImageResource(R.drawable.rg_empower_press);

                isCheckTip = true;
            }
        });
    }

    private void initRegTip() {
        //设置TextView可点击
        binding.loginTipTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Two clickable spans cover characters 7 to 13 and 14 to 20 of this string; if the
        // resource text gets shorter, these offsets must change or setSpan throws for out-of-range
        // ends.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.login_ys_tip_txt));
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Both spans only clear the click highlight; they open nothing.
                avoidHintColor(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.agree_text));
                ds.setUnderlineText(false);      //设置无下划线
            }

        }, 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                avoidHintColor(view);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.agree_text));
                ds.setUnderlineText(false);      //设置无下划线
            }
        }, 14, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //设置文本
        binding.loginTipTv.setText(spannableString);
    }

    /**
     * 避免点击时TextView文字颜色变化
     */
    private void avoidHintColor(View view) {
        if (view instanceof TextView) {
            ((TextView) view).setHighlightColor(getResources().getColor(android.R.color.transparent));
        }
    }

    private void requestReg() {
        nickname = binding.nicknameEt.getText().toString();
        name = binding.nameEt.getText().toString();
        papernumber = binding.papernumberEt.getText().toString();
        phone = binding.phoneEt.getText().toString();
        password = binding.psdEt.getText().toString();
        String confirmPassword = binding.confirmPsdEt.getText().toString();
        code = binding.codeEt.getText().toString();
        // Checks run in order and stop at the first failure, showing one toast; the nickname is
        // not checked here.
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort("姓名不能为空");
        } else if (StringUtils.isEmpty(papernumber) || !StringUtils.isIDCard(papernumber)) {
            ToastUtils.showShort("身份证号格式有误，请重新输入");
        } else if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号不能为空");
        } else if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
        } else if (!TextUtil.isMatchPassword(password)) {
            ToastUtils.showShort("密码格式错误，请重新输入");
        } else if (StringUtils.isEmpty(confirmPassword) || !password.equals(confirmPassword)) {
            ToastUtils.showShort("两次输入密码不一致");
        } else if (StringUtils.isEmpty(phoneToken)) {
            ToastUtils.showShort("请先发送验证码");
        } else if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("验证码不能为空");
        } else {
            if (mTipDialog != null) {
                mTipDialog.show();
            }
            // Registration itself is not sent yet; only the name and ID-card check goes out, and
            // checkNameCardSuccess continues with the fields stored above.
            presenter.requestNameWithCardCheck(name, papernumber);
        }
    }

    /**
     * Returns the fixed four-letter prefix plus nine digits from nextInt(0, 9), 13 characters in
     * all.
     */
    private String randomUserName() {
        StringBuilder stringBuilder = new StringBuilder();
        String title = "jszw";
        stringBuilder.append(title);
        for (int i = 0; i < 9; i++) {
            stringBuilder.append(ThreadLocalRandom.current().nextInt(0, 9));
        }
        return String.valueOf(stringBuilder);
    }

    @Override
    public void setPresenter() {
        presenter = new RgLoginPresenter();
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void failed(String error) {
        // Ends whichever request failed, then shows the server message, or a generic fallback when
        // it is empty.
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }

        if (!StringUtils.isEmpty(error)) {
            ToastUtils.showShort(error);
        } else {
            ToastUtils.showShort("数据请求失败");
        }
    }

    @Override
    public void successToken(String phoneToken) {
        this.phoneToken = phoneToken;
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
        ToastUtils.showShort("发送成功");
        //验证码倒计时 60 s
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(this, binding.sendcodeTv, 60 * 1000, 1000);
        timerUtils.start();
    }

    @Override
    public void successed(UserInfoBean userBean) {

    }

    @Override
    public void checkNameCardSuccess(String checkNameTocken) {
        // Uses the values captured by the last requestReg call, not the current inputs; the
        // loading dialog stays open until successRegister or failed.
        presenter.requestRegister(nickname, username, password, phone, phoneToken, checkNameTocken, code);
    }

    @Override
    public void successRegister() {
        if (mTipDialog != null) {
            mTipDialog.dismiss();
        }
        ToastUtils.showShort("注册成功");
        // Closes the screen after success, returning to the screen that started it.
        finish();
    }

    @Override
    public void loginSuccess() {

    }
}
