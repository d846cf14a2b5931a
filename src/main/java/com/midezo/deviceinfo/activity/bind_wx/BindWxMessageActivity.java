/*
 * Shows the nickname of the bound wx account and, once the user confirms in a dialog, asks the
 * presenter to unbind it. On success it posts an UnBindWxEvent on the default EventBus, returns
 * RESULT_OK and closes. On failure it shows a toast. The presenter is injected by Dagger before
 * ButterKnife binds the views.
 */
package com.midezo.deviceinfo.activity.bind_wx;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.UnBindWxEvent;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.FilletButton;

import org.greenrobot.eventbus.EventBus;

public class BindWxMessageActivity extends BasePresenterActivity<BindWxMessagePresenter> implements BindWxMessageContract.IView {


    @BindView(R.id.tv_wx_nick)
    TextView tvWxNick;
    @BindView(R.id.fb_unBindWx)
    FilletButton fbUnBindWx;
    /**
     * Filled from the "wxNick" extra; when that is null or empty, tvWxNick keeps the text from its
     * layout.
     */
    private String wxNick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wx_message);

        DaggerBindWxMessageComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        ButterKnife.bind(this);

        wxNick = getIntent().getStringExtra("wxNick");
        if (wxNick != null && !wxNick.equals("")) {
            tvWxNick.setText(wxNick);
        }


    }

    @Override
    public int getTitleText() {
        return R.string.device_msg_wx_message;
    }

    @OnClick(R.id.fb_unBindWx)
    void unbindWx(){
        // The dialog quotes whatever nickname the TextView currently shows, not the wxNick field.
        DialogUtils.showNormalDialog(this, "微信解绑", "是否确定解除绑定微信\""+ tvWxNick.getText().toString() + "\"", "确定", "取消",
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button starts the request; the second callback just
                        // dismisses the dialog.
                        if (which == DialogAction.POSITIVE) {
                            mPresenter.unBindWx();
                        }
                    }
                },
                new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void unBindSuccess() {
        UnBindWxEvent un = new UnBindWxEvent();
        un.setUnbind(true);
        // Posting the event lets EventBus subscribers elsewhere react to the unbind, and setResult
        // hands RESULT_OK to the caller before finish.
        EventBus.getDefault().post(un);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void unBindFail() {
        // Wrapped in runOnUiThread so the toast works from whichever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortToast("微信解绑失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
