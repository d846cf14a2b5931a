/*
 * Stores login state in the app's default SharedPreferences through a lazily created singleton. It
 * keeps the login type and, for QQ and WeChat only, an absolute token expiry time in milliseconds.
 * setExpireTime turns a lifetime in seconds into that timestamp, and isTokenValid compares the
 * timestamp with the current clock. The other login types store nothing and always read as
 * expired.
 */
package com.lk.baselibrary.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.IntDef;

import com.lk.baselibrary.MyApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LoginUtils {

    private static final String LOGIN_TYPE = "LOGIN_TYPE";
    public static final String QQ_EXPIRE_TIME = "QQ_EXPIRE_TIME";
    public static final String WX_EXPIRE_TIME = "WX_EXPIRE_TIME";
    public static final int TYPE_QQ = 1, TYPE_WX = 2, TYPE_IMEI = 3, TYPE_PHONE = 4;
    public static final String QQ_APP_KEY = "xxx", WX_APP_ID = "YOUR_WX_APP_ID", WX_SECRET = "YOUR_WX_SECRET";
    private SharedPreferences mSharedPreferences;

    private LoginUtils() {
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    }

    private static class Holder {
        /**
         * Holder idiom: the instance, and its preferences lookup, are built on the first get()
         * call, and class initialisation makes this happen once.
         */
        private static final LoginUtils INSTANCE = new LoginUtils();
    }

    public static LoginUtils get() {
        return Holder.INSTANCE;
    }

    @LoginType
    public int getLoginType() {
        // Defaults to 0 when unset; only 1 or 2 are returned, and any other stored value,
        // including 0, 3 and 4, throws.
        int loginType = mSharedPreferences.getInt(LOGIN_TYPE, 0);
        if (loginType == TYPE_QQ || loginType == TYPE_WX) {
            return mSharedPreferences.getInt(LOGIN_TYPE, 0);
        }
        throw new NullPointerException("登录类型设置必须为 1：QQ 或者 2：微信");
    }

    public void setLoginType(int loginType) {
        mSharedPreferences.edit().putInt(LOGIN_TYPE, loginType).apply();
    }

    @IntDef({TYPE_QQ, TYPE_WX, TYPE_IMEI, TYPE_PHONE})
    @Retention(RetentionPolicy.SOURCE)
    @interface LoginType {
    }

    public void setExpireTime(@LoginType int loginType, String expireSeconds) {
        // Example: expireSeconds "7200" stores now + 7,200,000 ms; a non-numeric string throws
        // NumberFormatException from parseLong.
        long expireTime = System.currentTimeMillis() + Long.parseLong(expireSeconds) * 1000;
        if (loginType == TYPE_QQ) {
            mSharedPreferences.edit().putLong(QQ_EXPIRE_TIME, expireTime).apply();
        } else if (loginType == TYPE_WX) {
            mSharedPreferences.edit().putLong(WX_EXPIRE_TIME, expireTime).apply();
        }
    }

    public boolean isTokenValid(@LoginType int loginType) {
        long expireTime = 0;
        if (loginType == TYPE_QQ) {
            expireTime = mSharedPreferences.getLong(QQ_EXPIRE_TIME, 0);
        } else if (loginType == TYPE_WX) {
            expireTime = mSharedPreferences.getLong(WX_EXPIRE_TIME, 0);
        }
        // Remaining time is truncated to whole seconds, so under one second left (e.g. 999 ms
        // gives 0) already counts as invalid; an unset key yields a negative value.
        expireTime -= System.currentTimeMillis();
        expireTime /= 1000;
        return expireTime > 0;
    }
}
