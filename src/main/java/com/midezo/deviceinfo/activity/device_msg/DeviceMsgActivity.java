package com.midezo.deviceinfo.activity.device_msg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.squareup.picasso.Picasso;

/**
 * One watch's details and settings. Opened with the watch's "imei" (the devices list), or without
 * it for the selected watch (DebugActivity); a named watch that is stored becomes the selected one,
 * because the presenter works on the selected watch.
 */
public class DeviceMsgActivity extends BasePresenterActivity<DeviceMsgPresenter> implements DeviceMsgContract.IView,
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private ImageView ivAvatar;
    private TextView tvName;
    private TextView tvNumber;
    private TextView tvVoltage;
    private Switch swReject;
    private TextView tvVolume;
    private TextView tvLocationMode;
    private TextView tvCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_msg);
        DaggerDeviceMsgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        String imei = getIntent().getStringExtra("imei");
        DeviceInfo device = imei == null ? null
                : MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(imei);
        if (device != null) {
            MyApplication.getAppComponent().getDataCache().setDevice(device);
        }
        ivAvatar = findViewById(R.id.device_msg_iv_avatar);
        tvName = findViewById(R.id.device_msg_tv_name);
        tvNumber = findViewById(R.id.device_msg_tv_number);
        tvVoltage = findViewById(R.id.device_msg_tv_voltage);
        swReject = findViewById(R.id.device_msg_sw_reject);
        tvVolume = findViewById(R.id.device_msg_tv_volume);
        tvLocationMode = findViewById(R.id.device_msg_tv_location_mode);
        tvCode = findViewById(R.id.device_msg_tv_code);
        swReject.setOnCheckedChangeListener(this);
        for (int id : new int[]{R.id.device_msg_tv_volume, R.id.device_msg_tv_location_mode, R.id.device_msg_tv_code,
                R.id.device_msg_tv_monitor, R.id.device_msg_btn_reset, R.id.device_msg_btn_shutdown, R.id.device_msg_btn_unbind}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public int getTitleText() {
        return R.string.device_msg_title;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        JuHuoDeviceInfo info = mPresenter.getJuHuoDeviceInfo();
        if (id == R.id.device_msg_tv_volume && info != null) {
            new MaterialDialog.Builder(this).title(R.string.device_msg_voice_setting).items(R.array.volume_grade)
                    .itemsCallbackSingleChoice(info.getOpSettingVolume() - 1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            mPresenter.setVolumeSetting(Integer.valueOf(text.toString()));
                            dialog.dismiss();
                            return false;
                        }
                    }).show();
        } else if (id == R.id.device_msg_tv_location_mode && info != null) {
            new MaterialDialog.Builder(this).title(R.string.device_msg_location_mode).items(R.array.location_mode)
                    .itemsCallbackSingleChoice(info.getOpLocationMode(), new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            mPresenter.setLocationMode(which);
                            dialog.dismiss();
                            return false;
                        }
                    }).show();
        } else if (id == R.id.device_msg_tv_code) {
            jump2activity(ShowCodeActivity.class);
        } else if (id == R.id.device_msg_tv_monitor) {
            mPresenter.monitorDevice(null);
        } else if (id == R.id.device_msg_btn_reset) {
            confirm(R.string.device_msg_is_remote_reset, new Runnable() {
                @Override
                public void run() {
                    mPresenter.resetWatch();
                }
            });
        } else if (id == R.id.device_msg_btn_shutdown) {
            confirm(R.string.device_msg_is_remote_shutdown_device, new Runnable() {
                @Override
                public void run() {
                    mPresenter.shutDownRemoteDevice();
                }
            });
        } else if (id == R.id.device_msg_btn_unbind) {
            mPresenter.unbindDevice();
        }
    }

    private void confirm(int msg, final Runnable action) {
        DialogUtils.showNormalDialog(this, R.string.notify_title, msg, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                action.run();
            }
        }, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mPresenter.setRejectStrangerCall(isChecked ? 1 : 0);
    }

    @Override
    public void setDeviceNumber(String number) {
        tvNumber.setText(number);
    }

    @Override
    public void setName(String name) {
        tvName.setText(name);
    }

    @Override
    public void setAvator(String url) {
        Picasso.with(this).load(TextUtils.isEmpty(url) ? null : url).placeholder(R.drawable.ic_watch_head_default)
                .error(R.drawable.ic_watch_head_default).into(ivAvatar);
    }

    @Override
    public void setVoltage(String voltage) {
        tvVoltage.setText(getString(R.string.device_msg_battery, voltage));
    }

    @Override
    public void setRejectStrangerCall(int option) {
        swReject.setOnCheckedChangeListener(null);
        swReject.setChecked(option == 1);
        swReject.setOnCheckedChangeListener(this);
    }

    @Override
    public void setVolume(int volume) {
        tvVolume.setText(getString(R.string.device_msg_volume_value, volume));
    }

    @Override
    public void setLocationMode(int mode) {
        String[] modes = getResources().getStringArray(R.array.location_mode);
        tvLocationMode.setText(getString(R.string.device_msg_location_value, modes[Math.max(0, Math.min(mode, modes.length - 1))]));
    }

    @Override
    public void setBtnVisible(int visibility) {
        findViewById(R.id.device_msg_btn_reset).setVisibility(visibility);
        findViewById(R.id.device_msg_btn_shutdown).setVisibility(visibility);
    }

    @Override
    public void setKvvCodeVisible(int visibility) {
        tvCode.setVisibility(visibility);
    }

    @Override
    public void showDeleteWarningDialog() {
        confirm(R.string.device_msg_unbind_warning, new Runnable() {
            @Override
            public void run() {
                showLoading(R.string.device_msg_delete_device_ing);
                mPresenter.deleteDevice();
            }
        });
    }

    @Override
    public void showDissolveDialog() {
        confirm(R.string.device_msg_dissolve_warning, new Runnable() {
            @Override
            public void run() {
                mPresenter.dissolveGroup();
            }
        });
    }

    @Override
    public void Go2First() {
        Intent intent = new Intent();
        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showShuttingDownDialog() {
        showLoading(R.string.setting);
    }
}
