package com.midezo.deviceinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lorvirio.watch.AppTestBase;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.activity.addorsubtract_families.AddOrSubtractFamilyActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.device_data.DeviceDataActivity;
import com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity;
import com.midezo.deviceinfo.activity.invite_member.InvitedMemActivity;
import com.midezo.deviceinfo.activity.show_code.ShowCodeActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.user_data.UserDataActivity;
import com.midezo.deviceinfo.bean.VideoFamilyResponse;
import com.midezo.deviceinfo.debug.DebugActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import platform.MineApi;
import platform.PeopleApi;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The watch's people and data: contacts, SOS numbers, family members, profiles, watch data. */
public class PeopleTest extends AppTestBase {

    private static final String IMEI = "860000000000010";

    private PeopleApi people() {
        return PeopleApi.of(platform);
    }

    private static DataCache cache() {
        return MyApplication.getAppComponent().getDataCache();
    }

    /** The signed-in account, administering the watch "Kid", stored as signing in and the main screen store them. */
    private PlatformServer.Account admin() {
        return bound(true);
    }

    private PlatformServer.Account bound(boolean admin) {
        PlatformServer.Account account = signIn();
        platform.addDevice(IMEI, "Kid").put("phone", "13900000000");
        (admin ? account.owned : account.groups).add(IMEI);
        DeviceInfo device = new DeviceInfo();
        device.setImei(IMEI);
        device.setVendor(20000);
        device.setName("Kid");
        device.setPhone("13900000000");
        device.setSex("boy");
        device.setGroupid("g" + IMEI);
        device.setIdentity(admin ? "admin" : "member");
        cache().updateDevice(device);
        UserInfo user = cache().getUser();
        user.setGroupid("g" + IMEI);
        user.setIsAdmin(admin);
        cache().setUser(user);
        return account;
    }

