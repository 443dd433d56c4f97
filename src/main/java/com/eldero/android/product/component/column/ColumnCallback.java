/*
 * Both methods are empty defaults, so an implementer overrides only the outcome it needs.
 */
package com.eldero.android.product.component.column;

import java.util.List;

/**
 * Answer of a column request: the columns, or the reason none came.
 */
public interface ColumnCallback {

    default void onSuccess(List<ResourceBean> columns) {
    }

    default void failed(String error) {
    }
}
