/*
 * String keys for collection events. CollectAppActivity reloads its list when COLLECT_ID is posted
 * on RxBus.
 */
package com.eldero.android.collect.config;

public class CollectConfig {

    //事件
    public static final String COLLECT_ID = "collect";
    public static final String CANCEL_COLLECT_ID = "cancelCollect";
    public static final String INQUIRE_COLLECT_ID = "inquireCollect";
    public static final String IS_COLLECTED_ID = "isCollected";
}
