package com.lorvirio.watch.base;

/**
 * What a watch can do beyond the basics; TxMoreFragment starts from a watch without video calls.
 */
public enum WatchType {
    WITH_OUT_VIDEOCALL
}
