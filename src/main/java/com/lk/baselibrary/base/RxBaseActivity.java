package com.lk.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lk.baselibrary.customview.TitlebarView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the screens that bind requests to their lifecycle. Injection (daggerInit) runs in
 * onCreate; setContentView puts the layout under a title bar (unless setNotitlbar() was called),
 * binds the views and calls titleInit().
 */
public abstract class RxBaseActivity extends RxAppCompatActivity {

    protected TitlebarView titlebarView;
    protected Context context;
    protected Activity activity;
    private boolean noTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        daggerInit();
    }

    public abstract void daggerInit();

    public abstract void titleInit();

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
        titleInit();
    }

    protected void titlebarSetLeftFinish() {
        TitleBarHolder.finishOnLeft(this, titlebarView);
    }

    public void Jump2Activity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityNormal(Intent intent) {
        startActivity(intent);
    }

    protected void setStatusColor(int statusColor, int navigationColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(statusColor);
            getWindow().setNavigationBarColor(navigationColor);
        }
    }
}
