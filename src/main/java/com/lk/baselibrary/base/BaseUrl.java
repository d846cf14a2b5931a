package com.lk.baselibrary.base;

/**
 * Address of the watch platform. It is a setting: the system property "watch.platform.url"
 * (the start and the tests point it at the platform on this machine).
 */
public class BaseUrl {

    public static final String KEY = "watch.platform.url";

    public static String getUrl() {
        String url = System.getProperty(KEY, "http://127.0.0.1:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getBaseUrl() {
        return getUrl();
    }
}
