/*
 * Requests Android runtime permissions through RxPermissions and acts on the answer. On a denial
 * it either shows a dialog that sends the user to this app's system settings page, or it passes
 * the granted flag to a listener. Each request method first checks the SDK level, and below
 * Android M none of them asks for anything. Every single-permission helper goes through the
 * listener-based requestPermissions. showInfoDialog builds the settings dialog. showDialog keeps
 * one such dialog in the static mDialog, so repeated denials from one activity reuse it.
 */
package com.lorvirio.watch.utils;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;

import com.lorvirio.watch.R;
import com.lk.baselibrary.MyApplication;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class RxPermissionUtils {

    /**
     * Static and shared by all activities; only showDialog and the dismiss listener it installs
     * read or write it.
     */
    private static AlertDialog mDialog;

    /**
     * True on API level 23 (M) and above, where dangerous permissions must be granted at run time
     * rather than at install.
     */
    private static boolean IsBiggerAndroidM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * @param negListener 拒绝时后续动作，可在其中finash(),也可执行弹出其他的形式的提示
     */
    public static void requestPermissions(final Activity activity,
                                          final DialogInterface.OnClickListener negListener,
                                          String... permissions) {
        // Below M this returns without any callback, so negListener is not used there.
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            // request() emits a single Boolean that is true only if every listed permission is
            // granted, so one denial among several still gives false and shows the settings
            // dialog.
            rxPermissions.request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (!granted) {
                                //权限授予失败后弹窗，说明需要授权才能完成后续操作且设置-应用-检查应用是否开启权限
                                showInfoDialog(activity, negListener);
                            }
                        }
                    });


        }
    }

    /**
     * 权限申请结果的监听回调
     */
    public interface OnPermisstionRejectListener {
        /**
         * Called with true when every requested permission was granted, or at once below M, and
         * with false otherwise.
         */
        void onPermissionReject(boolean permission);
    }

    /**
     * @param listener 接收授权结果，权限拒绝时可处理操作，例如finish，或者弹窗
     */
    public static void requestPermissions(final Activity activity,
                                          final OnPermisstionRejectListener listener,
                                          String... permissions) {
        // Below M permissions are granted at install, so the listener is told so at once.
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            // The result arrives asynchronously after the system prompt closes, so callers must
            // act inside the listener and not after this method returns.
            rxPermissions.request(permissions)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            listener.onPermissionReject(granted);
                        }
                    });
        } else {
            listener.onPermissionReject(true);
        }
    }


    /**
     * @param negListener 拒绝时后续动作，可在其中finash(),也可执行弹出其他形式的提示
     */
    public static void requestEachPermissions(final Activity activity,
                                              final DialogInterface.OnClickListener negListener,
                                              String... permissions) {
        if (IsBiggerAndroidM()) {
            RxPermissions rxPermissions = new RxPermissions(activity);
            // requestEach emits one Permission per name, so showDialog runs once for each denied
            // permission; the cached mDialog makes later calls show the same dialog again instead
            // of stacking new ones.
            rxPermissions.requestEach(permissions)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission granted) throws Exception {
                            if (!granted.granted) {
                                showDialog(activity, negListener);
                            }
                        }
                    });


        }
    }

    /**
     * 请求摄像头权限
     *
     * @param listener 拒绝的操作
     */
    public static void requestCameraPermission(Activity activity, OnPermisstionRejectListener listener) {
        // Each helper below asks for a single permission and passes the listener through
        // unchanged, so the listener gets one Boolean for that permission.
        requestPermissions(activity, listener, Manifest.permission.CAMERA);
    }

    /**
     * 请求存储权限
     */
    public static void requestWriteStoragePermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 请求读取存储权限
     */
    public static void requestReadStoragePermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 申请读取联系人权限
     */
    public static void requestReadContactsPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.READ_CONTACTS);
    }

    /**
     * 请求写联系人权限
     */
    public static void requestWriteContactsPermission(Activity activity, OnPermisstionRejectListener listener) {
        requestPermissions(activity, listener, Manifest.permission.WRITE_CONTACTS);
    }

    /**
     * 请求录音权限
     *
     * @param listener 拒绝的操作
     */
    public static void requestReocrdPermission(Activity ctx, final OnPermisstionRejectListener listener) {
        requestPermissions(ctx, listener, Manifest.permission.RECORD_AUDIO);
    }


    /**
     * 动态权限申请被拒绝之后的提示弹窗,永久拒绝之后的弹窗
     */
    private static void showDialog(final Activity activity, DialogInterface.OnClickListener listener) {
        // mDialog is static: a new activity gets a new dialog (with this call's listener), and
        // later calls from the same activity only show it again. It is let go once dismissed, so
        // it does not keep its activity alive.
        if (mDialog == null || mDialog.getOwnerActivity() != activity) {
            // showInfoDialog already calls show(), so this branch does not show it a second time.
            mDialog = showInfoDialog(activity, listener);
            // The recorded owner is what the next call compares against to decide whether the
            // cached dialog belongs to the same activity.
            mDialog.setOwnerActivity(activity);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Compares with the current mDialog so that dismissing an older dialog, after
                    // a newer one has replaced it, does not clear the newer one.
                    if (mDialog == dialog) {
                        mDialog = null;
                    }
                }
            });
        } else {
            // The listener passed to this call is ignored here, because the reshown dialog keeps
            // the Cancel listener it was built with.
            mDialog.show();
        }
    }


    /**
     * 动态权限中拒绝之后的提示弹窗
     */
    public static void showWarmingDialog(final Activity activity) {
        // A standalone dialog that uses neither mDialog nor a caller listener: OK opens this app's
        // details page in system settings, and Cancel sets RESULT_CANCELED and finishes the
        // activity.
        new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("操作需要权限，请点击“设置”-“权限”-打开所需权限。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent localIntent = new Intent();
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI names the app whose details page the settings screen
                        // opens.
                        localIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(localIntent);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.setResult(Activity.RESULT_CANCELED);
                        activity.finish();
                    }
                })
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                        // Returning true consumes Back, and with setCancelable(false) this means
                        // the dialog can only be left through one of its two buttons.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).show();
    }

    /**
     * 弹出需要用户自己跳转到设置的提示框，取消按钮执行传入的操作，返回键不能关闭。
     */

    public static AlertDialog showInfoDialog(final Activity context, DialogInterface.OnClickListener listener) {
        // Builds and shows the dialog at once and returns it, so showDialog can cache it and show
        // it again later. The message reads the app name from the application context's resources.
        // The Cancel button runs the caller's listener, and a null listener makes that button only
        // dismiss the dialog.
        return new AlertDialog.Builder(context).setTitle("提示")
                .setMessage("您拒绝了系统授权摄像头权限，请到设置-应用-。"
                        + MyApplication.getContext().getResources().getString(R.string.app_name)
                        + "-权限-相机，开启相机权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent localIntent = new Intent();
                        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        localIntent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(localIntent);
                    }
                })
                .setNegativeButton("取消", listener)
                .setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
                        // Same Back handling as in showWarmingDialog, so only the two buttons
                        // close this dialog.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                }).show();
    }
}
