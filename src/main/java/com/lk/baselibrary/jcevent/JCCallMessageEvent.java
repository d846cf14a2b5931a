package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * Message received inside a call: (type, content) and the call it belongs to.
 */
public class JCCallMessageEvent {

    private final String type;
    private final String content;
    private final JCCallItem jcCallItem;

    public JCCallMessageEvent(String type, String content, JCCallItem jcCallItem) {
        this.type = type;
        this.content = content;
        this.jcCallItem = jcCallItem;
    }
}
