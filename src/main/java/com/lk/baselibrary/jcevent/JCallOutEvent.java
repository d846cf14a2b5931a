package com.lk.baselibrary.jcevent;

/**
 * An outgoing call was placed.
 */
public class JCallOutEvent {

    private boolean nowCallOut;

    public void setNowCallOut(boolean nowCallOut) {
        this.nowCallOut = nowCallOut;
    }
}
