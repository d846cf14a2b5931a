// Stand-in for the Juphoon Cloud SDK's JCMediaChannel: the app only holds a field of this type and calls destroy();
// it never creates one, so there is nothing to release.
package com.juphoon.cloud;

public class JCMediaChannel {

    public static void destroy() {
    }
}
