package com.lk.chatlibrary.bean.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a chat group's messages, newest first.
 */
public class GetChatResponse extends BaseResponse {
    @Expose
    private List<ChatMessage> messages;

    public List<ChatMessage> getMessages() {
        return messages == null ? new ArrayList<ChatMessage>() : messages;
    }
}
