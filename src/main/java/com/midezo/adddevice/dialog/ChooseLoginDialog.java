/*
 * Shows a bottom dialog for picking a login method and reports the pick to a caller-set listener
 * as an int code. onCreate sets the layout and then wires the rows. A click is matched by view id
 * to one of the two constants. Because the IMEI row and its separator are hidden, only the account
 * row can be tapped.
 */
package com.midezo.adddevice.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.midezo.adddevice.R;

/***
 *
 *  选择登录方式的dialog
 *  1.选择账号登录
 *  2.IMEI登录
 *
 */

public class ChooseLoginDialog extends ChooseBottomDialog implements View.OnClickListener {
    /**
     * Codes passed to onLoginTypeClick: the account row reports CHOOSE_PHONE_LOGIN and the IMEI
     * row reports CH00SE_IMEI_LOGIN.
     */
    public static final int CHOOSE_PHONE_LOGIN = 0X65;
    public static final int CH00SE_IMEI_LOGIN = 0X66;

    private LinearLayout llChooseImeiLogin;
    private LinearLayout llChoosePhoneLogin;
    private LinearLayout llSpan;
    /**
     * May stay null, in which case clicks are ignored.
     */
    private ChooseLoginListener chooseLoginListener;
    private LinearLayout llPhoneLogin;

    public interface ChooseLoginListener {
        void onLoginTypeClick(int loginType);
    }

    public void setChooseLoginListener(ChooseLoginListener chooseLoginListener) {
        this.chooseLoginListener = chooseLoginListener;
    }

    public ChooseLoginDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // The layout must be set before initView, because findViewById only finds views in the
        // current content; without it the lookups return null.
        setContentView(R.layout.dialog_chooselogin);
        initView();
    }

    private void initView() {
        llChoosePhoneLogin = (LinearLayout) findViewById(R.id.ll_account_login);
        llChooseImeiLogin = (LinearLayout) findViewById(R.id.ll_imei_login);
        llSpan = (LinearLayout) findViewById(R.id.ll_span_line);
        llPhoneLogin = (LinearLayout) findViewById(R.id.ll_phone_login);
        //隐藏IMEI登陆
        llChooseImeiLogin.setVisibility(View.GONE);
        llSpan.setVisibility(View.GONE);
        // With its sibling and the separator gone, centering keeps the account row's children in
        // the middle.
        llChoosePhoneLogin.setGravity(Gravity.CENTER);
        // The IMEI row keeps its listener while hidden, so making it visible again is enough for
        // it to report its code.
        llChooseImeiLogin.setOnClickListener(this);
        llChoosePhoneLogin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // One listener serves both rows, so the view id decides which code is sent.
        int id = v.getId();
        if (id == R.id.ll_account_login) {//电话登录
            if (null != chooseLoginListener) chooseLoginListener.onLoginTypeClick(CHOOSE_PHONE_LOGIN);

        } else if (id == R.id.ll_imei_login) {//IMEI登录
            if (null!=chooseLoginListener)chooseLoginListener.onLoginTypeClick(CH00SE_IMEI_LOGIN);

        }
    }
}
