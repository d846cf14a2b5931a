package com.lorvirio.watch.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * The home banner's slides.
 */
public class SlideShowResponse extends BaseResponse {
    @Expose
    private List<Object> slideshow;

    public List<Object> getSlideshow() {
        return slideshow;
    }
}
