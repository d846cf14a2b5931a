package com.midezo.deviceinfo.base;

/**
 * Consumer for doOnNext steps of the device screens: subclasses implement onAccept.
 */
public abstract class BaseConsumer<T> extends com.midezo.adddevice.base.BaseConsumer<T> {
}
