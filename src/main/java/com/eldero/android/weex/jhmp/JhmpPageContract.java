/*
 * Only the View side is declared, and none of its methods return anything, so calls flow one way:
 * from the handler to the page.
 */
package com.eldero.android.weex.jhmp;

/**
 * 聚合门户页面与 JhmpPageHandler 之间的约定：定位结果经 handler 交给页面统计。
 */
public interface JhmpPageContract {

    interface View {

        /** 退出页面时上报使用时长 */
        void countExitInfo();

        /** 定位成功后上报使用信息 */
        void countUseInfo(String province, String city);

        /** 定位结束（成功或失败）后停止定位 */
        void stopLocation();
    }
}
