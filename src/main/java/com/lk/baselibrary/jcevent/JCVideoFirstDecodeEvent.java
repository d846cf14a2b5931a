package com.lk.baselibrary.jcevent;

import com.juphoon.cloud.JCMediaDeviceVideoCanvas;

/**
 * The first video frame of a canvas was rendered.
 */
public class JCVideoFirstDecodeEvent {

    private boolean firstCode;
    private JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas;

    public void setFirstCode(boolean firstCode) {
        this.firstCode = firstCode;
    }

    public void setJcMediaDeviceVideoCanvas(JCMediaDeviceVideoCanvas jcMediaDeviceVideoCanvas) {
        this.jcMediaDeviceVideoCanvas = jcMediaDeviceVideoCanvas;
    }
}
