package com.lorvirio.watch.fragments.new_homefragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.Marker;
import com.lk.chatlibrary.activities.chat.ChatActivity;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.customview.MocTypePopupWindow;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import platform.AccountApi;
import platform.ChatApi;
import platform.LocationApi;
import platform.PlatformServer;

import static com.lorvirio.watch.activities.main.MainActivityTest.IMEI;
import static com.lorvirio.watch.activities.main.MainActivityTest.home;
import static com.lorvirio.watch.activities.main.MainActivityTest.owner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab: the current watch, its position, the function grid and the entries around them. */
public class HomeTabTest extends AppTestBase {

    @Before
    public void forgetWatches() {
        com.lorvirio.watch.activities.main.MainActivityTest.db().getDeviceInfoDao().deleteAll();
    }

    private PlatformServer.Account account;

    private TxNewHomeFragment open() {
        MainActivity main = launch(MainActivity.class);
        settle();
        return home(main);
    }

    private TxNewHomeFragment openWithPosition() {
        account = owner(platform, signIn());
        platform.devices.get(IMEI).put("support_video", 1);
        platform.devices.get(IMEI).put("support_costFlow", 1);
        LocationApi.of(platform).report(IMEI, 39.9836, 116.3280, "GPS", System.currentTimeMillis() / 1000, 80);
        return open();
    }

    @Test
    public void showsTheWatchAndItsLastPosition() {
        TxNewHomeFragment home = openWithPosition();
        assertEquals("Kid", home.tvNickName.getText().toString());
        assertEquals("80%", home.tvBattery.getText().toString());
        assertEquals(R.drawable.icon_home_electricity_full_power_75, shadowOf(home.ivBattery.getDrawable()).getCreatedFromResId());
        Marker marker = ReflectionHelpers.getField(home, "marker");
        assertEquals(39.9836, marker.getPosition().latitude, 1e-9);
        Circle circle = ReflectionHelpers.getField(home, "circle");
        assertEquals(20, circle.getRadius(), 1e-9);
        assertEquals("海淀区科学院南路甲1号中关村第一小学 北京市 ", home.tvLastAddress.getText().toString());
        screen(home.getActivity(), "home");
    }

    @Test
    public void locateNowAsksThePlatformAndShowsTheFreshPosition() {
        TxNewHomeFragment home = openWithPosition();
        home.getView().findViewById(R.id.ll_item_position).performClick();
        assertTrue(home.loadingDialog.isShowing());
        settle();

        assertEquals(2, LocationApi.of(platform).positions.get(IMEI).size());
        assertTrue(home.loadingDialog == null);
        assertTrue(ShadowToast.showedToast("定位成功"));
        assertTrue(home.tvLastAddress.getText().toString().contains("中关村第一小学"));
    }

    @Test
    public void theGridFollowsTheWatchAndItsCellsOpenTheirScreens() {
        TxNewHomeFragment home = openWithPosition();
        RecyclerView grid = home.rvMoreFunction;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        assertEquals(7, grid.getAdapter().getItemCount());
        TextView second = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_watch_item);
        assertEquals("视频通话", second.getText().toString());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent sos = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals("com.midezo.deviceinfo.activity.sos_number.SosNumberActivity", sos.getComponent().getClassName());

