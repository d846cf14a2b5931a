/*
 * Shows one device's name, phone number and avatar and lets the user edit them, while the injected
 * presenter loads, checks and saves the data. onCreate injects the presenter, sets up the three
 * KeyValueView rows, then asks the presenter to fill in the name and phone. Tapping a row either
 * focuses its edit field or opens a camera/album chooser. A picked image comes back through
 * onActivityResult and goes to the presenter's setHead. The title bar's right button saves. Back
 * leaves only when the presenter reports no pending change; otherwise the presenter asks this view
 * for a save dialog.
 */
package com.midezo.deviceinfo.activity.device_data;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.View;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class DeviceDataActivity extends BasePresenterActivity<DeviceDataPresenter> implements DeviceDataContract.IView, KeyValueView.OnValueClickListener, TitlebarView.BtnClickListener {

    @BindView(R.id.device_data_kvv_alert_head)
    KeyValueView kvvAlertHead;

    @BindView(R.id.device_data_kvv_alert_name)
    KeyValueView kvvAlterName;

    @BindView(R.id.device_data_kvv_alert_phone_number)
    KeyValueView kvvAlterPhoneNumber;
    private AvatarUtil mAvatarUtil;

    String head_uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_data);
        // Injection comes before mPresenter.setData at the end of onCreate, which needs the
        // injected presenter.
        DaggerDeviceDataComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        initView();
        // AvatarUtil is created before any row click can reach getPhotoFromCamera or
        // getPhotoFromAlbum, which both call it.
        mAvatarUtil = new AvatarUtil(this);
        // Fills the name and phone rows from the stored device record.
        mPresenter.setData();
        LogUtil.i("DeviceDataActivity", "onCreate");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("DeviceDataActivity", "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("DeviceDataActivity", "onDestroy");
    }

    private void initView() {
        // The right title-bar button becomes the save button, handled by rightClick.
        titlebarView.setRightBtnText(true, R.string.device_data_save);
        titlebarView.setTitleBarClickListener(this);
        kvvAlertHead.setOnValueClickListener(this);
        kvvAlterName.setOnValueClickListener(this);
        kvvAlterPhoneNumber.setOnValueClickListener(this);

        kvvAlterPhoneNumber.setHint(getString(R.string.never_set));

        // The name and phone rows show their edit field and hide the text label, so values are
        // typed in place; the avatar row keeps its normal display.
        kvvAlterName.setEtValueVisible(View.VISIBLE);
        kvvAlterName.setTvValueVisible(View.INVISIBLE);
        kvvAlterName.setHint(getString(R.string.device_data_name_hint));

        kvvAlterPhoneNumber.setEtValueVisible(View.VISIBLE);
        kvvAlterPhoneNumber.setTvValueVisible(View.INVISIBLE);
        // The phone row takes numeric input and passes 11 to UIUtils.etInputLimited. This pairs
        // with the presenter, which rejects phone values shorter than 11 characters after
        // trimming.
        kvvAlterPhoneNumber.getEtView().setInputType(InputType.TYPE_CLASS_NUMBER);

        UIUtils.etInputLimited(kvvAlterPhoneNumber.getEtView(), 11, null);
    }

    @Override
    public int getTitleText() {
        return R.string.title_device_data;
    }

    @Override
    public void leftClick() {

    }

    /**
     * Dispatches by view id. The name and phone rows focus their edit field and open the soft
     * keyboard. The avatar row opens a chooser built from R.array.photo_choose.
     */
    @Override
    public void onValueClick(KeyValueView keyValueView) {
        if (keyValueView.getId() == R.id.device_data_kvv_alert_name) {
            kvvAlterName.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) keyValueView.getContext());
        } else if (keyValueView.getId() == R.id.device_data_kvv_alert_head) {
            new MaterialDialog.Builder(this)
                    .items(R.array.photo_choose)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            // Index 0 opens the camera and index 1 opens the album, following the
                            // order of the items in R.array.photo_choose; any other index does
                            // nothing.
                            switch (which) {
                                case 0:
                                    getPhotoFromCamera();
                                    break;
                                case 1:
                                    getPhotoFromAlbum();
                                    break;

                            }
                        }
                    }).show();
        } else if (keyValueView.getId() == R.id.device_data_kvv_alert_phone_number) {
            kvvAlterPhoneNumber.setEtValueFocus(true);
            UIUtils.showSoftKeyBoard((Activity) keyValueView.getContext());
        }
    }

    private void getPhotoFromCamera() {
        // Camera and storage-write permissions are requested together. RxPermissions emits one
        // combined result, true only when both are granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (!granted) {
                            // When a permission is refused, an info dialog shows the camera
                            // permission message with the app name formatted in, and the camera is
                            // not opened.
                            RxPermissionUtils.showInfoDialog(DeviceDataActivity.this,
                                    String.format(getString(R.string.permission_msg_camera), getResources().getString(R.string.app_name)), null);
                        } else if (granted) {
                            mAvatarUtil.Camera();
                        }
                    }
                });
    }

    /**
     * The album path asks for no runtime permission before handing off to AvatarUtil.
     */
    private void getPhotoFromAlbum() {
        mAvatarUtil.Album();
    }

    @Override
    public void setHead(Bitmap head) {
        kvvAlertHead.setValueRightDrawable(head);
    }

    @Override
    public void setPhoneNumber(String number) {

        kvvAlterPhoneNumber.setValue(number);
    }

    @Override
    public Bitmap getAvator() {
        return null;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getName() {
        return kvvAlterName.getValue();
    }

    @Override
    public void setName(String name) {
        kvvAlterName.setValue(name);
    }

    @Override
    public String getPhone() {
        return kvvAlterPhoneNumber.getValue();
    }

    /**
     * The "imei" extra picks which device to edit. When it is null, the presenter falls back to
     * the cached current device.
     */
    @Override
    public String getExtraData() {
        return getIntent().getStringExtra("imei");
    }


    /**
     * The dialog has two callbacks. The first saves through the presenter, which finishes the
     * screen on success; the second closes the screen without saving.
     */
    @Override
    public void showIsSaveDialog() {
        DialogUtils.showNormalDialog(this, R.string.notify_title, R.string.device_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                mPresenter.save();
            }
        }, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                finishSelf();
            }
        });
    }

    /**
     * Hides the keyboard, then hands validation and upload to the presenter.
     */
    @Override
    public void rightClick() {
        UIUtils.hideSoftKeyBoard(this);
        mPresenter.save();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Uri means no usable cropped image came back, so the head and the presenter's
        // pending avatar stay as they were.
        Uri _selectImage = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
        if (_selectImage != null) {
            head_uri = String.valueOf(_selectImage);
            mPresenter.setHead(_selectImage);
        }
    }

    /**
     * super.onBackPressed runs only when the presenter returns true, meaning nothing is pending;
     * otherwise the save dialog decides what happens.
     */
    @Override
    public void onBackPressed() {
        UIUtils.hideSoftKeyBoard(this);
        if (mPresenter.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
