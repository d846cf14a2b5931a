package com.midezo.deviceinfo.bean;

/**
 * EventBus event: the account's WeChat binding ended, successfully (bind) or not.
 */
public class BindWxEvent {
    private final boolean bind;

    public BindWxEvent(boolean bind) {
        this.bind = bind;
    }

    public boolean isBind() {
        return bind;
    }
}
