/*
 * Registration screen that collects a phone number, a password typed twice and a country calling
 * code, then hands them to the presenter to create the account. The register button works only
 * while all three fields are non-empty and the agreement checkbox is toggled on. initFB re-checks
 * this on every keystroke and every checkbox click. The country name and code start from values
 * stored in SpHelper and are replaced by the address picker's result. On success the entered
 * details go back to the caller through setResult, and the screen finishes.
 */
package com.midezo.adddevice.activity.register;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.midezo.adddevice.R;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.midezo.adddevice.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;
import com.lk.baselibrary.customview.MyClickSpan;
import com.lk.baselibrary.utils.ApkUtils;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.StatusBarUtil;

public class RegisterActivity extends BasePresenterActivity<RegisterPresenter> implements RegisterContract.IView, View.OnClickListener {

    @BindView(R.id.ed_register_phones)
    EditText edPhome;
    @BindView(R.id.ed_register_psw)
    EditText edPSW;
    @BindView(R.id.ed_register_confirm_psw)
    EditText edCFPSW;
    @BindView(R.id.tv_register_address)
    TextView tvAddressName;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    /**
     * Numeric calling code, set in init and onActivityResult and sent as a decimal string on
     * registration.
     */
    private int AreaCode;
    @BindView(R.id.fb_login2)
    FilletButton regist;
    @BindView(R.id.tv_user_book)
    TextView tvBook;
    private SpHelper spHelper;
    /**
     * Flipped by each click on the agreement checkbox; it starts false, so the register button
     * starts disabled.
     */
    private boolean mIsAgreed = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
        //设置状态栏字体颜色
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.activity_register);
        // Injection must finish before any click handler runs, because registAccounts calls
        // mPresenter.
        DaggerRegisterComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        init();
    }



    @SuppressLint("WrongConstant")
    private void init() {
        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        spHelper = SpHelper.init(this);
        String address = spHelper.getString("address", "中国");
        String countryCode = spHelper.getString("country_code", "86");
        // parseInt needs the stored code to be plain digits; the default "86" gives AreaCode 86
        // and the label "+86".
        AreaCode = Integer.parseInt(countryCode);
        tvAreaCode.setText("+" + countryCode);
        tvAddressName.setText(address);
        // Runs once before the watchers are attached, so the button starts in its disabled state.
        initFB();
        // Each field gets its own watcher, so a keystroke in any of the three re-evaluates the
        // button.
        edPhome.addTextChangedListener(new MyTextWatcher());
        edPSW.addTextChangedListener(new MyTextWatcher());
        edCFPSW.addTextChangedListener(new MyTextWatcher());
        setAgreeText();
    }

    /**
     * Colours the two four-character phrases in the agreement label and makes each one tappable.
     * The first opens the web page with WEBTYPE 3, the second with WEBTYPE 5.
     */
    private void setAgreeText() {
        if (tvBook != null) {
            String str = tvBook.getText().toString();
            SpannableStringBuilder style = new SpannableStringBuilder(str);
            ForegroundColorSpan xycolor = new ForegroundColorSpan(getResources().getColor(R.color.ThemeOrange2));
            ForegroundColorSpan secolor = new ForegroundColorSpan(getResources().getColor(R.color.ThemeOrange2));
            //可点击的文字
            MyClickSpan xyspan = new MyClickSpan(context, new MyClickSpan.OnMySpanClickListener() {
                @Override
                public void onMySpanClick() {
                    Intent intentWeb = new Intent();
                    // Targets the web activity by class name inside the package that ApkUtils
                    // reports; fromRegister marks that it was opened from this screen.
                    intentWeb.setComponent(new ComponentName(ApkUtils.getAppInfo(context).getPkName(),
                                                    "com.dorrelix.mine.function.web.WebActivity"));
                    //标记从注册进去的
                    intentWeb.putExtra("fromRegister", true);
                    intentWeb.putExtra("WEBTYPE", 3);
                    context.startActivity(intentWeb);

                }
            });
            MyClickSpan sespan = new MyClickSpan(context, new MyClickSpan.OnMySpanClickListener() {
                @Override
                public void onMySpanClick() {
                    Intent intentWeb = new Intent();
                    intentWeb.setComponent(new ComponentName(ApkUtils.getAppInfo(context).getPkName(),
                            "com.dorrelix.mine.function.web.WebActivity"));
                    //标记从注册进去的
                    intentWeb.putExtra("fromRegister", true);
                    intentWeb.putExtra("WEBTYPE", 5);
                    context.startActivity(intentWeb);
                }
            });
            // indexOf returns -1 when a phrase is absent, which would give setSpan a negative
            // start, so the label text must contain both phrases. The +4 below is each phrase's
            // length.
            int first_i = str.indexOf("用户协议");
            int second_i = str.indexOf("隐私政策");
            style.setSpan(xycolor, first_i, first_i + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(secolor, second_i, second_i + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The click spans cover the same ranges as the colour spans, so the coloured text is
            // exactly what reacts to taps.
            style.setSpan(xyspan, first_i, first_i + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(sespan, second_i, second_i + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod routes taps inside the text to its click spans.
            tvBook.setMovementMethod(LinkMovementMethod.getInstance());
            tvBook.setText(style);
            // A highlight colour of 0 is fully transparent, so a tapped phrase is not shaded.
            tvBook.setHighlightColor(0);
        }
    }

    @Override
    public int getTitleText() {
        return R.string.register;
    }

    @OnClick(R.id.tv_register_address)
    public void getAddressName() {
        Intent intent = new Intent(this, ChoiceAddressActivity.class);
        intent.putExtra("register", true);
        // Request code 100 is the one onActivityResult looks for.
        startActivityForResult(intent, 100);
    }

    /**
     * Checks run in order, and the first failure shows a toast and stops. For example, an empty
     * phone wins over a bad password. All values are trimmed first.
     */
    public void registAccounts() {
        String phone = edPhome.getText().toString().trim();
        String pwd = edPSW.getText().toString().trim();
        String cfPwd = edCFPSW.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.showShortToast(R.string.password_hint);
            return;
        }
        // Bounds are inclusive on the trimmed password: "12345" is rejected and "123456" passes.
        if (pwd.length() < 6 || pwd.length() > 16) {
            ToastUtil.showShortToast("密码为6~16位字符内");
            return;
        }
        if (!pwd.equals(cfPwd)) {
            ToastUtil.showShortToast("密码不一致");
            return;
        }
        // AreaCode is sent as a string, for example 86 becomes "86".
        mPresenter.registAccounts(this, "", "", phone, pwd, AreaCode + "");
    }

    /**
     * The whole label is also bound to a click that opens the same WEBTYPE 3 page as the first
     * span.
     */
    @OnClick(R.id.tv_user_book)
    public void userBook() {
        Intent intentWeb = new Intent();
        intentWeb.setClassName(ApkUtils.getAppInfo(this).getPkName(),
                "com.dorrelix.mine.function.web.WebActivity");
        //标记从注册进去的
        intentWeb.putExtra("fromRegister", true);
        intentWeb.putExtra("WEBTYPE", 3);
        startActivity(intentWeb);
    }

    /**
     * 同意隐私政策
     */
    @OnClick(R.id.checkBox_agree_reg)
    public void agreePrivacy() {
        // Each tap toggles agreement, then initFB updates the button.
        if (mIsAgreed) {
            mIsAgreed = false;
        } else {
            mIsAgreed = true;
        }
        initFB();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying data for request 100 are handled, whatever the resultCode. The
        // "phone" extra holds the calling code digits: "44" gives AreaCode 44 and the label "+44".
        if (data != null) {
            if (requestCode == 100) {
                String address = data.getStringExtra("address");
                String phone = data.getStringExtra("phone");
                AreaCode = Integer.parseInt(phone);
                LogUtil.d("country", "country:" + address + "  code:" + AreaCode);
                tvAddressName.setText(address);
                tvAreaCode.setText("+" + phone);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void registSuccess() {
        ToastUtil.showShortToast("注册成功");
        String phone = edPhome.getText().toString().trim();
        String pwd = edPSW.getText().toString().trim();
        Intent intentAccount = new Intent();
        // countryCode is the label text including "+", for example "+86", unlike the bare AreaCode
        // sent to the server.
        intentAccount.putExtra("address", tvAddressName.getText().toString().trim());
        intentAccount.putExtra("countryCode", tvAreaCode.getText().toString().trim());
        intentAccount.putExtra("phone", phone);
        intentAccount.putExtra("password", pwd);
        // The caller reads result code 667 together with the credentials just registered.
        setResult(667, intentAccount);
        finish();
    }

    @Override
    public void registFailure() {

    }

    /**
     * Only the register button reaches here, and only while initFB has set this listener on it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fb_login2:
                registAccounts();
                break;
        }
    }
    /**
     * Only onTextChanged does work: it re-evaluates the register button after every edit.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            initFB();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Enables the register button only when phone, password and confirmation are all non-empty
     * after trimming and mIsAgreed is true. Otherwise it shows the disabled style.
     */
    private void initFB() {
        String phone = edPhome.getText().toString().trim();
        String pwd = edPSW.getText().toString().trim();
        String cfPwd = edCFPSW.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(cfPwd) || !mIsAgreed) {
            // Removing the listener is what actually blocks taps; the colours only show the state.
            regist.setOnClickListener(null);
            regist.setBackgroundColor(R.color.TextNext_black_a, R.color.TextNext_black_a);
            regist.setTextColor(R.color.gray);
            regist.refresh();
        } else {
            regist.setOnClickListener(this);
            regist.setBackgroundColor(R.color.c_ff9933, R.color.TextNext_black_a);
            regist.setTextColor(R.color.white);
            regist.refresh();
        }
    }
}
