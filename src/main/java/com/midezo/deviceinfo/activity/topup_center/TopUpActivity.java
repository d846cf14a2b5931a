/*
 * Shows a recharge QR code image sized to the screen. When its button is pressed and the dialog is
 * confirmed, it writes the image view's rendered pixels as a JPEG under the app's external files
 * folder and has the media scanner index that file. It then opens WeChat so the code can be
 * scanned from the album. onCreate must inject and bind before sizing the image. One shared
 * scanner field is set before each connect and is cleared by the scan callback or by onDestroy.
 */
package com.midezo.deviceinfo.activity.topup_center;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.TxHintDialog;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Description: 充值中心
 */
public class TopUpActivity extends BasePresenterActivity<TopUpActivityPresenter>
        implements TopUpActivityContract.IView {
    /**
     * Square view sized in onCreate; its drawing cache is what cutQRCode saves.
     */
    @BindView(R.id.iv_rechage)
    ImageView ivRecharge;
    @BindView(R.id.fb_jump_topup)
    FilletButton fbJumpTopUp;
    /**
     * At most one connection is held: it is set before connect and cleared when the saved file's
     * scan completes or the activity is destroyed.
     */
    private MediaScannerConnection mediaScanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_up);
        // Builds the activity component from the app-wide component plus this activity's modules,
        // then injects this activity's dependencies.
        DaggerTopUpActivityComponent
                .builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // Binding has to come before the sizing below, which reads ivRecharge.
        ButterKnife.bind(this);
        // The QR view takes 70% of the screen width on both sides; a 1080-pixel-wide phone gives
        // 1080 * 0.7 = 756, so the view is 756 by 756.
        int rechargeWidth = (int) (ScreenUtil.getPhoneWidth(this) * 0.7);
        ivRecharge.getLayoutParams().width = rechargeWidth;
        ivRecharge.getLayoutParams().height = rechargeWidth;
    }

    @Override
    public int getTitleText() {
        return R.string.title_topup_recharge;
    }

    /**
     * The capture runs only from the dialog's positive button, not directly from this click.
     */
    @OnClick(R.id.fb_jump_topup)
    void jumpTopupScreenCut() {
        showTxDialog();
    }

    private void showTxDialog() {
        TxHintDialog txHintDialog = new TxHintDialog(this);
        txHintDialog.setType(TxHintDialog.TYPE_MSG);
        txHintDialog.setPostiveStr("确定");
        txHintDialog.setCancelStr("取消");
        txHintDialog.setTitle("");
        txHintDialog.setMsgTint("保存二维码图片,使用微信“扫一扫”并选择相册中的二维码图片");
        // Only this positive callback saves the image; the dialog is dismissed after cutQRCode
        // returns.
        txHintDialog.setPostiveClick(new TxHintDialog.OnDialogPostiveClick() {
            @Override
            public void postiveClick(String content, TxHintDialog dialog) {
                cutQRCode();
                dialog.dismiss();
            }
        });
        txHintDialog.show();
    }

    /**
     * 截图保存
     */
    private void cutQRCode() {
        Bitmap bitmap = Bitmap.createBitmap(ivRecharge.getWidth(), ivRecharge.getHeight(), Bitmap.Config.ARGB_8888);
        //注意路径
        String tongxin = context.getExternalFilesDir(null).getAbsolutePath() + "/" + "tongxin" + "/";
        // mkdirs creates the tongxin folder and any missing parents the first time; later calls
        // reuse it.
        File tongxingDir = new File(tongxin);
        if (!tongxingDir.exists()) {//判断文件夹是否存在
            tongxingDir.mkdirs();//如果文件不存在就创建一个文件夹
        }
        String dir = tongxingDir.getAbsolutePath() + "/充值中心.jpg";
        final File image = new File(dir);
        try {
            // If the file already exists, createNewFile returns false and only logs. The
            // FileOutputStream below then truncates it, so each save replaces the previous image.
            boolean success = image.createNewFile();
            if (!success) {
                System.out.println("File already exists");
            }
        } catch (IOException e) {
            System.out.println(e);
        }
        // The drawing cache holds what the view currently renders, so the saved JPEG is the scaled
        // on-screen QR image at the view's size.
        ivRecharge.setDrawingCacheEnabled(true);//这个是关键
        ivRecharge.buildDrawingCache();//这个是关键
        try {
            FileOutputStream fos;
            Bitmap finalBitmap = ivRecharge.getDrawingCache();
            // From API 23 on, storage write access is a runtime permission, so the write is gated
            // on it; older versions write directly.
            if (Build.VERSION.SDK_INT >= 23) {
                // The write happens when the returned flag is true or when the listener reports a
                // grant. Each path then runs the same steps: write, scan, then open WeChat.
                boolean checkPermission = RxPermissionUtils.requestPermissions(TopUpActivity.this, new RxPermissionUtils.OnPermisstionRejectListener() {
                    @Override
                    public void onPermissionReject(boolean granted) {
                        if (granted) {
                            try {
                                FileOutputStream fos;
                                fos = new FileOutputStream(image);
                                BufferedOutputStream bos = new BufferedOutputStream(fos);
                                try {
                                    // Quality 100 is the highest JPEG setting, which keeps the QR
                                    // code's edges as sharp as possible for scanning.
                                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                    bos.flush();
                                } finally {
                                    // Closing the buffered stream also closes the FileOutputStream
                                    // beneath it.
                                    bos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // On a write failure the method returns before scanning or opening
                                // WeChat.
                                return;
                            }

                            // A scan that is still connected is not restarted; that connection
                            // scans the same fixed path.
                            if (mediaScanner == null) {
                                MediaScannerConnection connection = new MediaScannerConnection(TopUpActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                                    public void onMediaScannerConnected() {
                                        // Scanning adds the file to the media store, so gallery
                                        // pickers, including WeChat's album, can list it.
                                        mediaScanner.scanFile(context.getExternalFilesDir(null) + "/" + "tongxin" + "/" + "充值中心.jpg", null);
                                    }

                                    public void onScanCompleted(String path, Uri uri) {
                                        // Only the completion for this file's path releases the
                                        // shared connection.
                                        if (path.equals(context.getExternalFilesDir(null) + "/" + "tongxin" + "/" + "充值中心.jpg")) {
                                            mediaScanner.disconnect();
                                            mediaScanner = null;
                                        }
                                    }
                                });
                                // The field is set before connect(), since
                                // onMediaScannerConnected reads it.
                                mediaScanner = connection;
                                connection.connect();
                            }
                            jumpToWx();
                        } else {
                            // When the permission is denied, nothing is written and the user is
                            // asked to allow storage access.
                            ToastUtil.toastShort("请先同意存储权限");
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (checkPermission) {
                    try {
                        fos = new FileOutputStream(image);
                        BufferedOutputStream bos = new BufferedOutputStream(fos);
                        try {
                            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        } finally {
                            bos.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }

                    if (mediaScanner == null) {
                        MediaScannerConnection connection = new MediaScannerConnection(TopUpActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                            public void onMediaScannerConnected() {
                                mediaScanner.scanFile(context.getExternalFilesDir(null) + "/" + "tongxin" + "/" + "充值中心.jpg", null);
                            }

                            public void onScanCompleted(String path, Uri uri) {
                                if (path.equals(context.getExternalFilesDir(null) + "/" + "tongxin" + "/" + "充值中心.jpg")) {
                                    mediaScanner.disconnect();
                                    mediaScanner = null;
                                }
                            }
                        });
                        mediaScanner = connection;
                        connection.connect();
                    }
                    jumpToWx();
                }
            } else {
                // Below API 23, IO errors here are not caught locally; they fall to the outer
                // catch blocks, which skip the scan and the jump.
                fos = new FileOutputStream(image);
                BufferedOutputStream bos = new BufferedOutputStream(fos);
                try {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }

                if (mediaScanner == null) {
                    MediaScannerConnection connection = new MediaScannerConnection(TopUpActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                        public void onMediaScannerConnected() {
                            mediaScanner.scanFile(context.getExternalFilesDir(null) + "/" + "tongxin" + "/" + "充值中心.jpg", null);
                        }

                        public void onScanCompleted(String path, Uri uri) {
                            if (path.equals(context.getExternalFilesDir(null) + "/" + "tongxin" + "/" + "充值中心.jpg")) {
                                mediaScanner.disconnect();
                                mediaScanner = null;
                            }
                        }
                    });
                    mediaScanner = connection;
                    connection.connect();
                }
                jumpToWx();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Launches WeChat's launcher activity by explicit component; NEW_TASK starts it in a task of
     * its own.
     */
    public void jumpToWx() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        // Resolving first avoids an ActivityNotFoundException when WeChat is absent; a toast asks
        // the user to install it instead.
        if (intent.resolveActivityInfo(getPackageManager(), 0) != null) {
            startActivity(intent);
        } else {
            ToastUtil.toastShort("请先安装微信");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disconnects a scan that is still connected so the connection does not outlive the
        // activity.
        if (mediaScanner != null) {
            mediaScanner.disconnect();
            mediaScanner = null;
        }
    }
}
