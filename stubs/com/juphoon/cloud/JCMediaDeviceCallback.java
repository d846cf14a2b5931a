// Stand-in for the Juphoon Cloud SDK's JCMediaDeviceCallback: camera and render callbacks of JCMediaDevice.
package com.juphoon.cloud;

public interface JCMediaDeviceCallback {

    void onCameraUpdate();

    void onAudioOutputTypeChange(int type);

    void onRenderReceived(JCMediaDeviceVideoCanvas canvas);

    void onRenderStart(JCMediaDeviceVideoCanvas canvas);

    void onVideoError(JCMediaDeviceVideoCanvas canvas);
}
