/*
 * Runs the About screen, which shows the app name and version, offers a call to the support line,
 * opens the user-agreement and privacy pages, and checks for a newer APK. onCreate injects netApi
 * and dataCache, then initUpdateNew asks for phone-state permission and posts the user, version,
 * device id and channel to the server. When the reply's version code is above the installed one,
 * it shows the red dot, sets hasNewVersion and builds updateDialog, which the check-update click
 * later shows. Confirming the dialog downloads the APK after a storage permission check, and
 * onResume installs it on Android 8 and later.
 */
package com.dorrelix.mine.function.about_us;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.bean.UpdateBean;
import com.dorrelix.mine.function.web.WebActivity;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.MineNetModule;
import com.dorrelix.mine.retrofit.response.VersionResponse;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.dorrelix.mine.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.DeviceUtils;
import com.lk.baselibrary.utils.DownloadUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.SimpleDialog;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AboutActivity extends RxBaseActivity {

    private static final String TAG = "AboutActivity";

    @Inject
    MineNetApi netApi;
    @Inject
    DataCache dataCache;

    /**
     * Set only when the server reports a higher version code; it gates both update() and the
     * install in onResume.
     */
    private boolean hasNewVersion = false;
    private UpdateBean updateBean;
    /**
     * Stays null until showUpdateVersion or getUpdate builds it; update() relies on hasNewVersion
     * being true only after the dialog exists.
     */
    private SimpleNewDialog updateDialog;
    private DownloadUtils mDownloadUtils;
    private String update_url;

    private SimpleDialog dialog;

    @BindView(R2.id.tv_about_version)
    TextView tv_version;
    @BindView(R2.id.iv_module_mine_update)
    ImageView dot;
    @BindView(R2.id.tv_module_mine_about_tip)
    TextView tv_about;
    /**
     * Stays empty if phone-state permission is denied, and is then sent as an empty string.
     */
    private String phoneImei = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.module_mine_activity_about);
        // Injection has to finish before initUpdateNew, which reads netApi and dataCache;
        // daggerInit is left empty because injection happens here.
        DaggerAboutUsComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .mineNetModule(new MineNetModule())
                .build()
                .inject(this);
        // For example, an app name Foo and a version name 1.2.0 show as Foo(V1.2.0).
        tv_version.setText(getResources().getString(R.string.app_name) + "(V" + ApkUtils.getAppInfo(this).getVersionName() + ")");
        mDownloadUtils = new DownloadUtils(this);
        initUpdateNew();
    }

    @Override
    public void titleInit() {
        titlebarSetLeftFinish();
        titlebarView.setTitle(R.string.module_mine_about);
    }

    @Override
    public void daggerInit() {
    }


    @OnClick(R2.id.ll_feedback_feedback)
    void feedBack() {
        // The positive button dials the support number; the null last argument gives the other
        // button no extra action.
        DialogUtils.showNormalDialog(context, "意见反馈", "是否拨打400客服电话？", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                call("4000000000");
            }
        }, null);
    }

    /**
     * ACTION_CALL dials at once without the dialer's confirmation, so it requires the CALL_PHONE
     * runtime permission. On denial, a toast asks the user to enable it in settings.
     */
    public void call(final String phone) {
        new RxPermissions(activity)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        } else {
                            ToastUtil.toastShort("请在设置中打开通话权限");
                        }
                    }
                });
    }

    @OnClick(R2.id.lin_user_server)
    void userServer() {
        WebActivity.newIntent(activity, 3);
    }

    @OnClick(R2.id.lin_privacy_policy)
    void priacyPolicy() {
        WebActivity.newIntent(activity, 5);
    }


    @OnClick(R2.id.ll_check_updata)
    void update() {
        // hasNewVersion is true only after showUpdateVersion has run, so updateDialog is not null
        // here.
        if (hasNewVersion) {
            updateDialog.show();
        } else {
            ToastUtil.toastShort(context, R.string.module_mine_has_no_update);

        }
    }

    @SuppressLint("CheckResult")
    private void initUpdateNew() {
        // The version request is sent inside the permission callback whether or not permission was
        // granted. It therefore always follows the permission answer, and it includes a device id
        // only when one could be read.
        new RxPermissions(activity)
                .request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            phoneImei = DeviceUtils.getDeviceId(AboutActivity.this);
                        }
        // getVerName may yield null here if the package lookup fails.
        netApi.postVersion(dataCache.getUser().getOpenid(), getVerName(AboutActivity.this), phoneImei, ApkUtils.getChannel(AboutActivity.this)).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<VersionResponse>() {
                    @Override
                    public void onNormal(VersionResponse versionResponse) {
                        // Compares integer version codes: a server code of 12 against an installed
                        // 11 marks an update, while equal or lower codes change nothing. If
                        // getVerCode fails it returns 0, so any positive server code counts as
                        // newer.
                        if (versionResponse.getVersion_code() > getVerCode(AboutActivity.this)) {
                            dot.setVisibility(View.VISIBLE);
                            hasNewVersion = true;
                            update_url = versionResponse.getAndroid_url();
                            showUpdateVersion(versionResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors fall through to RxSubscriber's own handling, and no update state
                        // changes.
                        super.onError(e);
                    }
                });
                    }
                });
    }


    /**
     * A second update check that builds its own Retrofit client from BaseUrl with a Gson converter
     * instead of using the injected netApi. It treats any non-empty server version name that
     * differs from the installed one as an update, so an older name such as 1.1 against 1.2 also
     * qualifies. Unlike initUpdateNew, it leaves hasNewVersion unchanged.
     */
    private void getUpdate() {
        final ApkUtils.AppInfo appInfo = ApkUtils.getAppInfo(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BaseUrl.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        MineNetApi service = retrofit.create(MineNetApi.class);
        service.update(appInfo.getPkName(), appInfo.getVersionName())
                .subscribeOn(Schedulers.io())
                .subscribe(new RxSubscriber<UpdateBean>() {

            @Override
            public void onNormal(UpdateBean bean) {

                LogUtil.d("downloadFileUri", "保存路径：" + bean.getApkURL());
                if (!TextUtils.isEmpty(bean.getPackageVersion())
                        && !appInfo.getVersionName().equals(bean.getPackageVersion())) {
                    update_url = bean.getApkURL();
                    dot.setVisibility(View.VISIBLE);
                    updateDialog = new SimpleNewDialog(context);
                    updateDialog.setTitleText("版本更新");
                    updateDialog.setSureText("立即更新");
                    updateDialog.setText(getString(R.string.module_mine_download_or_not, bean.getPackageVersion()));
                    updateDialog.setmCallback(new SimpleNewDialog.Callback() {
                        @Override
                        public void sure() {
                            new RxPermissions(activity)
                                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (granted) {
                                                mDownloadUtils.downloadAPK(update_url, "tongxin.apk");
                                                ToastUtil.toastShort(context, R.string.module_mine_downloading);
                                            }
                                        }
                                    });
                        }

                        @Override
                        public void cancel(int type) {
                            // Type 1 dismisses the dialog; type 2 and any other value leave it
                            // open.
                            switch (type) {
                                case 1:
                                    updateDialog.dismiss();
                                    break;
                                case 2:
                                    break;
                            }
                        }
                    });
                }

            }


            // Abnormal replies and errors are ignored, so no dot or dialog appears.
            @Override
            public void onAbnormal(UpdateBean bean) {

            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onResume() {
        super.onResume();
        // From Android 8 on, installing an APK from this app needs the unknown-sources permission,
        // so install26 is called only when canRequestPackageInstalls is true. onResume reruns this
        // check each time the user returns, for example from the settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (hasNewVersion) {
                if (getPackageManager().canRequestPackageInstalls()) {
                    mDownloadUtils.install26(this, update_url, "tongxin.apk");
                }
            }
        }
    }

    /**
     * Builds the dialog but does not show it; it is shown only when the check-update row is
     * clicked. Touching outside cannot cancel it, so only its buttons close it.
     */
    public void showUpdateVersion(final VersionResponse versionResponse) {
        updateDialog = new SimpleNewDialog(context);
        // The title appends the server's version string directly after the fixed title text.
        updateDialog.setTitleText("版本更新" + versionResponse.getAndroid_version());
        updateDialog.setText(versionResponse.getContent());
        updateDialog.setSureText("立即更新");
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setmCallback(new SimpleNewDialog.Callback() {
            @SuppressLint("CheckResult")
            @Override
            public void sure() {
                new RxPermissions(AboutActivity.this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The APK is downloaded under the same file name that onResume
                                    // passes to install26.
                                    mDownloadUtils.downloadAPK(versionResponse.getAndroid_url(), "tongxin.apk");
                                    ToastUtil.toastShort(context, R.string.module_mine_downloading);
                                }
                            }
                        });

            }

            @SuppressLint("WrongConstant")
            @Override
            public void cancel(int type) {
                // Every cancel type dismisses here, unlike the dialog built in getUpdate.
                updateDialog.dismiss();
            }

        });
    }

    /**
     * 获取当前客户端版本信息
     */
    public static String getVerName(Context context) {
        // Returns null if the package lookup throws, and that null is passed on to postVersion.
        String verName = null;
        try {
            String packageName = context.getPackageName();
            verName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            LogUtil.i("getVerCode", verName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    private static int getVerCode(Context context) {
        try {
            // Returns 0 when the lookup fails, which makes any positive server version code look
            // newer.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The server request uses ApkUtils.getChannel rather than this method.
     */
    public String getChannelName() {
        String channelName = null;
        try {
            PackageManager packageManager = getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        // String.valueOf on a missing key yields the text "null", not a null
                        // reference. The method returns a real null only when there is no package
                        // manager, no meta-data, or an exception.
                        channelName = String.valueOf( applicationInfo.metaData.get("BaiduMobAd_CHANNEL"));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channelName;
    }


}
