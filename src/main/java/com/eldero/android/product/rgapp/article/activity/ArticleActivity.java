/*
 * Hosts an article screen whose content is entirely a routed fragment.
 * ArticleActivity$$ARouter$$Autowired fills the annotated fields from the launch intent, and
 * initData passes those same keys on to the fragment at /rgapp/article/ArticleFragment before
 * placing it in wrap_fl. Back presses go to the Jzvd video player first, and the activity closes
 * only when the player does not consume the press.
 */
package com.eldero.android.product.rgapp.article.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.eldero.android.article.ArticlePresenter;
import com.eldero.android.article.databinding.ActivityArticleBinding;
import com.eldero.android.base.BaseActivity;
import com.eldero.android.bean.InfoBean;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.product.R;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @description 资讯
 */
@Route(path = "/rgapp/article/ArticleActivity")
public class ArticleActivity extends BaseActivity<ArticlePresenter, ActivityArticleBinding> {

    @Autowired
    public InfoBean infoEntity;
    @Autowired
    public String infotype = "";
    @Autowired
    public String videoUrl = "";
    @Autowired
    public String videoImg = "";
    /**
     * Unlike the other strings, siteId has no initializer, so it stays null when the intent lacks
     * it and is then passed to the fragment as null.
     */
    @Autowired
    public String siteId;
    /**
     * Defaults to true when the caller omits isAddFoot.
     */
    @Autowired
    public boolean isAddFoot = true;

    @Override
    public void initView() {
        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        binding.topToolbar.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter() {

    }

    @Override
    public void initData() {
        // The cast assumes this route resolves to a Fragment; ARouter hands the fragment these
        // values as its arguments, so it receives the same keys the activity was launched with.
        Fragment articleFragment = (Fragment) ARouter.getInstance()
                .build("/rgapp/article/ArticleFragment")
                .withParcelable("infoEntity", infoEntity)
                .withString("infotype", infotype)
                .withString("videoUrl", videoUrl)
                .withString("videoImg", videoImg)
                .withString("siteId", siteId)
                .withBoolean("isAddFoot", isAddFoot)
                .navigation();
        // replace removes any fragment already in wrap_fl, so only one article fragment sits in
        // the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.wrap_fl,articleFragment).commit();
    }

    @Override
    public void toastMessage(String message) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, for example by leaving
        // fullscreen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public ActivityArticleBinding getBinding(LayoutInflater inflater) {
        return ActivityArticleBinding.inflate(inflater);
    }
}
