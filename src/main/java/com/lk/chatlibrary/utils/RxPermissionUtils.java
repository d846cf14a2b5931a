package com.lk.chatlibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.lk.chatlibrary.R;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * Permission requests of the chat screen.
 */
public class RxPermissionUtils {

    public interface OnPermisstionRejectListener {
        /** neverAsk: the user refused and asked not to be asked again. */
        void onPermissionReject(boolean neverAsk);
    }

    /** Asks for the camera; a refusal is reported to the listener. */
    public static void requestCameraPermission(Activity act, final OnPermisstionRejectListener listener) {
        new RxPermissions(act).requestEach(Manifest.permission.CAMERA).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) {
                if (!permission.granted) {
                    listener.onPermissionReject(!permission.shouldShowRequestPermissionRationale);
                }
            }
        });
    }

    /** Explains a refused permission; OK opens the app's settings page, Cancel runs the given listener. */
    public static AlertDialog showInfoDialog(final Activity act, String message, DialogInterface.OnClickListener negativeClickListener) {
        return new AlertDialog.Builder(act)
                .setMessage(message)
                .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + act.getPackageName()));
                        act.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, negativeClickListener)
                .show();
    }
}
