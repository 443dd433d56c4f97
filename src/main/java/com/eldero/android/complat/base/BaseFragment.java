/*
 * Base for screens shown as fragments. onCreateView inflates the layout and binds the annotated
 * views. onViewCreated gets a presenter through setPresenter, gives this fragment to it as view
 * and lifecycle source, then runs the overridable hooks. Pager visibility changes go to lazyLoad,
 * onVisible and onInvisible, and onDestroyView unbinds the views and detaches the presenter; a
 * re-created view triggers setPresenter again.
 */
package com.eldero.android.complat.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A fragment with a presenter: it inflates getLayoutId, binds the views, creates and attaches
 * the presenter, then runs the set-up steps in order (beforeInitView, initView, the listeners,
 * initData, afterInitData, loadData).
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment implements BaseView {

    /** An item tap that only gets through when it is no double tap. */
    public interface OnItemClick {
        void onItemClick(View view, int position);
    }

    /**
     * Milliseconds; a tap within this time of the last accepted tap is dropped.
     */
    private static final long MULTI_CLICK_INTERVAL = 500;

    protected P presenter;
    protected View rootView;
    /**
     * Shared by every listener made by setMultiClickListener, so a tap accepted in one list also
     * blocks taps in the others for the interval; it starts at 0, so the first tap always passes.
     */
    private long lastItemClickTime;
    private Unbinder unbinder;

    /**
     * Either this method or getContentViewId must return a real layout id: the default 0 names no
     * resource, and inflate throws.
     */
    protected int getLayoutId() {
        return getContentViewId();
    }

    protected int getContentViewId() {
        return 0;
    }

    protected void prepareParams() {
    }

    protected void beforeInitView() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initListener() {
    }

    protected void initEvent() {
    }

    protected void initData() {
    }

    protected void afterInitData() {
    }

    protected void loadData() {
    }

    protected void lazyLoad() {
    }

    /** For a screen that makes its own presenter (not the one of setPresenter): runs before initView. */
    protected void initPresenter() {
    }

    /** The page became the one shown (setUserVisibleHint true), or stopped being it. */
    public void onVisible() {
    }

    /**
     * Runs whenever setUserVisibleHint gets false, which can happen before the view exists.
     */
    protected void onInvisible() {
    }

    protected void showLoading() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * P is bounded by the raw BasePresenter, so attachView(this) is an unchecked call; this
     * fragment serves as the BaseView and, being an RxFragment, as the LifecycleProvider.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is attached before any hook runs, so initPresenter, initView and the
        // loading steps can already use it and bind requests to this fragment's lifecycle.
        setPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.bindLifecycle(this);
        }
        initPresenter();
        prepareParams();
        beforeInitView();
        initView();
        setListener();
        initListener();
        initEvent();
        initData();
        afterInitData();
        loadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, while rootView is still null, and lazyLoad is
        // then skipped. It runs on every later switch to visible, not only the first, so a
        // subclass that loads once must guard that itself; onVisible is called either way.
        if (isVisibleToUser && rootView != null) {
            lazyLoad();
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    /** Hands item taps to the listener, dropping the second of two quick taps. */
    protected AdapterView.OnItemClickListener setMultiClickListener(OnItemClick listener) {
        return (parent, view, position, id) -> {
            long now = System.currentTimeMillis();
            // Example: taps at 1000, 1300 and 1500 ms. The first passes, the second is dropped
            // (300 < 500), and the third passes (500 >= 500, measured from 1000).
            if (now - lastItemClickTime >= MULTI_CLICK_INTERVAL) {
                lastItemClickTime = now;
                listener.onItemClick(view, position);
            }
        };
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
        // The presenter is only detached, not dropped: replies arriving later see getView() null,
        // and the next onViewCreated asks setPresenter again.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
