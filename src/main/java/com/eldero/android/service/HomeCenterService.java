/*
 * A single-method contract: callers fetch the provider through ARouter and pass the position of
 * the tab to show.
 */
package com.eldero.android.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The home screen's tab holder (the fragment at route "/channel/HomeCenterFragment"), which the
 * pages ask to change tab.
 */
public interface HomeCenterService extends IProvider {

    void changeTabByIndex(int index);
}
