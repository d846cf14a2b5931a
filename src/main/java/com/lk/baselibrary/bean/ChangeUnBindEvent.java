package com.lk.baselibrary.bean;

/**
 * Posted after a device was unbound.
 */
public class ChangeUnBindEvent {

    private boolean unBind;

    public void setUnBind(boolean unBind) {
        this.unBind = unBind;
    }
}
