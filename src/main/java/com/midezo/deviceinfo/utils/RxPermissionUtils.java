package com.midezo.deviceinfo.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Runtime permissions of the device screens; showInfoDialog (the chat screen's) explains a refusal
 * and offers the app's settings page.
 */
public class RxPermissionUtils extends com.lk.chatlibrary.utils.RxPermissionUtils {

    public interface OnPermisstionRejectListener {
        /** granted: the user allowed all the permissions asked for. */
        void onPermissionReject(boolean granted);
    }

    /**
     * True when all the permissions are already granted (the listener is then not called);
     * otherwise asks for them and tells the listener the answer.
     */
    public static boolean requestPermissions(Activity act, final OnPermisstionRejectListener listener, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(act, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            return true;
        }
        new RxPermissions(act).request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean allGranted) {
                listener.onPermissionReject(allGranted);
            }
        });
        return false;
    }
}
