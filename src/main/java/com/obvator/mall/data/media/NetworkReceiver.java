package com.obvator.mall.data.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager != null
                ? connectivityManager.getActiveNetworkInfo()
                : null;
        if (activeNetInfo != null && activeNetInfo.isConnected() &&
                activeNetInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            f.a.a_2.a("NetworkReceiver").b("当前网络状态可用");
        } else {
            f.a.a_2.a("NetworkReceiver").b("网络断连");
        }
    }
}
