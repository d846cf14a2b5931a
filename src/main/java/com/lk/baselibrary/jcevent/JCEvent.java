package com.lk.baselibrary.jcevent;

/**
 * Client-level call SDK event: logout or a change of the client state.
 */
public class JCEvent {

    public enum EventType {
        LOGOUT,
        CLIENT_STATE_CHANGE
    }

    private final EventType eventType;

    public JCEvent(EventType eventType) {
        this.eventType = eventType;
    }
}
