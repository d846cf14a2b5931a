package com.lorvirio.watch;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.managers.JCManager;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.mqtt.MqttConfig;

import org.greenrobot.eventbus.EventBus;
import com.lorvirio.watch.fragments.active_fragment.ActiveFragment;
import com.lorvirio.watch.fragments.lesson_fragment.LessonFragment;
import com.lorvirio.watch.fragments.new_homefragment.HomeMapFragment;
import com.lorvirio.watch.fragments.new_homefragment.TxNewHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import platform.PlatformServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as Robolectric hosts it: the Application from the manifest, the platform stand-in on
 * 127.0.0.1 with the app's BaseUrl setting pointed at it, the push broker (PushBroker), and helpers
 * to follow the screens the app starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    protected PlatformServer platform;

    @Before
    public void startPlatform() throws IOException {
        platform = new PlatformServer().start();
        System.setProperty(BaseUrl.KEY, platform.url());
        PushBroker.start();
        // ButterKnife stops clicks until the main thread runs again; a test that ended before that
        // would leave the next one's clicks stopped.
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopPlatform() {
        platform.stop();
        // The push client and EventBus outlive the test: the next test's Application takes over.
        MqttConfig.getInstance().disconet();
        EventBus.getDefault().unregister(RuntimeEnvironment.getApplication());
        // Each test's Application installs the app's crash handler over the one before; a real
        // process creates one Application only.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // The video SDK's client lives as long as the process.
        JCManager.getInstance().uninitialize();
        // The tabs keep their one page in a static field, which a new process would not have.
        for (Class<?> page : new Class<?>[]{TxNewHomeFragment.class, HomeMapFragment.class, ActiveFragment.class, LessonFragment.class}) {
            for (java.lang.reflect.Field field : page.getDeclaredFields()) {
                if (field.getType() == page && java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                    ReflectionHelpers.setStaticField(field, null);
                }
            }
        }
    }

    /** An account on the platform, stored as the signed-in user the way signing in stores it. */
    protected PlatformServer.Account signIn() {
        PlatformServer.Account account = platform.addAccount("13800000000", "secret");
        UserInfo user = new UserInfo();
        user.setOpenid(account.openid);
        user.setAccesstoken(account.accesstoken);
        user.setPhone(account.phone);
        MyApplication.getAppComponent().getDataCache().setUser(user);
        SpHelper.init(MyApplication.getContext()).putString("openid", account.openid);
        return account;
    }

    /** A content provider of the phone that the tests fill: it only answers queries. */
    protected abstract static class QueryProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The screen the given one started last, brought up as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no screen was started from " + from.getClass().getSimpleName());
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return (T) Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets requests to the platform answer and the main thread run what they posted. */
    protected static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Prints the screen's name and saves what it shows as target/screens/name.png. */
    protected static void screen(Activity activity, String name) {
        System.out.println("screen: " + name + " (" + activity.getClass().getName() + ")");
        save(activity.getWindow().getDecorView(), name);
    }

    /** Saves what a window (a screen's or a dialog's) shows as target/screens/name.png. */
    protected static void save(View root, String name) {
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
