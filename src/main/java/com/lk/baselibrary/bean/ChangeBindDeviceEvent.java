package com.lk.baselibrary.bean;

/**
 * Posted when the bound or selected device changed.
 */
public class ChangeBindDeviceEvent {

    private boolean change;

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }
}
