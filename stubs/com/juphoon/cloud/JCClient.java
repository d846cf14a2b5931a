// Stand-in for the Juphoon Cloud SDK's JCClient: keeps the login state in memory and calls back on the
// calling thread; there is no server behind it. State values agree with the literals the app compares
// (getState() == 1 means logged out).
package com.juphoon.cloud;

import android.content.Context;
import android.text.TextUtils;

public class JCClient {

    public static final int STATE_NOT_INIT = 0;
    public static final int STATE_IDLE = 1;
    public static final int STATE_LOGINED = 3;

    public static final int REASON_NONE = 0;
    public static final int REASON_INVALID_PARAM = 1;

    private static JCClient instance;

    final Context context;
    private final String appKey;
    private final JCClientCallback callback;
    private int state = STATE_IDLE;
    private String userId;
    private String serverAddress;

    private JCClient(Context context, String appKey, JCClientCallback callback) {
        this.context = context;
        this.appKey = appKey;
        this.callback = callback;
    }

    /** The last argument is accepted for the callers' signature; nothing is read from it. */
    public static JCClient create(Context context, String appKey, JCClientCallback callback, Object createParam) {
        instance = new JCClient(context, appKey, callback);
        return instance;
    }

    public static void destroy() {
        if (instance != null) {
            JCAccount.setOnline(instance.userId, false);
            instance.state = STATE_NOT_INIT;
            instance = null;
        }
    }

    /** An empty user id fails; otherwise the client is logged in at once and the user counts as online. */
    public boolean login(String userId, String password, String serverAddress, Object loginParam) {
        if (state != STATE_IDLE) {
            return false;
        }
        if (TextUtils.isEmpty(userId)) {
            callback.onLogin(false, REASON_INVALID_PARAM);
            return true;
        }
        this.userId = userId;
        this.serverAddress = serverAddress;
        setState(STATE_LOGINED);
        JCAccount.setOnline(userId, true);
        callback.onLogin(true, REASON_NONE);
        return true;
    }

    public boolean logout() {
        if (state != STATE_LOGINED) {
            return false;
        }
        JCAccount.setOnline(userId, false);
        setState(STATE_IDLE);
        callback.onLogout(REASON_NONE);
        return true;
    }

    private void setState(int newState) {
        int oldState = state;
        state = newState;
        callback.onClientStateChange(newState, oldState);
    }

    public int getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public String getAppkey() {
        return appKey;
    }
}
