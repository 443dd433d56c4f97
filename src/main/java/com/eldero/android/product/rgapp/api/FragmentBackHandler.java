package com.eldero.android.product.rgapp.api;

/**
 * Fragment 处理返回事件接口.
 */
public interface FragmentBackHandler {

  /**
   * Fragment是否需要消费返回事件
   */
  boolean onBackPressed();
}
