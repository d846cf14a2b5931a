package com.midezo.adddevice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.utils.SpHelper;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.activities.main.MainActivity;
import com.midezo.adddevice.activity.add_device.AddDeviceMsgActivity;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.equipment_data.EquipmentDataActivity;
import com.midezo.deviceinfo.activity.relationship.RelationshipActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import platform.MineApi;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding a watch. Some cases start at the home tab; the others open the scanner with the
 * intent of the home tab's add-watch entry (QrCodeActivity with BIND_WATCH false).
 */
public class BindWatchTest extends AppTestBase {

    private static final String IMEI = "865000000000001";

    /** The database outlives a test in this JVM: start each one signed out. */
    @Before
    public void signedOut() {
        db().getUserInfoDao().deleteAll();
        db().getDeviceInfoDao().deleteAll();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        platform.addDevice(IMEI, "Watch");
    }

    private static DaoSession db() {
        return MyApplication.getAppComponent().getGreenDaoManager().getSession();
    }

    /** Signed in as the login leaves it: the user stored, its openid and token in the settings. */
    private PlatformServer.Account signedIn() {
        PlatformServer.Account account = signIn();
        SpHelper sp = SpHelper.init(MyApplication.getContext());
        sp.putString("openid", account.openid);
        sp.putString("accesstoken", account.accesstoken);
        return account;
    }

    private PlatformServer.Account admin() {
        PlatformServer.Account admin = platform.addAccount("13900000000", "secret");
        admin.owned.add(IMEI);
        return admin;
    }

    /** The scanner as the home tab's add-watch entry opens it, for an account with a phone. */
    private static QrCodeActivity scannerFromHome() {
        Activity main = launch(MainActivity.class);
        settle();
        main.findViewById(com.lorvirio.watch.R.id.iv_add_only).performClick();
        return next(main);
    }

