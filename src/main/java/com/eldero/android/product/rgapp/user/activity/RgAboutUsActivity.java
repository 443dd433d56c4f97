/*
 * About screen that shows the app version and opens the user agreement and the secret agreement
 * through ARouter. initData reads the agreement service that the ARouter injector writes into
 * agreementService. It copies the two agreements into mAgreements in a fixed order, and the two
 * click listeners pick entries by index.
 */
package com.eldero.android.product.rgapp.user.activity;

import android.view.LayoutInflater;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.aboutus.AboutUsPresenter;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.Agreement;
import com.eldero.android.bean.AgreementBean;
import com.eldero.android.product.R;
import com.eldero.android.product.databinding.RgAboutusActivityBinding;
import com.eldero.android.service.AgreementService;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们页面
 *
 */
@Route(path = "/rgapp/user/RgAboutsActivity")
public class RgAboutUsActivity extends BaseActivity<AboutUsPresenter, RgAboutusActivityBinding> {
    @Autowired(name = "/agreement/AgreementModel")
    public AgreementService agreementService;
    /**
     * Index 0 holds the user agreement and index 1 the secret agreement; the click listeners rely
     * on this order.
     */
    private List<Agreement> mAgreements;

    @Override
    public RgAboutusActivityBinding getBinding(LayoutInflater inflater) {
        return RgAboutusActivityBinding.inflate(inflater, null, false);
    }

    @Override
    public void setPresenter() {
    }

    @Override
    public void toastMessage(String msg) {
    }

    @Override
    public void initData() {
        // If the service or its agreement bean is missing, initData returns before the click
        // listeners are set, so the two links do nothing.
        if (agreementService == null) return;
        if (agreementService != null) {
            AgreementBean agreementBean = agreementService.getAgreementBean();
            mAgreements = new ArrayList<>();
            if (agreementBean == null) return;
            mAgreements.add(new Agreement(agreementBean.getUserAgreementName(), agreementBean.getUserAgreementContent()));
            mAgreements.add(new Agreement(agreementBean.getSecretAgreementName(), agreementBean.getSecretConfig()));
        }

        // Each link opens AgreementActivity with its Agreement passed as the Parcelable extra
        // "agreement".
        binding.yhxyTv.setOnClickListener(v -> ARouter.getInstance().build("/agreement/AgreementActivity").withParcelable("agreement", mAgreements.get(0)).navigation());
        binding.ysxyTv.setOnClickListener(v -> ARouter.getInstance().build("/agreement/AgreementActivity").withParcelable("agreement", mAgreements.get(1)).navigation());
    }

    @Override
    public void initView() {
        binding.topToolbar.setOnLeftClickListener(this::onBackPressed);
        // The version line is the string resource with the version text appended after it.
        binding.aboutvison.setText(R.string.aboutus_appversion);
        binding.aboutvison.append("4.1.2");
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }
}
