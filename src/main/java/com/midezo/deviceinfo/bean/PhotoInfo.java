package com.midezo.deviceinfo.bean;

import com.midezo.deviceinfo.rxretrofit.response.PhotoResponse;

import java.util.List;

/**
 * The photos of one day (dayKey, as shown above them).
 */
public class PhotoInfo {
    private final String dayKey;
    private final List<PhotoResponse.PhotoData> photos;

    public PhotoInfo(String dayKey, List<PhotoResponse.PhotoData> photos) {
        this.dayKey = dayKey;
        this.photos = photos;
    }

    public String getDayKey() {
        return dayKey;
    }

    public List<PhotoResponse.PhotoData> getPhotos() {
        return photos;
    }
}
