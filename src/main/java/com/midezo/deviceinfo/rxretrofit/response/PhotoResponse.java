package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * One page of the photos a watch took: each with its id, address and time (seconds).
 */
public class PhotoResponse extends BaseResponse {
    @Expose
    private List<PhotoData> photos;

    public List<PhotoData> getPhotos() {
        return photos;
    }

    public static class PhotoData {
        @Expose
        private String id;
        @Expose
        private String url;
        @Expose
        private double time;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public double getTime() {
            return time;
        }
    }
}
