// Stand-in for the Juphoon Cloud SDK's JCAccountItem: one user's presence as JCAccount reports it.
package com.juphoon.cloud;

public class JCAccountItem {

    public static final int STATUS_OFFLINE = 1;
    /** The app treats 3 as online. */
    public static final int STATUS_ONLINE = 3;

    public String userId;
    public int status;

    JCAccountItem(String userId, int status) {
        this.userId = userId;
        this.status = status;
    }
}
