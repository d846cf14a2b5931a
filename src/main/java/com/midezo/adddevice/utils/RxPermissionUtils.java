package com.midezo.adddevice.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;

import com.midezo.adddevice.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * The camera permission of the scan screen; showInfoDialog (the chat screen's) explains a refusal
 * and offers the app's settings page.
 */
public class RxPermissionUtils extends com.lk.chatlibrary.utils.RxPermissionUtils {

    public interface OnPermisstionRejectListenerEx {
        /** success: the camera is allowed; isTwice: refused with "don't ask again". */
        void onPermissionRejectEx(boolean success, boolean isTwice);
    }

    /** Asks for the camera and tells the listener the answer. */
    public static void requestCameraPermission(Activity act, final OnPermisstionRejectListenerEx listener) {
        new RxPermissions(act).requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                listener.onPermissionRejectEx(permission.granted,
                        !permission.granted && !permission.shouldShowRequestPermissionRationale);
            }
        });
    }

    /** Explains the refused camera permission; Cancel runs the given listener. */
    public static void showInfoDialog(Activity act, DialogInterface.OnClickListener negativeClickListener) {
        showInfoDialog(act, act.getString(R.string.permission_msg_camera, act.getString(R.string.app_name)),
                negativeClickListener);
    }
}
