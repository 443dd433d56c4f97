/*
 * Callback that receives true when a usable network is present and false otherwise.
 */
package com.eldero.android.jlive.live.network;

public interface OnNetworkChangeListener {

    void onNetworkChange(boolean isConnected);
}
