// Stand-in for the Juphoon Cloud SDK's JCStorage: the app only holds a field of this type and calls destroy();
// it never creates one, so there is nothing to release.
package com.juphoon.cloud;

public class JCStorage {

    public static void destroy() {
    }
}
