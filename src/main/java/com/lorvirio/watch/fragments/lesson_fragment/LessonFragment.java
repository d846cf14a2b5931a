/*
 * Shows a lesson web page in a WebView and answers the page's request for the user's city.
 * onViewCreated configures the WebView, loads the page and exposes this fragment to its JavaScript
 * as "android". When the page calls getLocation, initLocation starts a single high-accuracy AMap
 * fix, and onLocationChanged sends the city back by running setLocation in the page. The location
 * client is shared by these steps and is released in onDestroy, while newInstance keeps one cached
 * instance in a static field.
 */
package com.lorvirio.watch.fragments.lesson_fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorvirio.watch.R;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.utils.LogUtil;

import org.json.JSONObject;

public class LessonFragment extends BaseFragment implements AMapLocationListener {
    public static final String TAG = LessonFragment.class.getSimpleName();

    /**
     * Last instance made by newInstance, kept across calls so an instance not yet attached is
     * handed out again.
     */
    private static LessonFragment fragment;
    @BindView(R.id.wv_lession)
    WebView wbActive;
    /**
     * Built once, when the class is initialised, so every instance loads the URL formed from the
     * base URL in effect at that moment.
     */
    private static final String webUrl = BaseUrl.getBaseUrl() + "lesson/?channelId=YOUR_CHANNEL_ID";
    private AMapLocationClient mapLocationClient;
    /**
     * Set to the city of each successful fix; the page receives it only through the injected
     * script.
     */
    private String city = "";

    public static LessonFragment newInstance() {
        // A cached instance is reused only while it is not added: the first call creates A, a
        // second call before A is added returns A again, and a call after A is added creates a new
        // B.
        if (fragment == null || fragment.isAdded()) {
            fragment = new LessonFragment();
        }

        return fragment;
    }

    @Nullable
    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "createView");
        // The view must be bound before returning so wbActive is assigned by the time
        // onViewCreated configures it.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_lesson, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (wbActive != null) {
            WebSettings webSettings = wbActive.getSettings();
            // JavaScript is needed both for the bridge added below and for the setLocation call
            // injected after a fix.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);//dom
            // Together with the wide viewport, overview mode scales the page out to fit the screen
            // width.
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            wbActive.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels that load rather than proceeding with it.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            if (!TextUtils.isEmpty(webUrl)) {
                wbActive.loadUrl(webUrl);
            }
            // Exposes this fragment's @JavascriptInterface methods, here only getLocation, to the
            // page under the name android.
            wbActive.addJavascriptInterface(this, "android");
        }

    }

    /**
     * The client is built only once, on the first call, and only if fine location is granted; each
     * call then starts a new single fix. Without the permission no client is made and the page
     * never gets a reply.
     */
    private void initLocation() {
        if (mapLocationClient == null) {
            //定位
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                mapLocationClient = new AMapLocationClient(getContext());
                AMapLocationClientOption mapLocationClientOption = new AMapLocationClientOption();
                mapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                mapLocationClientOption.setOnceLocation(true);
                mapLocationClientOption.setNeedAddress(true);
                mapLocationClient.setLocationOption(mapLocationClientOption);
            }
        }
        if (mapLocationClient != null) {
            // Stopping first restarts a fix that may still be running, so each request from the
            // page begins its own single fix.
            mapLocationClient.stopLocation();
            mapLocationClient.startLocation();
            mapLocationClient.setLocationListener(this);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Zero means the fix succeeded; on any other code nothing is sent, and the page gets no
        // reply for that request.
        if (aMapLocation.getErrorCode() == 0) {
            city = aMapLocation.getCity();
            // JSONObject.quote escapes the city and wraps it in quotes, so it becomes a JS string
            // literal. A null city is sent as an empty string. WebView calls must run on its UI
            // thread, and the fix arrives on the bridge thread that asked for it.
            final String script = "javascript:setLocation(" + JSONObject.quote(city) + ")";
            wbActive.post(new Runnable() {
                @Override
                public void run() {
                    wbActive.loadUrl(script);
                }
            });
        }
    }

    // Called from the page's JavaScript to request the current city.
    @JavascriptInterface
    public void getLocation() {
        // Runs on the WebView's bridge thread, not the UI thread, and returns nothing to the page;
        // the answer arrives later through setLocation.
        initLocation();
    }

    /**
     * Null until ButterKnife has bound the view.
     */
    public WebView getWbActive() {
        return wbActive;
    }

    @Override
    public void onDestroy() {
        if (mapLocationClient != null) {
            // The listener is removed and the client stopped before it is destroyed, and the field
            // is cleared so a later getLocation would build a new client.
            mapLocationClient.unRegisterLocationListener(this);
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
        super.onDestroy();
    }
}
