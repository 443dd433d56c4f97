/*
 * Lets the user log in through WeChat, QQ or Sina Weibo, then moves on to an activity named in the
 * launching intent once the login succeeds. BaseActivity.onCreate binds the views, creates the
 * presenter and attaches this screen as its view, then runs initView and initData, so the target
 * name and bundle are read before any button can be tapped. Each click goes through login, which
 * hands a platform name and a type code to UserPresenter.socialLogin. The presenter answers
 * through successed or failed, and both of them dismiss the progress dialog.
 */
package com.eldero.android.product.component.user.activity;

import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.eldero.android.complat.ToastUtils;
import com.eldero.android.widget.JmTopBar;
import com.eldero.android.product.R;
import com.eldero.android.product.component.user.UserPresenter;
import com.eldero.android.product.component.user.UserView;
import com.eldero.android.product.rgrm.base.BaseActivity;

public class UserSocialLogin extends BaseActivity<UserPresenter> implements UserView {

    @BindView(R.id.top_toolbar)
    JmTopBar mTopToolBar;
    private String targetClassName;
    private Bundle targetBundle;
    private ProgressDialog progressDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.user_social_login;
    }

    @Override
    public void setPresenter() {
        presenter = new UserPresenter();
    }

    @Override
    protected void initData() {
        // The extra keys are spelled "tragetName" and "tragetBundle", and callers must use exactly
        // these strings; a missing extra leaves the field null.
        targetClassName = getIntent().getStringExtra("tragetName");
        targetBundle = getIntent().getBundleExtra("tragetBundle");
    }

    @Override
    protected void initView() {
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
    }

    public void wechatClick(View v) {
        try {
            // getPackageInfo throws when the package is not installed, so the catch below is what
            // normally reports a missing app.
            if(this.getPackageManager().getPackageInfo("com.tencent.mm",0) == null){
                ToastUtils.showShort(R.string.userlogin_install_noapp);
            }else{
                login(Wechat.NAME, "5");
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.userlogin_install_noapp);
        }
    }

    public void qqClick(View v) {
        login(QQ.NAME, "2");
    }

    public void sinaClick(View v) {
        login(SinaWeibo.NAME, "3");
    }

    private void login(String platformType, String type) {

        // The dialog is only shown while the window has focus; otherwise progressDialog may still
        // be null, which successed and failed allow for.
        if(this.hasWindowFocus()) {
            progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(true);
        }
        presenter.socialLogin(platformType, type);
    }

    @Override
    public String getAccount() {
        return null;
    }

    @Override
    public String getNickname() {
        return null;
    }

    @Override
    public String getPassword() {
        return null;
    }

    public String getCode() {
        return null;
    }

    @Override
    public void showCode(String code) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showInputError() {

    }

    @Override
    public void successed() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A null or empty target just closes this screen; otherwise the named class in this
        // package is started with the same bundle under "tragetBundle".
        if (targetClassName != null && !"".equals(targetClassName)) {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(this.getPackageName(), targetClassName));
            intent.putExtra("tragetBundle", targetBundle);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void failed(String message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // On failure the screen stays open so another platform can be tried; a null or empty
        // message shows no toast.
        if (message != null && !"".equals(message)) {
            ToastUtils.showShort(message);
        }
    }

    @Override
    public void toastMessage(String failMessage) {

    }
}
