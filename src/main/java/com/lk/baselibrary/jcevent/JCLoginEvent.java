package com.lk.baselibrary.jcevent;

/**
 * Result of a call SDK login.
 */
public class JCLoginEvent {

    private final boolean success;
    private final int reason;

    public JCLoginEvent(boolean success, int reason) {
        this.success = success;
        this.reason = reason;
    }
}
