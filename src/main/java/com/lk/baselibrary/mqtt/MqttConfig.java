package com.lk.baselibrary.mqtt;

import com.lk.baselibrary.DataCache;

/**
 * The app's push client: init(DataCache) after sign-in and at start, disconet() on sign-out.
 */
public class MqttConfig {

    private static MqttConfig instance;
    private DataCache dataCache;

    public static synchronized MqttConfig getInstance() {
        if (instance == null) {
            instance = new MqttConfig();
        }
        return instance;
    }

    public void init(DataCache dataCache) {
        this.dataCache = dataCache;
    }

    public void disconet() {
        dataCache = null;
    }
}
