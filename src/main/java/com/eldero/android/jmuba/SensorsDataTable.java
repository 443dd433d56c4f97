/*
 * Three fixed constants, each holding the path string given to its constructor, which getName
 * returns unchanged.
 */
package com.eldero.android.jmuba;

/**
 * SensorsDataContentProvider 的各项数据，名称即 uri 的路径
 */
public enum SensorsDataTable {
    APP_STARTED("app_started"),
    APP_END_STATE("app_end_state"),
    APP_PAUSED_TIME("app_paused_time");

    private final String name;

    SensorsDataTable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
