/*
 * Shows a watch user's profile, and lets the user edit it, add it as a new device, or unbind the
 * device; the mode comes from the "isadd", "imei" and "isFromQR" intent extras. In add mode,
 * default values are filled in and the right title button submits through the presenter. Otherwise
 * the presenter fetches every device, and getDevicesValue fills the fields from the entry whose
 * IMEI matches. The right button then toggles between edit and save. The presenter reads the form
 * back through the getter methods, so the fields, the tags and relation_name/relation_id are the
 * shared state between view and presenter. Presenter callbacks close the screen, open the main
 * screen, or return to edit mode. When the screen was reached from a first QR bind, every exit
 * goes to the QR scan screen.
 */
package com.midezo.deviceinfo.activity.equipment_data;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.DevicesData;
import com.midezo.deviceinfo.bean.DevicesValue;
import com.midezo.deviceinfo.customview.ItemValueView;
import com.midezo.deviceinfo.utils.AvatarUtil;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.PopupWindowUtils;
import com.midezo.deviceinfo.utils.RxPermissionUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.theartofdev.edmodo.cropper.CropImage;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * 此界面对应手表用户资料详情界面
 */
public class EquipmentDataActivity extends BasePresenterActivity<EquipmentDataPresenter> implements View.OnClickListener, EquipmentDataContract.IView, ItemValueView.OnValueClickListener {
    private static final String TAG = "EquipmentDataActivity";
    @BindView(R.id.mine_msg_riv_head)
    RoundedImageView mine_head;
    @BindView(R.id.ivv_equipmet_name)
    ItemValueView nameView;
    @BindView(R.id.tv_ed_equipment_name)
    TextView edDeviceName;
    @BindView(R.id.tv_ed_equipment_phone)
    TextView edDevicePhone;
    @BindView(R.id.tv_ed_equipment_sex)
    EditText edDeviceSex;
    @BindView(R.id.ed_equipment_imei)
    EditText edDeviceIMEI;
    @BindView(R.id.ed_equipment_birthday)
    EditText edBirthday;
    @BindView(R.id.tv_ed_equipment_tel)
    TextView edLocalTel;
    @BindView(R.id.et_equipment_mg)
    EditText edWeight;
    @BindView(R.id.et_equipment_orientation)
    EditText edHeight;
    @BindView(R.id.fb_cofirm)
    FilletButton fb_cofirm;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_qrcode)
    TextView tvQRC;
    @BindView(R.id.ll_ed_other)
    LinearLayout llOther;
    @BindView(R.id.ll_ed_relationship)
    LinearLayout llRelationship;
    @BindView(R.id.ll_ed_equipment_phome)
    LinearLayout llDevicePhone;
    @BindView(R.id.ll_ed_equipment_tel)
    LinearLayout llLocalTel;
    @BindView(R.id.ll_equipment_name)
    LinearLayout llDeviceName;
    @BindView(R.id.ll_equipment_imei)
    LinearLayout llDeviceIMEI;
    @BindView(R.id.ll_equipmet_sex)
    LinearLayout llDeviceSex;
    @BindView(R.id.ll_equipmet_time)
    LinearLayout llBirthday;
    @BindView(R.id.ll_equipmet_cm)
    LinearLayout llHeight;
    @BindView(R.id.ll_equipmet_kg)
    LinearLayout llWeight;
    @BindView(R.id.tv_relation)
    TextView edRelation;
    @BindView(R.id.rv_relation_pic)
    RoundedImageView relation_pic;
    @BindView(R.id.iv_battery)
    ImageView ivBattery;
    @BindView(R.id.tv_battery)
    TextView tv_battery;
    /**
     * One-based index into click_map for the relationship image; sent to the relationship picker
     * so it can show the current choice.
     */
    int relationship_image_id;
    /**
     * True while an existing device is being edited; the right title button toggles it,
     * modifyFailure forces it true, and the left button checks it before leaving.
     */
    boolean select_mode;
    private AvatarUtil mAvatarUtil;

    @Inject
    GreenDaoManager greenDaoManager;
    /**
     * Not injected; init() assigns it before initDevicesData reads the stored account from it.
     */
    SpHelper spHelper;
    @Inject
    DataCache cache;
    /**
     * Chosen once from the "isadd" extra; decides the title, the buttons, the defaults and whether
     * fields are editable.
     */
    boolean isAdd;
    /**
     * IMEI passed in by the caller; getDevicesValue uses it to pick the matching device, and add
     * mode shows it as the IMEI field.
     */
    String imei;

    @Inject
    Picasso mPicasso;

    /**
     * Set from the "isFromQR" extra; when true, finishSelf and onBackPressed open the QR scan
     * screen instead of just closing.
     */
    private boolean firstBind = false;   //首次没有绑定设备

    /**
     * Nine relationship head images; a relationship id n maps to click_map[n - 1], so id 3 shows
     * click_map[2] and ids run 1 to 9.
     */
    private int[] click_map = new int[]{
            R.mipmap.icon_click_father_head_portrait, R.mipmap.icon_click_mother_head_portrait,
            R.mipmap.icon_click_grandfatherr_head_portrait, R.mipmap.icon_click_grandmotherr_head_portrait,
            R.mipmap.icon_click_grandfa_head_portrait, R.mipmap.icon_click_grandmo_head_portrait,
            R.mipmap.icon_click_uncle_head_portrait, R.mipmap.icon_click_aunt_head_portrait,
            R.mipmap.icon_click_relative_head_portrait};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAdd = getIntent().getBooleanExtra("isadd", false);
        imei = getIntent().getStringExtra("imei");
        setContentView(R.layout.activity_equipment_data);
        firstBind = getIntent().getBooleanExtra("isFromQR", false);
        // Injection must finish before init(), which uses mPresenter and, through isEditView, the
        // injected cache.
        DaggerEquipmentDataComponent.builder()
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .appComponent(MyApplication.getAppComponent())
                .build().inject(this);
        initView();
        init();
    }

    @Override
    public int getTitleText() {
        return isAdd ? R.string.title_add_equipment_data : R.string.title_equipment_data;
    }

    private void init() {
        spHelper = SpHelper.init(this);
        // The right title button starts as "add" in add mode and as "compile" (edit) otherwise.
        titlebarView.setRightBtnText(true, isAdd ? R.string.device_data_add : R.string.device_data_compile);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For an existing device the button is a toggle. authText runs first, so an
                // over-length value keeps the current mode. Entering edit mode only relabels the
                // button; leaving it saves through the presenter.
                if (!isAdd) {
                    if (authText()) return;
                    select_mode = !select_mode;
                    if (select_mode) titlebarView.setRightBtnText(true, R.string.device_data_save);
                    else {
                        modifyOrAddDevicesValue(true);
                        titlebarView.setRightBtnText(true, R.string.device_data_compile);
                    }
                    edDeviceIMEI.setTextColor(Color.GRAY);
                    isEditView(select_mode);
                    ishiden(select_mode);
                } else {
                    // In add mode every press submits a new device, and the fields stay editable.
                    modifyOrAddDevicesValue(false);
                    isEditView(isAdd);
                    edDeviceIMEI.setTextColor(Color.GRAY);
                }
            }
        });
        // In add mode this hides the bottom bar and also enables editing through isEditView.
        ishiden(isAdd);
        if (!isAdd) {
            // The presenter answers through getDevicesValue, which fills the form.
            mPresenter.getDevicesValue();
        } else {
            edDeviceIMEI.setText("" + imei);
            initDevicesData();
            edDeviceIMEI.setTextColor(Color.GRAY);
        }
        tvQRC.setOnClickListener(this);
        // Installs the left title button handler that may ask to save before leaving.
        isSave();
    }


    @Override
    public void onClick(View view) {
        // Most of these listeners are registered only while isEditView allows editing; tvQRC and
        // fb_cofirm get theirs unconditionally in init and initView.
        int viewId = view.getId();
        if (viewId == R.id.mine_msg_riv_head) {
            new PopupWindowUtils(this, new PopupWindowUtils.PopupWindowOnClickListener() {
                @Override
                public void onClick(int index) {
                    // Index 1 opens the camera, 2 the album; any other index does nothing.
                    if (index == 1) {
                        getPhotoFromCamera();
                    } else if (index == 2) {
                        getPhotoFromAlbum();
                    }
                }
            }).showPopWin(R.layout.activity_equipment_data);
        } else if (viewId == R.id.ll_equipmet_sex) {
            // The tag holds "girl" or "boy" and preselects the dialog; with no tag yet, "boy" is
            // used.
            sexText = (String) edDeviceSex.getTag();
            if (TextUtils.isEmpty(sexText)) sexText = "boy";
            DialogUtils.showSexDialog(this, sexText, new DialogUtils.SexDialogListener() {
                @Override
                @SuppressLint("NewApi")
                public void onSex(int index) {
                    // Index 0 means girl and any other index boy; the shown text and the raw tag
                    // that getSexValue returns are updated together.
                    edDeviceSex.setText(index == 0 ? "女孩" : "男孩");
                    edDeviceSex.setTag(index == 0 ? "girl" : "boy");
                    Log.d(TAG, "onSex: avator:" + avator + "--uri:" + uri);
                    // The head image switches to the gender default only when no photo was picked
                    // and there is no server avatar, or when the server avatar is the fixed
                    // default image address.
                    if ((uri == null && TextUtils.isEmpty(avator)) || (avator.equals("https://api.watch.example/static/devices/default.jpg"))) {
                        mine_head.setImageResource(index == 0 ? R.mipmap.icon_girl_head_portrait : R.mipmap.icon_boy_head_portrait);
                    }
                }
            });
        } else if (viewId == R.id.ll_equipmet_time) {
            selectTime();
        } else if (viewId == R.id.ll_equipmet_cm) {
            // An empty height field keeps the last height; otherwise it must hold a plain integer, or
            // parseInt throws. The picker covers 50 to 200 cm.
            height = TextUtils.isEmpty(edHeight.getText().toString().trim()) ? height : Integer.parseInt(edHeight.getText().toString().trim());
            DialogUtils.showNumberPickDialog(EquipmentDataActivity.this, "身高(cm)", 50, 200, height, new DialogUtils.OnDatePickerSetBackListener() {
                @Override
                public void datePickerBack(int years, String text) {
                    edHeight.setText(text);
                }
            });
        } else if (viewId == R.id.ll_equipmet_kg) {
            // An empty weight field keeps the last weight; otherwise it must hold a plain integer.
            // The picker covers 10 to 100 kg.
            Weight = TextUtils.isEmpty(edWeight.getText().toString().trim()) ? Weight : Integer.parseInt(edWeight.getText().toString().trim());
            DialogUtils.showNumberPickDialog(EquipmentDataActivity.this, "体重(kg)", 10, 100, Weight, new DialogUtils.OnDatePickerSetBackListener() {
                @Override
                public void datePickerBack(int years, String text) {
                    edWeight.setText(text);
                }
            });
        } else if (viewId == R.id.rv_relation_pic || viewId == R.id.ll_ed_relationship) {
            // Passes the current phone, relationship name and image id; the choice returns under
            // request code 123 in onActivityResult.
            Intent intent = new Intent(this, RelationshipActivity.class);
            intent.putExtra("phone", edLocalTel.getText().toString().trim());
            intent.putExtra("relation_name", edRelation.getText().toString().trim());
            intent.putExtra("relationship_image_id", relationship_image_id);
            startActivityForResult(intent, 123);
        } else if (viewId == R.id.tv_qrcode) {
            jump2activity(ShowCodeActivity.class);
        } else if (viewId == R.id.fb_cofirm) {
            // The bottom button unbinds the device after a confirmation dialog.
            showDeleteWarningDialog();
        } else if (viewId == R.id.ll_equipment_name) {
            // The last argument tells showInputDialog which field to write: 1 name, 2 IMEI (input
            // ignored), 3 device phone, 4 local phone.
            showInputDialog("名称", R.string.title_relationship1, 1);
        } else if (viewId == R.id.ll_equipment_imei) {
            showInputDialog("IMEI号", R.string.title_relationship2, 2);
        } else if (viewId == R.id.ll_ed_equipment_phome) {
            showInputDialog("设备电话号码", R.string.title_relationship3, 3);
        } else if (viewId == R.id.ll_ed_equipment_tel) {
            showInputDialog("本机电话号码", R.string.title_relationship4, 4);
        }
    }


    /**
     * Last known integer height and weight, used as the number pickers' starting value; they are 0
     * until the form or the server data sets them.
     */
    int Weight, height;

    public void selectTime() {
        // The picked date text goes straight into the birthday field, which getBirthdayValue
        // returns.
        DialogUtils.showDatePickDialog(this, 0, new DialogUtils.OnDatePickerSetBackListener() {
            @Override
            public void datePickerBack(int years, String text) {
                edBirthday.setText(text);
            }
        });
    }

    //修改或添加手表用户数据
    private void modifyOrAddDevicesValue(boolean isModify) {
        // A non-empty relationship field replaces relation_name; an empty one keeps the earlier
        // value, which starts as "爸爸".
        String trim = edRelation.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            relation_name = trim;
        }
        // The presenter pulls every value through this activity's getters, so the fields must
        // already hold the final input.
        if (isModify) {
            mPresenter.modifyDevicesValue();
        } else {
            mPresenter.addDevicesValue();
        }
    }

    /**
     * Cropped photo chosen in this session; null until one is picked, and getHeadImagePath returns
     * its path or "".
     */
    Uri uri;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera, album and crop results all go through resultWithCropper2; the head view updates
        // only when it returns a non-null uri.
        if (requestCode == AvatarUtil.PHOTO_REQUEST_CAREMA || requestCode == AvatarUtil.REQUESTCODE_PICK
                || requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            uri = mAvatarUtil.resultWithCropper2(requestCode, resultCode, data);
            if (uri != null) {
                mine_head.setImageURI(uri);
            }
        }

        // The relationship result is used whenever data is present, whatever the resultCode; a
        // missing relation_id falls back to 1.
        if (data != null) {
            if (requestCode == 123) {
                int intExtra = data.getIntExtra("img_id", 0);
                String name = data.getStringExtra("name");
                String phone = data.getStringExtra("phone");
                relation_id = data.getIntExtra("relation_id", 1);
                relation_pic.setImageResource(intExtra);
                edRelation.setText(name);
                edLocalTel.setText(phone);
                relation_name = name;
                // Keeping the image id equal to relation_id lets the next picker launch show this
                // selection.
                relationship_image_id = relation_id;
            }
        }
        Log.d(TAG, "onActivityResult: uri:" + uri);
    }


    private void getPhotoFromCamera() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only when both permissions are
        // granted.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (!granted) {
                    // A denial shows an explanation with the app name formatted into it; the
                    // camera is not opened.
                    RxPermissionUtils.showInfoDialog(EquipmentDataActivity.this, String.format(getString(R.string.permission_msg_camera), getResources().getString(R.string.app_name)), null);
                } else if (granted) {
                    mAvatarUtil.Camera();
                }
            }
        });
    }

    private void getPhotoFromAlbum() {
        mAvatarUtil.Album();
    }

    @Override
    public void getDevicesValue(ArrayList<DevicesValue> listDevicesValue, ArrayList<DevicesValue> otherValue) {
        //获取相对应的手表
        if (listDevicesValue == null) return;
        // Only the entry whose IMEI equals the passed-in one fills the form; if none matches, the
        // form is left unchanged.
        for (int j = 0; j < listDevicesValue.size(); j++) {
            if (listDevicesValue.get(j).getImei().equals(imei)) {
                DevicesValue devicesValue = listDevicesValue.get(j);
                nameView.setValueText(devicesValue.getName());
                edDeviceName.setText(devicesValue.getName());
                edBirthday.setText(devicesValue.getBirthday());
                edDeviceIMEI.setText(devicesValue.getImei());
                edLocalTel.setText(devicesValue.getMy_phone());
                edDevicePhone.setText(devicesValue.getPhone());
                String weight = devicesValue.getWeight();
                String height = devicesValue.getHeight();
                edWeight.setText(weight);
                edHeight.setText(height);
                // Parsed values become the number pickers' starting values; an empty string keeps
                // the previous one.
                if (!TextUtils.isEmpty(weight)) Weight = Integer.parseInt(weight);
                if (!TextUtils.isEmpty(height)) this.height = Integer.parseInt(height);
                relation_name = devicesValue.getRelationship();
                edRelation.setText(devicesValue.getRelationship());
                String image_id = devicesValue.getRelationship_image();
                // An empty relationship image shows the last entry, click_map[8], and records 9 as
                // the id.
                if (TextUtils.isEmpty(image_id)) {
                    relation_pic.setImageResource(click_map[8]);
                    relationship_image_id = 9;
                } else {
                    // The stored id is a one-based string, so "3" sets relationship_image_id and
                    // relation_id to 3 and shows click_map[2].
                    relationship_image_id = relation_id = Integer.parseInt(image_id);
                    relation_pic.setImageResource(click_map[Integer.parseInt(image_id) - 1]);
                }
                String avator = devicesValue.getAvator();
                // A null avatar is stored as "" so that the sex dialog's equals call has a
                // non-null receiver.
                this.avator = avator == null ? "" : avator;

                // Any sex other than "girl" shows as boy; the raw value goes into the tag for
                // getSexValue.
                String sex = devicesValue.getSex();
                sexText = sex;
                edDeviceSex.setText(sex.equals("girl") ? "女孩" : "男孩");
                edDeviceSex.setTag(sex);
                // The gender default serves as both placeholder and error image; fit() scales the
                // loaded avatar to the view's size.
                Picasso.with(this).load(devicesValue.getAvator())
                        .error(sex.equals("girl") ? R.mipmap.icon_girl_head_portrait
                                : R.mipmap.icon_boy_head_portrait)
                        .placeholder(sex.equals("girl") ? R.mipmap.icon_girl_head_portrait
                                : R.mipmap.icon_boy_head_portrait).noFade().fit()
                        .into(mine_head);


                // Empty battery fields count as 0; level is a percentage, while curtLevel and
                // max_level describe a step scale.
                int level = TextUtils.isEmpty(devicesValue.getBattery()) ? 0 : Integer.parseInt(devicesValue.getBattery());
                int curtLevel = TextUtils.isEmpty(devicesValue.getCurr_level()) ? 0 : Integer.parseInt(devicesValue.getCurr_level());
                int max_level = TextUtils.isEmpty(devicesValue.getMax_level()) ? 0 : Integer.parseInt(devicesValue.getMax_level());
                tv_battery.setText(level + "%");

                // Two icon sets: five steps (indices 0 to 4) for a max_level of 4, and four steps
                // (indices 0 to 3) for a max_level of 3; curtLevel indexes them directly.
                int[] electrics = new int[]{R.drawable.module_location_electric_0,R.drawable.module_location_electric_1,
                        R.drawable.module_location_electric_2,R.drawable.module_location_electric_3,R.drawable.module_location_electric_4};
                int[] electrics_news = new int[]{R.drawable.module_location_new_electric_0,R.drawable.module_location_new_electric_1,
                        R.drawable.module_location_new_electric_2,R.drawable.module_location_new_electric_3};
                // With no step scale, the percentage picks the icon: above 75 gives step 4, above
                // 50 step 3, above 25 step 2, above 0 step 1, otherwise 0. A level of 60 shows
                // electrics[3].
                if (max_level == 0){
                    if (level > 75)ivBattery.setImageResource(electrics[4]);
                    else if (level > 50)ivBattery.setImageResource(electrics[3]);
                    else if (level > 25)ivBattery.setImageResource(electrics[2]);
                    else if (level > 0)ivBattery.setImageResource(electrics[1]);
                    else ivBattery.setImageResource(electrics[0]);
                }

                // A max_level other than 0, 3 or 4 leaves the battery icon as it was.
                if (max_level == 4)ivBattery.setImageResource(electrics[curtLevel]);
                else if (max_level == 3)ivBattery.setImageResource(electrics_news[curtLevel]);
            }
        }
    }

    /**
     * Returns true, after showing a toast, on the first broken rule: a name longer than 8
     * characters, then a device or local phone longer than 15. A 9-character name fails the first
     * check.
     */
    private boolean authText() {
        String name = getNameValue();
        String phone = getDevicePhoneValue();
        String my_phone = getLocalPhoneValue();
        if (name.length() > 8) {
            ToastUtil.showShortToast("名称为8位字符内");
            return true;
        } else if (phone.length() > 15) {
            ToastUtil.showShortToast("设备电话号码为15位数字内");
            return true;
        } else if (my_phone.length() > 15) {
            ToastUtil.showShortToast("本机电话号码为15位数字内");
            return true;
        }
        return false;
    }

    @Override
    public void getDevicesData(DevicesData devicesData) {

    }


    private void initView() {
        // The AvatarUtil must exist before any camera, album or result call uses mAvatarUtil.
        edDeviceName.setGravity(Gravity.RIGHT);
        //初始化图片变化组件
        mAvatarUtil = new AvatarUtil(EquipmentDataActivity.this);
        //监听点击事件
        fb_cofirm.setOnClickListener(this);
    }
    //初始化手表默认数据
    private void initDevicesData() {
        // Add-mode defaults: name "宝贝", girl, today's date as yyyy-MM-dd, height 100, weight 20,
        // and the local phone taken from the stored "account" string ("" if absent).
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        //设置默认名字
        edDeviceName.setText("宝贝");
        edDeviceSex.setTag("girl");
        edDeviceSex.setText("女孩");
        //设置默认生日
        edBirthday.setText(time);
        edHeight.setText("100");
        edWeight.setText("20");
        //获取并默认设置本机电话号码
        edLocalTel.setText(spHelper.getString("account", ""));

    }


    @Override
    public void addDevicesSuccess() {
        // Opens the main screen by class name inside this app's own package, then closes this one.
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.lorvirio.watch.activities.main.MainActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
    }

    @Override
    public void addDevicesFailure() {
        finish();
    }

    @Override
    public void addDevicesErorr() {
        finish();
    }


    @Override
    public void modifyDevicesSuccess() {
        finish();
    }

    @Override
    public void modifyFailure() {
        select_mode = true;
        titlebarView.setRightBtnText(true, R.string.device_data_save);
        edDeviceIMEI.setTextColor(Color.GRAY);
        isEditView(select_mode);
        ishiden(select_mode);
    }


    @Override
    public String getImeiValue() {
        return edDeviceIMEI.getText().toString().trim();
    }

    @Override
    public String getNameValue() {
        return edDeviceName.getText().toString().trim();
    }

    String sexText = "";

    @Override
    public String getSexValue() {
        return (String) edDeviceSex.getTag();
    }

    @Override
    public String getBirthdayValue() {
        return edBirthday.getText().toString().trim();
    }

    @Override
    public String getHeightValue() {
        return edHeight.getText().toString().trim();
    }

    @Override
    public String getWeightValue() {
        return edWeight.getText().toString().trim();
    }

    @Override
    public String getDevicePhoneValue() {
        return edDevicePhone.getText().toString().trim();
    }

    @Override
    public String getLocalPhoneValue() {
        return edLocalTel.getText().toString().trim();
    }

    /**
     * Defaults used when no relationship is loaded or picked; id 1 matches click_map[0].
     */
    String relation_name = "爸爸";
    int relation_id = 1;


    @Override
    public String getRelationshipValue() {
        return relation_name;
    }

    @Override
    public int getRelationshipId() {
        return relation_id;
    }

    /**
     * Server avatar address, or "" when there is none; read only by the sex dialog to decide
     * whether to swap in a gender head.
     */
    String avator = "";

    @Override
    public String getHeadImagePath() {
        return uri == null ? "" : uri.getPath();
    }
    public void isSave() {
        // Leaving during an unsaved edit asks first. The first callback saves through the
        // presenter, and the screen closes on modifyDevicesSuccess; the second callback leaves
        // without saving.
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(@NonNull View v) {
                if (!isAdd && select_mode) {
                    DialogUtils.showNormalDialog(EquipmentDataActivity.this,
                            R.string.notify_title,
                            R.string.user_msg_is_save_change,
                            new MaterialDialog.SingleButtonCallback() {

                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    mPresenter.modifyDevicesValue();
                                }
                            }, new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    finishSelf();
                                }
                            });
                } else {
                    finishSelf();
                }
            }
        });
    }

    /**
     * 显示删除警告窗
     */
    public void showDeleteWarningDialog() {
        // The cached device's identity decides the warning text; a null identity is treated as "".
        // An "admin" is warned that unbinding also unbinds every other user of the watch.
        String identity = cache.getDevice().getIdentity();
        identity = identity == null ? "" : identity;
        DialogUtils.showNormalDialog(this, R.string.device_msg_delete_device,
                identity.equals("admin") ? "您是手表的管理员，如果您进行解绑，其他绑定该手表的用户，将自动解绑，确认解除绑定吗？" : getResources().getString(R.string.device_smg_final_device),
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The loading dialog appears after the delete request is sent; there is no
                        // callback for the other button.
                        mPresenter.deleteDevice();
                        showLoading(R.string.device_msg_delete_device_ing);
                    }
                }, null);
    }


    @Override
    public void finishSelf() {
        if (firstBind) jump2QR();
        else super.finishSelf();

    }

    private void jump2QR() {
        //跳转到扫码界面
        Intent intent = new Intent();
        //获取应用信息
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.midezo.adddevice.activity.qr_code.QrCodeActivity");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
        finish();
    }


    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }


    private MaterialDialog.Builder initInputDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        return builder;
    }

    private void showInputDialog(String title, int hint_res, int type) {
        // The input starts empty, and passing false for allowEmptyInput keeps confirm disabled
        // while it is empty. Type 1 gets a text keyboard with capitals; every other type gets the
        // phone keypad.
        initInputDialog().title(title)
                .input(UIUtils.getString(this, hint_res), "",
                        false, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                                /**
                                 * 输入名称
                                 */
                                if (type == 1) {
                                    edDeviceName.setText(input.toString().trim());
                                    nameView.setValueText(input.toString().trim());
                                }
                                /**
                                 * IMEI号的输入不做处理
                                 */
                                else if (type == 2) {
                                } else if (type == 3) {
                                    edDevicePhone.setText(input.toString().trim());
                                } else if (type == 4) {
                                    edLocalTel.setText(input.toString().trim());
                                }
                            }
                        })
                .inputType(type == 1 ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        : InputType.TYPE_CLASS_PHONE)
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    @Override
    public void OnValueClick(ItemValueView itemValueView) {
        if (itemValueView.getId() == R.id.ivv_equipmet_name)
            showInputDialog("名称", R.string.title_relationship1, 1);

    }

    /**
     * The listener asks the parent not to intercept touches and returns false, so the view still
     * handles the event itself.
     */
    private void changeViewIsCanClicked(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }


    /**
     * 是否可编辑
     */
    private void isEditView(boolean b) {
        // Only an "admin", an empty identity, or add mode can change the profile fields; other
        // users keep them gray and unclickable. The relationship picture, local phone and
        // relationship rows follow b for every identity.
        String identity = cache.getDevice().getIdentity();
        identity = identity == null ? "" : identity;
        edDeviceName.setTextColor(Color.BLACK);
        edDeviceSex.setTextColor(Color.BLACK);
        edBirthday.setTextColor(Color.BLACK);
        edHeight.setTextColor(Color.BLACK);
        edWeight.setTextColor(Color.BLACK);
        edDevicePhone.setTextColor(Color.BLACK);
        if (identity.equals("admin") || TextUtils.isEmpty(identity) || isAdd) {
            llDeviceSex.setOnClickListener(b ? this : null);
            llHeight.setOnClickListener(b ? this : null);
            llWeight.setOnClickListener(b ? this : null);
            llBirthday.setOnClickListener(b ? this : null);
            mine_head.setOnClickListener(b ? this : null);
            llDeviceName.setOnClickListener(b ? this : null);
            llDevicePhone.setOnClickListener(b ? this : null);
            nameView.setOnValueClickListener(b ? this : null);
        } else {
            llDeviceSex.setOnClickListener(null);
            llHeight.setOnClickListener(null);
            llWeight.setOnClickListener(null);
            llBirthday.setOnClickListener(null);
            mine_head.setOnClickListener(null);
            llDeviceName.setOnClickListener(null);
            llDevicePhone.setOnClickListener(null);
            nameView.setOnValueClickListener(null);
            edDeviceName.setTextColor(Color.GRAY);
            edDeviceSex.setTextColor(Color.GRAY);
            edBirthday.setTextColor(Color.GRAY);
            edHeight.setTextColor(Color.GRAY);
            edWeight.setTextColor(Color.GRAY);
            edDevicePhone.setTextColor(Color.GRAY);
            edDeviceIMEI.setTextColor(Color.GRAY);
        }
        relation_pic.setOnClickListener(b ? this : null);
        llLocalTel.setOnClickListener(b ? this : null);
        llRelationship.setOnClickListener(b ? this : null);
        // The touch listener is installed on llParent each time editing turns on; turning editing
        // off leaves it in place.
        if (b) changeViewIsCanClicked(llParent);
    }

    /**
     * 首个添加手表用户隐藏底栏
     */
    private void ishiden(boolean b) {
        // The extra section and the unbind button are hidden whenever b is true, that is, while
        // adding or editing.
        llOther.setVisibility(b ? View.GONE : View.VISIBLE);
        fb_cofirm.setVisibility(b ? View.GONE : View.VISIBLE);
        // In add mode the fields stay editable even when b is false.
        if (isAdd) isEditView(isAdd);
    }

    @Override
    public void onBackPressed() {
        // After a first QR bind, back leads to the QR scan screen; otherwise the base finishSelf
        // runs, followed by finish().
        if (firstBind) jump2QR();
        else {
            super.finishSelf();
            finish();
        }
    }
}