        // 话费流量: Back from it returns home, not to more services.
        View traffic = grid.findViewHolderForAdapterPosition(6).itemView;
        assertEquals("话费流量", ((TextView) traffic.findViewById(R.id.tv_watch_item)).getText().toString());
        traffic.performClick();
        Activity trafficScreen = next(home.getActivity());
        trafficScreen.onBackPressed();
        assertTrue(trafficScreen.isFinishing());
        assertNull(shadowOf(trafficScreen).getNextStartedActivity());
    }

    @Test
    public void choosingAnotherWatchInThePopupShowsIt() {
        account = owner(platform, signIn());
        Map<String, Object> second = platform.addDevice("860000000000002", "Ann");
        second.put("sex", "girl");
        account.owned.add("860000000000002");
        LocationApi.of(platform).report("860000000000002", 22.5124, 113.9510, "WIFI", System.currentTimeMillis() / 1000, 30);
        TxNewHomeFragment home = open();
        assertEquals("Kid", home.tvNickName.getText().toString());

        home.ivAddOrChangeBaby.performClick();
        MocTypePopupWindow popup = ReflectionHelpers.getField(home, "mocTypePopupWindow");
        assertTrue(popup.isShowing());
        ListView rows = (ListView) popup.getContentView();
        assertEquals(3, rows.getAdapter().getCount());
        rows.performItemClick(null, 2, 2);
        settle();

        assertEquals("Ann", home.tvNickName.getText().toString());
        assertEquals("30%", home.tvBattery.getText().toString());
        assertEquals("南山区滨海大道深圳湾公园 深圳市 广东省", home.tvLastAddress.getText().toString());
        // The popup stays open after a choice: one tap closes it, the next opens it again.
        assertTrue(popup.isShowing());
        home.ivAddOrChangeBaby.performClick();
        assertFalse(popup.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        home.ivAddOrChangeBaby.performClick();
        assertTrue(((MocTypePopupWindow) ReflectionHelpers.getField(home, "mocTypePopupWindow")).isShowing());
    }

    @Test
    public void theCallButtonDialsTheWatchOnceCallingIsAllowed() {
        TxNewHomeFragment home = openWithPosition();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.lLCall.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000001", call.getDataString());
    }

    @Test
    public void theChatEntryShowsUnreadMessagesAndOpensTheChat() {
        account = owner(platform, signIn());
        ChatApi.of(platform).add("g" + IMEI, IMEI, "2", 1, "hi", 0, 1);
        ChatApi.of(platform).add("g" + IMEI, IMEI, "2", 1, "are you there", 0, 2);
        TxNewHomeFragment home = open();
        assertTrue(home.bgaChatLayout.isShowBadge());

        home.lLWeiChat.performClick();
        assertFalse(home.bgaChatLayout.isShowBadge());
        assertEquals(ChatActivity.class.getName(), shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserNotFollowingTheWeChatNoticeSeesItsBannerWhichOpensTheNoticeScreen() {
        account = owner(platform, signIn());
        AccountApi.of(platform).notFollowing.add(account.openid);
        TxNewHomeFragment home = open();
        // The home page asks for the profile each time it comes back into view.
        home.getActivity().findViewById(R.id.rd_menu_more).performClick();
        home.getActivity().findViewById(R.id.rd_menu_home).performClick();
        settle();
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.rl_wx_notification).getVisibility());

        home.getView().findViewById(R.id.tv_open_wx_notification).performClick();
        assertEquals("com.midezo.deviceinfo.activity.open_wx_notification.OpenWxNotificationActivity",
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBannerTurnsItsPictures() {
        TxNewHomeFragment home = openWithPosition();
        ViewGroup banner = home.bannerAd;
        assertEquals(6, banner.getChildCount());
        int shown = 0;
        while (banner.getChildAt(shown).getVisibility() != View.VISIBLE) {
            shown++;
        }
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, banner.getChildAt(shown).getVisibility());
        assertEquals(View.VISIBLE, banner.getChildAt((shown + 1) % 6).getVisibility());
    }

    @Test
    public void addingAWatchWithoutPhoneBindsThePhoneFirst() {
        account = signIn();
        account.phone = null;
        com.lk.baselibrary.dao.UserInfo user = com.lk.baselibrary.MyApplication.getAppComponent().getDataCache().getUser();
        user.setPhone(null);
        com.lk.baselibrary.MyApplication.getAppComponent().getDataCache().setUser(user);
        TxNewHomeFragment home = open();
        assertEquals(View.VISIBLE, home.ivAddOnlyBaby.getVisibility());

        home.ivAddOnlyBaby.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText phone = findEdit(dialog.getWindow().getDecorView());
        phone.setText("13700000000");
        ViewGroup buttons = (ViewGroup) phone.getParent();
        ((ViewGroup) buttons.getChildAt(buttons.getChildCount() - 1)).getChildAt(1).performClick();
        settle();

        assertEquals("13700000000", account.phone);
        assertEquals("com.midezo.adddevice.activity.qr_code.QrCodeActivity",
                shadowOf(home.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
