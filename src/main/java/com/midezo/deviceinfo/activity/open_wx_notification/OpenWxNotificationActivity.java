/*
 * Shows the child device's avatar and name and walks the user through turning on message
 * notifications. The settings icon and the main button both branch on userInfo's status. At status
 * 2 a dialog either sends the user to UserDataActivity to bind an account, or, on confirm, runs
 * cutScreen. cutScreen captures the window to a JPEG, has the media scanner index it, and offers
 * to launch WeChat. At status 0 the main button asks the presenter to change the option, and the
 * contract's view callbacks refresh and changeStatus update the screen afterwards.
 */
package com.midezo.deviceinfo.activity.open_wx_notification;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.user_data.UserDataActivity;
import com.midezo.deviceinfo.activity.wx_notify_set.WxNotifySetActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.CircleImageView;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * mPresenter is inherited from BasePresenterActivity and is called only from openNotify.
 */
public class OpenWxNotificationActivity extends BasePresenterActivity<OpenNotificationWxPresenter> implements OpenNotificationWxContract.IView {
    @BindView(R.id.iv_open_notify_back)
    ImageView ivOpenNotifyBack;
    @BindView(R.id.iv_open_notify_set)
    ImageView ivOpenNotifySet;
    @BindView(R.id.civ_baby_header)
    CircleImageView civBabyHeader;
    @BindView(R.id.tv_open_notify_baby_name)
    TextView tvOpenNotifyBabyName;
    @BindView(R.id.btn_open_notify)
    LinearLayout btnOpenNotify;
    @BindView(R.id.tv_btn_open_notify)
    TextView tvBtnOpenNotify;
    /**
     * Created on the first successful save and reused while it is non-null. It is cleared in
     * onScanCompleted when the scanned path matches, or else in onDestroy.
     */
    private MediaScannerConnection mediaScanner;
    /**
     * Supplies the current device (avatar, sex, name) and the user record. It stays null until the
     * Dagger inject call in onCreate runs.
     */
    @Inject
    DataCache dataCache;
    /**
     * Used only in refresh, to reload the user row by openid from a new session.
     */
    @Inject
    GreenDaoManager greenDaoManager;


