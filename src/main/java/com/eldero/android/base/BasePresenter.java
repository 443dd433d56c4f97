/*
 * Keeps the presenter's two links to its screen: the view it reports to and the screen's
 * RxLifecycle provider. The base fragments set both in onCreateView and clear only the view in
 * onDestroyView, so the lifecycle reference outlives the view.
 */
package com.eldero.android.base;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.LifecycleProvider;

/**
 * Base of the MVP presenters. V is the view the presenter reports to, E the lifecycle event type of
 * the screen that hosts it (ActivityEvent for an activity, FragmentEvent for a fragment).
 * <p>
 * The @Autowired services of a presenter are injected when it is created. The host attaches itself
 * with attachView and attachLifecycle before initView and detaches in onDestroy, so getView()
 * is null once the screen is gone.
 */
public abstract class BasePresenter<V extends IView, E> {

    private V view;

    private LifecycleProvider<E> lifecycle;

    public BasePresenter() {
        ARouter.getInstance().inject(this);
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void attachLifecycle(LifecycleProvider<E> lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * Check this before using getView() in asynchronous callbacks, since after detachView the view
     * is null.
     */
    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    public LifecycleProvider<E> getLifecycle() {
        return lifecycle;
    }
}
