package com.lorvirio.watch.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorrelix.mine.function.web.WebActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.customview.MyClickSpan;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.wxapi.ChooseLoginActivity;
import com.lorvirio.watch.wxapi.WXEntryActivity;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.activity.register.RegisterActivity;
import com.midezo.adddevice.dialog.ChooseLoginDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login choice, account and IMEI login, register, forgotten and changed password, WeChat/QQ. */
public class SignInTest extends AppTestBase {

    private static final String IMEI = "860000000000001";
    // Named as the app names them (their package is built with the mine tab's classes).
    private static final String FORGET_PASSWORD = "com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity";
    private static final String CHANGE_PASSWORD = "com.dorrelix.mine.function.changepassword.ChangePasswordActivity";
    private static final String USER_DATA = "com.midezo.deviceinfo.activity.user_data.UserDataActivity";

    /** The database and EventBus outlive a test in this JVM: start each one signed out and unheard. */
    @Before
    public void signedOut() {
        db().getUserInfoDao().deleteAll();
        db().getDeviceInfoDao().deleteAll();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private static DataCache cache() {
        return MyApplication.getAppComponent().getDataCache();
    }

    private static DaoSession db() {
        return MyApplication.getAppComponent().getGreenDaoManager().getSession();
    }

    private static SpHelper sp() {
        return SpHelper.init(MyApplication.getContext());
    }

    /** A tap; ButterKnife takes the next tap only once the main thread has run. */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result a screen finished with to the screen that started it for a result. */
    private static void returnResult(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static LoginActivity login(int type) {
        Intent intent = new Intent(MyApplication.getContext(), LoginActivity.class).putExtra("LOGIN_TYPE", type);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void logIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_login_account, account);
        type(login, R.id.et_login_password, password);
        click(login, R.id.fb_login);
        settle();
    }

    /** The main screen was opened in a new task in place of the login screens. */
    private static void assertMainOpened(Activity from) {
        Intent main = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void loginChoiceLogsOutAndOffersLoginTypesOnceAgreed() {
        signIn();
        DeviceInfo device = new DeviceInfo();
        device.setImei(IMEI);
        db().getDeviceInfoDao().insert(device);
        ChooseLoginActivity choose = launch(ChooseLoginActivity.class);
        settle();
        assertNull(cache().getUser());
        assertEquals(0, db().getDeviceInfoDao().count());
        assertFalse(choose.findViewById(R.id.btn_login_wechat).isEnabled());
        assertFalse(choose.findViewById(R.id.tv_user_book).isEnabled());
        click(choose, R.id.btn_login_phone);
        assertNull(ShadowDialog.getLatestDialog());

        click(choose, R.id.checkbox_agree);
        assertTrue(choose.findViewById(R.id.btn_login_wechat).isEnabled());
        assertTrue(choose.findViewById(R.id.tv_user_book).isEnabled());
        click(choose, R.id.btn_login_phone);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChooseLoginDialog);
        dialog.findViewById(R.id.ll_account_login).performClick();
        LoginActivity login = next(choose);
        assertEquals(4, login.getIntent().getIntExtra("LOGIN_TYPE", 0));
        screen(login, "login");
    }

    @Test
    public void agreementAndPrivacyLinksOpenThePlatformPages() throws Exception {
        ChooseLoginActivity choose = launch(ChooseLoginActivity.class);
        TextView links = choose.findViewById(R.id.tv_agree_with_privacy);
        Spanned text = (Spanned) links.getText();
        String[][] expected = {{"用户协议", "3", "jy/mywear/download/zts3_useragreement.html", "User agreement"},
                {"隐私政策", "5", "jy/mywear/download/zts3pri_an.html", "Privacy policy"}};
        for (String[] link : expected) {
            int at = text.toString().indexOf(link[0]);
            text.getSpans(at, at + 1, MyClickSpan.class)[0].onClick(links);
            WebActivity web = next(choose);
            assertEquals(Integer.parseInt(link[1]), web.getIntent().getIntExtra("WEBTYPE", 0));
            String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
            assertEquals(platform.url() + link[2], url);
            try (InputStream page = new URL(url).openStream()) {
                assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains(link[3]));
            }
        }
    }

    @Test
    public void backTwiceLeavesTheApp() {
        ChooseLoginActivity choose = launch(ChooseLoginActivity.class);
        choose.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(choose.isFinishing());
        assertEquals(choose.getString(R.string.app_exit, choose.getString(R.string.app_name)), ShadowToast.getTextOfLatestToast());
        choose.onBackPressed();
        assertTrue(choose.isFinishing());
    }

