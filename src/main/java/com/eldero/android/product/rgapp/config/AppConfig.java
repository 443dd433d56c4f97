/*
 * Holds the fixed AES keys and two mutable page addresses of the login part; AccountPresenter
 * decrypts the login answer's user info with NEW_AES_KEY.
 */
package com.eldero.android.product.rgapp.config;

/**
 * Settings of the login and user-info part: the AES keys of the portal's params and user info,
 * and the agreement and privacy pages that the host hands in (JsSdkManager.setAgreementAndPrivacy).
 */
public class AppConfig {
    // AES key of the registration, real-name check and user-sync params
    public static final String AES_KEY = "AES_KEY_16_CHARS";
    // AES key of the user info in the login answer
    public static final String NEW_AES_KEY = "NEW_AES_KEY_16CH";

    /**
     * Non-final and empty until the host assigns them.
     */
    public static String URL_AGREEMENT = "";
    public static String URL_POLICY = "";
}
