/*
 * Represents one chat message that moves three ways. Gson reads the @Expose fields from server
 * JSON, with the key id landing in message_id. The Parcelable methods copy it between Android
 * components. The remaining fields hold local state: the database id, group, sort time and send
 * state. chatId is the only field left out of the parcel, so a message rebuilt from a Parcel has a
 * null chatId.
 */
package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * chatId 数据库中的id
 * groupid 群号
 * message_id 消息的ID
 * senderID 发送者id
 * type 消息类型
 * content 内容
 * duration 音频时长
 * timestamp 消息生成的时间
 * online 在线状态
 */
public class ChatMessage implements Parcelable {
    private Long chatId;
    private String groupid;
    @Expose
    @SerializedName("id")
    private String message_id;
    @Expose
    private String senderID;//发送者的ID
    @Expose
    private String senderType;//发送者类型
    @Expose
    private int type;//消息类型
    @Expose
    private String content;
    @Expose
    private float duration;
    /**
     * Both timestamps are doubles, and this class applies no unit or conversion to them.
     */
    @Expose
    private double timestamp;//消息发送时间
    private double timestamp_d;//用于排序的时间
    @Expose
    private int online;//在线状态
    private int sendState;//发送状态

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public double getTimestamp_d() {
        return timestamp_d;
    }

    public void setTimestamp_d(double timestamp_d) {
        this.timestamp_d = timestamp_d;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public double getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(double timestamp) {
        this.timestamp = timestamp;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSenderType() {
        return senderType;
    }

    public void setSenderType(String senderType) {
        this.senderType = senderType;
    }

    public String getSenderID() {
        return senderID;
    }

    public void setSenderID(String senderID) {
        this.senderID = senderID;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public Long getChatId() {
        return chatId;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    /**
     * Parameter order puts online before timestamp_d, unlike the field declarations, so positional
     * callers must follow this signature.
     */
    public ChatMessage(Long chatId, String groupid, String message_id, String senderID, String senderType, int type, String content, float duration, double timestamp, int online, double timestamp_d, int sendState) {
        this.chatId = chatId;
        this.groupid = groupid;
        this.message_id = message_id;
        this.senderID = senderID;
        this.senderType = senderType;
        this.type = type;
        this.content = content;
        this.duration = duration;
        this.timestamp = timestamp;
        this.online = online;
        this.timestamp_d = timestamp_d;
        this.sendState = sendState;
    }

    public ChatMessage() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one place but not the other shifts every later value. chatId is not
     * read.
     */
    protected ChatMessage(Parcel in) {
        groupid = in.readString();
        message_id = in.readString();
        senderID = in.readString();
        senderType = in.readString();
        type = in.readInt();
        content = in.readString();
        duration = in.readFloat();
        timestamp = in.readDouble();
        online = in.readInt();
        timestamp_d = in.readDouble();
        sendState = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild ChatMessage objects and arrays from
     * a Parcel.
     */
    public static final Creator<ChatMessage> CREATOR = new Creator<ChatMessage>() {
        @Override
        public ChatMessage createFromParcel(Parcel in) {
            return new ChatMessage(in);
        }

        @Override
        public ChatMessage[] newArray(int size) {
            return new ChatMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupid);
        dest.writeString(message_id);
        dest.writeString(senderID);
        dest.writeString(senderType);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeFloat(duration);
        dest.writeDouble(timestamp);
        dest.writeInt(online);
        dest.writeDouble(timestamp_d);
        dest.writeInt(sendState);
    }

    @Override
    public String toString() {
        return "ChatMessage{" +
                "chatId=" + chatId +
                ", groupid='" + groupid + '\'' +
                ", message_id='" + message_id + '\'' +
                ", senderID='" + senderID + '\'' +
                ", senderType='" + senderType + '\'' +
                ", type=" + type +
                ", content='" + content + '\'' +
                ", duration=" + duration +
                ", timestamp=" + timestamp +
                ", online=" + online +
                ", timestamp_d=" + timestamp_d +
                ", sendState=" + sendState +
                '}';
    }
}
