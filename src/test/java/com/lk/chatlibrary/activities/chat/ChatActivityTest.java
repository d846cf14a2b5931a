package com.lk.chatlibrary.activities.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.LocalMessage;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.chatlibrary.R;
import com.lk.chatlibrary.activities.detail.DetailTextActivity;
import com.lk.chatlibrary.activities.photopicker.PhotoPickerActivity;
import com.lk.chatlibrary.managers.MediaManager;
import com.lk.chatlibrary.managers.RecordManager;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.PushBroker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import platform.ChatApi;
import platform.PlatformServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The family group chat of the current watch, opened with the intent the home tab builds
 * (Jump2Activity(ChatActivity.class), no extras). The watch, the account's binding of it and the
 * group's members are stored as signing in and the main screen store them.
 */
public class ChatActivityTest extends AppTestBase {

    private static final String IMEI = "860000000000001";
    private static final String GRANDMA = "grandma-openid";

    private PlatformServer.Account me;
    private ChatApi chats;
    private String group;
    private ActivityController<ChatActivity> controller;

    @Before
    public void family() {
        me = signIn();
        chats = ChatApi.of(platform);
        forget();
        group = bind(IMEI, "Tom");
        chats.files.put("grandma.png", png(7, 7));
        MyApplication.getAppComponent().getGreenDaoManager().getSession().getChatGroupContactInfoDao().insert(new ChatGroupContactInfo(GRANDMA, group, "Grandma", "", platform.url() + "files/chat/grandma.png", 1));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        forget();
    }

    /** The database outlives a test under Robolectric: the rows these tests store go. */
    private static void forget() {
        DaoSession db = MyApplication.getAppComponent().getGreenDaoManager().getSession();
        db.getDeviceInfoDao().deleteAll();
        db.getChatGroupContactInfoDao().deleteAll();
        db.getChatUnplayDao().deleteAll();
        db.getLocalMessageDao().deleteAll();
    }

    /** A watch bound to the account on the platform, stored and selected as the current watch. */
    private String bind(String imei, String name) {
        String groupid = (String) platform.addDevice(imei, name).get("groupid");
        me.owned.add(imei);
        DeviceInfo watch = new DeviceInfo();
        watch.setImei(imei);
        watch.setName(name);
        watch.setGroupid(groupid);
        dataCache().updateDevice(watch);
        return groupid;
    }

    private static DataCache dataCache() {
        return MyApplication.getAppComponent().getDataCache();
    }

