package com.lk.chatlibrary.adapter;

import com.lk.baselibrary.dao.ChatMessage;

/**
 * Called when the resend icon of an own message that failed is tapped.
 */
public interface ResendCallBack {
    void send(ChatMessage message);
}