    /**
     * Target JPEG written by cutScreen, and also read by the permission listener, which may run
     * after cutScreen has returned.
     */
    private File file;
    private Bitmap bitmap;
    /**
     * Its status selects what every click does: 2 leads to dialogs, 0 to a presenter call, 1 to a
     * toast. It must be set before any click arrives.
     */
    private UserInfo userInfo;

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_open_wx_notification);
        StatusBarUtil.setTranslucent(this, 0);
        // Lets content draw behind the translucent status bar and asks for dark status-bar icons
        // so they stay visible on a light header.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Injection must come before the Picasso call and the name lookup below, because both read
        // dataCache.
        DaggerOpenNotificationComponent.builder().appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .activityModule(new ActivityModule(this, this))
                .build().inject(this);
        // The same default head is shown while loading and on failure. Any sex other than "girl"
        // picks the boy icon, and getSex() must not be null because equals is called on it.
        Picasso.with(this)
                .load(dataCache.getDevice().getAvator())
                .error(dataCache.getDevice().getSex().equals("girl") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait)
                .placeholder(dataCache.getDevice().getSex().equals("girl") ? R.drawable.icon_girl_head_portrait : R.drawable.icon_boy_head_portrait)
                .into(civBabyHeader);
        // A snapshot from the cache; refresh later replaces it with a row loaded from the
        // database.
        userInfo = dataCache.getUser();
        tvOpenNotifyBabyName.setText(dataCache.getDevice().getName());
    }

    @Override
    public int getTitleText() {
        return 0;
    }

    @OnClick(R.id.iv_open_notify_back)
    public void back() {
        finish();
    }

    /**
     * Shares openNotify's status-2 dialogs, but for any other status it just opens
     * WxNotifySetActivity.
     */
    @OnClick(R.id.iv_open_notify_set)
    public void setUp() {
        try {
            if (userInfo.getStatus() == 2) {
                // This branch asks, per its message, whether to go bind WeChat, then passes the
                // extra "bind_wx" as true to UserDataActivity.
                if (userInfo.getAccountStatus() == 1 && userInfo.getWxStatus() == 0) {
                    DialogUtils.showNormalDialog(context, R.string.str_tint, "当前账号未绑定微信，是否前往绑定？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(OpenWxNotificationActivity.this,UserDataActivity.class);
                            intent.putExtra("bind_wx",true);
                            startActivity(intent);
                        }
                    }, null, false, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                }else{
                    // Any other status-2 account gets the follow prompt, and confirming it runs
                    // cutScreen.
                    DialogUtils.showNormalDialog(context, R.string.str_tint, "关注微信公众号【童信汇】，你将可以在微信收到宝贝的消息，是否前往关注？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            cutScreen();
                        }
                    }, null, false, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                }
            } else {
                startActivity(new Intent(this, WxNotifySetActivity.class));
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShort("未安装微信");
        }
    }

    /**
     * Main button: status 2 shows the same dialogs as setUp, status 0 calls the presenter, status
     * 1 only toasts, and any other value does nothing.
     */
    @OnClick(R.id.btn_open_notify)
    public void openNotify() {
        try {
            if (userInfo.getStatus() == 2) {
                if (userInfo.getAccountStatus() == 1 && userInfo.getWxStatus() == 0) {
                    DialogUtils.showNormalDialog(context, R.string.str_tint, "当前账号未绑定微信，是否前往绑定？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            Intent intent = new Intent(OpenWxNotificationActivity.this,UserDataActivity.class);
                            intent.putExtra("bind_wx",true);
                            startActivity(intent);
                        }
                    }, null, false, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                }else{
                    DialogUtils.showNormalDialog(context, R.string.str_tint, "关注微信公众号【童信汇】，你将可以在微信收到宝贝的消息，是否前往关注？", new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            cutScreen();
                        }
                    }, null, false, getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary));
                }
            } else {
                if (userInfo.getStatus() == 0) {
                    // Status is already known to be 0 here, so the ternary always passes 1.
                    mPresenter.setWxOption(userInfo.getStatus()==0?1:0);
                } else if (userInfo.getStatus() == 1) {
                    Toast.makeText(context,"通知已开启",Toast.LENGTH_SHORT).show();
                }
            }
        } catch (ActivityNotFoundException e) {
            ToastUtil.toastShort("未安装微信");
        }
    }

    /**
     * Captures the whole decor view into bitmap and writes it as a quality-100 JPEG to file. Once
     * written, it registers the file with the media scanner and shows a dialog whose OK button
     * calls jumpToWx. An IOException while writing stops the method before the scanner and dialog
     * steps.
     */
    private void cutScreen() {
        bitmap = Bitmap.createBitmap(getWindow().getDecorView().getRootView().getWidth(), getWindow().getDecorView().getRootView().getHeight(),
                Bitmap.Config.ARGB_8888);
        // 截图存放目录
        String filePath = context.getExternalFilesDir(null).getAbsolutePath() + "/tongxin/";
        File fileFolder = new File(filePath);
        if (!fileFolder.exists()) {
            //如果父目录不存在，创建父目录
            fileFolder.mkdirs();
        }
        // 定义需要生成的截图的命名规则
        filePath = fileFolder.getAbsolutePath() + "/" + "pbCode" + ".jpg";
        // 生成一个新文件
        file = new File(filePath);
        try {
            // createNewFile returns false when the file already exists; the FileOutputStream
            // opened later truncates it either way.
            if (!file.createNewFile()) {
                System.out.println("File already exists");
            }
        } catch (IOException ex) {
            System.out.println(ex);
        }
        // 获取当前视图 注意decordView 获取到的是全界面截屏
        View currentView = getWindow().getDecorView().getRootView();
        // 设置生成cache
        currentView.setDrawingCacheEnabled(true);
        // The cache must be built after enabling it so that getDrawingCache below returns the
        // current contents of the root view.
        currentView.buildDrawingCache();
        try {
            // 生成bitmap给Bitmap对象
            bitmap = currentView.getDrawingCache();
            int i = Build.VERSION.SDK_INT;
            // API 23 and above need the runtime storage permission, so this path goes through
            // RxPermissionUtils. Older versions write directly.
            if (i >= Build.VERSION_CODES.M) {
                // When this call returns true, the image is saved at once in the block below.
                // Otherwise the listener saves it only if it is invoked with authorised set to
                // true.
                if (RxPermissionUtils.requestPermissions(this, new RxPermissionUtils.OnPermisstionRejectListener() {
                    @Override
                    public void onPermissionReject(boolean authorised) {
                        if (authorised) {
                            try {
                                BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file));
                                try {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);//bitmap.compress 第一个参数是一个枚举变量，第二个参数是图片压缩比（0-100），第三个是输出流。
                                    outStream.flush();
                                } finally {
                                    outStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                // Returning here skips the scanner and the success dialog when the
                                // write fails.
                                return;
                            }
                            // While an earlier connection is still held, no new connection or scan
                            // is started for this save.
                            if (mediaScanner == null) {
                                mediaScanner = new MediaScannerConnection(OpenWxNotificationActivity.this, new MediaScannerConnection.MediaScannerConnectionClient() {
                                    @Override
                                    public void onMediaScannerConnected() {
                                        // This path must match the one compared in
                                        // onScanCompleted, or the connection is held until
                                        // onDestroy releases it.
                                        mediaScanner.scanFile(context.getExternalFilesDir(null) + "/tongxin/pbCode.jpg", null);
                                    }

                                    @Override
                                    public void onScanCompleted(String path, Uri uri) {
                                        // getExternalFilesDir(null) plus the suffix rebuilds the
                                        // same path that scanFile was given. Only a matching
                                        // completion releases the connection.
                                        if (path.equals(context.getExternalFilesDir(null) + "/tongxin/pbCode.jpg")) {
                                            mediaScanner.disconnect();
                                            mediaScanner = null;
                                        }
                                    }
                                });
                                mediaScanner.connect();
                            }
                            // Shown once the image was written.
                            DialogUtils.showTextDialog(OpenWxNotificationActivity.this, "截图保存至相册成功，微信使用\"扫一扫\"右上角相册选择截图，扫描截图并关注公众号即可开启通知", new DialogUtils.OnDialogOkListener() {
                                @Override
                                public void onClick(AlertDialog dialog) {
                                    jumpToWx();
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            // Permission denied: nothing is written and no dialog appears.
                            ToastUtil.toastShort("请先同意存储权限");
                        }
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Same save, scan and dialog steps as the listener, run here because
                    // requestPermissions returned true.
                    try {
                        BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file));
                        try {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);//bitmap.compress 第一个参数是一个枚举变量，第二个参数是图片压缩比（0-100），第三个是输出流。
                            outStream.flush();
                        } finally {
                            outStream.close();
                        }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    if (mediaScanner == null) {
                        mediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
                            @Override
                            public void onMediaScannerConnected() {
                                mediaScanner.scanFile(context.getExternalFilesDir(null) + "/tongxin/pbCode.jpg", null);
                            }

                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                if (path.equals(context.getExternalFilesDir(null) + "/tongxin/pbCode.jpg")) {
                                    mediaScanner.disconnect();
                                    mediaScanner = null;
                                }
                            }
                        });
                        mediaScanner.connect();
                    }
                    DialogUtils.showTextDialog(this, "截图保存至相册成功，微信使用\"扫一扫\"右上角相册选择截图，扫描截图并关注公众号即可开启通知", new DialogUtils.OnDialogOkListener() {
                        @Override
                        public void onClick(AlertDialog dialog) {
                            jumpToWx();
                            dialog.dismiss();
                        }
                    });
                }
            }else{
                // Below API 23 the permission is granted at install, so the file is written
                // directly. A failed open or write jumps to the outer catch, which skips the
                // scanner and the dialog.
                BufferedOutputStream outStream = new BufferedOutputStream(new FileOutputStream(file));
                try {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);//bitmap.compress 第一个参数是一个枚举变量，第二个参数是图片压缩比（0-100），第三个是输出流。
                    outStream.flush();
                } finally {
                    outStream.close();
                }
                if (mediaScanner == null) {
                    mediaScanner = new MediaScannerConnection(this, new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {
                            mediaScanner.scanFile(context.getExternalFilesDir(null) + "/tongxin/pbCode.jpg", null);
                        }

                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            if (path.equals(context.getExternalFilesDir(null) + "/tongxin/pbCode.jpg")) {
                                mediaScanner.disconnect();
                                mediaScanner = null;
                            }
                        }
                    });
                    mediaScanner.connect();
                }
                DialogUtils.showTextDialog(this, "截图保存至相册成功，微信使用\"扫一扫\"右上角相册选择截图，扫描截图并关注公众号即可开启通知", new DialogUtils.OnDialogOkListener() {
                    @Override
                    public void onClick(AlertDialog dialog) {
                        jumpToWx();
                        dialog.dismiss();
                    }
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rocks the view around its rotation axis: keyframes alternate between -scadte and +scadte at
     * each tenth of the duration, and it starts and ends at 0. refresh passes 4f and 3000, giving
     * swings of ±4 degrees with keyframes 300 ms apart over 3 seconds.
     */
    private void startShakeByProperty(View view, float scadte, long dura) {
        Property<View, Float> rotationX = View.ROTATION;
        //左右来回旋转的抖动动画
        PropertyValuesHolder shakePro = PropertyValuesHolder.ofKeyframe(rotationX,
                Keyframe.ofFloat(0f, 0f),
                Keyframe.ofFloat(.1f, -scadte),
                Keyframe.ofFloat(.2f, scadte),
                Keyframe.ofFloat(.3f, -scadte),
                Keyframe.ofFloat(.4f, scadte),
                Keyframe.ofFloat(.5f, -scadte),
                Keyframe.ofFloat(.6f, scadte),
                Keyframe.ofFloat(.7f, -scadte),
                Keyframe.ofFloat(.8f, scadte),
                Keyframe.ofFloat(.9f, -scadte),
                Keyframe.ofFloat(1f, 0f)
        );
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view, shakePro).setDuration(dura);
        objectAnimator.start();
        // Adding the listener after start() still catches the end, because the animation finishes
        // on later frames.
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The button is enabled again once the shake ends.
                btnOpenNotify.setEnabled(true);
            }
        });
    }

    /**
     * Re-reads the device name and reloads userInfo from GreenDao using the cached user's openid.
     * The row must exist, because getStatus is called on the loaded result without a check.
     */
    @Override
    public void refresh() {
        tvOpenNotifyBabyName.setText(dataCache.getDevice().getName());
        userInfo = greenDaoManager.getNewSession().getUserInfoDao().load(dataCache.getUser().getOpenid());
        // Both branches set the same label; only status 2 also shakes the button to draw
        // attention.
        if (userInfo.getStatus() == 2) {
            tvBtnOpenNotify.setText("开启通知");
            startShakeByProperty(btnOpenNotify, 4f, 3000);
        } else {
            tvBtnOpenNotify.setText("开启通知");
        }
    }

    /**
     * Reads the userInfo held at the time of the call: status 1 toasts that closing succeeded, and
     * any other status toasts that opening succeeded.
     */
    @Override
    public void changeStatus() {
        if (userInfo.getStatus()==1){
            ToastUtil.toastShort("关闭成功");
        }else{
            ToastUtil.toastShort("开启成功");
        }
    }

    /**
     * Launches WeChat's launcher activity by explicit component in a new task, and toasts that
     * WeChat should be installed when nothing resolves.
     */
    public void jumpToWx() {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        // Asking the package manager for the activity first avoids an ActivityNotFoundException
        // when WeChat is not installed.
        if (intent.resolveActivityInfo(getPackageManager(), 0) != null) {
            startActivity(intent);
        } else {
            ToastUtil.toastShort("请先安装微信");
        }
    }

    /**
     * Releases a scanner connection that was still held when the screen closed. mPresenter is
     * cleared only within that same branch.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaScanner != null) {
            mediaScanner.disconnect();
            mediaScanner = null;
            mPresenter = null;
        }
    }
}
