/*
 * Names the service IDs for push info, message lists, removing a user message, and reading and
 * submitting subscription settings.
 */
package com.eldero.android.message;

public class MessageConfig {

    public static final String PUSH_INFO_LIST_ID = "pushinfolist";

    public static final String GET_MESSAGE_LIST_ID = "getMessageList";

    public static final String JMS_REMOVE_MSG_ID = "jmsremovemsg"; //刪除用戶消息接口

    public static final String MSG_SETTING_STATUS_ID = "getsubcriptionstate"; //查询当前定制信息状态

    public static final String MSG_SETTING_SUBMINT_ID = "subscription"; //提交定制信息

}
