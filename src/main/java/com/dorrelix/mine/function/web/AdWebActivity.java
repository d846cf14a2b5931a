/*
 * Shows a full-screen web page whose address comes from the intent's "adUrl" extra, with a
 * floating back button over it. onCreate sets up the WebView (JavaScript, DOM storage, wide
 * viewport) and a client that requests the loading indicator when a page starts, dismisses it when
 * the page finishes, and cancels loads with certificate errors. Only after that does it load the
 * address. The back button walks back through the WebView's history and finishes the activity once
 * none is left. A touch-down that reaches the activity's own onTouchEvent makes the button visible
 * again.
 */
package com.dorrelix.mine.function.web;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.utils.StatusBarUtil;

import java.util.Timer;
import java.util.TimerTask;

public class AdWebActivity extends BaseActivity {
    @BindView(R2.id.ad_webview)
    WebView mWebView;
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    /**
     * Replaced in onCreate by the "adUrl" extra, which is null when the extra is absent; that null
     * is then passed straight to loadUrl.
     */
    private String url = "";
    private String title = "广告";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotitlbar();
        setContentView(R.layout.activity_ad_web);
        StatusBarUtil.immersiveOnlyStatus(this);
        // FLAG_FULLSCREEN hides the status bar for this window on top of the immersive setup done
        // just above.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        url = getIntent().getStringExtra("adUrl");
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setVerticalScrollBarEnabled(false);
        // Lets page scripts open new windows through window.open without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        btnBack.setVisibility(View.VISIBLE);
        // The client must be set before loadUrl below, or the first page's start and finish
        // callbacks would not reach it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // WebView can report a start more than once per navigation, for example on
                // redirects, so this may run repeatedly before the single dismiss in
                // onPageFinished.
                showLoading(getString(R.string.loading));
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Refuse pages whose certificate can't be verified
                handler.cancel();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
        mWebView.loadUrl(url);
    }

    /**
     * Schedules a one-shot task 5000 ms later on the Timer's own background thread. If the button
     * is still visible then, it is hidden through runOnUiThread, because views may only be changed
     * on the UI thread.
     */
    private void showBackBtn() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (btnBack.getVisibility() == View.VISIBLE) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnBack.setVisibility(View.GONE);
                        }
                    });
                }
            }
        },5000);
    }

    @OnClick(R2.id.btn_back)
    void back(View view) {
        // For example, after one in-page link the first press returns to the ad page and the
        // second press closes the activity.
        if (mWebView.canGoBack())
            mWebView.goBack();
        else
            finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled, so the button reappears as soon as a finger lands. The
        // event is still passed to the superclass, whose result is returned.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                btnBack.setVisibility(View.VISIBLE);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it is not left attached to a window that
        // is going away.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
