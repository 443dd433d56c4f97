package com.eldero.android.product.component.column;

import com.eldero.android.product.rgapp.home.helper.ItemDragHelperCallback;

/**
 * Drag of the column editor: the same drag as rgapp's column editor (drag started by the adapter,
 * no swipe, moves only between cells of one kind).
 */
public class DragItemCallback extends ItemDragHelperCallback {
}
