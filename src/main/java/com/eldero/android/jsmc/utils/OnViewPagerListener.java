package com.eldero.android.jsmc.utils;

/**
 * description ：默认fragnment缓加载
 */
public interface OnViewPagerListener {
    /***
     **初始化数据*
     */
    void onInitComplete();

    /**
     *释放数据
     *@param isNext  就是指往上翻或者下翻
     *@param position 当前的位置,
     */
    void onPageRelease(boolean isNext, int position);
    /**
     *选择数据
     *@param position 当前的位置，
     *@param isBottom 是否到底部
     */
    void onPageSelected(int position, boolean isBottom);

}
