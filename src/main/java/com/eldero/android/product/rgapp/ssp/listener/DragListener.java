/*
 * Callback reporting when a drag starts or ends, and a delete flag.
 */
package com.eldero.android.product.rgapp.ssp.listener;

public interface DragListener {
    /**开始拖动或结束拖动*/
    void  dragState(boolean isStart);

    /**删除*/
    void deleteState(boolean delete);
}
