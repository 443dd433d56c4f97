/*
 * Account cancellation screen. initView styles the texts and makes the cancel button open a
 * confirmation dialog. Confirming shows a loading indicator and sends the stored user's token and
 * login name to requestZhuxiaoUser. On success the loading indicator closes, the local login is
 * cleared, and a notice dialog appears whose OK button returns RESULT_OK and finishes the screen;
 * on failure the error title is shown as a toast.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.UserInfoBean;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.product.databinding.ActivityZxBinding;
import com.eldero.android.product.rgapp.login.mvp.RgLoginContract;
import com.eldero.android.product.rgapp.login.mvp.RgLoginPresenter;
import com.eldero.android.product.rgapp.login.mvp.RgUserModel;
import com.eldero.android.product.rgapp.utils.LoadingUtils;
import com.eldero.android.widget.dialog.JmDialog;

/**
 * 注销页面
 */
@Route(path = "/rgapp/user/ZxActivity")
public class ZxActivicity extends BaseActivity<RgLoginPresenter, ActivityZxBinding> {

    private RgUserModel userModel;

    private UserInfoBean userInfoBean;

    /**
     * Shows the loading indicator before the request; requestZhuxiao cancels it in both the
     * success and the failure callback.
     */
    private void requestUserInfo() {
        LoadingUtils.show(this, "加载中");
        requestZhuxiao();
    }


    private void requestZhuxiao() {
        // Re-reads the stored user so the current token is sent; when no user is stored, no
        // request is made.
        userInfoBean = userModel.getRgUserInfo();
        if (userInfoBean != null) {
            userModel.requestZhuxiaoUser(userInfoBean.getToken(), userInfoBean.getLoginname(), new RgLoginContract.successDataCallback() {
                @Override
                public void success(String userinfo) {
                    LoadingUtils.cancel();
                    // The local login is cleared before the notice dialog, and the caller gets
                    // RESULT_OK only once OK is tapped.
                    userModel.loginout(ZxActivicity.this);
                    new JmDialog.Builder(ZxActivicity.this)
                            .setTitle("提示")
                            .setMessage("账号已注销")
                            .setPositiveButton("确定", (dialogInterface, i, bundle) -> {
                                setResult(RESULT_OK);
                                finish();
                            }).create(false).show();
                }

                @Override
                public void failed(String errtitle) {
                    LoadingUtils.cancel();
                    ToastUtils.showShort(errtitle);
                }
            });
        }
    }

    @Override
    public void initView() {
        binding.topRl.leftIv.setOnClickListener(view -> finish());
        binding.topRl.titleTv.setText("账号注销");
        userModel = new RgUserModel();
        userInfoBean = userModel.getRgUserInfo();
        Typeface typeface1 = Typeface.defaultFromStyle(Typeface.BOLD);
        binding.text1.setTypeface(typeface1);
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        binding.text2.setTypeface(typeface);
        binding.text3.setTypeface(typeface);
        binding.text4.setTypeface(typeface);
        binding.text5.setTypeface(typeface);
        binding.zhuxiaoTv.setTypeface(typeface);
        // Cancellation starts only from the dialog's positive button; the negative button's
        // handler does nothing.
        binding.zhuxiaoTv.setOnClickListener(view -> {
            new JmDialog.Builder(ZxActivicity.this)
                    .setTitle("注销将不可恢复，确定注销吗？")
                    .setNegativeButton("取消", (dialogInterface, i, bundle) -> {

                    })
                    .setPositiveButton("确定", (dialogInterface, i, bundle) -> {
                        requestUserInfo();
                    }).create(false).show();
        });
    }

    @Override
    public ActivityZxBinding getBinding(LayoutInflater layoutInflater) {
        return ActivityZxBinding.inflate(layoutInflater, null, false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void toastMessage(String msg) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void setPresenter() {

    }
}
