/*
 * Wraps RxPermissions runtime permission requests for an Activity and shows dialogs that send the
 * user to settings when permissions are refused. Requests run only on Android M and above; results
 * arrive through the RxJava subscription, which then either calls the caller's listener or shows a
 * dialog. Both guidance dialogs have a button that opens the app's system details settings page
 * through a package: URI. One static dialog and the activity it belongs to are kept across calls,
 * so requestEachPermissions re-shows a dialog instead of stacking a new one for the same activity.
 */
package com.dorrelix.location.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;

import com.dorrelix.location.R;
import com.lk.baselibrary.MyApplication;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * 描述：RxPermission权限工具类
 */

public class RxPermissionUtils {
    /**
     * This one dialog is shared by all activities. showDialog creates it for each new activity and
     * otherwise re-shows the same instance.
     */
    private static AlertDialog mDialog;
    /**
     * Activity the shared dialog was built for, compared by reference; a call from a different
     * activity builds a new dialog tied to that activity.
     */
    private static Activity mDialogActivity;

    /**
     * 判断当前手机版本是否不低于6.0
     *
     * @return boolean
     */
    private static boolean IsBiggerAndroidM() {
        // Runtime permissions start at API 23. Below that they are granted at install, so the
        // request methods here do not request anything.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 请求权限
     *
     * @param act
     * @param listener
     * @param permissions
     */
    public static void requestPermissions(final Activity act, final DialogInterface.OnClickListener listener, String... permissions) {
        // request emits one Boolean, true only when every listed permission is granted; on false
        // the info dialog is shown with listener as its Cancel handler. Below M nothing is shown
        // and listener is never called.
        if (IsBiggerAndroidM()) {
            new RxPermissions(act)
                    .request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (!aBoolean) {
                                showInfoDialog(act, listener);
                            }
                        }
                    });
        }
    }

    public interface OnPermisstionRejectListener {
        void onPermissionReject(boolean granted);
    }

    /**
     * Unlike the overload above, the listener is called in every case: with the combined grant
     * result on M and above, and at once with true below M.
     */
    public static void requestPermissions(final Activity act, final OnPermisstionRejectListener listener, String... permissions) {
        if (IsBiggerAndroidM()) {
            new RxPermissions(act)
                    .request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The value passed is true only when every requested permission was
                            // granted.
                            listener.onPermissionReject(aBoolean);
                        }
                    });
        } else {
            listener.onPermissionReject(true);
        }
    }

    /**
     * requestEach emits one Permission per name, so each refused permission is handled on its own.
     */
    public static void requestEachPermissions(final Activity act, final DialogInterface.OnClickListener listener, String... permissions) {
        if (IsBiggerAndroidM()) {
            new RxPermissions(act)
                    .requestEach(permissions)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) throws Exception {
                            // Only a denial for which the system would still show its rationale
                            // leads to the dialog; a grant, or a denial with the rationale off,
                            // does nothing. Several such denials in one request reuse the same
                            // dialog through showDialog.
                            if (!permission.granted && permission.shouldShowRequestPermissionRationale) {
                                showDialog(act, listener);
                            }
                        }
                    });
        }
    }

    /**
     * Each wrapper requests a single permission and reports through OnPermisstionRejectListener.
     * Below M the listener is told the permission is granted.
     */
    public static void requestCameraPermission(Activity act, OnPermisstionRejectListener listener) {
        String[] permissions = {Manifest.permission.CAMERA};
        requestPermissions(act, listener, permissions);
    }

    public static void requestWriteStoragePermission(Activity act, OnPermisstionRejectListener listener) {
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        requestPermissions(act, listener, permissions);
    }

    public static void requestReadStoragePermission(Activity act, OnPermisstionRejectListener listener) {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        requestPermissions(act, listener, permissions);
    }

    public static void requestReadContactsPermission(Activity act, OnPermisstionRejectListener listener) {
        String[] permissions = {Manifest.permission.READ_CONTACTS};
        requestPermissions(act, listener, permissions);
    }

    public static void requestWriteContactsPermission(Activity act, OnPermisstionRejectListener listener) {
        String[] permissions = {Manifest.permission.WRITE_CONTACTS};
        requestPermissions(act, listener, permissions);
    }

    public static void requestReocrdPermission(Activity act, OnPermisstionRejectListener listener) {
        String[] permissions = {Manifest.permission.RECORD_AUDIO};
        requestPermissions(act, listener, permissions);
    }

    /**
     * 显示一个dialog
     *
     * @param act
     */
    private static void showDialog(Activity act, DialogInterface.OnClickListener listener) {
        // The first call from an activity decides the cancel listener. Later calls from that
        // activity re-show the same dialog. It is let go once dismissed, so it does not keep its
        // activity alive.
        if (mDialog == null || mDialogActivity != act) {
            // showInfoDialog already calls show(), so the new dialog appears without a separate
            // show call here.
            mDialog = showInfoDialog(act, listener);
            mDialogActivity = act;
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The identity check keeps the dismissal of an older dialog, replaced when
                    // another activity asked, from clearing the current one.
                    if (mDialog == dialog) {
                        mDialog = null;
                        mDialogActivity = null;
                    }
                }
            });
        } else {
            mDialog.show();
        }
    }

    /**
     * 警告提示
     *
     * @param act
     */
    public static void showWarmingDialog(final Activity act) {
        // Built and shown on each call and not stored; Cancel ends the activity with
        // RESULT_CANCELED so its caller receives the refusal as a cancelled result.
        new AlertDialog.Builder(act)
                .setTitle("提示")
                .setMessage("操作需要权限，请点击“设置”-“权限”-打开所需权限。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package: URI with this app's package name opens its own details
                        // page, where its permissions can be turned on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + act.getPackageName());
                        intent.setData(uri);
                        act.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        act.setResult(Activity.RESULT_CANCELED);//用户选择不授权的时候直接finish页面
                        act.finish();
                    }
                }).show();
    }


    /**
     * 打开定位权限弹窗
     *
     * @param act
     */
    public static AlertDialog showInfoDialog(final Activity act, DialogInterface.OnClickListener negativeClickListener) {
        // Shows the dialog before returning it, so callers get one already on screen; the app name
        // in the message is read through the application context, and negativeClickListener
        // handles Cancel.
        return new AlertDialog.Builder(act)
                .setTitle("提示")
                .setMessage("您拒绝了系统授权位置权限，请到设置-应用-" + MyApplication.getContext().getResources().getString(R.string.app_name) + "-权限-位置，开启位置权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.parse("package:" + act.getPackageName());
                        intent.setData(uri);
                        act.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", negativeClickListener).show();
    }
}
