/*
 * onCreate follows a fixed order: binding, content view, presenter, attach, then the hooks. This
 * way the views and the presenter both exist before any subclass code in initData runs. Unlike
 * BaseFragment, initView is never called.
 */
package com.drabetro.client.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A screen with its view binding VB (inflated from the type argument) and its presenter P:
 * createPresenter, then the presenter gets this screen as its view, then initData and afterInitView.
 */
public abstract class BaseMvpActivity<VB extends ViewBinding, P extends IBasePresenter> extends AppCompatActivity implements IBaseView {

    protected Activity activity;
    protected VB viewBinding;
    protected P mPresenter;

    protected abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        viewBinding = inflateBinding(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        mPresenter = createPresenter();
        // createPresenter may return null. In that case attach and detach are both skipped, and
        // mPresenter stays null for the hooks.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initData();
        afterInitView();
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater) {
        // This is the same climb as BaseFragment's, so the binding must be the first type argument
        // of the nearest parameterized superclass.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // The one-argument inflate returns a root with no parent, which setContentView then
            // installs.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass.getName() + " cannot be inflated", e);
        }
    }

    protected void initData() {
    }

    protected void afterInitView() {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Passes this activity as the LifecycleOwner, and does so before super.onDestroy tears
            // the screen down.
            mPresenter.detachView(this);
        }
        super.onDestroy();
    }
}
