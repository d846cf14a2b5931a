package com.lk.baselibrary.bean;

/**
 * Posted after the user's phone number was bound.
 */
public class BindPhoneEvent {
}
