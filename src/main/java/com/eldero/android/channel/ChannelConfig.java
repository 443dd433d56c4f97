/*
 * String keys name the server interfaces that the channel requests post to, and one mutable
 * setting holds a column count.
 */
package com.eldero.android.channel;

public class ChannelConfig {
    //第一个频道接口id
    public static final String CHANNEL_FIRST_ID = "channelfirst";
    public static final String CHANCATES_INTERFACE_ID = "chancatescol";
    public static final String CATES_INTERFACE_ID = "catescol";
    //推荐频道下二级栏目ID
    public static final String NEXT_LEVEL_CATES_ID = "showcomponent";
    //获取客户端全局单个参数接口ID
    public static final String NOTICE_PARAMETER_ID = "noticeParameter";
    /**
     * This field is not final, so any code may change it at runtime.
     */
    public static int CANDELETECOLUMNNUM = 1;  //控制可编辑栏目数量
}
