/*
 * Exposes the inherited info rows as getData and setData, so the card list can read its current
 * rows and replace them through the parent's refresh.
 */
package com.eldero.android.product.component.columnwithinfo;

import android.app.Activity;

import com.eldero.android.product.component.infolist.InfoBean;
import com.eldero.android.product.component.infolist.adapter.InfoListAdapter;

import java.util.List;

/** The cards of a category: the info rows, read and set as the card list's data. */
public class CardInfoAdapter extends InfoListAdapter {

    public CardInfoAdapter(Activity activity) {
        super(activity);
    }

    public List<InfoBean> getData() {
        return getInfos();
    }

    public void setData(List<InfoBean> list) {
        notifyRefresh(list);
    }
}
