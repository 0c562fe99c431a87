/*
 * Logs whether the device has a connected active network each time this receiver gets a broadcast.
 */
package com.obvator.mall.data.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import timber.log.Timber;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager != null
                ? connectivityManager.getActiveNetworkInfo()
                : null;
        // Online means an active network that is both connected and in the CONNECTED detailed
        // state; a missing service or no active network logs the disconnected message.
        if (activeNetInfo != null && activeNetInfo.isConnected() &&
                activeNetInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            Timber.tag("NetworkReceiver").i("当前网络状态可用");
        } else {
            Timber.tag("NetworkReceiver").i("网络断连");
        }
    }
}
