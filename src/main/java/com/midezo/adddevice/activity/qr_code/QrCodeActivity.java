/*
 * Runs a QR scanning screen for adding a device: a capture fragment decodes codes, and each
 * decoded text goes to the presenter, while a dialog lets the user type an IMEI or registration
 * code instead. Intent extras set three things: the title bar styling ("BIND_WATCH"), a type
 * passed to the presenter, and an IMEI-only mode ("GETIMEI") that hides the manual entry button.
 * The camera permission result is kept in canScan. A failed decode, or a presenter call to reScan,
 * posts a delayed message, and the handler restarts the fragment only while canScan is true. After
 * that the presenter drives the screen through the view callbacks: it shows and hides progress,
 * returns an imei as the activity result, or closes the screen.
 */
package com.midezo.adddevice.activity.qr_code;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.LogUtils;
import com.midezo.adddevice.utils.RxPermissionUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class QrCodeActivity extends BasePresenterActivity<QrCodePresenter> implements QrCodeContract.IView, View.OnClickListener {
    @BindView(R.id.qrcode_btn_input_imei)
    FilletButton btnInputImei;
    @BindView(R.id.qrcode_ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_qr_code_title)
    TextView tv_title;
    @BindView(R.id.tv_qr_code_right)
    TextView tv_codeRight;
    @BindView(R.id.rl_qr_titlebar)
    RelativeLayout rlQrTitle;

    private MaterialDialog mInputDialog;
    private MaterialDialog mProgressDialog;
    private CaptureFragment captureFragment;
    /**
     * Handler that restarts scanning; it is created in onCreate before anything can call reScan.
     */
    private Myhandler myhandler;

    private boolean isFromLogin = false;
    private int type;
    /**
     * Stays false until the permission callback reports success, so rescans are skipped while the
     * camera is not granted.
     */
    private boolean canScan = false;
    private boolean onlyGetImei = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromLogin = getIntent().getBooleanExtra("BIND_WATCH", false);
        if (isFromLogin) {
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
            //设置字体颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        type = getIntent().getIntExtra("type", 0);
        onlyGetImei = getIntent().getBooleanExtra("GETIMEI", false);
        LogUtil.d("qrType", type + "");
        // Injection must come before initView, because initView already calls mPresenter.setType.
        DaggerQrCodeComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
        myhandler = new Myhandler();
        initView();

        if (isFromLogin) {
            rlQrTitle.setBackgroundResource(R.color.white);
            tv_title.setTextColor(getResources().getColor(R.color.c_131313));
            ibBack.setImageResource(R.drawable.icon_black_return);
            tv_codeRight.setTextColor(getResources().getColor(R.color.c_131313));
        }
        requestPermission();
        if (onlyGetImei) {
            btnInputImei.setVisibility(View.GONE);
            tv_title.setText(R.string.scan_imei);
        }
    }

    private void requestPermission() {
        // success becomes canScan. When access is refused, isTwice chooses between the info dialog
        // and a toast that points the user to the system settings.
        RxPermissionUtils.requestCameraPermission(this, new RxPermissionUtils.OnPermisstionRejectListenerEx() {
            @Override
            public void onPermissionRejectEx(boolean success, boolean isTwice) {
                canScan = success;
                if (!success) {
                    if (isTwice) {
                        RxPermissionUtils.showInfoDialog(QrCodeActivity.this, null);
                    } else {
                        ToastUtil.toastShort(context, "您拒绝了系统授权摄像头权限，请到设置-应用-" + MyApplication.getContext().getResources().getString(R.string.app_name) + "-权限-相机，开启相机权限");
                    }
                }
            }
        });
    }

    /**
     * Field initializer, so the callback already exists when initView attaches it to the fragment.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The presenter gets the bitmap, the decoded text and the IMEI-only flag, and then
            // decides what follows.
            mPresenter.onAnalyzeSuccess(mBitmap, result, onlyGetImei);
            LogUtil.i("qrResult", "qr_result:" + result);
        }

        @Override
        public void onAnalyzeFailed() {
            LogUtil.d("qrResult", "扫码失败");
            // A failed decode does not stop scanning; it schedules another attempt after one
            // second.
            reScan();
        }
    };

    private void initView() {
        setNotitlbar();
        setContentView(R.layout.activity_qr_code);
        ibBack.setOnClickListener(this);
        /**
         * 执行扫面Fragment的初始化操作
         */
        captureFragment = new CaptureFragment();
        // The fragment uses the custom scan layout, and its results arrive through
        // analyzeCallback.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_qr_code);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_qr_code, captureFragment).commit();
        mPresenter.setType(type, this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_qrcode;
    }

    @OnClick(R.id.qrcode_btn_input_imei)
    void input() {
        // Disabled until the input dialog is dismissed (see its dismiss listener), so repeated
        // taps cannot stack dialogs.
        btnInputImei.setClickable(false);
        showInputDialog();
    }

    @OnClick(R.id.tv_qr_code_right)
    void lostCode() {
        Intent intent = new Intent();
        // Starts the screen by class name, so the target is not referenced at compile time;
        // isFromLogin is passed on so it can match this screen's styling.
        intent.setClassName(this, "com.dorrelix.mine.function.web.WebActivity");

        intent.putExtra("isFromLogin", isFromLogin);
        intent.putExtra("WEBTYPE", 4);
        startActivity(intent);
    }

    @Override
    public void showProgress() {
        mProgressDialog = new MaterialDialog.Builder(this)
                .content("正在添加...")
                .progress(true, 0)
                .progressIndeterminateStyle(false).build();
        // Taps outside cannot close the dialog, but any dismissal, including one from
        // hideProgress, reaches the listener below.
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the progress dialog always cancels the presenter's current work.
                mPresenter.cancel();
            }
        });
        mProgressDialog.show();
    }

    @Override
    public void showInputDialog() {
        // The dialog is built once and reused. Later calls only show it if it is hidden, and the
        // dismiss listener is registered on the first build only.
        if (mInputDialog == null) {
            mInputDialog = new MaterialDialog.Builder(this)
                    .title("手动输入IMEI/注册码")
                    .inputRange(0, 15)
                    .input("请输入设备的IMEI/注册码", null, false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            LogUtils.e("url : " + input.toString());
                            mPresenter.handleInputImei(input.toString());
                        }
                    })
                    .inputType(InputType.TYPE_CLASS_TEXT)
                    .positiveText("确定")
                    .negativeText("取消")
                    .build();
            mInputDialog.setCanceledOnTouchOutside(true);
            mInputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Turns the manual entry button back on, reversing the lock set in input().
                    btnInputImei.setClickable(true);
                }
            });
            mInputDialog.show();
        } else {
            if (!mInputDialog.isShowing()) {
                mInputDialog.show();
            }
        }


    }

    @Override
    public void JumpRelationShip() {
    }

    @Override
    public void reScan() {
        LogUtil.d("reScan", "再次扫描SCAN");
        // Message what=1 is the only code the handler acts on. The 1000 ms delay spaces out scan
        // attempts.
        myhandler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void getImeiSuccess(String imei) {
        Intent intent = new Intent();
        // This intent is only delivered back as result data; the caller reads its "imei" extra.
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.WXEntryActivity");
        intent.putExtra("imei", imei);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void CloseActivity() {
        finish();
        AppManager.removeActivity(this);
    }

    @Override
    public void hideProgress() {
        // Safe to call when no progress dialog was ever shown. Dismissing it here also triggers
        // mPresenter.cancel() through the dismiss listener.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void titlebarSetLeftFinish() {
        // The left title bar button goes through onBackPressed, just like ibBack, so both follow
        // one exit path.
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    private class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Restarts only with camera permission; otherwise the message is dropped and
                // scanning stays stopped.
                if (canScan) {
                    captureFragment.restartScan();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        finish();
        AppManager.removeActivity(this);
        super.onDestroy();
    }
}
