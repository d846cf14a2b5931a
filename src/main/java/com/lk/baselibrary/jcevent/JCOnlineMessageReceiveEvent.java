package com.lk.baselibrary.jcevent;

/**
 * Online message received by the call SDK client: (userId, content).
 */
public class JCOnlineMessageReceiveEvent {

    private final String userId;
    private final String content;

    public JCOnlineMessageReceiveEvent(String userId, String content) {
        this.userId = userId;
        this.content = content;
    }
}
