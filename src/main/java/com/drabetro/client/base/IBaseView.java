/*
 * BaseMvpActivity and BaseMvpFragment implement this without defining these methods, so every
 * concrete screen must define all three.
 */
package com.drabetro.client.base;

/** What every screen of an MVP pair offers its presenter. */
public interface IBaseView {
    void showLoading();

    void hideLoading();

    boolean isNetworkConnected();
}
