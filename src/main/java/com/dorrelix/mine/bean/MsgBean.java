package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * A page of the account's reminders (low battery, safe zone, SMS, SOS, photos), newest first.
 */
public class MsgBean extends BaseResponse {
    @Expose
    private List<Messages> messages;

    public List<Messages> getMessages() {
        return messages;
    }

    public static class Messages {
        @Expose
        private String id;
        @Expose
        private String type;
        @Expose
        private String imei;
        @Expose
        private String name;
        @Expose
        private int battery;
        @Expose
        private String action;
        @Expose
        private String railName;
        @Expose
        private String content;
        @Expose
        private String address;
        @Expose
        private double timestamp;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getImei() {
            return imei;
        }

        public String getName() {
            return name;
        }

        public int getBattery() {
            return battery;
        }

        public String getAction() {
            return action;
        }

        public String getRailName() {
            return railName;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public double getTimestamp() {
            return timestamp;
        }
    }
}
