/*
 * Screen where the name and phone number of a device being added are edited before it is bound.
 * Dagger injection in onCreate supplies the presenter. The presenter reads the DeviceInfo from
 * this screen's "deviceinfo" intent extra, fills the three text fields through the setters, and
 * reads them back through the getters when the next button is clicked. It then either hands off to
 * the user details screen or calls jump2Main, which starts whatever activity answers the
 * "com.midezo.action.MAIN" action.
 */
package com.midezo.adddevice.activity.add_device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;

public class AddDeviceMsgActivity extends BasePresenterActivity<AddDeviceMsgPresenter> implements AddDeviceMsgContract.IView {


    @BindView(R.id.add_device_msg_et_name)
    EditText etName;
    @BindView(R.id.add_device_msg_et_device_number)
    EditText etNumber;
    @BindView(R.id.add_device_msg_et_device_number_confirm)
    EditText etConfirmNumber;
    @BindView(R.id.add_device_msg_btn_next)
    Button btnNext;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_msg);
        // Builds the per-screen component on top of the application-wide component and injects
        // this activity; injection happens at the end of onCreate, so the presenter is only
        // available after this call.
        DaggerAddDeviceMsgComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_add_device;
    }

    @OnClick(R.id.add_device_msg_btn_next)
    public void next() {
        mPresenter.next();
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getPhone() {
        return etNumber.getText().toString();
    }

    @Override
    public String getConfirmPhone() {
        return etConfirmNumber.getText().toString();
    }

    @Override
    public void setBtnNextText(int resID) {
        btnNext.setText(resID);
    }

    @Override
    public void jump2Main() {
        Intent intent = new Intent();
        // Implicit intent: no component is named, so the target is resolved from this action and
        // the default category added below. Unlike the user details screen, no task flags are set,
        // so this screen stays on the back stack.
        intent.setAction("com.midezo.action.MAIN");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    public DeviceInfo getExtraData() {
        // Returns null when the launching intent carried no "deviceinfo" extra.
        return getIntent().getParcelableExtra("deviceinfo");
    }

    @Override
    public void setName(String name) {
        etName.setText(name);
    }

    @Override
    public void setPhone(String phone) {
        etNumber.setText(phone);
    }

    @Override
    public void setConfirmPhone(String phone) { etConfirmNumber.setText(phone); }
}
