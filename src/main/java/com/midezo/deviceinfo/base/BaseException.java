package com.midezo.deviceinfo.base;

/**
 * Ends a request chain with a message, e.g. when there is nothing to send.
 */
public class BaseException extends Exception {

    public BaseException(String message) {
        super(message);
    }
}
