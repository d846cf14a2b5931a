package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * The called side was offline when the call ended.
 */
public class JCRemoteOffLineEvent {

    private boolean offLine;
    private JCCallItem jcCallItem;

    public void setOffLine(boolean offLine) {
        this.offLine = offLine;
    }

    public void setJcCallItem(JCCallItem jcCallItem) {
        this.jcCallItem = jcCallItem;
    }
}
