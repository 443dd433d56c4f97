/*
 * Shows the about screen. The binding supplies the views, initView wires the back button and
 * builds the version label, and initData makes the two agreement labels each open the web view
 * route with its own page address. The presenter hook and the empty, error and toast callbacks do
 * nothing here.
 */
package com.eldero.android.aboutus;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.aboutus.databinding.AboutusActivityBinding;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.widget.JmTopBar;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/aboutus/AboutUsActivity")
public class AboutUsActivity extends BaseActivity<AboutUsPresenter, AboutusActivityBinding> {

    public JmTopBar mTopToolBar;
    public TextView aboutvison;

    @Override
    public AboutusActivityBinding getBinding(LayoutInflater inflater) {
        return AboutusActivityBinding.inflate(inflater, null, false);
    }

    @Override
    public void initView() {
        mTopToolBar = binding.topToolbar;
        aboutvison = binding.aboutvison;
        mTopToolBar.setOnLeftClickListener(this::onBackPressed);
        aboutvison.setText(R.string.aboutus_appversion);
        // The version is a literal appended after the localized label, so it has to be edited here
        // whenever it changes.
        aboutvison.append("3.1.6");
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void initData() {
        binding.yhxyTv.setOnClickListener(v -> ARouter.getInstance().build("/jssdk/WebviewActivity")
                .withString("url", "http://portal.example/identify/userAgreement.html").navigation());
        binding.ysxyTv.setOnClickListener(v -> ARouter.getInstance().build("/jssdk/WebviewActivity")
                .withString("url", "http://portal.example/identify/privacyProtocol.html").navigation());
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void toastMessage(String message) {

    }
}
