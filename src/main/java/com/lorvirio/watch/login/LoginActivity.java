package com.lorvirio.watch.login;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LoginUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Account login, started by name with extra LOGIN_TYPE: 4 phone number (with its country code) or
 * 3 watch IMEI, each with a password; QQ and WeChat from here too. Opens registration (result
 * 667 fills in the new account) and the forgotten-password screen. The presenter stores the user
 * and opens the main screen.
 */
public class LoginActivity extends BasePresenterActivity<LoginPresenter>
        implements LoginContract.IView, View.OnClickListener, IWXAPIEventHandler {

    private static final int REQUEST_REGISTER = 666;
    private static final int REQUEST_COUNTRY = 100;
    private static final int RESULT_REGISTERED = 667;

    private int loginType;
    private String countryCode;
    private SpHelper spHelper;
    private TextView tvCountry;
    private EditText etAccount;
    private EditText etPassword;
    private FilletButton fbLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginType = getIntent().getIntExtra("LOGIN_TYPE", LoginUtils.TYPE_PHONE);
        setContentView(R.layout.activity_login);
        DaggerLoginComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        spHelper = SpHelper.init(this);
        tvCountry = findViewById(R.id.tv_login_country);
        etAccount = findViewById(R.id.et_login_account);
        etPassword = findViewById(R.id.et_login_password);
        fbLogin = findViewById(R.id.fb_login);
        boolean phone = loginType == LoginUtils.TYPE_PHONE;
        etAccount.setHint(phone ? R.string.signin_phone_hint : R.string.signin_imei_hint);
        setCountryCode(spHelper.getString("country_code", "86"));
        tvCountry.setVisibility(phone ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_login_register).setVisibility(phone ? View.VISIBLE : View.INVISIBLE);
        // The last account that signed in this way is offered again.
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("LOGIN_TYPE", 0) == loginType) {
            etAccount.setText(spHelper.getString("account", ""));
            etPassword.setText(spHelper.getString("password", ""));
        }
        for (int id : new int[]{R.id.tv_login_country, R.id.fb_login, R.id.tv_login_register,
                R.id.tv_login_forget, R.id.tv_login_qq, R.id.tv_login_wechat}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public int getTitleText() {
        return loginType == LoginUtils.TYPE_PHONE ? R.string.signin_phone_title : R.string.signin_imei_title;
    }

    private void setCountryCode(String code) {
        countryCode = code.startsWith("+") ? code.substring(1) : code;
        tvCountry.setText("+" + countryCode);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (id == R.id.fb_login) {
            if (loginType == LoginUtils.TYPE_PHONE) {
                mPresenter.loginAccounts(account, password, countryCode);
            } else {
                mPresenter.imeiLogin(account, password);
            }
        } else if (id == R.id.tv_login_country) {
            start("com.midezo.adddevice.activity.import_address.ChoiceAddressActivity", REQUEST_COUNTRY);
        } else if (id == R.id.tv_login_register) {
            start("com.midezo.adddevice.activity.register.RegisterActivity", REQUEST_REGISTER);
        } else if (id == R.id.tv_login_forget) {
            start("com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity", 0);
        } else if (id == R.id.tv_login_qq) {
            mPresenter.qqLogin(this);
        } else if (id == R.id.tv_login_wechat) {
            mPresenter.wxLogin();
        }
    }

    private void start(String className, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(ApkUtils.getAppInfo(this).getPkName(), className);
        if (requestCode == 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_REGISTERED && data != null) {
            setCountryCode(data.getStringExtra("countryCode"));
            etAccount.setText(data.getStringExtra("phone"));
            etPassword.setText(data.getStringExtra("password"));
        } else if (requestCode == REQUEST_COUNTRY && resultCode == RESULT_OK && data != null) {
            setCountryCode(data.getStringExtra("phone"));
        } else {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mPresenter.onNewIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            mPresenter.getWxInfo(((SendAuth.Resp) resp).code);
        }
    }

    @Override
    public void accountsLoginSuccess() {
        spHelper.putString("country_code", countryCode);
    }

    @Override
    public void disFbEnable() {
        fbLogin.setEnabled(false);
        fbLogin.postDelayed(new Runnable() {
            @Override
            public void run() {
                fbLogin.setEnabled(true);
            }
        }, 1000);
    }

    @Override
    public void imeiLoginSuccess() {
        spHelper.putString("account", etAccount.getText().toString().trim());
        spHelper.putString("password", etPassword.getText().toString().trim());
    }

    @Override
    public void finishAndRemove() {
        finish();
    }
}
