/*
 * Base class for the presenter-driven screens. onCreate sets the layout, binds the views, creates
 * the presenter and attaches it, then runs initView before initData; onDestroy unbinds the views
 * and detaches the presenter. It also wraps the context for Calligraphy fonts, holds the font
 * scale at its default, and cancels any visible toast when the screen finishes.
 */
package com.eldero.android.product.rgrm.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.base.BaseView;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.message.PushAgent;

import com.trello.rxlifecycle2.LifecycleProvider;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity implements BaseView {
    protected P presenter;
    private Unbinder unbinder;
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected abstract int getContentViewId();//绑定布局
    protected abstract void initData();
    protected abstract void initView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If a subclass returns 0, no layout is set here.
        if (getContentViewId() != 0) {
            setContentView(getContentViewId());
        }
        unbinder = ButterKnife.bind(this);
        // setPresenter must assign presenter. If it stays null, attaching, lifecycle binding and
        // the detach in onDestroy are all skipped.
        setPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle((LifecycleProvider) this);
        }

        BarUtils.setStatusBarColor(this, Color.WHITE, true);
        // initView runs before initData, so view setup must not rely on fields that initData fills
        // in.
        initView();
        initData();
        PushAgent.getInstance(this).onAppStart();
    }


    /** Tells the user something; screens with nothing to tell keep this. */
    public void toastMessage(String message) {
    }

    /** Shows that there is nothing to list; screens without such a state keep this. */
    public void showEmptyView() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }
    @Override
    public void finish() {
        super.finish();
        ToastUtils.cancel();
    }
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // 字体缩放非默认值时恢复默认配置
        if (res.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No unbind is run when ButterKnife had nothing to bind and returned the EMPTY unbinder.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();//解绑Presenter
        }

    }
}
