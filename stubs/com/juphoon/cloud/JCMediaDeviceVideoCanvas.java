// Stand-in for the Juphoon Cloud SDK's JCMediaDeviceVideoCanvas: a plain SurfaceView made with the app's
// context that shows nothing (no media), plus the name of the source it stands for.
package com.juphoon.cloud;

import android.content.Context;
import android.view.SurfaceView;

public class JCMediaDeviceVideoCanvas {

    private final String videoSource;
    private final SurfaceView videoView;

    JCMediaDeviceVideoCanvas(Context context, String videoSource) {
        this.videoSource = videoSource;
        this.videoView = new SurfaceView(context);
    }

    public SurfaceView getVideoView() {
        return videoView;
    }

    public String getVideoSource() {
        return videoSource;
    }
}
