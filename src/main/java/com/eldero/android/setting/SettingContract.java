/*
 * Holds the Callback through which the cache size and cleanup results come back.
 */
package com.eldero.android.setting;

public class SettingContract {

    /**
     * 缓存计算与清理的结果
     */
    public interface Callback {

        void computeSuccess(String text);

        void clearSuccess();
    }
}
