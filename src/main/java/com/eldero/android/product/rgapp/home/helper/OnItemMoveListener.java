/*
 * Lets an adapter receive the source and target positions of each accepted drag.
 */
package com.eldero.android.product.rgapp.home.helper;

public interface OnItemMoveListener {
    //item位置交换时回调
    void onItemMove(int fromPosition,int toPosition);
}
