/*
 * onCreateView reads menuEntity from the arguments, then builds the binding by reflection from the
 * first type argument of the nearest generic superclass. onDestroyView clears the loaded flag
 * before the view goes. stopRefreshEvent is handed up through parent BaseFragments until one
 * overrides it.
 */
package com.drabetro.client.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.drabetro.client.data.model.MenuEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A page of the client with its view binding VB (inflated from the type argument). The menu it shows
 * comes in the "menuEntity" argument. Once the view is made: initData, initView, afterInitView;
 * mViewLoaded then holds. A tab host calls onTabResumeFragment when the page is shown again and
 * onRefresh when the user asks to reload it.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    protected Activity activity;
    protected VB viewBinding;
    protected MenuEntity menuEntity;
    /**
     * False until all three init hooks have returned, and false again from the start of
     * onDestroyView. It therefore tells whether viewBinding's views are set up and current.
     */
    protected boolean mViewLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // menuEntity stays null when there are no arguments or the key is absent. A value of
        // another type fails the cast with ClassCastException.
        if (getArguments() != null) {
            menuEntity = (MenuEntity) getArguments().getSerializable("menuEntity");
        }
        viewBinding = inflateBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initView();
        afterInitView();
        // Set last, so code run inside the hooks still sees false.
        mViewLoaded = true;
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // Example: for Home extends BaseMvpFragment<HomeBinding, HomePresenter>, the loop stops at
        // once and argument 0 is HomeBinding. For SubHome extends Home, it climbs one level and
        // reaches the same type.
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        Class<VB> bindingClass = (Class<VB>) ((ParameterizedType) type).getActualTypeArguments()[0];
        try {
            // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with false,
            // leaving the fragment system to add the returned root to the container.
            return (VB) bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bindingClass.getName() + " cannot be inflated", e);
        }
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void afterInitView() {
    }

    /** The page is the shown tab again. */
    public void onTabResumeFragment() {
    }

    /** The user asked the shown tab to reload. */
    public void onRefresh() {
    }

    /** The page's reload is over: the tab host's refresh indicator stops. */
    protected void stopRefreshEvent() {
        // Climbs one parent per call and stops at the first parent that isn't a BaseFragment, or
        // at any override. With no override anywhere, the call does nothing.
        if (getParentFragment() instanceof BaseFragment) {
            ((BaseFragment<?>) getParentFragment()).stopRefreshEvent();
        }
    }

    @Override
    public void onDestroyView() {
        mViewLoaded = false;
        super.onDestroyView();
    }
}
