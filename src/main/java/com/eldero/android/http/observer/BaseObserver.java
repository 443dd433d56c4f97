/*
 * Adapts RxJava's Observer to two abstract methods: it keeps the Disposable from onSubscribe so
 * that dispose() can cancel, sends each value to onSuccess, and converts any error with
 * ApiException.handleException before onFail; completion is ignored.
 */
package com.eldero.android.http.observer;

import com.eldero.android.http.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a request: each value goes to onSuccess, an error to onFail as an ApiException.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private Disposable disposable;

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFail(ApiException.handleException(e));
    }

    @Override
    public void onComplete() {
    }

    /** Stops the request; nothing more is delivered. */
    public void dispose() {
        // Nothing happens if this is called before subscription or a second time.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFail(ApiException e);
}
