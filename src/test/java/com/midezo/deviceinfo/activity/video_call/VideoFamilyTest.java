package com.midezo.deviceinfo.activity.video_call;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lk.baselibrary.constants.Constants;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.JCManager;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.fragments.new_homefragment.TxNewHomeFragment;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.addorsubtract_families.AddOrSubtractFamilyActivity;
import com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import platform.MineApi;
import platform.PeopleApi;
import platform.PlatformServer;
import platform.VideoApi;

import static com.lorvirio.watch.activities.main.MainActivityTest.IMEI;
import static com.lorvirio.watch.activities.main.MainActivityTest.db;
import static com.lorvirio.watch.activities.main.MainActivityTest.home;
import static com.lorvirio.watch.activities.main.MainActivityTest.owner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Video calls from the home grid: who may video-call the watch, and the call button. */
public class VideoFamilyTest extends AppTestBase {

    private PlatformServer.Account account;
    private PlatformServer.Account member;

    @Before
    public void forgetWatches() {
        db().getDeviceInfoDao().deleteAll();
    }

    /** The owner (on the allow-list) and a second family member, each with a relation. */
    private VideoCallActivity open(boolean ownerAllowed) {
        account = owner(platform, signIn());
        member = platform.addAccount("13800000002", "secret");
        member.groups.add(IMEI);
        platform.devices.get(IMEI).put("support_video", 1);
        relation(account, "爸爸", "1");
        relation(member, "妈妈", "2");
        MineApi.of(platform).videoUsers.put(IMEI, new ArrayList<>(ownerAllowed ? Arrays.asList(account.openid) : Arrays.<String>asList()));
        MainActivity main = launch(MainActivity.class);
        settle();
        TxNewHomeFragment home = home(main);
        RecyclerView grid = ReflectionHelpers.getField(home, "rvMoreFunction");
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 600);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        VideoCallActivity screen = next(main);
        settle();
        return screen;
    }

    private void relation(PlatformServer.Account a, String name, String image) {
        Map<String, Object> r = new HashMap<>();
        r.put("name", name);
        r.put("relationship_image_id", image);
        PeopleApi.of(platform).relations.put(IMEI + "/" + a.openid, r);
    }

    private static View cell(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1200);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the add (1) or remove (2) tile's screen, ticks the member in the given row and confirms. */
    private void changeFamily(VideoCallActivity screen, int tile, int row) {
        cell(screen.rvFamilyVideo, screen.rvFamilyVideo.getAdapter().getItemCount() - 3 + tile).performClick();
        AddOrSubtractFamilyActivity change = next(screen);
        cell(ReflectionHelpers.<RecyclerView>getField(change, "rvAorSFamily"), row).performClick();
        ReflectionHelpers.<View>getField(ReflectionHelpers.getField(change, "titlebarView"), "btnRight").performClick();
        settle();
        assertTrue(change.isFinishing());
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        settle();
    }

    @Test
    public void theFamilyListIsChangedAndTheCallButtonOpensTheCallScreen() {
        VideoCallActivity screen = open(true);
        assertEquals("Kid", screen.tvNickVideo.getText().toString());
        assertEquals(3, screen.rvFamilyVideo.getAdapter().getItemCount());
        assertEquals("爸爸", ((TextView) cell(screen.rvFamilyVideo, 0).findViewById(R.id.tv_family_item_header)).getText().toString());

        changeFamily(screen, 1, 0);
        assertEquals(Arrays.asList(account.openid, member.openid), MineApi.of(platform).videoUsers.get(IMEI));
        assertEquals(4, screen.rvFamilyVideo.getAdapter().getItemCount());
        changeFamily(screen, 2, 1);
        assertEquals(Arrays.asList(account.openid), MineApi.of(platform).videoUsers.get(IMEI));
        assertEquals(3, screen.rvFamilyVideo.getAdapter().getItemCount());

        screen.fbVideoCall.performClick();
        settle();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.midezo.deviceinfo.activity.video_call.juphoon.JuPhoonVideoActivity", call.getComponent().getClassName());
        assertEquals(Constants.CALL_OUT, call.getIntExtra("call_type", 0));
        assertEquals(VideoApi.of(platform).sessions.get(IMEI).get("video_id"), call.getStringExtra("video_id"));
        assertEquals("imei-" + IMEI, call.getStringExtra("device_account"));
        assertEquals(60, call.getIntExtra("wait_time", 0));
        // The call screen places the call to the watch with the video SDK that the main screen signed in.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<JuPhoonVideoActivity> calling = Robolectric.buildActivity(JuPhoonVideoActivity.class, call).setup();
        settle();
        assertEquals("imei-" + IMEI, JCManager.getInstance().call.getCallItems().get(0).getUserId());
        calling.pause().stop().destroy();
    }

    @Test
    public void anAccountNotOnTheListIsRefusedAndNoCallStarts() {
        VideoCallActivity screen = open(false);
        screen.fbVideoCall.performClick();
        settle();
        assertTrue(ShadowToast.showedToast("not allowed to video-call this watch"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(VideoApi.of(platform).sessions.isEmpty());
    }

    @Test
    public void anUnsentRecordOfTheLastCallIsSentAndClearedBeforeTheNextCall() {
        VideoCallActivity screen = open(true);
        DeviceInfo device = db().getDeviceInfoDao().load(IMEI);
        device.setVideoTime(42);
        device.setVideoId("v1");
        device.setWaitDuration(5);
        db().getDeviceInfoDao().update(device);

        screen.fbVideoCall.performClick();
        settle();
        Map<String, String> record = VideoApi.of(platform).records.get(0);
        assertEquals("42", record.get("duration"));
        assertEquals("v1", record.get("video_id"));
        db().clear();
        assertNull(db().getDeviceInfoDao().load(IMEI).getVideoId());
        assertFalse(shadowOf(screen).getNextStartedActivity() == null);
    }
}
