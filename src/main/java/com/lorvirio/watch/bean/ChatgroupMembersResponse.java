package com.lorvirio.watch.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.ChatGroupContactInfo;

import java.util.List;

/**
 * A family group: its members and the number of messages the account has not read.
 */
public class ChatgroupMembersResponse extends BaseResponse {
    @Expose
    private String groupid;
    @Expose
    private int msgNum;
    @Expose
    private List<ChatGroupContactInfo> members;

    public String getGroupid() {
        return groupid;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public List<ChatGroupContactInfo> getMembers() {
        return members;
    }
}
