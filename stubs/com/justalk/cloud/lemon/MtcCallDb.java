// Stand-in for JusTalk's MtcCallDb: keeps the call settings the video screen saves in an in-memory map,
// keyed by setting name; no media engine reads them.
package com.justalk.cloud.lemon;

import java.util.HashMap;
import java.util.Map;

public class MtcCallDb {

    private static final Map<String, Object> SETTINGS = new HashMap<>();

    private static synchronized void put(String key, Object value) {
        SETTINGS.put(key, value);
    }

    public static void Mtc_CallDbSetAnUsePresetVideoParams(boolean enable) {
        put("AnUsePresetVideoParams", enable);
    }

    public static void Mtc_CallDbSetAudioCodecEnable(String codec, boolean enable) {
        put("AudioCodecEnable." + codec, enable);
    }

    public static void Mtc_CallDbSetAudioCodecByPriority(String codec, short priority) {
        put("AudioCodecPriority." + codec, priority);
    }

    public static void Mtc_CallDbSetVideoCodecEnable(String codec, boolean enable) {
        put("VideoCodecEnable." + codec, enable);
    }

    public static void Mtc_CallDbSetArsEnable(boolean enable) {
        put("ArsEnable", enable);
    }

    public static void Mtc_CallDbSetRxAnrEnable(boolean enable) {
        put("RxAnrEnable", enable);
    }

    public static void Mtc_CallDbSetSrtpCryptoType(int type) {
        put("SrtpCryptoType", type);
    }

    public static void Mtc_CallDbSetAecMode(short mode) {
        put("AecMode", mode);
    }

    public static void Mtc_CallDbSetResolutionControl(boolean enable) {
        put("ResolutionControl", enable);
    }

    public static void Mtc_CallDbSetVideoArs(boolean enable) {
        put("VideoArs", enable);
    }

    public static void Mtc_CallDbSetAnVideoSendFramerate(int framerate) {
        put("AnVideoSendFramerate", framerate);
    }

    public static void Mtc_CallDbSetVideoRedFec(boolean enable) {
        put("VideoRedFec", enable);
    }

    public static void Mtc_CallDbSetVideoFramerate(int framerate) {
        put("VideoFramerate", framerate);
    }

    public static void Mtc_CallDbSetAnVideoRecvResolution(int width, int height) {
        put("AnVideoRecvResolution", new int[]{width, height});
    }

    public static void Mtc_CallDbSetVideoArsParm(int p1, int p2, int p3, int p4) {
        put("VideoArsParm", new int[]{p1, p2, p3, p4});
    }

    public static void Mtc_CallDbSetVideoArsFixBitrate(int bitrate) {
        put("VideoArsFixBitrate", bitrate);
    }

    public static void Mtc_CallDbSetFullScreen(boolean enable) {
        put("FullScreen", enable);
    }
}