    /** The scanner started with the intent of the home tab's add-watch entry. */
    private static QrCodeActivity scanner() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), QrCodeActivity.class.getName())
                .putExtra("BIND_WATCH", false);
        return Robolectric.buildActivity(QrCodeActivity.class, intent).setup().get();
    }

    /** Types the code into the scanner's input dialog. */
    private static void typeCode(QrCodeActivity scan, String code) {
        scan.findViewById(R.id.qrcode_btn_input_imei).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(code);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    /** Types text into the input dialog a row of the watch's data opens. */
    private static void typeRow(Activity screen, int rowId, String text) {
        screen.findViewById(rowId).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    private static void clickTitleRight(Activity screen) {
        ReflectionHelpers.<View>getField(ReflectionHelpers.getField(screen, "titlebarView"), "btnRight").performClick();
    }

    @Test
    public void scanningAWatchNobodyHasBoundOpensTheRelationToAddIt() {
        signedIn();
        QrCodeActivity scan = scannerFromHome();

        CaptureFragment camera = (CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.frame_qr_code);
        camera.decodeFrame(CodeUtils.createImage(IMEI, 400, 400, null));
        settle();

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(RelationshipActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("to_add_watch", false));
        assertEquals(IMEI, next.getStringExtra("bind_imei"));
    }

    @Test
    public void typingTheCodeOfABoundWatchOpensTheRelationToApplyToItsAdmin() {
        PlatformServer.Account admin = admin();
        signedIn();
        QrCodeActivity scan = scanner();

        typeCode(scan, IMEI);

        Intent next = shadowOf(scan).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("to_bind_watch", false));
        assertEquals("13900000000", next.getStringExtra("admin_phone"));
        assertEquals(IMEI, next.getStringExtra("bind_imei"));
        assertEquals(admin.openid, next.getStringExtra("admin_open_id"));
        assertTrue(scan.isFinishing());
    }

    @Test
    public void anUnknownCodeShowsThePlatformsError() {
        signedIn();
        QrCodeActivity scan = scanner();

        typeCode(scan, "123456789");

        assertEquals("no watch with this IMEI", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void scanningAWatchAlreadyBoundToTheUserSaysSo() {
        PlatformServer.Account account = signedIn();
        account.owned.add(IMEI);
        DeviceInfo device = new DeviceInfo();
        device.setImei(IMEI);
        device.setOpenid(account.openid);
        db().getDeviceInfoDao().insertOrReplace(device);
        QrCodeActivity scan = scanner();

        typeCode(scan, IMEI);

        assertEquals("您已经添加过该设备了", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    @Test
    public void theFirstUserBindsTheWatchAndBecomesItsAdmin() {
        PlatformServer.Account account = signedIn();
        QrCodeActivity scan = scannerFromHome();
        screen(scan, "bind_scan");
        typeCode(scan, IMEI);
        RelationshipActivity relation = next(scan);
        screen(relation, "bind_relation");
        clickTitleRight(relation);
        AddWatchActivity data = next(relation);
        typeRow(data, R.id.ll_equipment_name, "Tom");
        typeRow(data, R.id.ll_ed_equipment_phome, "13912345678");
        screen(data, "bind_watch_data");
        clickTitleRight(data);
        settle();
        AddDeviceMsgActivity confirm = next(data);
        screen(confirm, "bind_confirm");
        assertEquals("Tom", ((TextView) confirm.findViewById(R.id.add_device_msg_et_name)).getText().toString());

        confirm.findViewById(R.id.add_device_msg_btn_next).performClick();
        settle();

        Intent main = shadowOf(confirm).getNextStartedActivity();
        assertEquals("com.lorvirio.watch.activities.main.MainActivity",
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name);
        assertTrue(account.owned.contains(IMEI));
        assertEquals("Tom", platform.devices.get(IMEI).get("name"));
        assertEquals("13800000000", platform.devices.get(IMEI).get("my_phone"));
        UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
        assertTrue(user.getIsAdmin());
        assertEquals("g" + IMEI, user.getGroupid());
        DeviceInfo device = db().getDeviceInfoDao().load(IMEI);
        assertEquals("g" + IMEI, device.getGroupid());
        assertEquals("13912345678", device.getPhone());
    }

    @Test
    public void withoutAStoredUserTheUsersFormBindsAndUpdatesTheAccount() {
        PlatformServer.Account account = signedIn();
        MyApplication.getAppComponent().getDataCache().setUser(null);
        DeviceInfo device = new DeviceInfo();
        device.setImei(IMEI);
        device.setVendor(20000);
        device.setName("Watch");
        device.setPhone("13912345678");
        AddDeviceMsgActivity form = Robolectric.buildActivity(AddDeviceMsgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDeviceMsgActivity.class).putExtra("deviceinfo", device)).setup().get();
        form.findViewById(R.id.add_device_msg_btn_next).performClick();
        Activity users = next(form);

        ((TextView) users.findViewById(R.id.add_user_msg_et_name)).setText("Mum");
        ((TextView) users.findViewById(R.id.add_user_msg_et_phone_number)).setText("13811112222");
        ((TextView) users.findViewById(R.id.add_user_msg_et_confirm_phone_number)).setText("13811112222");
        users.findViewById(R.id.add_user_msg_btn_finish).performClick();
        settle();

        assertEquals("com.midezo.action.MAIN", shadowOf(users).getNextStartedActivity().getAction());
        assertTrue(account.owned.contains(IMEI));
        assertEquals("Mum", account.name);
        assertEquals("13811112222", account.phone);
        UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
        assertTrue(user.getIsAdmin());
        assertEquals("g" + IMEI, db().getDeviceInfoDao().load(IMEI).getGroupid());
    }

    @Test
    public void applyingToJoinAWatchReachesItsAdminsMessages() {
        PlatformServer.Account admin = admin();
        PlatformServer.Account account = signedIn();
        QrCodeActivity scan = scannerFromHome();
        typeCode(scan, IMEI);
        RelationshipActivity relation = next(scan);
        ((TextView) relation.findViewById(R.id.ed_equipment_name)).setText("爷爷");
        ((TextView) relation.findViewById(R.id.ed_equipment_sex)).setText("13711112222");

        clickTitleRight(relation);
        settle();

        List<Map<String, Object>> records = MineApi.of(platform).records.get(MineApi.ATTENTION).get(admin.openid);
        assertEquals(1, records.size());
        assertEquals(account.openid, records.get(0).get("apply_openid"));
        assertEquals(IMEI, records.get(0).get("imei"));
        assertEquals("13711112222", records.get(0).get("phone"));
        assertEquals("爷爷", records.get(0).get("relationship"));
        assertTrue(relation.isFinishing());
    }

    @Test
    public void choosingTheRelationOnTheProfileKeepsTheUsersOwnPhone() {
        PlatformServer.Account account = signedIn();
        account.groups.add(IMEI);
        Map<String, Object> watch = platform.devices.get(IMEI);
        watch.put("sex", "girl");
        watch.put("my_phone", "13800000000");
        watch.put("relationship", "Mum");
        DeviceInfo device = new DeviceInfo();
        device.setImei(IMEI);
        MyApplication.getAppComponent().getDataCache().updateDevice(device);
        Activity profile = Robolectric.buildActivity(EquipmentDataActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EquipmentDataActivity.class).putExtra("imei", IMEI)).setup().get();
        settle();
        clickTitleRight(profile);
        profile.findViewById(R.id.ll_ed_relationship).performClick();
        Intent asked = shadowOf(profile).getNextStartedActivity();
        RelationshipActivity relation = Robolectric.buildActivity(RelationshipActivity.class, asked).setup().get();

        clickTitleRight(relation);
        shadowOf(profile).receiveResult(asked, shadowOf(relation).getResultCode(), shadowOf(relation).getResultIntent());

        assertEquals("Mum", ((TextView) profile.findViewById(R.id.tv_relation)).getText().toString());
        assertEquals("13800000000", ((TextView) profile.findViewById(R.id.tv_ed_equipment_tel)).getText().toString());
    }

    @Test
    public void settingTheWatchPhoneFromTheHomeTabSavesItAndHandsItBack() {
        signedIn().owned.add(IMEI);
        platform.devices.get(IMEI).put("sex", "girl");
        Activity main = launch(MainActivity.class);
        settle();
        main.findViewById(com.lorvirio.watch.R.id.ll_callphone).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent asked = shadowOf(main).getNextStartedActivity();
        AddWatchActivity data = Robolectric.buildActivity(AddWatchActivity.class, asked).setup().get();
        settle();
        assertEquals("Watch", ((TextView) data.findViewById(R.id.tv_ed_equipment_name)).getText().toString());

        typeRow(data, R.id.ll_ed_equipment_phome, "13912345678");
        clickTitleRight(data);
        settle();
        shadowOf(main).receiveResult(asked, shadowOf(data).getResultCode(), shadowOf(data).getResultIntent());

        assertTrue(data.isFinishing());
        assertEquals("13912345678", platform.devices.get(IMEI).get("phone"));
        assertEquals("13912345678", db().getDeviceInfoDao().load(IMEI).getPhone());
    }
}
