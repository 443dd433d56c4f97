/*
 * Screens pass themselves to attachView and their LifecycleOwner to detachView. V limits which
 * view type a presenter accepts.
 */
package com.drabetro.client.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * A presenter gets its view when the screen is made and lets go of it when the screen ends; one
 * that observes a screen's lifecycle lets go of its view when that screen is destroyed.
 */
public interface IBasePresenter<V extends IBaseView> extends LifecycleObserver {
    void attachView(V view);

    /**
     * With this annotation, a presenter registered as an observer of a lifecycle also has
     * detachView called with that owner at ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void detachView(LifecycleOwner lifecycleOwner);
}
