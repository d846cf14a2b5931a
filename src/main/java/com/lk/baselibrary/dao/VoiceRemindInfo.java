package com.lk.baselibrary.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A voice alarm of a watch. id is the server's id (null until the alarm is added); imei and
 * localAudioPath are local only.
 */
public class VoiceRemindInfo implements Parcelable {
    @Expose
    private String id;
    private String imei;
    @Expose
    private String text;
    @Expose
    private String time;
    @Expose
    private String week;
    @Expose
    private int status;
    @Expose
    private float duration;
    @Expose
    private String voiceURL;
    private String localAudioPath;

    public VoiceRemindInfo(String id, String imei, String text, String time, String week, int status, float duration, String voiceURL, String localAudioPath) {
        this.id = id;
        this.imei = imei;
        this.text = text;
        this.time = time;
        this.week = week;
        this.status = status;
        this.duration = duration;
        this.voiceURL = voiceURL;
        this.localAudioPath = localAudioPath;
    }

    public VoiceRemindInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getVoiceURL() {
        return voiceURL;
    }

    public void setVoiceURL(String voiceURL) {
        this.voiceURL = voiceURL;
    }

    public String getLocalAudioPath() {
        return localAudioPath;
    }

    public void setLocalAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    protected VoiceRemindInfo(Parcel in) {
        id = in.readString();
        imei = in.readString();
        text = in.readString();
        time = in.readString();
        week = in.readString();
        status = in.readInt();
        duration = in.readFloat();
        voiceURL = in.readString();
        localAudioPath = in.readString();
    }

    public static final Creator<VoiceRemindInfo> CREATOR = new Creator<VoiceRemindInfo>() {
        @Override
        public VoiceRemindInfo createFromParcel(Parcel in) {
            return new VoiceRemindInfo(in);
        }

        @Override
        public VoiceRemindInfo[] newArray(int size) {
            return new VoiceRemindInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imei);
        dest.writeString(text);
        dest.writeString(time);
        dest.writeString(week);
        dest.writeInt(status);
        dest.writeFloat(duration);
        dest.writeString(voiceURL);
        dest.writeString(localAudioPath);
    }
}