    private ChatActivity open() {
        controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)).setup();
        settle();
        return controller.get();
    }

    private static RecyclerView list(Activity chat) {
        return chat.findViewById(R.id.chat_recy);
    }

    /** The row at the position, scrolled into view (laid out now, before anything else runs). */
    private static View row(Activity chat, int position) {
        RecyclerView list = list(chat);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.text_content)).getText().toString();
    }

    private static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    private static void type(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_input_txt)).append(text);
    }

    /** The app's push client, connected for the signed-in user as the start connects it. */
    private void listening() {
        MqttConfig.getInstance().init(dataCache());
        PushBroker.awaitSubscribed("group/" + group);
    }

    private List<Map<String, Object>> stored() {
        return chats.groups.get(group);
    }

    private static byte[] png(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF4CAF50);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void opensTheCurrentWatchsGroupAndPagesOlderMessages() {
        chats.add(group, GRANDMA, "1", 1, "other watch", 0, 1000);
        group = bind("860000000000002", "Amy");
        double t = System.currentTimeMillis() / 1000.0 - 3600;
        for (int i = 0; i < 25; i++) {
            chats.add(group, i % 2 == 0 ? GRANDMA : me.openid, "1", 1, "m" + i, 0, t + i * 60 + (i == 24 ? 600 : 0));
        }
        ChatActivity chat = open();
        screen(chat, "chat");

        assertEquals(20, list(chat).getAdapter().getItemCount());
        assertEquals("m5", text(row(chat, 0)));
        View grandma = row(chat, 1);
        assertEquals("Grandma", ((TextView) grandma.findViewById(R.id.text_name)).getText().toString());
        assertEquals(7, ((BitmapDrawable) ((ImageView) grandma.findViewById(R.id.img_avatar)).getDrawable()).getBitmap().getWidth());
        assertEquals(View.GONE, shown(row(chat, 18), R.id.chat_time));
        View last = row(chat, 19);
        assertEquals("m24", text(last));
        assertEquals(View.VISIBLE, shown(last, R.id.chat_time));

        SwipeRefreshLayout swipe = chat.findViewById(R.id.chat_swipe);
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(swipe, "mListener");
        pull.onRefresh();
        settle();
        assertEquals(25, list(chat).getAdapter().getItemCount());
        assertEquals("m0", text(row(chat, 0)));
        pull.onRefresh();
        settle();
        assertEquals(25, list(chat).getAdapter().getItemCount());
        assertEquals(chat.getString(R.string.no_more_chatmessage), ShadowToast.getTextOfLatestToast());
        assertTrue(!swipe.isRefreshing());
    }

    @Test
    public void sendsTextAndResendsWhatFailed() {
        ChatActivity chat = open();
        type(chat, "Hello");
        chat.findViewById(R.id.btn_send_txt).performClick();
        View row = row(chat, 0);
        assertEquals("Hello", text(row));
        assertEquals(View.VISIBLE, shown(row, R.id.id_send_progress));
        settle();
        assertEquals("Hello", stored().get(0).get("content"));
        assertEquals(me.openid, stored().get(0).get("senderID"));
        assertEquals(View.GONE, shown(row(chat, 0), R.id.id_send_progress));

        chats.unreachable = true;
        type(chat, "Again");
        chat.findViewById(R.id.btn_send_txt).performClick();
        settle();
        assertEquals(1, stored().size());
        row = row(chat, 1);
        assertEquals(View.VISIBLE, shown(row, R.id.id_sendFail));
        assertEquals(View.GONE, shown(row, R.id.id_send_progress));

        chats.unreachable = false;
        row.findViewById(R.id.id_sendFail).performClick();
        settle();
        assertEquals("Again", stored().get(1).get("content"));
        assertEquals(2, list(chat).getAdapter().getItemCount());
        assertEquals(View.GONE, shown(row(chat, 1), R.id.id_sendFail));
    }

    @Test
    public void inputKeeps64UnitsAndDropsEmoji() {
        ChatActivity chat = open();
        for (int i = 0; i < 40; i++) {
            type(chat, "字");
        }
        type(chat, "a");
        assertEquals(32, ((EditText) chat.findViewById(R.id.et_input_txt)).length());
        ((EditText) chat.findViewById(R.id.et_input_txt)).setText("");
        type(chat, "hi\uD83D\uDE00");
        assertEquals("", ((EditText) chat.findViewById(R.id.et_input_txt)).getText().toString());
    }

    /**
     * Holds the talk button down (a long press starts the recorder) for the given time, then lets
     * go, after sliding the finger off the button when asked.
     */
    private static File record(Activity chat, long millis, byte[] sound, boolean slideOut) throws Exception {
        chat.findViewById(R.id.chat_sound_iv).performClick();
        View talk = chat.findViewById(R.id.btn_input_sound);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.chat_audio_lin).getVisibility());
        long down = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, chat.findViewById(R.id.view_talk).getVisibility());
        // The recorder's shadow writes nothing: the test puts the microphone's bytes where it was told to write.
        MediaRecorder recorder = ReflectionHelpers.getField(RecordManager.getInstance(), "recorder");
        File clip = new File(shadowOf(recorder).getOutputPath());
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(sound);
        }
        Thread.sleep(millis);
        if (slideOut) {
            talk.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, -2000, 0));
        }
        talk.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        settle();
        return clip;
    }

    @Test
    public void recordsSendsAndPlaysAVoiceClip() throws Exception {
        ChatActivity chat = open();
        byte[] sound = "#!AMR\n voice".getBytes("UTF-8");
        File clip = record(chat, 1100, sound, false);

        Map<String, Object> sent = stored().get(0);
        assertEquals(3, sent.get("type"));
        assertEquals(1.0f, sent.get("duration"));
        String url = (String) sent.get("content");
        assertArrayEquals(sound, chats.files.get(url.substring(url.lastIndexOf('/') + 1)));
        View row = row(chat, 0);
        assertEquals(chat.getString(R.string.audio_sec, 1), text(row));
        assertEquals(View.GONE, shown(row, R.id.id_send_progress));

        // The own clip plays from the recording kept on the phone.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        row.findViewById(R.id.voice_lin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediaManager.getInstance().isPlayNow());
    }

    @Test
    public void aClipShorterThanASecondIsNotSent() throws Exception {
        ChatActivity chat = open();
        record(chat, 0, new byte[]{1}, false);
        assertNull(stored());
        assertEquals(chat.getString(R.string.record_limit), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(chat).getAdapter().getItemCount());
    }

    @Test
    public void slidingOffTheButtonCancelsTheClip() throws Exception {
        ChatActivity chat = open();
        File clip = record(chat, 1100, new byte[]{1}, true);
        assertNull(stored());
        assertTrue(!clip.exists());
        assertEquals(0, list(chat).getAdapter().getItemCount());
    }

    @Test
    public void aPlayedClipLosesItsUnplayedMarkForGood() {
        chats.files.put("a.amr", new byte[]{1, 2, 3});
        String url = platform.url() + "files/chat/a.amr";
        chats.add(group, GRANDMA, "1", 3, url, 2, System.currentTimeMillis() / 1000.0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        listening();
        ChatActivity chat = open();
        View row = row(chat, 0);
        assertEquals(View.VISIBLE, shown(row, R.id.iv_chat_unplayed));

        row.findViewById(R.id.voice_lin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MediaManager.getInstance().isPlayNow());
        assertEquals(View.GONE, shown(row, R.id.iv_chat_unplayed));

        chats.add(group, GRANDMA, "1", 1, "Did you hear me?", 0, System.currentTimeMillis() / 1000.0);
        settle();
        assertEquals(2, list(chat).getAdapter().getItemCount());
        assertEquals(View.GONE, shown(row(chat, 0), R.id.iv_chat_unplayed));
        row(chat, 0).findViewById(R.id.voice_lin).performClick();
        assertEquals(1, MyApplication.getAppComponent().getGreenDaoManager().getSession().getChatUnplayDao().count());
    }

    /** The phone's pictures, as MediaStore lists them. */
    public static class Gallery extends QueryProvider {
        static String image;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{image});
            return cursor;
        }
    }

    @Test
    public void sendsAPhotoAndOpensPicturesAndTexts() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(png(400, 300));
        }
        Gallery.image = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        chats.add(group, GRANDMA, "1", 1, "See you at six", 0, System.currentTimeMillis() / 1000.0);
        ChatActivity chat = open();

        chat.findViewById(R.id.add_more_iv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(233, pick.requestCode);
        Activity picker = Robolectric.buildActivity(me.iwf.photopicker.PhotoPickerActivity.class, pick.intent).setup().get();
        GridView grid = (GridView) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(picker.isFinishing());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();

        Map<String, Object> sent = stored().get(1);
        assertEquals(2, sent.get("type"));
        String url = (String) sent.get("content");
        byte[] jpeg = chats.files.get(url.substring(url.lastIndexOf('/') + 1));
        assertEquals((byte) 0xFF, jpeg[0]);
        assertEquals((byte) 0xD8, jpeg[1]);
        LocalMessage local = MyApplication.getAppComponent().getGreenDaoManager().getSession().getLocalMessageDao().loadAll().get(0);
        assertEquals(sent.get("id"), local.getMessage_id());
        assertEquals(photo.getPath(), local.getFile_path());

        row(chat, 1).findViewById(R.id.image_content).performClick();
        PhotoPickerActivity viewer = next(chat);
        settle();
        ImageView big = viewer.findViewById(R.id.photo_picker_iv);
        assertEquals(400, ((BitmapDrawable) big.getDrawable()).getBitmap().getWidth());
        screen(viewer, "chat-photo");

        row(chat, 0).findViewById(R.id.text_content).performLongClick();
        DetailTextActivity detail = next(chat);
        assertEquals("See you at six", ((TextView) detail.findViewById(R.id.detail_tv)).getText().toString());
    }

    @Test
    public void aGroupWithNoStoredWatchOpensAnEmptyChat() {
        forget();
        controller = Robolectric.buildActivity(ChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class).putExtra("groupId", "no-such-group")).setup();
        settle();

        assertEquals(0, list(controller.get()).getAdapter().getItemCount());
    }

    @Test
    public void deletesTheHistoryAndReceivesWhatIsPushed() {
        double t = System.currentTimeMillis() / 1000.0;
        chats.add(group, GRANDMA, "1", 1, "old one", 0, t - 60);
        chats.add(group, me.openid, "1", 1, "old two", 0, t - 30);
        listening();
        ChatActivity chat = open();
        assertEquals(2, list(chat).getAdapter().getItemCount());

        View delete = ReflectionHelpers.getField(ReflectionHelpers.getField(chat, "titlebarView"), "btnRight");
        delete.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        settle();
        assertEquals(0, list(chat).getAdapter().getItemCount());

        chats.add(group, GRANDMA, "1", 1, "Dinner is ready", 0, t);
        settle();
        assertEquals(1, list(chat).getAdapter().getItemCount());
        assertEquals("Dinner is ready", text(row(chat, 0)));
    }
}
