package com.midezo.adddevice.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.lk.baselibrary.base.TitleBarHolder;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.utils.ToastUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;

/**
 * Base of the screens with an injected presenter. setContentView puts the layout under a title bar
 * showing getTitleText() (unless setNotitlbar() was called first) and binds the views; the
 * presenter is told of onStart/onStop (subclasses inject it in onCreate, before or after
 * setContentView).
 */
public abstract class BasePresenterActivity<P extends IBasePresenter> extends RxAppCompatActivity implements IBaseView {

    @Inject
    protected P mPresenter;
    protected TitlebarView titlebarView;
    protected Context context;
    private boolean noTitlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public abstract int getTitleText();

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
            if (getTitleText() != 0) {
                titlebarView.setTitle(getTitleText());
            }
            titlebarSetLeftFinish();
        }
        ButterKnife.bind(this);
    }

    protected void titlebarSetLeftFinish() {
        TitleBarHolder.finishOnLeft(this, titlebarView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    protected void onStop() {
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    public void jump2activity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void jump2activity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void jump2activityWithData(String key, Parcelable data, Class cls) {
        Intent intent = new Intent(this, cls);
        intent.putExtra(key, data);
        startActivity(intent);
    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.toastShort(this, msg);
    }

    @Override
    public void showLongToast(String msg) {
        ToastUtil.toastLong(this, msg);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
