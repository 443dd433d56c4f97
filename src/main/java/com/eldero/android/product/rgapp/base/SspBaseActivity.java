/*
 * Base for screens that bind a view, own a presenter and keep text at default size. onCreate runs
 * a fixed sequence: build the binding, inject routed services, create and attach the presenter,
 * notify the push service, color the status bar, then hand over to the subclass's initView and
 * initData. onDestroy detaches the presenter again, and getResources undoes font scaling from
 * system settings.
 */
package com.eldero.android.product.rgapp.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.base.BasePresenter;
import com.eldero.android.base.IView;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.service.UmPushService;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class SspBaseActivity<P extends BasePresenter,B extends ViewBinding> extends RxAppCompatActivity implements IView {

    @Autowired(name = "/umpush/UmPushConfig")
    public UmPushService pushService;

    public B binding;

    public P presenter;
    @Override
    public void attachBaseContext(Context base) {
        // Wrapping the base context lets the Calligraphy library apply its custom fonts when
        // layouts are inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }
    @Override
    public void finish() {
        super.finish();
        ToastUtils.cancel();
    }

    /**
     * Any non-default font scale is reset by pushing a default configuration into the shared
     * Resources, so a system scale of 1.3 still renders text at 1.0.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0f)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getBinding(getLayoutInflater());
        if(binding!=null){
            setContentView(binding.getRoot());
        }
        // Injection must come before the null check on pushService below, which would otherwise
        // always find it unset.
        ARouter.getInstance().inject(this);
        // Subclasses assign presenter here; leaving it null skips attaching and detaching.
        setPresenter();
        if(presenter!=null){
            presenter.attachView(this);
            presenter.attachLifecycle(this);
        }
        if(null != pushService)
            pushService.onAppStart(this);

        BarUtils.setStatusBarColor(this,0xFFFFFFFF,true);

        // initView runs before initData, and both run after the presenter is attached so they can
        // call it.
        initView(savedInstanceState);
        initData();
        ElderoUtils.grayscale(this.getWindow().getDecorView());
    }
    public abstract B getBinding(LayoutInflater layoutInflater);
    public abstract void initView(@Nullable Bundle savedInstanceState);
    public abstract void initData();
    public abstract void setPresenter();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(presenter!=null){
            presenter.detachView();
        }
    }
}
