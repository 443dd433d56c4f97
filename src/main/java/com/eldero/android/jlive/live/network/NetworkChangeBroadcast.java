/*
 * Receiver that turns each connectivity broadcast into one boolean for an OnNetworkChangeListener,
 * based on the current active network reported by ConnectivityManager.
 */
package com.eldero.android.jlive.live.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class NetworkChangeBroadcast extends BroadcastReceiver {

    private final OnNetworkChangeListener listener;

    public NetworkChangeBroadcast(OnNetworkChangeListener listener){
        this.listener=listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("NetworkChangeBroadcast","network changed!");
        ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if(listener!=null){
            // Connected means an active network exists and reports itself available. No active
            // network yields false.
            listener.onNetworkChange(info!=null && info.isAvailable());
        }
    }
}
