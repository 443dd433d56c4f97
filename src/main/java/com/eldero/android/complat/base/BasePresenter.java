/*
 * Keeps the screen a presenter drives and the lifecycle that its requests end with, as set by the
 * screen on creation.
 */
package com.eldero.android.complat.base;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.ObservableTransformer;

/**
 * Holds the screen between attachView and detachView; a reply that comes after the screen is
 * gone finds getView() null. Requests bound with bindToLifecycle end with the screen.
 */
public class BasePresenter<V extends BaseView> {

    private V view;
    /**
     * Not cleared by detachView, so requests composed after detach still bind to it.
     */
    private LifecycleProvider<?> lifecycleProvider;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public void bindLifecycle(LifecycleProvider<?> lifecycleProvider) {
        this.lifecycleProvider = lifecycleProvider;
    }

    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        if (lifecycleProvider == null) {
            // Without a provider the identity transformer is returned, so the stream runs unbound
            // and is not disposed with the screen.
            return upstream -> upstream;
        }
        return lifecycleProvider.bindToLifecycle();
    }
}
