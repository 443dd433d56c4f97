/*
 * A process-wide event bus: one serialized PublishSubject carries every posted object, and
 * subscribers narrow the stream by class or by an RxEventMsg's code and uri. Every post overload
 * funnels into post(RxEventMsg), filling the unused key with RxEventMsg.EMPTY or EMPTY_URI, so a
 * listener must subscribe with the same code and uri pair the poster used. Only observers
 * subscribed at the moment of posting receive an event.
 */
package com.eldero.android.complat;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {

    private static volatile RxBus mDefaultInstance;
    private final Subject<Object> _bus;

    /**
     * toSerialized lets onNext be called from several threads without breaking the subject's
     * sequential contract.
     */
    private RxBus() { _bus = PublishSubject.create().toSerialized(); }

    public static RxBus getInstance() {
        // Double-checked locking: the volatile field ensures another thread never sees a partly
        // built instance.
        if (mDefaultInstance == null) {
            synchronized (RxBus.class) {
                if (mDefaultInstance == null) {
                    mDefaultInstance = new RxBus();
                }
            }
        }
        return mDefaultInstance;
    }

    /** Same as getInstance, the name some callers use. */
    public static RxBus getInstace() {
        return getInstance();
    }

    public <T> void post(int code, T content) {
        post(code, RxEventMsg.EMPTY_URI, content);
    }

    public <T> void post(String uri, T content) {
        post(RxEventMsg.EMPTY, uri, content);
    }

    public <T> void post(int code, String uri, T content) {
        RxEventMsg<T> msg = new RxEventMsg<>();
        msg.code = code;
        msg.uri = uri;
        msg.content = content;
        post(msg);
    }

    public void post(RxEventMsg<?> msg) {
        _bus.onNext(msg);
    }

    public Observable<Object> toObservable() { return _bus; }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return _bus.ofType(eventType);
    }

    public Observable<RxEventMsg> toObservable(int code) {
        return toObservable(code, RxEventMsg.EMPTY_URI);
    }

    public Observable<RxEventMsg> toObservable(String uri) {
        return toObservable(RxEventMsg.EMPTY, uri);
    }

    /**
     * Both keys must match exactly: post("x", c) sends code 0, so toObservable("x") receives it
     * but toObservable(1, "x") does not.
     */
    public Observable<RxEventMsg> toObservable(int code, final String uri) {
        return toObservable(RxEventMsg.class)
                .filter(msg -> msg.code == code && msg.uri.equals(uri));
    }

    public boolean hasObservers() {
        return _bus.hasObservers();
    }

}
