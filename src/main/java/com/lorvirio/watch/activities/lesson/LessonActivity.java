/*
 * Shows the lesson web page in a WebView, with a title bar above it and a status view that takes
 * the WebView's place while offline. onCreate sets up the title bar, the retry callback, the
 * WebView settings and clients, and then loads webUrl if the network is connected. Page titles
 * replace the bar title as pages load. Back, from the system or from the bar, walks the WebView
 * history and closes the activity once it reaches webUrl or the history runs out.
 */
package com.lorvirio.watch.activities.lesson;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lorvirio.watch.R;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.customview.StatusView;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.NetWorkUtil;
import com.lk.baselibrary.utils.StatusBarUtil;

public class LessonActivity extends BaseActivity {
    @BindView(R.id.web_act_lession)
    WebView mWebView;
    @BindView(R.id.sv_lesson)
    StatusView svLesson;
    /**
     * Built once when the class loads, so it does not follow any later change to the base URL.
     * back() and the retry callback compare against this exact string.
     */
    private static final String webUrl = BaseUrl.getBaseUrl() + "lesson/?channelId=YOUR_CHANNEL_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//禁止截屏
        titlebarView.setTitle("学堂");
        titlebarView.setColor(R.color.white);
        titlebarView.setTitleColor(R.color.c_131313);
        titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        // The retry tap checks the network again. When online, it reloads the current page, or
        // loads webUrl fresh if nothing has loaded yet or webUrl is the current page. When
        // offline, it keeps the status view shown.
        svLesson.setCallback(new StatusView.statusCallback() {
            @Override
            public void click() {
                if (mWebView != null) {
                    if (NetWorkUtil.isNetConnected(MyApplication.getContext())) {
                        mWebView.setVisibility(View.VISIBLE);
                        svLesson.setVisibility(View.GONE);
                        if (mWebView.getUrl() != null) {
                            if (mWebView.getUrl().equals(webUrl)) {
                                mWebView.loadUrl(webUrl);
                            } else {
                                mWebView.reload();
                            }
                        } else {
                            mWebView.loadUrl(webUrl);
                        }
                    } else {
                        mWebView.setVisibility(View.GONE);
                        svLesson.setVisibility(View.VISIBLE);
                        svLesson.show(8, true);
                    }
                }
            }
        });
        if (null != mWebView) {
            WebSettings set = mWebView.getSettings();
            set.setJavaScriptEnabled(true);// 启用js功能
            set.setDomStorageEnabled(true);//启用DOM存储
            // Together with the wide viewport setting, lets the page follow its viewport tag and
            // open zoomed out to fit the screen width.
            set.setLoadWithOverviewMode(true);
            set.setUseWideViewPort(true);
            // Lets page scripts open windows without a user gesture.
            set.setJavaScriptCanOpenWindowsAutomatically(true);
            mWebView.setHorizontalScrollBarEnabled(false);
            mWebView.setVerticalScrollBarEnabled(false);
            // Each page's title replaces the fixed bar title set above.
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    titlebarView.setTitle(title);
                    LogUtil.d("title", title);
                }
            });
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Cancels any load that hits a certificate error, so that page is not shown.
                    handler.cancel();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // Hides the status view after every finished load, including loads started by
                    // the retry callback.
                    svLesson.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    titlebarView.setTitle(mWebView.getTitle());
                }
            });
            if (!TextUtils.isEmpty(webUrl)) {
                if (NetWorkUtil.isNetConnected(MyApplication.getContext())) {
                    mWebView.loadUrl(webUrl);
                } else {
                    mWebView.setVisibility(View.GONE);
                    svLesson.setVisibility(View.VISIBLE);
                    svLesson.show(8, true);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Sends the system back key through the same logic as the title bar's left button.
        back();
    }

    /**
     * At webUrl this finishes at once, even if older history exists. Elsewhere it steps back one
     * page, or finishes when there is no history. E.g. after opening lesson X from webUrl, the
     * first back returns to webUrl and the second closes the screen.
     */
    public void back() {
        if (webUrl.equals(mWebView.getUrl())) {
            finish();
        } else {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }
    }
}
