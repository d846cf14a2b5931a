package com.dorrelix.mine.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * A page of the account's follow records (bind applications and their results), newest first.
 */
public class FollowBean extends BaseResponse {
    @Expose
    private List<FollowMessages> messages;

    public List<FollowMessages> getMessages() {
        return messages;
    }

    public static class FollowMessages {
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
        private String action;
        @Expose
        private String openid;
        @Expose
        private String apply_openid;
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

        public String getPhone() {
            return phone;
        }

        public String getAction() {
            return action;
        }

        public String getOpenid() {
            return openid;
        }

        public String getApply_openid() {
            return apply_openid;
        }

        public double getTimestamp() {
            return timestamp;
        }
    }
}
