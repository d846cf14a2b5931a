package com.lk.baselibrary.jcevent;

/**
 * Told when an incoming call invitation arrives.
 */
public interface OnReceiveInviteListener {
    void receiveInvite();
}
