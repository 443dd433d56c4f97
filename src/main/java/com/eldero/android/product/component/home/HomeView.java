/*
 * HomePresenter may call showResourceList twice per visit, first with the kept blocks and then
 * with fresh ones; a failed request calls toastMessage before showEmptyView.
 */
package com.eldero.android.product.component.home;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.List;

/**
 * The home page of a channel: its blocks (news, banners, notices, light apps), each a column.
 */
public interface HomeView extends BaseView {

    void showResourceList(List<ResourceBean> list);

    void showEmptyView();

    void toastMessage(String msg);
}
