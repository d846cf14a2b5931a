package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCCallItem;

/**
 * A call was answered.
 */
public class JCallAnswterEvent {

    private JCCallItem jcCallItem;

    public JCCallItem getJcCallItem() {
        return jcCallItem;
    }

    public void setJcCallItem(JCCallItem jcCallItem) {
        this.jcCallItem = jcCallItem;
    }
}
