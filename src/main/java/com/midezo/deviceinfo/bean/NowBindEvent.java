package com.midezo.deviceinfo.bean;

/**
 * EventBus event: whether the WeChat account is to be bound now.
 */
public class NowBindEvent {
    private final boolean bindWxNow;

    public NowBindEvent(boolean bindWxNow) {
        this.bindWxNow = bindWxNow;
    }

    public boolean isBindWxNow() {
        return bindWxNow;
    }
}
