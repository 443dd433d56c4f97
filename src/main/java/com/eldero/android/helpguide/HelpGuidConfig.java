/*
 * A single public static array that stays null until some caller assigns it.
 */
package com.eldero.android.helpguide;

/**
 * 引导页配置：应用可在启动时设置自己的引导图，未设置时使用模块自带的三张图
 */
public class HelpGuidConfig {

    public static int[] guidImges;
}
