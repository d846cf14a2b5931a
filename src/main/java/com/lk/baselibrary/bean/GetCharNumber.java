package com.lk.baselibrary.bean;

/**
 * Posted when the chat history was (re)loaded, so the unread chat count can be fetched again.
 */
public class GetCharNumber {
}
