package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCAccountItem;

import java.util.List;

/**
 * Result of an online-status query for a watch ("imei-" ids).
 */
public class JCallRemoteUserStatusEvent {

    private final boolean success;
    private final List<JCAccountItem> accountItems;
    private boolean userOnLine;

    public JCallRemoteUserStatusEvent(boolean success, List<JCAccountItem> accountItems) {
        this.success = success;
        this.accountItems = accountItems;
    }

    public boolean isUserOnLine() {
        return userOnLine;
    }

    public void setUserOnLine(boolean userOnLine) {
        this.userOnLine = userOnLine;
    }
}
