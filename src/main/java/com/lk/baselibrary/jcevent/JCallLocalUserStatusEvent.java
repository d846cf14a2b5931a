package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCAccountItem;

import java.util.List;

/**
 * Result of an online-status query for an app user ("user-" ids).
 */
public class JCallLocalUserStatusEvent {

    private final boolean success;
    private final List<JCAccountItem> accountItems;
    private boolean userOnLine;

    public JCallLocalUserStatusEvent(boolean success, List<JCAccountItem> accountItems) {
        this.success = success;
        this.accountItems = accountItems;
    }

    public void setUserOnLine(boolean userOnLine) {
        this.userOnLine = userOnLine;
    }
}
