package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * A page of the account's notices (admin transfers, system notices), newest first.
 */
public class NoticeBean extends BaseResponse {
    @Expose
    private List<NoticeMessage> messages;

    public List<NoticeMessage> getMessages() {
        return messages;
    }

    public static class NoticeMessage {
        @Expose
        private String id;
        @Expose
        private String type;
        @Expose
        private String imei;
        @Expose
        private String name;
        @Expose
        private String phone;
        @Expose
        private String content;
        @Expose
        private Double timestamp;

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

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }

        public Double getTimestamp() {
            return timestamp;
        }
    }
}
