/*
 * Gives presenter-backed screens a fixed life cycle around one inflated view. onCreateView
 * inflates and binds the view. onViewCreated then lets the subclass set its presenter, attaches
 * the presenter with this fragment as both view and lifecycle, and runs the subclass hooks.
 * onDestroyView unbinds the views and detaches the presenter. Every hook is empty here, so a
 * subclass overrides only the ones it needs.
 */
package com.eldero.android.product.rgrm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.base.BaseView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment with a presenter: it inflates getLayoutId, binds the views, creates and attaches
 * the presenter, then runs initView, initListeners, initListener, initData, loadData and refreshData in that order.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    protected P presenter;
    protected View rootView;
    private Unbinder unbinder;

    /**
     * Falls back to getContentViewId, so a subclass may override either one; if it overrides
     * neither, the id is 0.
     */
    protected int getLayoutId() {
        return getContentViewId();
    }

    protected int getContentViewId() {
        return 0;
    }

    protected void initView(View view) {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    /** The older screens' hook for their listeners, given the inflated view. */
    public void initListener(View parentView) {
    }

    /** The older screens' hook that loads their data once the view is up. */
    public void refreshData() {
    }

    /** Ends a subscription together with this fragment. */
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Binds the subclass's annotated view fields, and keeps the unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When presenter is still null after setPresenter, the attach steps are skipped and the
        // hooks still run.
        setPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
        // The hooks run after the presenter is attached, so they may use it.
        initView(view);
        initListeners();
        initListener(view);
        initData();
        loadData();
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped; unbinding clears the bound view fields, which would otherwise
        // point into a view that is gone.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        // Detached each time the view is destroyed, matching the attach in onViewCreated.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
