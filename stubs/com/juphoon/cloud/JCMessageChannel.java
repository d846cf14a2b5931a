// Stand-in for the Juphoon Cloud SDK's JCMessageChannel: the app only holds a field of this type and calls destroy();
// it never creates one, so there is nothing to release.
package com.juphoon.cloud;

public class JCMessageChannel {

    public static void destroy() {
    }
}