    /** A contact of the watch on the platform, as adding it there leaves it. */
    private void contact(String id, String name, String phone) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("openid", "");
        c.put("name", name);
        c.put("phone", phone);
        c.put("type", 2);
        c.put("identity", "");
        c.put("relationship_image_id", "7");
        if (!people().contacts.containsKey(IMEI)) {
            people().contacts.put(IMEI, new ArrayList<Map<String, Object>>());
        }
        people().contacts.get(IMEI).add(c);
    }

    private List<Object> contactNames() {
        List<Object> names = new ArrayList<>();
        for (Map<String, Object> c : people().contacts.get(IMEI)) {
            names.add(c.get("name"));
        }
        return names;
    }

    private static <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            Object v = extras[i + 1];
            if (v instanceof Boolean) {
                intent.putExtra((String) extras[i], (Boolean) v);
            } else if (v instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) v);
            } else {
                intent.putExtra((String) extras[i], (String) v);
            }
        }
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view showing exactly this text, under root. */
    private static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row (the nearest clickable parent) showing this text. */
    private static void tapRow(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Taps the option with this text in the menu that popped up last. */
    private static void tapOption(String text) {
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(withText(menu.getContentView(), text));
    }

    private static void confirmDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settle();
    }

    private static TitlebarView titleBar(View root) {
        if (root instanceof TitlebarView) {
            return (TitlebarView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TitlebarView found = titleBar(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the title bar's right button (save, add, delete) and lets the request answer. */
    private static void tapTitleRight(Activity activity) {
        click(titleBar(activity.getWindow().getDecorView()).getChildAt(2));
        settle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void contactAddedFromTheWatchsBookAndShownThere() {
        admin();
        DeviceContactActivity book = open(DeviceContactActivity.class, "isContractOnly", true);
        click(book.findViewById(R.id.tv_add_contact));
        AddContactActivity add = next(book);
        type(add, R.id.add_address_et_name, "Aunt May");
        type(add, R.id.add_address_et_phone_number, "13911112222");
        tapTitleRight(add);

        assertTrue(add.isFinishing());
        assertEquals(Arrays.<Object>asList("Aunt May"), contactNames());
        assertEquals("1", people().contacts.get(IMEI).get(0).get("relationship_image_id"));
        book = open(DeviceContactActivity.class, "isContractOnly", true);
        screen(book, "people_contacts");
        assertNotNull(withText(book.getWindow().getDecorView(), "13911112222"));
    }

    @Test
    public void contactEditedFromItsMenu() {
        admin();
        contact("7", "Uncle", "13922223333");
        DeviceContactActivity book = open(DeviceContactActivity.class, "isContractOnly", true);
        tapRow(book, "Uncle");
        tapOption(book.getString(R.string.contact_edit));
        AddContactActivity edit = next(book);
        assertEquals("Uncle", ((EditText) edit.findViewById(R.id.add_address_et_name)).getText().toString());
        type(edit, R.id.add_address_et_name, "Uncle Bo");
        tapTitleRight(edit);

        assertTrue(edit.isFinishing());
        assertEquals(Arrays.<Object>asList("Uncle Bo"), contactNames());
    }

    @Test
    public void contactDeletedFromItsMenu() {
        admin();
        contact("7", "Uncle", "13922223333");
        contact("8", "Aunt", "13922224444");
        DeviceContactActivity book = open(DeviceContactActivity.class, "isContractOnly", true);
        tapRow(book, "Uncle");
        tapOption(book.getString(R.string.delete));
        confirmDialog();

        assertEquals(Arrays.<Object>asList("Aunt"), contactNames());
        assertNull(withText(book.getWindow().getDecorView(), "Uncle"));
    }

    @Test
    public void allContactsSelectedAndDeleted() {
        admin();
        contact("7", "Uncle", "13922223333");
        contact("8", "Aunt", "13922224444");
        DeviceContactActivity book = open(DeviceContactActivity.class, "isContractOnly", true);
        tapTitleRight(book);
        click(book.findViewById(R.id.tv_cancel));
        click(book.findViewById(R.id.tv_confirm));
        confirmDialog();

        assertTrue(people().contacts.get(IMEI).isEmpty());
        assertEquals(View.GONE, book.findViewById(R.id.bottom_layout).getVisibility());
    }

    @Test
    public void contactWithoutNameIsRefused() {
        admin();
        AddContactActivity add = open(AddContactActivity.class, "type", 1, "imei", IMEI);
        type(add, R.id.add_address_et_phone_number, "13911112222");
        tapTitleRight(add);

        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(people().contacts.get(IMEI));
    }

    /** The phone's address book, as the contacts provider answers ContactUtils' queries. */
    public static class AddressBook extends QueryProvider {
        static final String[][] PEOPLE = {{"1", "Zoe", "139 0000 0001"}, {"2", "Adam", "+86 139-0000-0002"}, {"3", "Mia", "13900000003"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            if (uri.equals(ContactsContract.Contacts.CONTENT_URI)) {
                MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
                for (String[] p : PEOPLE) {
                    cursor.addRow(new Object[]{p[0], p[1]});
                }
                return cursor;
            }
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] p : PEOPLE) {
                if ((ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + p[0]).equals(selection)) {
                    cursor.addRow(new Object[]{p[2]});
                }
            }
            return cursor;
        }
    }

    @Test
    public void phoneContactsImportedSortedByLetter() {
        admin();
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        DeviceContactActivity book = open(DeviceContactActivity.class, "isContractOnly", true);
        click(book.findViewById(R.id.tv_import_address_book));
        Activity pick = next(book);
        settle();
        RecyclerView list = pick.findViewById(R.id.letter_sort_rv);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            shown.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(Arrays.asList("Adam", "Mia", "Zoe"), shown);
        click(list.getChildAt(0));
        click(list.getChildAt(2));
        tapTitleRight(pick);

        assertEquals(Arrays.<Object>asList("Adam", "Zoe"), contactNames());
        assertEquals("13900000002", people().contacts.get(IMEI).get(0).get("phone"));
    }

    private EditText sosField(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.sos_number_rv_list);
        return list.getChildAt(row).findViewById(R.id.et_di_sos_phone);
    }

    @Test
    public void sosNumberSavedAndShownAgain() {
        admin();
        SosNumberActivity sos = open(SosNumberActivity.class);
        sosField(sos, 0).setText("110");
        tapTitleRight(sos);

        assertTrue(sos.isFinishing());
        assertEquals("110", people().sos.get(IMEI).get(0).get("phone"));
        assertEquals("110", MyApplication.getAppComponent().getGreenDaoManager().getSession().getSosNumberDao()
                .load(IMEI + "-1").getPhone());
        sos = open(SosNumberActivity.class);
        assertEquals("110", sosField(sos, 0).getText().toString());
    }

    @Test
    public void sosNumberOfTwoCharactersIsRefused() {
        admin();
        SosNumberActivity sos = open(SosNumberActivity.class);
        sosField(sos, 1).setText("12");
        tapTitleRight(sos);

        assertEquals(sos.getString(R.string.sos_number_error_number), ShadowToast.getTextOfLatestToast());
        assertFalse(sos.isFinishing());
        assertEquals("", people().sos.get(IMEI).get(1).get("phone"));
    }

    /** A family member bound to the watch. */
    private PlatformServer.Account member(String name) {
        PlatformServer.Account m = platform.addAccount("13700000000", "pw");
        m.name = name;
        m.groups.add(IMEI);
        return m;
    }

    @Test
    public void tickedMembersAddedToVideoCalls() {
        admin();
        PlatformServer.Account grandpa = member("Grandpa");
        ArrayList<VideoFamilyResponse.UuidListBean> members = new ArrayList<>();
        members.add(new Gson().fromJson("{\"uuid\":\"" + grandpa.openid + "\",\"relationship\":\"Grandpa\",\"phone\":\"13700000000\",\"relationship_image_id\":5}",
                VideoFamilyResponse.UuidListBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrSubtractFamilyActivity.class)
                .putParcelableArrayListExtra("memebers", members).putExtra("do_option", "add");
        AddOrSubtractFamilyActivity screen = Robolectric.buildActivity(AddOrSubtractFamilyActivity.class, intent).setup().get();
        settle();
        click(((RecyclerView) screen.findViewById(R.id.rv_a_or_s_family)).getChildAt(0));
        tapTitleRight(screen);

        assertEquals(Arrays.asList(grandpa.openid), MineApi.of(platform).videoUsers.get(IMEI));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void adminHandedToAFamilyMember() {
        PlatformServer.Account me = admin();
        PlatformServer.Account grandpa = member("Grandpa");
        DeviceContactActivity family = open(DeviceContactActivity.class, "isContractOnly", false);
        tapRow(family, "Grandpa");
        tapOption(family.getString(R.string.contact_transfer_admin));
        confirmDialog();

        assertTrue(grandpa.owned.contains(IMEI));
        assertTrue(me.groups.contains(IMEI) && !me.owned.contains(IMEI));
        assertEquals("member", cache().getDevice().getIdentity());
    }

    @Test
    public void memberInvitedBySmsWithTheGroupsToken() {
        admin();
        InvitedMemActivity invite = open(InvitedMemActivity.class);
        type(invite, R.id.invited_mem_et_number, "13911112222");
        click(invite.findViewById(R.id.invited_mem_btn_ensure));
        settle();

        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13911112222", sms.getDataString());
        assertEquals(people().inviteTokens.get("g" + IMEI), sms.getStringExtra("sms_body"));
    }

    @Test
    public void watchQrCodeCarriesTheJoinAddressAndImei() throws Exception {
        admin();
        ShowCodeActivity code = open(ShowCodeActivity.class);
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) code.findViewById(R.id.show_code_iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();

        assertEquals(platform.url() + "getway/invite?imei=" + IMEI, text);
    }

    @Test
    public void tickedMembersRemovedFromVideoCalls() {
        admin();
        PlatformServer.Account grandpa = member("Grandpa");
        MineApi.of(platform).videoUsers.put(IMEI, new ArrayList<>(Arrays.asList(grandpa.openid)));
        ArrayList<VideoFamilyResponse.UuidListBean> members = new ArrayList<>();
        members.add(new Gson().fromJson("{\"uuid\":\"" + grandpa.openid + "\",\"relationship\":\"Grandpa\"}", VideoFamilyResponse.UuidListBean.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddOrSubtractFamilyActivity.class)
                .putParcelableArrayListExtra("memebers", members).putExtra("do_option", "subtract");
        AddOrSubtractFamilyActivity screen = Robolectric.buildActivity(AddOrSubtractFamilyActivity.class, intent).setup().get();
        settle();
        click(((RecyclerView) screen.findViewById(R.id.rv_a_or_s_family)).getChildAt(0));
        tapTitleRight(screen);

        assertTrue(MineApi.of(platform).videoUsers.get(IMEI).isEmpty());
    }

    /** A photo picked from the album through the head row's chooser, cropped and handed back. */
    private static void headImageFromAlbum(Activity screen, int headRow) throws Exception {
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF3366CC);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(screen.findViewById(headRow));
        RecyclerView choices = ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        click(choices.getChildAt(1));
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent cropping = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(Class.forName(cropping.getComponent().getClassName()).asSubclass(Activity.class), cropping).setup().get();
        shadowOf(screen).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        settle();
    }

    @Test
    public void watchHeadImageFromAlbumCroppedAndSaved() throws Exception {
        admin();
        DeviceDataActivity data = open(DeviceDataActivity.class, "imei", IMEI);
        headImageFromAlbum(data, R.id.device_data_kvv_alert_head);
        tapTitleRight(data);

        String avatar = (String) platform.devices.get(IMEI).get("avator");
        assertTrue(avatar.startsWith(platform.url()));
        assertEquals(avatar, cache().getDevice().getAvator());
        assertTrue(data.isFinishing());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle();
        return activity;
    }

    @Test
    public void childProfileShownAndRelationChangedThroughThePicker() throws Exception {
        bound(false);
        platform.devices.get(IMEI).put("weight", "25");
        platform.devices.get(IMEI).put("sex", "girl");
        Activity profile = start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.midezo.deviceinfo.activity.equipment_data.EquipmentDataActivity").putExtra("imei", IMEI));
        screen(profile, "people_equipment_data");
        assertEquals("25", ((TextView) profile.findViewById(R.id.et_equipment_mg)).getText().toString());
        tapTitleRight(profile);
        click(profile.findViewById(R.id.ll_ed_relationship));
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        Activity picker = start(pick);
        android.widget.GridView grid = picker.findViewById(R.id.gridview);
        grid.performItemClick(grid.getAdapter().getView(4, null, grid), 4, 4);
        tapTitleRight(picker);
        assertEquals(123, shadowOf(picker).getResultCode());
        shadowOf(profile).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        tapTitleRight(profile);

        assertEquals("3", platform.devices.get(IMEI).get("relationship_image"));
        assertEquals("25", platform.devices.get(IMEI).get("weight"));
    }

    @Test
    public void wechatRowOffersBindingWhenNoneIsBound() {
        admin();
        UserDataActivity profile = open(UserDataActivity.class);
        click(profile.findViewById(R.id.user_data_kvv_bindwechat_number));

        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.lorvirio.watch.wxapi.WXEntryActivity", intent.getComponent().getClassName());
    }

    @Test
    public void nicknameChangedInTheProfile() {
        PlatformServer.Account me = admin();
        me.name = "Mum";
        UserDataActivity profile = open(UserDataActivity.class);
        KeyValueView name = profile.findViewById(R.id.user_data_kvv_alert_name);
        assertEquals("Mum", name.getValue());
        name.getEtView().setText("Mummy");
        tapTitleRight(profile);

        assertTrue(profile.isFinishing());
        assertEquals("Mummy", me.name);
        assertEquals("Mummy", cache().getUser().getName());
        assertEquals(1, cache().getUser().getAccountStatus());
    }

    @Test
    public void phoneAndHeadImageChangedTogetherInTheProfile() throws Exception {
        PlatformServer.Account me = admin();
        me.name = "Mum";
        me.password = "";
        UserDataActivity profile = open(UserDataActivity.class);
        headImageFromAlbum(profile, R.id.user_data_kvv_alert_head);
        ((KeyValueView) profile.findViewById(R.id.user_data_kvv_alert_phone_number)).getEtView().setText("13911110000");
        tapTitleRight(profile);

        assertTrue(profile.isFinishing());
        assertEquals("13911110000", me.phone);
        assertEquals("13911110000", cache().getUser().getPhone());
    }

    @Test
    public void accountCancelledAfterConfirming() {
        PlatformServer.Account me = admin();
        UserDataActivity profile = open(UserDataActivity.class);
        click(profile.findViewById(R.id.user_data_btn_quick_kick));
        confirmDialog();

        assertFalse(platform.accounts.containsKey(me.openid));
        assertNull(cache().getUser());
        assertEquals("com.lorvirio.watch.wxapi.ChooseLoginActivity", shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchNameAndPhoneSaved() {
        admin();
        DeviceDataActivity data = open(DeviceDataActivity.class, "imei", IMEI);
        KeyValueView name = data.findViewById(R.id.device_data_kvv_alert_name);
        assertEquals("Kid", name.getValue());
        name.getEtView().setText("Kiddo");
        tapTitleRight(data);

        assertTrue(data.isFinishing());
        assertEquals("Kiddo", platform.devices.get(IMEI).get("name"));
        assertEquals("Kiddo", cache().getDevice().getName());
    }

    @Test
    public void watchDataOfAnotherStoredWatchShowsThatWatch() {
        admin();
        DeviceInfo other = new DeviceInfo();
        other.setImei("860000000000011");
        other.setName("Ann");
        other.setPhone("13911112222");
        MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().insertOrReplace(other);
        DeviceDataActivity data = open(DeviceDataActivity.class, "imei", "860000000000011");

        assertEquals("Ann", ((KeyValueView) data.findViewById(R.id.device_data_kvv_alert_name)).getValue());
    }

    @Test
    public void watchNameOfNineCharactersIsRefused() {
        admin();
        DeviceDataActivity data = open(DeviceDataActivity.class, "imei", IMEI);
        ((KeyValueView) data.findViewById(R.id.device_data_kvv_alert_name)).getEtView().setText("Kiddo1234");
        tapTitleRight(data);

        assertEquals(data.getString(R.string.device_msg_name_error), ShadowToast.getTextOfLatestToast());
        assertEquals("Kid", platform.devices.get(IMEI).get("name"));
    }

    @Test
    public void watchDetailsShownAndStrangerCallsRejected() {
        admin();
        DeviceMsgActivity watch = open(DeviceMsgActivity.class, "imei", IMEI);
        screen(watch, "people_device_msg");
        assertEquals("Kid", ((TextView) watch.findViewById(R.id.device_msg_tv_name)).getText().toString());
        click(watch.findViewById(R.id.device_msg_sw_reject));
        settle();

        assertEquals(1, platform.devices.get(IMEI).get("opRejectStrangeCall"));
    }

    @Test
    public void dissolvingRefusedByThePlatformKeepsTheWatch() {
        MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().deleteAll();
        bound(false);
        DeviceMsgActivity watch = open(DeviceMsgActivity.class, "imei", IMEI);
        click(watch.findViewById(R.id.device_msg_btn_unbind));
        confirmDialog();

        assertNotNull(cache().getDevice());
        assertNotNull(MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load(IMEI));
        assertNull(shadowOf(watch).getNextStartedActivity());
    }

    @Test
    public void debugScreenStoresItsSampleWatchAndOpensItsDetails() {
        signIn();
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class).setup().get();

        assertNotNull(MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().load("155372020827303"));
        assertEquals(DeviceMsgActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
    }
}
