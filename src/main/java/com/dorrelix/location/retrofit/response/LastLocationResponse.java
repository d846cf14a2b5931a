package com.dorrelix.location.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * The watch's last position; location (or its id) is null when the watch has reported none.
 */
public class LastLocationResponse extends BaseResponse {
    @Expose
    private Location location;

    public Location getLocation() {
        return location;
    }

    /** One position; timestamp is in seconds. */
    public static class Location {
        @Expose
        private String id;
        @Expose
        private double lat;
        @Expose
        private double lon;
        @Expose
        private double timestamp;

        public String getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public double getLon() {
            return lon;
        }

        public double getTimestamp() {
            return timestamp;
        }
    }
}
