package com.eldero.android.product.rgapp.login.aliUtils;

/**声明和保密支付宝有关ID，args，其中PUBLIC为支付宝公钥，PRIVATE是私钥（pkcs8）*/

public final class AliKeys {
    /** PID */
    public static final String PID = "YOUR_ALIPAY_PID";
    /** APPID */
    public static final String APPID = "YOUR_ALIPAY_APPID";
    /** 支付宝公钥 */
    public static final String PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDI6d306Q8fIfCOaTXyiUeJHkrIvYISRcc73s3vF1ZT7XN8RNPwJxo8pWaJMmvyTn9N4HQ632qJBVHf8sxHi/fEsraprwCtzvzQETrNRwVxLO5jVmRGi60j8Ue1efIlzPXV9je9mkjzOmdssymZkh2QhUrCmZYI/FCEa3/cNMW0QIDAQAB";
    /** 私钥.pkcs8格式 */
    public static final String PRIVATE = "YOUR_PKCS8_PRIVATE_KEY";


}
