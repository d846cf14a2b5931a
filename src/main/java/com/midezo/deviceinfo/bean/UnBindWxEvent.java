package com.midezo.deviceinfo.bean;

/**
 * EventBus event: the account's WeChat binding was removed (unbind).
 */
public class UnBindWxEvent {
    private boolean unbind;

    public boolean isUnbind() {
        return unbind;
    }

    public void setUnbind(boolean unbind) {
        this.unbind = unbind;
    }
}
