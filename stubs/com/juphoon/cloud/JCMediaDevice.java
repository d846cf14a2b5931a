// Stand-in for the Juphoon Cloud SDK's JCMediaDevice: keeps camera and speaker settings in memory and
// hands out canvases whose views are plain SurfaceViews; no camera or media is used.
package com.juphoon.cloud;

import android.content.Context;

public class JCMediaDevice {

    private static JCMediaDevice instance;

    private final Context context;
    private final JCMediaDeviceCallback callback;
    private JCMediaDeviceVideoCanvas cameraCanvas;
    int cameraIndex;
    private int videoAngle;
    private boolean speakerOn;
    private int cameraWidth;
    private int cameraHeight;
    private int cameraFramerate;

    private JCMediaDevice(Context context, JCMediaDeviceCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /** The canvases' views are made with the client's context; without a client none can be made. */
    public static JCMediaDevice create(JCClient client, JCMediaDeviceCallback callback) {
        instance = new JCMediaDevice(client == null ? null : client.context, callback);
        return instance;
    }

    public static void destroy() {
        instance = null;
    }

    /** Opens camera cameraIndex (0 front, 1 back) and returns its preview canvas. */
    public JCMediaDeviceVideoCanvas startCameraVideo(int cameraIndex) {
        if (context == null) {
            return null;
        }
        this.cameraIndex = cameraIndex;
        cameraCanvas = new JCMediaDeviceVideoCanvas(context, "camera" + cameraIndex);
        callback.onCameraUpdate();
        return cameraCanvas;
    }

    /** Canvas for a call's remote video; the render mode is accepted but a blank view has nothing to scale. */
    public JCMediaDeviceVideoCanvas startVideo(String renderId, int renderMode) {
        if (context == null) {
            return null;
        }
        return new JCMediaDeviceVideoCanvas(context, renderId);
    }

    public void stopVideo(JCMediaDeviceVideoCanvas canvas) {
        if (canvas != null && canvas == cameraCanvas) {
            stopCamera();
        }
    }

    public boolean stopCamera() {
        if (cameraCanvas == null) {
            return false;
        }
        cameraCanvas = null;
        callback.onCameraUpdate();
        return true;
    }

    public boolean switchCamera() {
        cameraIndex = cameraIndex == 0 ? 1 : 0;
        callback.onCameraUpdate();
        return true;
    }

    public boolean isCameraOpen() {
        return cameraCanvas != null;
    }

    public void setCameraProperty(int width, int height, int framerate) {
        cameraWidth = width;
        cameraHeight = height;
        cameraFramerate = framerate;
    }

    public void setVideoAngle(int angle) {
        videoAngle = angle;
    }

    public boolean enableSpeaker(boolean enable) {
        speakerOn = enable;
        return true;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }
}
