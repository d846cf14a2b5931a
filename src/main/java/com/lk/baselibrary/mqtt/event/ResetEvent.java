package com.lk.baselibrary.mqtt.event;

/**
 * Posted when the push connection has to be set up again.
 */
public class ResetEvent {
}
