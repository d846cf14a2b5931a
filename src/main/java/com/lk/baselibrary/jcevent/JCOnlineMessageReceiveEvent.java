package com.lk.baselibrary.jcevent;

/**
 * Online message received by the call SDK client: (type, content).
 */
public class JCOnlineMessageReceiveEvent {

    private final String type;
    private final String content;

    public JCOnlineMessageReceiveEvent(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
