package com.lk.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Base of the plain screens: setContentView puts the layout under a title bar unless
 * setNotitlbar() was called, and binds the views; showLoading / dismissLoadingDialog drive one
 * loading dialog.
 */
public class BaseActivity extends AppCompatActivity {

    protected TitlebarView titlebarView;
    protected Context context;
    protected LoadingDialog loadingDialog;
    private boolean noTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    protected void setNotitlbar() {
        noTitlebar = true;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (noTitlebar) {
            super.setContentView(layoutResID);
        } else {
            titlebarView = new TitlebarView(this);
            super.setContentView(TitleBarHolder.wrap(this, layoutResID, titlebarView));
        }
        ButterKnife.bind(this);
    }

    protected void titlebarSetLeftFinish() {
        TitleBarHolder.finishOnLeft(this, titlebarView);
    }

    public void showLoading(String text) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setText(text);
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
