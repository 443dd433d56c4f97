/*
 * ColumnPresenter drives these callbacks. showColumnList carries shown, category and
 * number-account lists, while noShowColumnList carries only the hidden columns. The rest are empty
 * defaults, so a screen implements only what it uses.
 */
package com.eldero.android.product.component.column;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.rgrm.number.adapter.ColumnAdapter;

import java.util.List;

/**
 * A screen of a channel's columns: the shown columns and the ones the user has hidden.
 */
public interface ColumnView extends BaseView {

    void showColumnList(List<ResourceBean> columns);

    void noShowColumnList(List<ResourceBean> columns);

    /** A number account followed (type 1) or left (type 2); the grid page at adapter shows it. */
    default void subSuccess(int position, int type, ColumnAdapter adapter) {
    }

    default void subFailed(String msg) {
    }

    default void showEmptyView() {
    }

    default void toastMessage(String msg) {
    }
}
