/*
 * Screen that collects the user's name and a phone number entered twice, after a device has been
 * chosen. The finish button hands control to the presenter, which reads the fields through the
 * getters and the device record through getExtraData. When the presenter's requests succeed, it
 * calls back jump2Main, which opens the main screen as a fresh task.
 */
package com.midezo.adddevice.activity.add_user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;

public class AddUserMsgActivity extends BasePresenterActivity<AddUserMsgPresenter> implements AddUserMsgContract.IView {
    @BindView(R.id.add_user_msg_et_name)
    EditText etName;
    @BindView(R.id.add_user_msg_et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.add_user_msg_et_confirm_phone_number)
    EditText etConfirmNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_user_msg);
        // The builder calls can come in any order; the component is built and this activity
        // injected at the end of onCreate.
        DaggerAddUserMsgComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build()
                .inject(this);
    }

    @Override
    public int getTitleText() {
        return R.string.title_add_device;
    }

    @OnClick(R.id.add_user_msg_btn_finish)
    public void complete() {
        mPresenter.jump2Main();
    }

    @Override
    public String getName() {
        return etName.getText().toString();
    }

    @Override
    public String getPhone() {
        return etPhoneNumber.getText().toString();
    }

    @Override
    public String getConfirmPhone() {
        return etConfirmNumber.getText().toString();
    }

    @Override
    public void jump2Main() {
        Intent intent = new Intent();
        intent.setAction("com.midezo.action.MAIN");
        // NEW_TASK together with CLEAR_TASK discards the existing back stack, so pressing back on
        // the main screen does not return to these entry screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    @Override
    public DeviceInfo getExtraData() {
        // Null if the launching intent has no "deviceinfo" extra.
        return getIntent().getParcelableExtra("deviceinfo");
    }


}
