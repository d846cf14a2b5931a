// Stand-in for JusTalk ZMF's ZmfVideo: keeps the orientation settings JCManager makes in memory; no video engine.
package com.justalk.cloud.zmf;

public class ZmfVideo {

    private static int screenOrientation;
    private static int[] captureListenRotation = new int[2];
    private static int[] renderListenRotation = new int[2];

    public static void screenOrientation(int orientation) {
        screenOrientation = orientation;
    }

    public static void captureListenRotation(int first, int second) {
        captureListenRotation = new int[]{first, second};
    }

    public static void renderListenRotation(int first, int second) {
        renderListenRotation = new int[]{first, second};
    }
}
