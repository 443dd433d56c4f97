/*
 * Page fragments get one setup order. onCreateView fills the binding and presenter fields and
 * gives the presenter this fragment as both its view and its RxLifecycle provider. onDestroyView
 * only drops the presenter's view and leaves the presenter field and its lifecycle reference in
 * place. The empty and error hooks do nothing, and messages become short toasts.
 */
package com.eldero.android.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.eldero.android.complat.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Base of the fragments: builds the view from getBinding, injects the @Autowired fields, creates and
 * attaches the presenter with setPresenter, then runs initView on the new view and initData.
 *
 * @param <P> the fragment's presenter
 * @param <B> the fragment's view binding
 */
public abstract class BaseFragment<P extends BasePresenter, B extends ViewBinding> extends RxFragment implements IView {

    public B binding;

    public P presenter;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getBinding runs before injection, so it must not rely on @Autowired fields.
        binding = getBinding(inflater, container);
        ARouter.getInstance().inject(this);
        // setPresenter is expected to assign presenter; if it leaves it null, this attach and the
        // detach in onDestroyView are both skipped.
        setPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.attachLifecycle(this);
        }
        // Without a binding the default fragment view is used; when that is null too,
        // onViewCreated, and with it initView and initData, never runs.
        return binding != null ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView receives the root returned above, which is binding.getRoot() whenever a binding
        // exists.
        initView(view);
        initData();
    }

    public abstract B getBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setPresenter();

    public abstract void initView(View view);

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
