package com.midezo.deviceinfo.activity.equipment_data;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.adddevice.activity.add_device.AddDeviceMsgActivity;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.PopupWindowUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The watch's data: name, phone, head image, sex, birthday, height and weight, with the user's own
 * phone and relation (the profile screen's layout). With BIND_WATCH (from RelationshipActivity,
 * after scanning a watch nobody has bound) it adds the watch, whose name and number are then
 * confirmed in AddDeviceMsgActivity; otherwise it changes the watch of extra imei and, with
 * set_child_phone, hands the saved phone back as child_phone.
 */
public class AddWatchActivity extends BasePresenterActivity<AddWatchPersenter>
        implements AddWatchContract.IView, View.OnClickListener {
    @Inject
    DataCache cache;
    private boolean bindWatch;
    private String imei;
    private int relationId;
    private Uri uri;
    private AvatarUtil avatarUtil;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvLocalPhone;
    private TextView tvRelation;
    private EditText etSex;
    private EditText etBirthday;
    private EditText etHeight;
    private EditText etWeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindWatch = getIntent().getBooleanExtra("BIND_WATCH", false);
        imei = getIntent().getStringExtra("imei");
        relationId = getIntent().getIntExtra("relation_id", 1);
        setContentView(R.layout.activity_equipment_data);
        DaggerAddWatchComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build().inject(this);
        avatarUtil = new AvatarUtil(this);
        ivHead = findViewById(R.id.mine_msg_riv_head);
        tvName = findViewById(R.id.tv_ed_equipment_name);
        tvPhone = findViewById(R.id.tv_ed_equipment_phone);
        tvLocalPhone = findViewById(R.id.tv_ed_equipment_tel);
        tvRelation = findViewById(R.id.tv_relation);
        etSex = findViewById(R.id.tv_ed_equipment_sex);
        etBirthday = findViewById(R.id.ed_equipment_birthday);
        etHeight = findViewById(R.id.et_equipment_orientation);
        etWeight = findViewById(R.id.et_equipment_mg);
        ((TextView) findViewById(R.id.ed_equipment_imei)).setText(imei);
        // Unbinding and the QR code belong to the profile screen, not to this one.
        findViewById(R.id.ll_ed_other).setVisibility(View.GONE);
        findViewById(R.id.fb_cofirm).setVisibility(View.GONE);
        for (int id : new int[]{R.id.mine_msg_riv_head, R.id.ll_equipmet_sex, R.id.ll_equipment_name,
                R.id.ll_ed_equipment_phome, R.id.ll_ed_equipment_tel}) {
            findViewById(id).setOnClickListener(this);
        }
        setSex("girl");
        titlebarView.setRightBtnText(true, bindWatch ? R.string.device_data_add : R.string.device_data_save);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bindWatch) {
                    mPresenter.addDevicesValue();
                } else {
                    mPresenter.modifyDevicesValue();
                }
            }
        });
        if (bindWatch) {
            tvLocalPhone.setText(getIntent().getStringExtra("my_phone"));
            tvRelation.setText(getIntent().getStringExtra("name"));
        } else {
            mPresenter.getDevicesValue();
        }
    }

    @Override
    public int getTitleText() {
        return bindWatch ? R.string.title_add_equipment_data : R.string.title_equipment_data;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.mine_msg_riv_head) {
            new PopupWindowUtils(this, new PopupWindowUtils.PopupWindowOnClickListener() {
                @Override
                public void onClick(int index) {
                    if (index == 1) {
                        avatarUtil.Camera();
                    } else {
                        avatarUtil.Album();
                    }
                }
            }).showPopWin(R.layout.activity_equipment_data);
        } else if (id == R.id.ll_equipmet_sex) {
            DialogUtils.showSexDialog(this, getSexValue(), new DialogUtils.SexDialogListener() {
                @Override
                public void onSex(int index) {
                    setSex(index == 0 ? "girl" : "boy");
                }
            });
        } else {
            final TextView field = id == R.id.ll_equipment_name ? tvName
                    : id == R.id.ll_ed_equipment_phome ? tvPhone : tvLocalPhone;
            new MaterialDialog.Builder(this)
                    .input("", field.getText(), false, new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                            field.setText(input.toString().trim());
                        }
                    })
                    .inputType(id == R.id.ll_equipment_name ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_PHONE)
                    .positiveText(R.string.sure)
                    .negativeText(R.string.cancel)
                    .show();
        }
    }

    /** "girl", or else boy: kept as the field's tag, shown by name. */
    private void setSex(String sex) {
        etSex.setTag("girl".equals(sex) ? "girl" : "boy");
        etSex.setText("girl".equals(sex) ? R.string.sex_girl : R.string.sex_boy);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera or album, then the cropper, whose result is the picked head image.
        if (requestCode == AvatarUtil.PHOTO_REQUEST_CAREMA || requestCode == AvatarUtil.REQUESTCODE_PICK
                || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            uri = avatarUtil.resultWithCropper2(requestCode, resultCode, data);
            if (uri != null) {
                ivHead.setImageURI(uri);
            }
        }
    }

    @Override
    public void getDevicesData(DevicesData devicesData) {
    }

    @Override
    public void getDevicesValue(ArrayList<DevicesValue> relatedDevices, ArrayList<DevicesValue> manageDevices) {
        ArrayList<DevicesValue> devices = new ArrayList<>();
        if (relatedDevices != null) {
            devices.addAll(relatedDevices);
        }
        if (manageDevices != null) {
            devices.addAll(manageDevices);
        }
        for (DevicesValue device : devices) {
            if (device.getImei().equals(imei)) {
                tvName.setText(device.getName());
                tvPhone.setText(device.getPhone());
                setSex(device.getSex());
                etBirthday.setText(device.getBirthday());
                etHeight.setText(device.getHeight());
                etWeight.setText(device.getWeight());
                tvLocalPhone.setText(device.getMy_phone());
                tvRelation.setText(device.getRelationship());
                if (!TextUtils.isEmpty(device.getRelationship_image())) {
                    relationId = Integer.parseInt(device.getRelationship_image());
                }
                if (!TextUtils.isEmpty(device.getAvator())) {
                    Picasso.with(this).load(device.getAvator()).into(ivHead);
                }
            }
        }
    }

    @Override
    public void showWaitDialog() {
        showLoading(bindWatch ? R.string.adding : R.string.loading);
    }

    @Override
    public void addDevicesSuccess() {
        dismissLoadingDialog();
        jump2activityWithData("deviceinfo", cache.getDevice(), AddDeviceMsgActivity.class);
        finish();
    }

    @Override
    public void addDevicesFailure() {
        dismissLoadingDialog();
    }

    @Override
    public void modifyDevicesSuccess() {
        // The presenter reports this on the main thread; runOnUiThread then runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                if (getIntent().getBooleanExtra("set_child_phone", false)) {
                    setResult(RESULT_OK, new Intent().putExtra("child_phone", getDevicePhoneValue()));
                }
                finish();
            }
        });
    }

    @Override
    public String getImeiValue() {
        return imei;
    }

    @Override
    public String getNameValue() {
        return tvName.getText().toString().trim();
    }

    @Override
    public String getSexValue() {
        return (String) etSex.getTag();
    }

    @Override
    public String getBirthdayValue() {
        return etBirthday.getText().toString().trim();
    }

    @Override
    public String getHeightValue() {
        return etHeight.getText().toString().trim();
    }

    @Override
    public String getWeightValue() {
        return etWeight.getText().toString().trim();
    }

    @Override
    public String getDevicePhoneValue() {
        return tvPhone.getText().toString().trim();
    }

    @Override
    public String getLocalPhoneValue() {
        return tvLocalPhone.getText().toString().trim();
    }

    @Override
    public String getRelationshipValue() {
        return tvRelation.getText().toString();
    }

    @Override
    public int getRelationshipId() {
        return relationId;
    }

    @Override
    public String getHeadImagePath() {
        return uri == null ? "" : uri.getPath();
    }
}
