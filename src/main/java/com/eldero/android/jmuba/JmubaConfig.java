package com.eldero.android.jmuba;

/**
 * Jmuba 模块配置类
 */
public class JmubaConfig {
    // 常规行为统计接口
    public static final String NORMAL_STATS_INTERFACE_ID = "jdaascollect";

    // 自定义统计接口
    public static final String CUSTOM_STATS_INTERFACE_ID = "jmubacustomizezcollect";
}
