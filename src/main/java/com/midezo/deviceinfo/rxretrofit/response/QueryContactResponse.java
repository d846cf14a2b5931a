/*
 * Response body that carries two contact lists, chat group contacts and white-list contacts, read
 * from the JSON keys chatGroupContacts and whiteContacts alongside the BaseResponse fields. Either
 * list is null when its key is missing, so callers check it before iterating.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;
import com.lk.baselibrary.dao.WhiteContactInfo;

import java.util.List;

public class QueryContactResponse extends BaseResponse {
    @Expose
    private List<ChatGroupContactInfo> chatGroupContacts;
    @Expose
    private List<WhiteContactInfo> whiteContacts;


    public List<ChatGroupContactInfo> getChatGroupContacts() {
        return chatGroupContacts;
    }

    public void setChatGroupContacts(List<ChatGroupContactInfo> chatGroupContacts) {
        this.chatGroupContacts = chatGroupContacts;
    }

    public List<WhiteContactInfo> getWhiteContacts() {
        return whiteContacts;
    }

    public void setWhiteContacts(List<WhiteContactInfo> whiteContacts) {
        this.whiteContacts = whiteContacts;
    }
}
