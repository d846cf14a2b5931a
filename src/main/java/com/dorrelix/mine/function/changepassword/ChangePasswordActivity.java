/*
 * Lets a signed-in user change their password. The title bar's save button runs checks on three
 * text fields, and once they pass it sends the old and confirmation passwords to the server.
 * daggerInit and titleInit override base-activity hooks that inject the cache and API and set up
 * the title bar. On success the saved password preference is blanked and the app restarts at a
 * login screen in a fresh task. A 403 reply is shown as a wrong old password, and any other
 * failure goes to the subscriber's default handling.
 */
package com.dorrelix.mine.function.changepassword;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.dorrelix.mine.R;
import com.dorrelix.mine.R2;
import com.dorrelix.mine.retrofit.MineNetApi;
import com.dorrelix.mine.rxfamily.RxHelper;
import com.dorrelix.mine.rxfamily.RxSubscriber;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.base.RxBaseActivity;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.ToastUtil;

import javax.inject.Inject;

/**
 * Description: 更改密码
 */

public class ChangePasswordActivity extends RxBaseActivity {

    @BindView(R2.id.mine_password_resure)
    EditText password_resure;
    @BindView(R2.id.mine_password_old)
    EditText password_old;
    @BindView(R2.id.mine_password_new)
    EditText password_new;

    @Inject
    DataCache mDataCache;
    @Inject
    MineNetApi api;

    private SpHelper sp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_change_password);

        // sp is used only in the success callback, to blank the saved password.
        sp = SpHelper.init(this);
    }

    @Override
    public void daggerInit() {
        DaggerChangePasswordComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    public void titleInit() {
        titlebarView.setTitle(R.string.module_mine_change_password);
        titlebarView.setRightBtnText(true, "保存");
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change();
            }
        });
        titlebarSetLeftFinish();
    }

    /**
     * Checks run in a fixed order and only the first failing one is shown, because at most one
     * branch sets msg. For example, old "abc123", new "abc12" and confirm "abc12" pass the
     * emptiness and match checks and stop on the length rule, since 5 < 6. Only when every check
     * passes does it call changePassword and return before the toast.
     */
    void change() {
        String msg = "";
        if (TextUtils.isEmpty(password_old.getText())) {
            msg = "请输入旧密码";
        } else if (TextUtils.isEmpty(password_new.getText())) {
            msg = "请输入新密码";
        } else if (TextUtils.isEmpty(password_resure.getText())) {
            msg = "请确认您的密码";
        } else if (!password_new.getText().toString().equals(password_resure.getText().toString())) {
            msg = "密码不一致，请重新输入";
        } else if (password_new.getText().toString().length() < 6 || password_new.getText().toString().length() > 16) {
            msg = "请输入6-16位密码";
        } else if (password_resure.getText().toString().length() < 6 || password_resure.getText().toString().length() > 16){
            msg = "请输入6-16位密码";
        }else{
            changePassword();
            return;
        }
        ToastUtil.toastShort(ChangePasswordActivity.this, msg);
    }

    private void changePassword() {
        UserInfo userInfo = mDataCache.getUser();
        // The openid is passed as both of the first two arguments, and the confirmation text is
        // sent as the new password; after change's checks it equals the new field. bindToLifecycle
        // ties the subscription to this activity's lifecycle.
        api.changePassowrd(userInfo.getOpenid(),
                userInfo.getOpenid(), userInfo.getAccesstoken(), password_old.getText()
                        .toString(), password_resure.getText().toString())
                .compose(RxHelper.io_main())
                .compose(bindToLifecycle())
                .subscribe(new RxSubscriber<BaseResponse>() {
                    @Override
                    public void onNormal(BaseResponse bean) {
                        ToastUtil.toastShort(R.string.module_mine_change_success);
                        // Overwrites the saved password so preferences no longer hold the old
                        // value after the change.
                        sp.putString("password", "");
                        Intent intent = new Intent();
                        // The login activity is addressed by a class-name string under the app's
                        // package, so this module needs no compile-time reference to it.
                        intent.setClassName(getPackageName(), getPackageName() + ".wxapi.ChooseLoginActivity");
                        // NEW_TASK with CLEAR_TASK removes every existing activity, so Back cannot
                        // return into the session that used the old password.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAbnormal(BaseResponse response) {
                        // A 403 code is read as a wrong old password; any other code falls back to
                        // RxSubscriber's own handling.
                        if (response.getCode() == 403) {
                            ToastUtil.toastShort("旧密码错误");
                        } else {
                            super.onAbnormal(response);
                        }
                    }
                });
    }
}
