/*
 * Template for every screen, built on RxAppCompatActivity: onCreate runs a fixed sequence, and
 * subclasses fill in getBinding, setPresenter, initView and initData. It also pins text to the
 * default font scale and wraps the context for Calligraphy fonts. It tells the push service on
 * each screen start and greys out the window. On destroy it detaches the presenter, so late
 * results don't reach a dead view.
 */
package com.eldero.android.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.complat.BarUtils;
import com.eldero.android.complat.ElderoUtils;
import com.eldero.android.complat.ToastUtils;
import com.eldero.android.service.UmPushService;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base of the screens: builds the view from getBinding, injects the @Autowired fields, creates the
 * presenter with setPresenter and attaches it, then runs initView and initData.
 *
 * @param <P> the screen's presenter
 * @param <B> the screen's view binding
 */
public abstract class BaseActivity<P extends BasePresenter, B extends ViewBinding> extends RxAppCompatActivity implements IView {

    /**
     * Null until onCreate calls getBinding; subclasses reach their views through it.
     */
    public B binding;

    /**
     * Assigned by the subclass inside setPresenter; if it is left null, the screen runs without a
     * presenter.
     */
    public P presenter;

    protected Context mContext;

    private UmPushService pushService;

    @Override
    protected void attachBaseContext(Context base) {
        // Wrapping the base context lets Calligraphy substitute fonts in every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(base));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = getBinding(getLayoutInflater());
        // A null binding sets no content view and leaves layout to the subclass.
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        // Injection runs before setPresenter, so the @Autowired extras are already set when the
        // presenter is built.
        ARouter.getInstance().inject(this);
        // The presenter is attached before initView and initData so both can call it.
        setPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.attachLifecycle(this);
        }
        // Looked up by route, so this is null when no module registers /umpush/UmPushConfig, and
        // the start call is then skipped.
        pushService = (UmPushService) ARouter.getInstance().build("/umpush/UmPushConfig").navigation();
        if (pushService != null) {
            pushService.onAppStart(this);
        }
        BarUtils.setStatusBarColor(this, 0xFFFFFFFF, true);
        initView();
        initData();
        // Runs last so it covers the whole view tree built in initView.
        ElderoUtils.grayscale(getWindow().getDecorView());
    }

    public abstract B getBinding(LayoutInflater inflater);

    public abstract void setPresenter();

    public abstract void initView();

    public abstract void initData();

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showErrorView() {
    }

    @Override
    public void toastMessage(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Keeps text at the default size whatever the system font setting is.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // A fresh Configuration reset with setToDefaults has a fontScale of 1, and
        // updateConfiguration applies it to these resources; for example, a system scale of 1.3
        // becomes 1.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1.0f) {
            // Called only for its side effect of resetting the scale before the framework handles
            // the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void finish() {
        super.finish();
        // Pending toasts are cancelled so they don't outlive the screen.
        ToastUtils.cancel();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached only when one was created.
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
