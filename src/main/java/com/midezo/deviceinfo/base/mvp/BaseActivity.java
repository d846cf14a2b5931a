package com.midezo.deviceinfo.base.mvp;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.utils.ToastUtil;
import com.lk.baselibrary.utils.dialog.LoadingDialog;

/**
 * Base of the device screens. setContentView (from RxBaseActivity) puts the layout under a title
 * bar, unless setNotitlbar() was called first, and binds the views; then the bar shows
 * getTitleText() (0 for none) and its left button closes the screen. Subclasses inject their
 * fields themselves in onCreate. It is its own IBaseView and lifecycle provider.
 */
public abstract class BaseActivity extends RxBaseActivity implements IBaseView {

    private LoadingDialog loadingDialog;

    public abstract int getTitleText();

    @Override
    public void daggerInit() {
    }

    @Override
    public void titleInit() {
        if (titlebarView == null) {
            return;
        }
        int title = getTitleText();
        if (title != 0) {
            titlebarView.setTitle(title);
        }
        titlebarSetLeftFinish();
    }

    @Override
    public void showLoading(int resId) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setText(resId);
        loadingDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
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
    public void finishSelf() {
        finish();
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
    public Context getContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }
}
