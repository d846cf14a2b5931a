/*
 * Shows the activities section as a web page in a WebView inside a pull-to-refresh layout, with a
 * status view standing in when there is no network. The index page loads when the fragment becomes
 * visible. After each page finishes, the current URL is matched against four known pages to set
 * the host's bottom radio group, the close button and whether pull-to-refresh is enabled. The page
 * calls getLocation through the "android" JavaScript bridge. That checks permission and runs a
 * one-shot AMap location, and the resulting city is passed back into the page through setLocation.
 * The status view retry and pull-to-refresh both reload when online and otherwise show the offline
 * state.
 */
package com.lorvirio.watch.fragments.active_fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorvirio.watch.R;
import com.lorvirio.watch.activities.main.MainActivity;
import com.lk.baselibrary.base.BaseFragment;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class ActiveFragment extends BaseFragment implements AMapLocationListener, OnRefreshListener {
    public static final String TAG = "ActiveFragment";
    /**
     * Cached instance returned by newInstance.
     */
    private static ActiveFragment activeFragment;
    private static final String indexUrl = BaseUrl.getBaseUrl() + "tx_activity/index_search.html";
    private static final String searchUrl = BaseUrl.getBaseUrl() + "tx_activity/search.html";
    private static final String searchTitleUrl = BaseUrl.getBaseUrl() + "tx_activity/search_title.html";
    private static final String cityUrl = BaseUrl.getBaseUrl() + "tx_activity/city.html";
    @BindView(R.id.wv_active)
    WebView wbActive;
    @BindView(R.id.srfl_active)
    SmartRefreshLayout smflActive;
    @BindView(R.id.rl_wb_active)
    RelativeLayout rlWebActive;
    @BindView(R.id.btn_web_active_back)
    ImageView btnCloseWeb;
    @BindView(R.id.sv_active)
    StatusView svActive;
    private AMapLocationClient mapLocationClient;
    private String city = "";

    /**
     * Returns the cached fragment unless there is none or it is already added. In that case a new
     * one is created and replaces the cache, so an attached instance is never handed out a second
     * time.
     */
    public static ActiveFragment newInstance() {
        if (activeFragment == null || activeFragment.isAdded()) {
            activeFragment = new ActiveFragment();
        }
        return activeFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (wbActive != null && indexUrl != null && !indexUrl.isEmpty()) {
                if (NetWorkUtil.isNetConnected(getContext())) {
                    wbActive.loadUrl(indexUrl);
                } else {
                    smflActive.setVisibility(View.GONE);
                    svActive.setVisibility(View.VISIBLE);
                    svActive.show(8, true);
                }
            }
        }
    }

    @Override
    public View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.d(TAG, "createView");
        // The bind call fills the @BindView fields, and onViewCreated and the other callbacks
        // depend on that having happened.
        View view = LayoutInflater.from(activity).inflate(R.layout.fragment_active, container, false);
        ButterKnife.bind(this, view);
        StatusBarUtil.createTranslucentStatusBarView(getActivity(), 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smflActive.setOnRefreshListener(this);
        // Retry handler for the status view. It shows the web content again only when the network
        // is up.
        svActive.setCallback(new StatusView.statusCallback() {
            @Override
            public void click() {
                if (wbActive != null) {
                    if (NetWorkUtil.isNetConnected(getContext())) {
                        smflActive.setVisibility(View.VISIBLE);
                        svActive.setVisibility(View.GONE);
                        // If the current page is the index it is loaded fresh by URL, any other
                        // page is reloaded in place, and with no page yet the index is loaded.
                        if (wbActive.getUrl() != null) {
                            if (wbActive.getUrl().equals(indexUrl)) {
                                wbActive.loadUrl(indexUrl);
                            } else {
                                wbActive.reload();
                            }
                        } else {
                            wbActive.loadUrl(indexUrl);
                        }
                    } else {
                        smflActive.setVisibility(View.GONE);
                        svActive.setVisibility(View.VISIBLE);
                        svActive.show(8, true);
                    }
                }
            }
        });

        if (wbActive != null) {
            WebSettings webSettings = wbActive.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            wbActive.setHorizontalScrollBarEnabled(false);
            wbActive.setVerticalScrollBarEnabled(false);
            // Mixed content mode exists only from API 21, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            webSettings.setBlockNetworkImage(false);
            // With LOAD_NO_CACHE every load needs the network, which is why each load path checks
            // connectivity first and otherwise shows the offline view.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            wbActive.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    super.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Any finished load hides the status view and ends a pull-to-refresh spinner.
                    smflActive.setVisibility(View.VISIBLE);
                    svActive.setVisibility(View.GONE);
                    smflActive.finishRefresh();
                    Log.d(TAG, "onPageFinished" + wbActive.getUrl());
                    if (wbActive != null) {
                        // The match uses contains, so an index URL with a query or fragment still
                        // counts as the index. The bottom radio group is visible only on the
                        // index. The cast assumes the host is MainActivity.
                        if (!wbActive.getUrl().contains(indexUrl)) {
                            ((MainActivity) getActivity()).getRdGroup().setVisibility(View.GONE);
                        } else {
                            ((MainActivity) getActivity()).getRdGroup().setVisibility(View.VISIBLE);
                        }
                        // The close button appears only on pages outside the four known URLs. For
                        // example, an activity detail page shows it and the city page does not.
                        if (!wbActive.getUrl().contains(indexUrl) && !wbActive.getUrl().contains(searchUrl) && !wbActive.getUrl().contains(searchTitleUrl) && !wbActive.getUrl().contains(cityUrl)) {
                            btnCloseWeb.setVisibility(View.VISIBLE);
                        } else {
                            btnCloseWeb.setVisibility(View.GONE);
                        }
                    }

                    if (smflActive != null) {
                        if (wbActive != null) {
                            // Pull-to-refresh is turned off on the search, search-title and city
                            // pages and on for every other page.
                            if (wbActive.getUrl().contains(searchTitleUrl) || wbActive.getUrl().contains(searchUrl) || wbActive.getUrl().contains(cityUrl)) {
                                smflActive.setEnableRefresh(false);
                            } else {
                                smflActive.setEnableRefresh(true);
                            }
                        }
                    }
                }
            });
            // Exposes this fragment to page scripts as window.android. Only methods annotated with
            // @JavascriptInterface, here getLocation, can be called.
            wbActive.addJavascriptInterface(this, "android");
        }
    }

    /**
     * From API 23, if fine location is not yet granted, this only requests it with code 1111 and
     * does not start locating in this call.
     */
    private void initLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteContactsPermission = ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                startActiveLocation();
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1111);
            }
        } else {
            startActiveLocation();
        }
    }

    /**
     * The client is created once with high accuracy, a single fix and address lookup, which
     * getCity needs. Stopping before starting restarts a request that is still running.
     */
    public void startActiveLocation() {
        if (mapLocationClient == null) {
            mapLocationClient = new AMapLocationClient(getContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mapLocationClient.setLocationOption(option);
        }
        mapLocationClient.stopLocation();
        mapLocationClient.startLocation();
        mapLocationClient.setLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 means a successful fix. Any other code is ignored, so the page gets no
        // setLocation call.
        if (aMapLocation.getErrorCode() == 0) {
            city = aMapLocation.getCity();
            Log.d(TAG, city);
            // loadUrl has to run on the UI thread, so the script call is posted to the WebView.
            wbActive.post(new Runnable() {
                @Override
                public void run() {
                    // Drops the last character whenever 市 appears anywhere in the name, for
                    // example "杭州市" becomes "杭州".
                    if (city != null && city.contains("市")) {
                        city = city.substring(0, city.length() - 1);
                    }
                    // For example this gives javascript:setLocation('杭州'); and a null city would
                    // be formatted as 'null'.
                    String url = String.format("javascript:setLocation('%s');", city);
                    Log.d("cmd", url);
                    wbActive.loadUrl(url);
                }
            });
        }
    }

    /**
     * Called by page script on the WebView's bridge thread rather than the UI thread.
     */
    @JavascriptInterface
    public void getLocation() {
        initLocation();
    }

    public WebView getWbActive() {
        return wbActive;
    }

    @OnClick(R.id.btn_web_active_back)
    public void back() {
        if (wbActive != null) {
            getActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (NetWorkUtil.isNetConnected(getContext())) {
            wbActive.reload();
        } else {
            smflActive.setVisibility(View.GONE);
            svActive.setVisibility(View.VISIBLE);
            svActive.show(8, false);
        }
    }

    @Override
    public void onDestroy() {
        if (mapLocationClient != null) {
            mapLocationClient.unRegisterLocationListener(this);
            mapLocationClient.stopLocation();
            mapLocationClient.onDestroy();
            mapLocationClient = null;
        }
        super.onDestroy();
    }
}