    @Test
    public void phoneLoginStoresProfileAndWatchesThenOpensMain() {
        PlatformServer.Account account = platform.addAccount("13800000001", "secret1");
        platform.addDevice(IMEI, "Kid");
        account.owned.add(IMEI);
        LoginActivity login = login(4);
        logIn(login, "13800000001", "secret1");
        UserInfo user = cache().getUser();
        assertEquals(account.openid, user.getOpenid());
        assertEquals("13800000001", user.getPhone());
        assertTrue(user.getIsAdmin());
        assertEquals("g" + IMEI, user.getGroupid());
        List<DeviceInfo> devices = db().getDeviceInfoDao().loadAll();
        assertEquals("Kid", devices.get(0).getName());
        assertEquals(4, user.getLoginType());
        assertEquals(account.accesstoken, sp().getString("accesstoken", null));
        assertMainOpened(login);
        assertTrue(login.isFinishing());
    }

    @Test
    public void imeiLoginSignsInAsTheWatchFamily() {
        platform.addDevice(IMEI, "Kid");
        ChooseLoginActivity choose = launch(ChooseLoginActivity.class);
        // The choice the login dialog reports for its IMEI row (a row the dialog keeps hidden).
        choose.onLoginTypeClick(ChooseLoginDialog.CH00SE_IMEI_LOGIN);
        LoginActivity login = next(choose);
        logIn(login, IMEI, "watch1");
        UserInfo user = cache().getUser();
        assertNotNull(user);
        assertFalse(user.getIsAdmin());
        assertEquals("Kid", db().getDeviceInfoDao().load(IMEI).getName());
        assertEquals(3, user.getLoginType());
        assertEquals(IMEI, sp().getString("account", null));
        assertMainOpened(login);
    }

    @Test
    public void wrongPasswordShowsThePlatformsMessageAndStays() {
        platform.addAccount("13800000001", "secret1");
        LoginActivity login = login(4);
        logIn(login, "13800000001", "secret2");
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertNull(cache().getUser());
        assertFalse(login.isFinishing());
        logIn(login, "13800000001", "secret1");
        assertNotNull(cache().getUser());
    }

    @Test
    public void registerWithChosenCountryThenLogIn() {
        LoginActivity login = login(4);
        click(login, R.id.tv_login_register);
        RegisterActivity register = next(login);
        click(register, R.id.tv_register_address);
        ChoiceAddressActivity countries = next(register);
        settle();
        screen(countries, "choice_address");
        ListView list = countries.findViewById(R.id.lv_choice_address);
        int hongKong = 0;
        while (!list.getItemAtPosition(hongKong).toString().contains("+852")) {
            hongKong++;
        }
        shadowOf(list).performItemClick(hongKong);
        returnResult(register, countries);
        assertEquals("+852", text(register, R.id.tv_area_code));

        type(register, R.id.ed_register_phones, "91234567");
        type(register, R.id.ed_register_psw, "abc123");
        type(register, R.id.ed_register_confirm_psw, "abc123");
        click(register, R.id.checkBox_agree_reg);
        screen(register, "register");
        click(register, R.id.fb_login2);
        settle();
        assertEquals(667, shadowOf(register).getResultCode());
        PlatformServer.Account account = platform.accounts.get(sp().getString("openid", null));
        assertEquals("91234567", account.phone);
        returnResult(login, register);
        assertEquals("+852", text(login, R.id.tv_login_country));
        assertEquals("91234567", text(login, R.id.et_login_account));
        click(login, R.id.fb_login);
        settle();
        assertEquals(account.openid, cache().getUser().getOpenid());
        assertEquals("852", sp().getString("country_code", null));
    }

    @Test
    public void registerRefusesEmptyShortAndMismatchedPasswords() {
        RegisterActivity register = launch(RegisterActivity.class);
        click(register, R.id.checkBox_agree_reg);
        type(register, R.id.ed_register_phones, "13900000002");
        type(register, R.id.ed_register_confirm_psw, "12345");
        assertFalse(register.findViewById(R.id.fb_login2).performClick());
        type(register, R.id.ed_register_psw, "12345");
        click(register, R.id.fb_login2);
        assertEquals("密码为6~16位字符内", ShadowToast.getTextOfLatestToast());
        type(register, R.id.ed_register_psw, "123456");
        click(register, R.id.fb_login2);
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        settle();
        assertTrue(platform.accounts.isEmpty());
    }

    @Test
    public void registerButtonFollowsTheAgreementBoxAfterTheScreenIsRecreated() {
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        type(screen.get(), R.id.ed_register_phones, "13900000002");
        type(screen.get(), R.id.ed_register_psw, "abc123");
        type(screen.get(), R.id.ed_register_confirm_psw, "abc123");
        click(screen.get(), R.id.checkBox_agree_reg);
        screen.recreate();
        RegisterActivity register = screen.get();
        CompoundButton box = register.findViewById(R.id.checkBox_agree_reg);
        assertEquals(box.isChecked(), register.findViewById(R.id.fb_login2).hasOnClickListeners());
        click(register, R.id.checkBox_agree_reg);
        assertEquals(box.isChecked(), register.findViewById(R.id.fb_login2).hasOnClickListeners());
    }

