// Stand-in for the Juphoon Cloud SDK's JCPush: created and destroyed by JCManager; there is no push service
// here, so it holds nothing.
package com.juphoon.cloud;

public class JCPush {

    private static JCPush instance;

    public static JCPush create(JCClient client) {
        instance = new JCPush();
        return instance;
    }

    public static void destroy() {
        instance = null;
    }
}
