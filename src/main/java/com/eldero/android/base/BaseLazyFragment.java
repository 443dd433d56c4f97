/*
 * Visibility tracking sits on top of the usual binding, injection and presenter setup. Four
 * lifecycle callbacks all lead into updateVisibility. It works out whether the fragment can be
 * seen and fires a visible or invisible hook only when that answer changes. The three private
 * flags hold the last answer and whether each first-time hook has already fired.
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
 * A fragment that loads when the user first sees it: initView and initData run when the view is
 * built, onFirstUserVisible the first time the fragment is shown (resumed, not hidden and the
 * current page of its pager), onUserVisible each later time, and onFirstUserInvisible /
 * onUserInvisible when it leaves the screen.
 */
public abstract class BaseLazyFragment<P extends BasePresenter, B extends ViewBinding> extends RxFragment implements IView {

    public B binding;

    public P presenter;

    /**
     * Last result of updateVisibility; it starts false, so the first change can only be to
     * visible, and no invisible hook fires before a visible one.
     */
    private boolean visibleToUser;

    /**
     * Both first-time flags are cleared once and never set back, even if the view is destroyed and
     * rebuilt.
     */
    private boolean firstVisible = true;

    private boolean firstInvisible = true;

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = getBinding(inflater, container);
        ARouter.getInstance().inject(this);
        setPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.attachLifecycle(this);
        }
        return binding != null ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateVisibility();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility();
    }

    /**
     * This can arrive before onCreateView. binding is then null, so the check below yields false
     * and nothing fires until a later call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateVisibility();
    }

    private void updateVisibility() {
        // Example: a resumed pager page that is not the current one has getUserVisibleHint false,
        // so visible is false. Swiping to it sets the hint true and visible becomes true, so
        // onFirstUserVisible runs the first time and onUserVisible after that.
        boolean visible = isResumed() && !isHidden() && getUserVisibleHint() && binding != null;
        // Calls that give the same answer, such as onResume when the state is already visible,
        // return here, so each hook fires once per change.
        if (visible == visibleToUser) {
            return;
        }
        visibleToUser = visible;
        if (visible) {
            if (firstVisible) {
                firstVisible = false;
                onFirstUserVisible();
            } else {
                onUserVisible();
            }
        } else {
            if (firstInvisible) {
                firstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    public abstract B getBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void setPresenter();

    public abstract void initView();

    public abstract void initData();

    /** The first time the user sees the fragment: load its data here. */
    public void onFirstUserVisible() {
    }

    public void onUserVisible() {
    }

    public void onFirstUserInvisible() {
    }

    public void onUserInvisible() {
    }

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
