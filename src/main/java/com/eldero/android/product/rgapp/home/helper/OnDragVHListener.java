/*
 * Lets a ViewHolder react when a drag on it starts and ends.
 */
package com.eldero.android.product.rgapp.home.helper;

public interface OnDragVHListener {
    //手指按下状态改变时回调
    void onItemSelected();
    //手指松开状态改变时回调
    void onItemFinish();
}
