/*
 * Wraps an EventType tag and an optional payload in an Event and posts it on the default EventBus,
 * where subscribers tell events apart by eventType.
 */
package com.lorvirio.watch.utils;

import org.greenrobot.eventbus.EventBus;

public class Event {

    public enum EventType {
        ChooseMoreFragment,
        onBackPressed,
        ChatNumber,
        checkDeviceCount,
        end
    }

    public EventType eventType;
    /**
     * The payload is untyped, so subscribers cast it to whatever the poster sent; it is null when
     * the one-argument post was used.
     */
    public Object data;

    public Event(EventType eventType, Object data) {
        this.eventType = eventType;
        this.data = data;
    }

    public static void post(EventType eventType) {
        post(eventType, null);
    }

    public static void post(EventType eventType, Object data) {
        Event event = new Event(eventType, data);
        EventBus.getDefault().post(event);
    }

}