    @Test
    public void forgottenPasswordIsResetWithABoundWatch() {
        PlatformServer.Account account = platform.addAccount("13800000003", "oldpass");
        platform.addDevice(IMEI, "Kid");
        account.owned.add(IMEI);
        LoginActivity login = login(4);
        click(login, R.id.tv_login_forget);
        Activity forget = next(login);
        type(forget, R.id.ed_forget_phones, "13800000003");
        click(forget, R.id.fl_forget_next);
        settle();
        assertEquals(View.GONE, forget.findViewById(R.id.ll_forget).getVisibility());
        assertEquals(View.VISIBLE, forget.findViewById(R.id.ll_forget_imei).getVisibility());

        click(forget, R.id.iv_forget_scan);
        Intent scan = shadowOf(forget).getNextStartedActivityForResult().intent;
        assertEquals("com.midezo.adddevice.activity.qr_code.QrCodeActivity", scan.getComponent().getClassName());
        assertTrue(scan.getBooleanExtra("GETIMEI", false));
        // What the scanner returns for a code it read in GETIMEI mode (QrCodeActivity.getImeiSuccess).
        shadowOf(forget).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("imei", IMEI));
        assertEquals(IMEI, text(forget, R.id.mine_forget_account));
        type(forget, R.id.mine_forget_new_psd, "newpass1");
        type(forget, R.id.mine_forget_cofirm_psd, "newpass1");
        screen(forget, "forget_password");
        click(forget, R.id.fl_forget_sure);
        settle();
        assertTrue(forget.isFinishing());

        logIn(login, "13800000003", "newpass1");
        assertEquals(account.openid, cache().getUser().getOpenid());
    }

    @Test
    public void forgottenPasswordRefusesShortPhoneAndAWatchOfAnotherAccount() {
        platform.addAccount("13800000003", "oldpass");
        platform.addDevice(IMEI, "Kid");
        Activity forget = start(new Intent().setClassName(MyApplication.getContext(), FORGET_PASSWORD));
        type(forget, R.id.ed_forget_phones, "1380000000");
        click(forget, R.id.fl_forget_next);
        assertEquals(forget.getString(R.string.module_mine_forget_phone_input_error), ShadowToast.getTextOfLatestToast());
        type(forget, R.id.ed_forget_phones, "13800000003");
        click(forget, R.id.fl_forget_next);
        settle();
        type(forget, R.id.mine_forget_account, IMEI);
        type(forget, R.id.mine_forget_new_psd, "newpass1");
        type(forget, R.id.mine_forget_cofirm_psd, "newpass1");
        click(forget, R.id.fl_forget_sure);
        settle();
        assertEquals("this watch is not bound to this phone number", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
    }

    @Test
    public void changedPasswordNeedsTheOldOneThenReturnsToLogin() {
        PlatformServer.Account account = signIn();
        sp().putString("password", "secret");
        Activity profile = start(new Intent().setClassName(MyApplication.getContext(), USER_DATA));
        profile.findViewById(R.id.ll_change_password).performClick();
        Activity change = next(profile);
        assertEquals(CHANGE_PASSWORD, change.getClass().getName());
        screen(change, "change_password");
        type(change, R.id.mine_password_old, "secret0");
        type(change, R.id.mine_password_new, "newpass1");
        type(change, R.id.mine_password_resure, "newpass1");
        withText(change.getWindow().getDecorView(), "保存").performClick();
        settle();
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("secret", account.password);

        type(change, R.id.mine_password_old, "secret");
        withText(change.getWindow().getDecorView(), "保存").performClick();
        settle();
        assertEquals("newpass1", account.password);
        assertEquals("", sp().getString("password", null));
        assertTrue(next(change) instanceof ChooseLoginActivity);
    }

    @Test
    public void weChatIdentityIsRegisteredWithThePlatformThenMainOpens() {
        ChooseLoginActivity choose = launch(ChooseLoginActivity.class);
        settle();
        click(choose, R.id.checkbox_agree);
        click(choose, R.id.btn_login_wechat);
        Activity weChat = next(choose);
        assertTrue(weChat instanceof WXEntryActivity);
        assertTrue(weChat.isFinishing());
        // WeChat cannot answer on this host: this is what WXEntryActivity keeps and posts once it has.
        sp().putString("openid", "wx-openid");
        sp().putString("accesstoken", "wx-token");
        EventBus.getDefault().post(new WxUserinfoResponse());
        settle();
        UserInfo user = cache().getUser();
        assertTrue(platform.accounts.containsKey(user.getOpenid()));
        assertEquals(1, user.getWxStatus());
        assertEquals(2, user.getLoginType());
        Intent main = shadowOf(choose).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    @Test
    public void qqAndWeChatButtonsOfTheLoginScreenEndWithoutTheirApps() {
        LoginActivity login = login(4);
        click(login, R.id.tv_login_qq);
        click(login, R.id.tv_login_wechat);
        settle();
        assertFalse(login.isFinishing());
        assertNull(cache().getUser());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
