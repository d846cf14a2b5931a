package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The answers a watch's card got from its carrier, newest first: what was asked (type 1 data,
 * 2 balance), the carrier's text and when (seconds).
 */
public class TrafficResponse extends BaseResponse {
    @Expose
    private List<Record> records;

    public List<Record> getRecords() {
        return records;
    }

    public static class Record {
        @Expose
        private int type;
        @Expose
        private String content;
        @Expose
        private long time;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }
    }
}
