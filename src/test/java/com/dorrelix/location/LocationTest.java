package com.dorrelix.location;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.dorrelix.location.dao.DaoManager;
import com.dorrelix.location.dao.gen.LocusDao;
import com.dorrelix.location.dao.gen.RailsDao;
import com.dorrelix.location.function.location.LocationActivity;
import com.dorrelix.location.function.locuslist.LocusListActivity;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.function.school_guardian.edit_address_tag.ChooseAdTagActivity;
import com.dorrelix.location.function.school_guardian.edit_watch_address.EditRalisAddressActivity;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.dorrelix.location.function.school_guardian.search.EditSearchActivity;
import com.dorrelix.location.utils.DateUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.HistoryRemark;
import com.lk.baselibrary.dao.gen.HistoryRemarkDao;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.PushBroker;
import com.lorvirio.watch.activities.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import platform.LocationApi;
import platform.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The watch's location page, day tracks and safe zones. */
public class LocationTest extends AppTestBase {
    private static final String IMEI = "860000000000008";
    /** A point a few metres from a school of the map stand-in's places. */
    private static final double LAT = 39.98365, LON = 116.32805;

    private PlatformServer.Account account;
    private LocationApi positions;

    @Before
    public void watch() {
        account = signIn();
        platform.addDevice(IMEI, "Kid");
        account.owned.add(IMEI);
        DeviceInfo device = new DeviceInfo();
        device.setImei(IMEI);
        device.setName("Kid");
        device.setVendor(20000);
        device.setSex("boy");
        MyApplication.getAppComponent().getDataCache().updateDevice(device);
        positions = LocationApi.of(platform);
    }

