/*
 * Stand-in for Tencent's QQ sign-in SDK (com.tencent.tauth, not served): only the members the app
 * calls. There is no QQ app and no QQ sign-in service on this machine, so a sign-in ends at once
 * with the listener's onError, as the SDK reports a sign-in it cannot start.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class Tencent {
    /** The SDK's error code when no QQ app can take the sign-in. */
    public static final int ERROR_NO_QQ = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No sign-in has been made, so there is no session. */
    public boolean isSessionValid() {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onError(new UiError(ERROR_NO_QQ, "QQ is not installed", "app " + appId + ", scope " + scope));
        return ERROR_NO_QQ;
    }

    /** No QQ screen was started, so no result belongs to a sign-in. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
