package com.lk.baselibrary.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Device profile with its battery state and its last known location.
 */
public class DeviceMsgResponse extends BaseResponse {

    @Expose
    private String name;
    @Expose
    private String sex;
    @Expose
    private String phone;
    @Expose
    private String avator;
    @Expose
    private int battery;
    @Expose
    private int max_level;
    @Expose
    private int curr_level;
    @Expose
    private int opFlower;
    @Expose
    private LastLocation lastLocation;

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvator() {
        return avator;
    }

    public int getBattery() {
        return battery;
    }

    public int getMax_level() {
        return max_level;
    }

    public int getCurr_level() {
        return curr_level;
    }

    public int getOpFlower() {
        return opFlower;
    }

    public LastLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Lat, lon and radius come as text; timestamp is in seconds.
     */
    public static class LastLocation {
        @Expose
        private String id;
        @Expose
        private String lat;
        @Expose
        private String lon;
        @Expose
        private String radius;
        @Expose
        private String loc_type;
        @Expose
        private String address;
        @Expose
        private double timestamp;

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getRadius() {
            return radius;
        }

        public String getLoc_type() {
            return loc_type;
        }

        public String getAddress() {
            return address;
        }

        public double getTimestamp() {
            return timestamp;
        }
    }
}
