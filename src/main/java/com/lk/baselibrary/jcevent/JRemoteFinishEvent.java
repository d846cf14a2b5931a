package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * A call ended: whether it was connected, whether the other side was busy or lost its network.
 */
public class JRemoteFinishEvent {

    private JCCallItem jcCallItem;
    private boolean calling;
    private boolean busy;
    private boolean remoteNoNet;

    public JCCallItem getJcCallItem() {
        return jcCallItem;
    }

    public void setJcCallItem(JCCallItem jcCallItem) {
        this.jcCallItem = jcCallItem;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isRemoteNoNet() {
        return remoteNoNet;
    }

    public void setRemoteNoNet(boolean remoteNoNet) {
        this.remoteNoNet = remoteNoNet;
    }
}
