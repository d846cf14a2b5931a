// Stand-in for the Juphoon Cloud SDK's JCAccount: answers presence queries from an in-memory set of online
// user ids (filled by JCClient login/logout and by setOnline); answers on the calling thread.
package com.juphoon.cloud;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JCAccount {

    private static final Set<String> ONLINE = Collections.synchronizedSet(new HashSet<String>());
    private static JCAccount instance;

    private final JCAccountCallback callback;
    private int operationId;

    private JCAccount(JCAccountCallback callback) {
        this.callback = callback;
    }

    public static JCAccount create(JCAccountCallback callback) {
        instance = new JCAccount(callback);
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    /** Marks a user on- or offline; this set stands in for the server's presence list. */
    public static void setOnline(String userId, boolean online) {
        if (userId == null) {
            return;
        }
        if (online) {
            ONLINE.add(userId);
        } else {
            ONLINE.remove(userId);
        }
    }

    public int queryUserStatus(List<String> userIds) {
        int id = ++operationId;
        List<JCAccountItem> items = new ArrayList<>();
        for (String userId : userIds) {
            items.add(new JCAccountItem(userId, ONLINE.contains(userId) ? JCAccountItem.STATUS_ONLINE : JCAccountItem.STATUS_OFFLINE));
        }
        callback.onQueryUserStatusResult(id, true, items);
        return id;
    }
}
