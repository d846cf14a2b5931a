package com.lk.baselibrary.mqtt.event;

/**
 * Posted by NetWorkStatusReceiver when the platform no longer relates the current watch to the
 * account. It is a ResetMessage, so the handlers that take ResetMessage receive it.
 */
public class ResetEvent extends ResetMessage {

    public ResetEvent(String imei) {
        super(imei);
    }
}
