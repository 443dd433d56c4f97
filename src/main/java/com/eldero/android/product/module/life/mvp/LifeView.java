/*
 * Declares the calls the life services page's presenter makes on its screen: hand over the
 * channel's resources, switch to an empty state, or show a short message.
 */
package com.eldero.android.product.module.life.mvp;

import com.eldero.android.complat.base.BaseView;
import com.eldero.android.product.component.column.ResourceBean;

import java.util.List;

/**
 * The life services page: the channel's sections, each a column with its light apps.
 */
public interface LifeView extends BaseView {

    void showResources(List<ResourceBean> resources);

    void showEmptyView();

    void toastMessage(String msg);
}
