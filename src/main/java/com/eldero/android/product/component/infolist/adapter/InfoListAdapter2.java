/*
 * The same rows and update methods as InfoListAdapter, with getList handing the live info list to
 * callers of the multi-column list.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.app.Activity;

import com.eldero.android.product.component.infolist.InfoBean;

import java.util.List;

/**
 * The cells of the multi-column info list: the info rows of InfoListAdapter, read as a list.
 */
public class InfoListAdapter2 extends InfoListAdapter {

    public InfoListAdapter2(Activity activity) {
        super(activity);
    }

    public List<InfoBean> getList() {
        return getInfos();
    }
}
