/*
 * Ties a dialog's views and presenter to its view lifecycle: onCreateView binds, onViewCreated
 * attaches, and onDestroyView undoes both, so a presenter is attached only as long as the dialog's
 * view exists.
 */
package com.eldero.android.product.component;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.eldero.android.complat.base.BasePresenter;
import com.eldero.android.complat.base.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatDialogFragment;

/**
 * A dialog fragment with a presenter, like the component screens' BaseFragment: it inflates
 * getLayoutId, binds the views, creates and attaches the presenter, then runs initView and
 * loadData.
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends RxAppCompatDialogFragment implements BaseView {

    protected P presenter;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setPresenter must assign presenter; if it leaves it null, nothing is attached, but
        // initView and loadData still run.
        setPresenter();
        if (presenter != null) {
            // The raw P makes attachView(this) an unchecked call, hence the suppression on this
            // method.
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
        // initView and loadData run only after attaching, so they can already use the presenter.
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY comes back when no binding exists for this class; unbinding nulls the
        // bound fields.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
