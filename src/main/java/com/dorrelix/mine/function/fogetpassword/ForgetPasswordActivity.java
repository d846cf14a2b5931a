/*
 * Two-step screen for resetting or changing a password. In step one the user enters a phone
 * number, with the country code taken from saved preferences or the address picker; Next checks
 * the number with the server and, on code 0, swaps the phone panel for the second panel. In step
 * two the user enters an account (typed or filled by scanning), a new password and a confirmation;
 * Sure sends these together with the phone and country code. Text watchers re-run initFB on each
 * edit so each button is enabled only when its fields are filled. Back and the title bar's left
 * button return from the second panel before closing.
 */
package com.dorrelix.mine.function.fogetpassword;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.retrofit.response.DeviceResponse;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.lk.baselibrary.utils.ToastUtil;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends RxBaseActivity implements View.OnClickListener {
    /**
     * Set in titleInit. Used to read the saved address and country code, and to remove "account"
     * after a successful password change.
     */
    private SpHelper spHelper;
    @BindView(R2.id.ll_forget_imei)
    LinearLayout llForgetImei;
    @BindView(R2.id.ll_forget)
    LinearLayout llforget;
    @BindView(R2.id.tv_forget_address)
    TextView tvAddress;
    @BindView(R2.id.tv_forget_area_code)
    TextView tvAreaCode;
    @BindView(R2.id.ed_forget_phones)
    EditText tvPhone;
    @BindView(R2.id.iv_forget_del)
    ImageView tvDel;
    @BindView(R2.id.mine_forget_account)
    EditText ed_account;
    @BindView(R2.id.mine_forget_register_code)
    EditText ed_register_code;
    @BindView(R2.id.mine_forget_phone)
    EditText ed_phone;
    @BindView(R2.id.mine_forget_new_psd)
    EditText edNewPsd;
    @BindView(R2.id.mine_forget_cofirm_psd)
    EditText edCfPsd;
    @BindView(R2.id.tv_show_text)
    TextView tvShow;
    @BindView(R2.id.fl_forget_next)
    FilletButton fbNext;
    @BindView(R2.id.fl_forget_sure)
    FilletButton fbSure;
    /**
     * Dialling code sent with both resetPassword calls. It starts from the stored "country_code"
     * (default 86) and is replaced by the address picker's result.
     */
    private int country_code;

    @Inject
    MineNetApi mApi;
    @Inject
    DataCache mData;
    /**
     * Read from the "changePassword" intent extra, false when absent. It changes the title, hides
     * tvShow, and decides what happens after a successful reset.
     */
    private boolean changePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changePassword = getIntent().getBooleanExtra("changePassword",false);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        //设置字体为黑色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.module_mine_activity_forget_password);
        // Runs after setContentView, because the watched fields come from that layout.
        textChange();
        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_reback);
    }

    private void textChange() {
        ed_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A device query fires each time the text length becomes exactly 15, for example
                // when the 15th digit is typed or a 15-character scan result is set. Lengths of 14
                // or 16 send nothing.
                if(charSequence.length() == 15){
                    getInvitation(charSequence.toString());
                }

                initFB();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tvPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String trim = tvPhone.getText().toString().trim();
                // The clear icon shows only while the trimmed phone text is non-empty, so spaces
                // alone keep it hidden.
                tvDel.setVisibility(trim.length() == 0 ? View.GONE : View.VISIBLE);
                initFB();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Each edit in these three fields only re-runs initFB to refresh the button states.
        ed_phone.addTextChangedListener(new MyTextWatcher());
        edNewPsd.addTextChangedListener(new MyTextWatcher());
        edCfPsd.addTextChangedListener(new MyTextWatcher());
        // Sets the initial button states before any typing, so both buttons start disabled when
        // their fields are empty.
        initFB();
    }

    @Override
    public void daggerInit() {
        // Fills the injected mApi and mData from a component built on the application's
        // AppComponent.
        DaggerForgetPasswordComponent.builder().appComponent(MyApplication.getAppComponent()).build().inject(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void titleInit() {

        spHelper = SpHelper.init(this);
        if (changePassword){
            titlebarView.setTitle("修改密码");
            tvShow.setVisibility(View.GONE);
        }else{
            titlebarView.setTitle(R.string.module_mine_forgetpassword);
        }

        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                // Mirrors onBackPressed: on the second panel, the left button returns to the phone
                // panel instead of closing.
                if (llforget.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    llforget.setVisibility(View.VISIBLE);
                    llForgetImei.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void rightClick() {

            }
        });
        // Defaults apply when nothing is stored; the default code "86" is parsed to 86 and shown
        // as "+86".
        String address = spHelper.getString("address","中国");
        String country = spHelper.getString("country_code","86");
        country_code = Integer.parseInt(country);
        tvAddress.setText(address);
        tvAreaCode.setText("+" + country);
    }

    /**
     * Checks run in order and stop at the first failure: empty account, empty password, length
     * outside 6 to 16, then a mismatch with the confirmation. For example, a 5-character password
     * is rejected for length before the confirmation is compared. Values are not trimmed here, so
     * spaces count toward the length.
     */
    private void resetPassword() {
        String account = ed_account.getText().toString();
        String new_psd = edNewPsd.getText().toString();
        String confirm_psd = edCfPsd.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtil.toastShort(R.string.module_mine_forget_account_input);
            return;
        }
        if (TextUtils.isEmpty(new_psd)) {
            ToastUtil.toastShort("请输入密码");
            return;
        }
        if(new_psd.length()<6 || new_psd.length()>16){
            ToastUtil.toastShort("请输入6-16位密码");
            return;
        }else if (!new_psd.equals(confirm_psd)) {
            ToastUtil.toastShort("确认密码错误");
            return;
        }

        if (account == null || account.isEmpty()) {
            ToastUtil.toastShort(R.string.module_mine_forget_account_input);
        } else {
            // Sends the country code, account and new password, plus the trimmed phone from step
            // one, so the phone field must still hold the verified number.
            mApi.resetPassword(country_code,account, new_psd, tvPhone.getText().toString().trim())
                    .compose(RxHelper.io_main())
                    .subscribe(new RxSubscriber<BaseResponse>() {
                        @Override
                        public void onNormal(BaseResponse baseResponse) {
                            // After a change, the stored account is removed. The login activity is
                            // then started in a new task with the old task cleared, so back cannot
                            // return here.
                            if (changePassword){
                                ToastUtil.toastShort(R.string.module_mine_change_success);
                                spHelper.remove("account");
                                Intent intent = new Intent();
                                intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                startActivity(intent);
                                finish();

                            }else{
                                ToastUtil.toastShort("重置成功");
                                finish();
                            }
                        }

                        @Override
                        public void onAbnormal(BaseResponse baseBean) {
                            // An abnormal response shows the server's message and leaves the
                            // entered fields untouched.
                            ToastUtil.toastShort(baseBean.getMsg());
                        }
                    });
        }
    }


    @OnClick(R2.id.iv_forget_del)
    void delText() {
        // Clearing the text also fires the phone watcher, which re-runs initFB and so disables
        // Next.
        tvPhone.setText("");
        tvDel.setVisibility(View.GONE);
    }

    public void next() {
        String phone = tvPhone.getText().toString().trim();
        // Only a trimmed phone of exactly 11 characters passes, whatever the country code. For
        // example, 10 or 12 digits get the error toast and no request is sent.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil.toastShort(R.string.module_mine_forget_phone_input_error);
        } else {
            testResetPassword();
        }
    }

    @OnClick(R2.id.tv_forget_address)
    public void address() {
            Intent intent = new Intent();
            // Opens the address picker by class name in the package reported by ApkUtils. Its
            // result returns under request code 10110 with "address" and "phone" extras.
            intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.midezo.adddevice.activity.import_address.ChoiceAddressActivity");
            intent.putExtra("GETADDRESS", true);
            startActivityForResult(intent, 10110);

    }

    @OnClick(R2.id.iv_forget_scan)
    void scan() {
        Intent intent = new Intent();
            // The scanner's result returns under request code 10010 as the "imei" extra.
            intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), "com.midezo.adddevice.activity.qr_code.QrCodeActivity");
            intent.putExtra("GETIMEI", true);
            startActivityForResult(intent, 10010);

    }

    void reset() {
        resetPassword();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan result is applied only on RESULT_OK. Setting it into ed_account fires that
        // field's watcher, so a 15-character result also starts the device query.
        if(requestCode == 10010){
            if (resultCode == RESULT_OK) {
                String scanResult = data.getStringExtra("imei");
                ed_account.setText(scanResult);
            }
        }else if(requestCode == 10110){
            // The address result is used whenever data is present, regardless of resultCode. The
            // "phone" extra is parsed into country_code, so "44" becomes 44 and is shown as "+44".
            if (data != null) {
                String address = data.getStringExtra("address");
                String countryCode = data.getStringExtra("phone");
                country_code = Integer.parseInt(countryCode);
                tvAddress.setText(address);
                tvAreaCode.setText("+" + countryCode);
            }
        }

    }

    private boolean isImei(String imei) {
        // Matches exactly 15 digits and nothing else: fifteen digits pass, while 14 digits or any
        // letter fail.
        Pattern pattern = Pattern.compile("^[\\d]{15}$");
        return pattern.matcher(imei).matches();
    }

    @Override
    public void onClick(View v) {
        // Handles the two FilletButtons. initFB attaches this listener to them only while their
        // required fields are filled.
        int id = v.getId();
        if (id == R.id.fl_forget_next) {
            next();
        } else if (id == R.id.fl_forget_sure) {
            reset();
        }
    }

    //验证手机号
    private void testResetPassword() {
        // The one-argument resetPassword checks the phone alone. Code 0 in a normal response moves
        // to the second panel; any other code shows the server message.
        mApi.resetPassword(country_code,tvPhone.getText().toString().trim())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse bean) {
                        if (bean.getCode() == 0) {
                            llForgetImei.setVisibility(View.VISIBLE);
                            llforget.setVisibility(View.GONE);
                        }else{
                            ToastUtil.toastShort(bean.getMsg());
                        }

                    }

                    @Override
                    public void onAbnormal(BaseResponse baseBean) {
                        ToastUtil.toastShort(baseBean.getMsg());
                    }
                });
    }


    private void initFB() {
        // Fields are trimmed here, so whitespace-only input keeps a button disabled. Disabled
        // means no click listener and the grey colour pair.
        String phones = tvPhone.getText().toString().trim();
        String imei = ed_account.getText().toString().trim();
        String psd = edNewPsd.getText().toString().trim();
        String confirm = edCfPsd.getText().toString().trim();
        // Next depends only on the phone field.
        if (TextUtils.isEmpty(phones)) {
            fbNext.setOnClickListener(null);
            fbNext.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
            fbNext.refresh();
        } else {
            fbNext.setOnClickListener(this);
            fbNext.setBackgroundColor(R.color.c_ff9933, R.color.TextNext_black_a);
            fbNext.refresh();
        }
        // Sure needs account, new password and confirmation to be non-empty. The stricter length
        // and match checks happen later in resetPassword.
        if (TextUtils.isEmpty(imei) || TextUtils.isEmpty(psd) || TextUtils.isEmpty(confirm)) {
            fbSure.setOnClickListener(null);
            fbSure.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
            fbSure.refresh();
        } else {
            fbSure.setOnClickListener(this);
            fbSure.setBackgroundColor(R.color.c_ff9933, R.color.TextNext_black_a);
            fbSure.refresh();
        }
    }


    /**
     * Watcher shared by the plain fields; each text change only refreshes the button states
     * through initFB.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            initFB();
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }


    @Override
    public void onBackPressed() {
        // On the second panel, back restores the phone panel (the second panel is set to
        // INVISIBLE) instead of finishing.
        if (llforget.getVisibility() == View.VISIBLE) {
            finish();
        } else {
            llforget.setVisibility(View.VISIBLE);
            llForgetImei.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up the device for the entered account. The outer request is tied to the activity
     * lifecycle, while the inner request runs through io_computation and has empty handlers.
     */
    private void getInvitation(final String imei){
        mApi.queryDeviceMsg(imei)
                .compose(bindToLifecycle())
                .compose(RxHelper.io_main())
                .subscribe(new RxSubscriber<DeviceResponse>() {
                    @Override
                    public void onNormal(DeviceResponse deviceResponse) {
                        // A vendor of 0 ends the chain, so the invited code is requested only for
                        // a non-zero vendor.
                        if(deviceResponse.getVendor()!=0){
                            mApi.getInvitedCode(deviceResponse.getVendor(),imei)
                                    .compose(RxHelper.io_computation())
                                    .subscribe(new RxSubscriber<BaseResponse>() {
                                        @Override
                                        public void onNormal(BaseResponse baseResponse) {

                                        }

                                        @Override
                                        public void onAbnormal(BaseResponse baseResponse) {

                                        }
                                    });
                        }

                    }

                    @Override
                    public void onAbnormal(DeviceResponse deviceResponse) {

                    }
                });
    }
}
