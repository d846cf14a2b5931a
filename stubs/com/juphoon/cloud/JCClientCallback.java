// Stand-in for the Juphoon Cloud SDK's JCClientCallback: the login/logout/state callbacks JCClient makes.
package com.juphoon.cloud;

public interface JCClientCallback {

    void onLogin(boolean success, int reason);

    void onLogout(int reason);

    void onClientStateChange(int state, int oldState);

    void onOnlineMessageSendResult(int operationId, boolean success);

    void onOnlineMessageReceive(String userId, String content);
}
