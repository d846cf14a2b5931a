/*
 * Shows a web page under a title bar, picking the content from the intent. When "fromRegister" or
 * "isFromLogin" is true, the status bar and title bar switch to white with a dark title and back
 * icon. The int extra under WEBTYPE selects one of five fixed pages under BaseUrl.getUrl(), each
 * with its own title. Any other value falls back to the "adUrl" and "adTitle" extras. The loading
 * indicator is shown when a page starts and dismissed when it finishes, when the activity stops,
 * and when it is destroyed.
 */
package com.dorrelix.mine.function.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.lk.baselibrary.base.BaseActivity;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.utils.StatusBarUtil;

public class WebActivity extends BaseActivity {

    @BindView(R2.id.webview)
    WebView mWebView;
    /**
     * Read from the extra key "fromRegister", while the next flag uses the key "isFromLogin";
     * callers must use these exact keys.
     */
    private boolean isFromRegister = false;
    private boolean isFromLogin = false;
    private String url = "";
    private String title = "广告";
    /**
     * Written by newIntent and read by the switch in onCreate, so every start through newIntent
     * takes a fixed-page branch for types 1 to 5.
     */
    private static final String WEBTYPE = "WEBTYPE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromRegister = getIntent().getBooleanExtra("fromRegister", false);
        isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
        if (isFromRegister || isFromLogin) {
            StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.white));
            // The light status bar flag draws dark status icons, so they stay visible on the white
            // bar set just above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.module_mine_activity_web);
        // Same condition as above; this half restyles the title bar and comes after
        // setContentView.
        if (isFromRegister || isFromLogin) {
            titlebarView.setColor(R.color.white);
            titlebarView.setTitleColor(R.color.c_131313);
            titlebarView.setLeftBtnImage(R.drawable.icon_black_return);
        }
        // Both extras are null when absent; only the default branch of the switch below uses them.
        url = getIntent().getStringExtra("adUrl");
        title = getIntent().getStringExtra("adTitle");
        titlebarSetLeftFinish();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoading(getString(R.string.loading));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissLoadingDialog();
            }
        });
        // A missing WEBTYPE reads as 0 and falls to default. For example, newIntent(context, 3)
        // loads BaseUrl.getUrl() followed by "jy/mywear/download/zts3_useragreement.html" under a
        // fixed title.
        switch (getIntent().getIntExtra(WEBTYPE,0)){
            case 1:
                titlebarView.setTitle(R.string.module_mine_about_question);
                mWebView.loadUrl(BaseUrl.getUrl() + "getway/changjianwenti_tx");
                break;
            case 2:
                titlebarView.setTitle(R.string.module_mine_about_use);
                mWebView.loadUrl(BaseUrl.getUrl() + "getway/shiyongshuoming_tx");
                break;
            case 3:
                titlebarView.setTitle("用户服务协议");
                mWebView.loadUrl(BaseUrl.getUrl() + "jy/mywear/download/zts3_useragreement.html");
                break;
            case 4:
                titlebarView.setTitle("二维码丢失？");
                mWebView.loadUrl(BaseUrl.getUrl() + "getway/qrcode_tx");
                break;
            case 5:
                titlebarView.setTitle("隐私政策");
                mWebView.loadUrl(BaseUrl.getUrl() + "jy/mywear/download/zts3pri_an.html");
                break;
            default:
                // Without an "adUrl" extra nothing is loaded and the title is left unchanged.
                if (url != null) {
                    titlebarView.setTitle(title);
                    mWebView.loadUrl(url);
                }
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides the indicator if the activity stops while a page is still loading, since
        // onPageFinished may not come first.
        dismissLoadingDialog();
    }

    /**
     * Starts the activity directly rather than returning an Intent, passing only the page type.
     */
    public static void newIntent(Context context,int type){
        Intent intent=new Intent(context,WebActivity.class);
        intent.putExtra(WEBTYPE,type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }
}
