package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * A watch's steps on one day: count, target, calories and distance (data is null for no record).
 */
public class MicPacerResponse extends BaseResponse {
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @Expose
        private int num;
        @Expose
        private int target;
        @Expose
        private double calorie;
        @Expose
        private double distance;

        public int getNum() {
            return num;
        }

        public int getTarget() {
            return target;
        }

        public double getCalorie() {
            return calorie;
        }

        public double getDistance() {
            return distance;
        }
    }
}
