/*
 * Turns every broadcast it receives into one of two listener calls: doReNet when an active network
 * exists and is available, doOnNotNet otherwise. The intent action is not checked, and with no
 * listener set the broadcast has no effect.
 */
package com.lorvirio.watch.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NoNetReceiver extends BroadcastReceiver {
    private static final String TAG = "NoNetReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null active network, as when no connection exists, counts as offline.
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (onNoNetListener != null) {
                onNoNetListener.doReNet();
            }
        }else {//网络断开的时候
            if (onNoNetListener != null) {
                onNoNetListener.doOnNotNet();
            }
        }
    }

    public interface OnNoNetListener {
        void doReNet();
        void doOnNotNet();
    }

    private OnNoNetListener onNoNetListener;

    public void setOnNoNetListener(OnNoNetListener onNoNetListener) {
        this.onNoNetListener = onNoNetListener;
    }
}
