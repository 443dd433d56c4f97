package com.eldero.android.product.rgapp.config;

/**
 * The app's base settings under the login part's name: the same values as
 * {@link com.eldero.android.base.BaseConfig}.
 */
public class BaseConfig extends com.eldero.android.base.BaseConfig {
}
