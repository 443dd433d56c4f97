/*
 * Holds the integer result codes as shared constants: 0 is success, -1 is a generic failure, 401
 * to 403 cover token refresh, login expiry and device unbinding, and the five-digit values name
 * specific business failures such as a wrong captcha or password.
 */
package com.drabetro.ctmediacloud.config;

public class ApiCode {
    /**
     * Zero marks success and every constant here has its own value, so a response code can be
     * compared against exactly one of them.
     */
    public static final int CODE_SUCCESS = 0;
    /**
     * 刷新token
     */
    public static final int CODE_REFRESH_TOKEN = 401;
    /**
     * 登录失效
     */
    public static final int CODE_LOGIN_FAILURE = 402;
    /**
     * 设备解绑
     */
    public static final int CODE_UNBIND = 403;
    /**
     * 参数错误
     */
    public static final int CODE_PARAM_ERROR = 10007;
    /**
     * 服务器异常
     */
    public static final int CODE_SERVE_ERROR = 20001;
    /**
     * 验证码错误
     */
    public static final int CODE_CAPTCHA_ERROR = 20002;
    /**
     * 密码错误
     */
    public static final int CODE_PASSWORD_ERROR = 20008;
    /**
     * 修改密码错误
     */
    public static final int CODE_UPDATE_PASSWORD_ERROR = 20013;
    /**
     * 绑定手机失败
     */
    public static final int CODE_BIND_PHONE = 20018;
    /**
     * 删除失败
     */
    public static final int CODE_DELETE_ERROR = 10008;
    /**
     * 关注失败
     */
    public static final int CODE_FOLLOW_ERROR = 20029;
    /**
     * 变更绑定手机失败
     */
    public static final int CODE_CHANGE_BIND_PHONE = 20037;
    /**
     * 失败
     */
    public static final int CODE_ERROR = -1;
    /**
     * 绑定第三方信息出错
     */
    public static final int CODE_BIND_SFB_FAILED = 20065;
    /**
     * 举报失败
     */
    public static final int CODE_REPORT_ERROR = 50005;
    /**
     * 记者已过期
     */
    public static final int CODE_REPORTER_OVERDUE = 20060;
}
