package com.lorvirio.watch.fragments.active_fragment;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.amap.api.location.AMapLocationClient;
import com.lk.baselibrary.base.BaseUrl;
import com.lorvirio.watch.AppTestBase;
import com.lorvirio.watch.activities.lesson.LessonActivity;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lorvirio.watch.R;

import org.junit.After;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static com.lorvirio.watch.activities.main.MainActivityTest.db;
import static com.lorvirio.watch.activities.main.MainActivityTest.owner;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages of the activities tab and the lesson screen, served by the platform. */
public class WebTabsTest extends AppTestBase {

    @Before
    public void forgetWatches() {
        db().getDeviceInfoDao().deleteAll();
    }

    @After
    public void forgetPosition() {
        System.clearProperty(AMapLocationClient.POSITION);
    }

    private static void network(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    private ActiveFragment openActivitiesTab(MainActivity main) {
        main.findViewById(R.id.rd_menu_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ActiveFragment) {
                return (ActiveFragment) page;
            }
        }
        throw new AssertionError("no activities page");
    }

    @Test
    public void theActivitiesTabLoadsItsPageAndTellsItTheCity() {
        owner(platform, signIn());
        MainActivity main = launch(MainActivity.class);
        settle();
        ActiveFragment active = openActivitiesTab(main);
        WebView web = active.getWbActive();
        assertTrue(shadowOf(web).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/tx_activity/index_search\\.html"));

        // The page's script asks for the city through the bridge.
        System.setProperty(AMapLocationClient.POSITION, "39.9836,116.3280");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        active.getLocation();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:setLocation('北京');", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aDetailPageHidesTheTabsAndItsCloseButtonGoesBack() {
        owner(platform, signIn());
        MainActivity main = launch(MainActivity.class);
        settle();
        ActiveFragment active = openActivitiesTab(main);
        WebView web = active.getWbActive();
        String detail = shadowOf(web).getLastLoadedUrl().replace("index_search.html", "detail.html?id=1");
        web.loadUrl(detail);
        shadowOf(web).setCanGoBack(true);
        shadowOf(web).getWebViewClient().onPageFinished(web, detail);
        assertEquals(View.GONE, main.getRdGroup().getVisibility());
        assertEquals(View.VISIBLE, active.btnCloseWeb.getVisibility());

        active.btnCloseWeb.performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void withoutNetworkTheStatusShowsAndItsRetryLoadsThePage() {
        owner(platform, signIn());
        MainActivity main = launch(MainActivity.class);
        settle();
        network(false);
        ActiveFragment active = openActivitiesTab(main);
        assertEquals(View.GONE, active.smflActive.getVisibility());
        assertEquals(View.VISIBLE, active.svActive.getVisibility());

        network(true);
        ((ViewGroup) active.svActive).getChildAt(1).performClick();
        assertEquals(View.VISIBLE, active.smflActive.getVisibility());
        assertTrue(shadowOf(active.getWbActive()).getLastLoadedUrl().endsWith("tx_activity/index_search.html"));
    }

    @Test
    public void theLessonScreenLoadsFromThePlatformOrOffersRetry() {
        signIn();
        network(false);
        LessonActivity lesson = launch(LessonActivity.class);
        View status = lesson.findViewById(R.id.sv_lesson);
        assertEquals(View.VISIBLE, status.getVisibility());

        network(true);
        ((ViewGroup) status).getChildAt(1).performClick();
        WebView web = lesson.findViewById(R.id.web_act_lession);
        assertEquals(BaseUrl.getBaseUrl() + "lesson/?channelId=YOUR_CHANNEL_ID", shadowOf(web).getLastLoadedUrl());
    }
}