    @After
    public void noPhonePosition() {
        System.clearProperty(AMapLocationClient.POSITION);
        // The screens of one test stay registered on the default bus; the next test starts with a new one.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static AMap map(Fragment page, int id) {
        return ((SupportMapFragment) page.getChildFragmentManager().findFragmentById(id)).getMap();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The i-th row of a list, scrolled into view. */
    private static View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        settle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static View rightButton(Activity screen) {
        return ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "titlebarView"), "btnRight");
    }

    private static <T extends Activity> T open(Class<T> screen) {
        Intent intent = new Intent(MyApplication.getContext(), screen).putExtra("INTENT_IMEI", IMEI);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result a screen finished with to the screen that asked for it. */
    private static void returnResult(Activity from, Activity to) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        settle();
    }

    /** Seconds of the given time of day, days ago. */
    private static long at(int daysAgo, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private void zone(String id, String name, int status) {
        Map<String, Object> zone = new LinkedHashMap<>();
        zone.put("id", id);
        zone.put("name", name);
        zone.put("lat", (float) LAT);
        zone.put("lon", (float) LON);
        zone.put("radius", 500);
        zone.put("address", "北京市海淀区科学院南路甲1号中关村第一小学");
        zone.put("status", status);
        zone.put("starttime", "08:00");
        zone.put("endedtime", "17:00");
        zone.put("week", "1111100");
        positions.zones(IMEI).add(zone);
    }

    private static List<com.dorrelix.location.bean.Rails> storedZones() {
        return DaoManager.getInstance().getDaoSession().getRailsDao().queryBuilder()
                .where(RailsDao.Properties.Device_id.eq(IMEI)).list();
    }

    @Test
    public void locationPageShowsLastPositionLocatesAndZooms() {
        long reportedAt = now() - 600;
        positions.report(IMEI, LAT, LON, "GPS", reportedAt, 85);
        MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
        PushBroker.awaitSubscribed("device/" + IMEI);
        LocationActivity page = launch(LocationActivity.class);
        settle();
        screen(page, "location");
        Fragment location = page.getSupportFragmentManager().findFragmentById(R.id.rl_location);
        AMap map = map(location, R.id.map_fragment);
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals(LAT, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals("GPS", text(page, R.id.tv_location_type));
        assertEquals("北京市海淀区科学院南路甲1号中关村第一小学", text(page, R.id.tv_loaction_msg));
        assertEquals("85%", text(page, R.id.tv_location_battery));
        assertEquals(DateUtils.getNewLocationMsgCenterTime(reportedAt), text(page, R.id.tv_location_time));

        page.findViewById(R.id.iv_location_add).performClick();
        assertEquals(15f, map.getCameraPosition().zoom, 0);
        settle();

        page.findViewById(R.id.card_location).performClick();
        settle();
        List<Map<String, Object>> reported = positions.positions.get(IMEI);
        assertEquals(2, reported.size());
        assertEquals(now(), (Double) reported.get(1).get("timestamp"), 5);
        assertEquals("刚刚", text(page, R.id.tv_location_time));

        System.setProperty(AMapLocationClient.POSITION, "31.2304,121.4737");
        page.findViewById(R.id.iv_user_location).performClick();
        settle();
        assertEquals(31.2304, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(121.4737, markers.get(0).getPosition().longitude, 1e-9);
    }

    @Test
    public void timesReadTheSameWhereTheDecimalMarkIsAComma() {
        long reportedAt = now() - 3 * 3600;
        positions.report(IMEI, LAT, LON, "GPS", reportedAt, 85);
        String expected = DateUtils.getNewLocationMsgCenterTime(reportedAt);
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            LocationActivity page = launch(LocationActivity.class);
            settle();
            assertEquals(expected, text(page, R.id.tv_location_time));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void mainScreenLocationTabShowsAnOwnedWatchWhoseSexIsNotStored() {
        positions.report(IMEI, 31.2305, 121.4738, "WIFI", now() - 60, 40);
        MainActivity main = launch(MainActivity.class);
        settle();
        main.findViewById(com.lorvirio.watch.R.id.rd_menu_location).performClick();
        settle();
        screen(main, "main-location");
        assertEquals(null, MyApplication.getAppComponent().getDataCache().getDevice().getSex());
        assertEquals("WIFI", text(main, R.id.tv_location_type));
        assertEquals("上海市黄浦区人民大道120号人民广场", text(main, R.id.tv_loaction_msg));
    }

    @Test
    public void dayListShowsTheDaysAndReplaysOne() {
        long yesterday = at(1, 10, 0);
        positions.report(IMEI, LAT, LON, "GPS", yesterday, 80);
        positions.report(IMEI, 39.9899, 116.2983, "WIFI", yesterday + 1800, 78);
        positions.report(IMEI, LAT, LON, "LBS", now() - 60, 75);
        LocationActivity page = launch(LocationActivity.class);
        settle();
        page.findViewById(R.id.card_history).performClick();
        LocusListActivity days = next(page);
        settle();
        RecyclerView list = (RecyclerView) days.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        assertEquals(2, list.getChildCount());
        assertEquals("1 records", text(list.getChildAt(0), R.id.tv_locus_amount));
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(yesterday * 1000));
        assertEquals(DateUtils.getFormatDate(date), text(list.getChildAt(1), R.id.tv_locus_date));
        assertEquals("2 records", text(list.getChildAt(1), R.id.tv_locus_amount));

        list.getChildAt(1).performClick();
        settle();
        assertEquals("GPS", text(days, R.id.tv_locus_type));
        assertTrue(text(days, R.id.tv_point_loca_msg).endsWith("中关村第一小学"));
        days.findViewById(R.id.rl_play_path).performClick();
        settle();
        screen(days, "locus");
        assertEquals("WIFI", text(days, R.id.tv_locus_type));
        assertTrue(text(days, R.id.tv_point_loca_msg).endsWith("海淀公园"));
        assertEquals(2, DaoManager.getInstance().getDaoSession().getLocusDao().queryBuilder()
                .where(LocusDao.Properties.Device_id.eq(IMEI)).list().size());
    }

    @Test
    public void aDaysTrackBeginsAtItsMidnight() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // 2026-01-02 00:01 UTC: a day whose midnight, in float seconds, falls two minutes late.
            positions.report(IMEI, LAT, LON, "GPS", 1767312060L, 80);
            LocusListActivity days = open(LocusListActivity.class);
            settle();
            RecyclerView list = (RecyclerView) days.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
            list.getChildAt(0).performClick();
            settle();
            assertEquals("GPS", text(days, R.id.tv_locus_type));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void deletingAChosenDayRemovesItsPositions() {
        positions.report(IMEI, LAT, LON, "GPS", at(1, 10, 0), 80);
        positions.report(IMEI, LAT, LON, "GPS", now() - 60, 80);
        LocusListActivity days = open(LocusListActivity.class);
        settle();
        rightButton(days).performClick();
        settle();
        RecyclerView list = (RecyclerView) days.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
        list.getChildAt(1).performClick();
        days.findViewById(R.id.tv_confirm).performClick();
        settle();
        assertEquals(1, positions.positions.get(IMEI).size());
        assertEquals(1, list.getChildCount());
    }

    @Test
    public void safeZonesListTogglesAndDeletesAfterConfirming() {
        zone("z1", "学校", 1);
        zone("z2", "家", 1);
        LocationActivity page = launch(LocationActivity.class);
        settle();
        page.findViewById(R.id.card_radius).performClick();
        ChildWatchActivity zones = next(page);
        settle();
        screen(zones, "safe-zones");
        RecyclerView list = zones.findViewById(R.id.rl_child_watch);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("学校", text(row(list, 0), R.id.tv_rails_tag));

        row(list, 0).findViewById(R.id.status_ll).performClick();
        settle();
        assertEquals(0, positions.zones(IMEI).get(0).get("status"));
        assertEquals("您已取消安全围栏【学校】", ShadowToast.getTextOfLatestToast());

        row(list, 1).findViewById(R.id.delete_ll).performClick();
        ((View) ReflectionHelpers.getField(ShadowDialog.getLatestDialog(), "btnPostive")).performClick();
        settle();
        assertEquals(1, positions.zones(IMEI).size());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void pullingAnEmptyZoneListStopsTheSpinner() {
        ChildWatchActivity zones = open(ChildWatchActivity.class);
        settle();
        SmartRefreshLayout refresh = zones.findViewById(R.id.child_watch_refresh);
        refresh.autoRefresh();
        settle();
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void refusedRefreshKeepsTheStoredZones() {
        zone("z1", "学校", 1);
        zone("z2", "家", 1);
        ChildWatchActivity zones = open(ChildWatchActivity.class);
        settle();
        assertEquals(2, storedZones().size());
        account.owned.remove(IMEI);
        SmartRefreshLayout refresh = zones.findViewById(R.id.child_watch_refresh);
        refresh.autoRefresh();
        settle();
        assertEquals(2, storedZones().size());
        assertEquals(2, ((RecyclerView) zones.findViewById(R.id.rl_child_watch)).getAdapter().getItemCount());
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void newSafeZoneIsPickedOnTheMapSavedAndListed() {
        positions.report(IMEI, LAT, LON, "GPS", now() - 60, 80);
        ChildWatchActivity zones = open(ChildWatchActivity.class);
        settle();
        rightButton(zones).performClick();
        EditRalisActivity editor = next(zones);
        settle();

        editor.findViewById(R.id.kv_address_tag).performClick();
        ChooseAdTagActivity tags = next(editor);
        android.view.ViewGroup presets = tags.findViewById(R.id.fl_ad_type);
        presets.getChildAt(3).performClick();
        rightButton(tags).performClick();
        returnResult(tags, editor);

        editor.findViewById(R.id.kv_address_detical).performClick();
        EditRalisAddressActivity picker = next(editor);
        settle();
        TextureMapView mapView = picker.findViewById(R.id.mapView);
        AMap map = mapView.getMap();
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-6);
        int x = mapView.getWidth() / 2 + 20, y = mapView.getHeight() / 2 + 20;
        LatLng pressed = map.getProjection().fromScreenLocation(new android.graphics.Point(x, y));
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y, 0));
        settle();
        screen(picker, "safe-zone-map");
        assertEquals("北京市海淀区科学院南路甲1号中关村第一小学", text(picker, R.id.cet_search_address));
        ((SeekBar) picker.findViewById(R.id.seek_bar)).setProgress(300);
        rightButton(picker).performClick();
        returnResult(picker, editor);

        rightButton(editor).performClick();
        settle();
        List<Map<String, Object>> saved = positions.zones(IMEI);
        assertEquals(1, saved.size());
        assertEquals("补习班", saved.get(0).get("name"));
        assertEquals(600, saved.get(0).get("radius"));
        assertEquals((float) pressed.latitude, (Float) saved.get(0).get("lat"), 1e-4);
        assertEquals("08:00", saved.get(0).get("starttime"));
        assertEquals("补习班", text(((RecyclerView) zones.findViewById(R.id.rl_child_watch)).getChildAt(0), R.id.tv_rails_tag));
        assertTrue(editor.isFinishing());
    }

    /** Taps a time of the zone editor and turns the dialog's hour and minute wheels to the time. */
    private static void pickTime(Activity editor, int button, int hour, int minute) {
        editor.findViewById(button).performClick();
        settle();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        Resources system = Resources.getSystem();
        ((NumberPicker) dialog.findViewById(system.getIdentifier("hour", "id", "android"))).setValue(hour);
        ((NumberPicker) dialog.findViewById(system.getIdentifier("minute", "id", "android"))).setValue(minute);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        settle();
    }

    @Test
    public void editedSafeZoneIsPatchedAndListed() {
        zone("z1", "学校", 1);
        ChildWatchActivity zones = open(ChildWatchActivity.class);
        settle();
        RecyclerView list = zones.findViewById(R.id.rl_child_watch);
        row(list, 0).findViewById(R.id.edit_ralis_ll).performClick();
        EditRalisActivity editor = next(zones);
        settle();
        assertEquals("学校", ((KeyValueView) editor.findViewById(R.id.kv_address_tag)).getValue());
        editor.findViewById(R.id.kv_address_tag).performClick();
        ChooseAdTagActivity tags = next(editor);
        ((TextView) tags.findViewById(R.id.cet_set_tag)).setText("外婆家");
        rightButton(tags).performClick();
        returnResult(tags, editor);
        pickTime(editor, R.id.btn_start_time, 7, 30);
        pickTime(editor, R.id.btn_end_time, 16, 45);
        rightButton(editor).performClick();
        settle();
        assertEquals(1, positions.zones(IMEI).size());
        assertEquals("外婆家", positions.zones(IMEI).get(0).get("name"));
        assertEquals("07:30", positions.zones(IMEI).get(0).get("starttime"));
        assertEquals("16:45", positions.zones(IMEI).get(0).get("endedtime"));
        assertEquals("外婆家", text(row(list, 0), R.id.tv_rails_tag));
    }

    @Test
    public void savingAZoneWithoutNameOrAddressSaysWhatIsMissing() {
        Intent intent = new Intent(MyApplication.getContext(), EditRalisActivity.class).putExtra("query_deviceid", IMEI);
        EditRalisActivity editor = Robolectric.buildActivity(EditRalisActivity.class, intent).setup().get();
        settle();
        rightButton(editor).performClick();
        settle();
        assertEquals("请设置地址名称", ShadowToast.getTextOfLatestToast());
        assertTrue(positions.zones(IMEI).isEmpty());
    }

    @Test
    public void addressSearchReturnsATipAndKeepsItInTheHistory() {
        EditRalisAddressActivity picker = Robolectric.buildActivity(EditRalisAddressActivity.class).setup().get();
        settle();
        picker.findViewById(R.id.cet_search_address).requestFocus();
        EditSearchActivity search = next(picker);
        ((TextView) search.findViewById(R.id.cet_search_address)).setText("人民");
        settle();
        RecyclerView tips = search.findViewById(R.id.recy_history);
        assertEquals("人民广场 （上海市黄浦区)", text(tips.getChildAt(0), R.id.tv_remark));
        tips.getChildAt(0).performClick();
        List<HistoryRemark> history = MyApplication.getAppComponent().getGreenDaoManager().getSession().getHistoryRemarkDao()
                .queryBuilder().where(HistoryRemarkDao.Properties.UserId.eq(account.openid)).list();
        assertEquals(1, history.size());
        returnResult(search, picker);
        assertEquals("上海市黄浦区 人民大道120号", text(picker, R.id.cet_search_address));
        assertEquals(31.2304, picker.<TextureMapView>findViewById(R.id.mapView).getMap().getCameraPosition().target.latitude, 1e-6);

        picker.findViewById(R.id.cet_search_address).requestFocus();
        EditSearchActivity again = Robolectric.buildActivity(EditSearchActivity.class,
                new Intent(MyApplication.getContext(), EditSearchActivity.class).putExtra("search_ad", "")).setup().get();
        settle();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_search_header).getVisibility());
        assertEquals("人民广场 （上海市黄浦区)", text(((RecyclerView) again.findViewById(R.id.recy_history)).getChildAt(0), R.id.tv_remark));
    }

    @Test
    public void railPushShowsTheZoneInTheAlarmDialog() {
        MqttConfig.getInstance().init(MyApplication.getAppComponent().getDataCache());
        PushBroker.awaitSubscribed("device/" + IMEI);
        launch(LocationActivity.class);
        settle();
        Map<String, Object> alarm = new LinkedHashMap<>();
        alarm.put("type", "rail");
        alarm.put("action", "leave");
        alarm.put("imei", IMEI);
        alarm.put("railName", "学校");
        platform.push("device/" + IMEI, java.util.Collections.<String, Object>singletonMap("message", alarm));
        settle();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Kid has left the safe zone 学校", shadowOf(dialog).getMessage().toString());
    }
}
