/*
 * Holds the view, network API and data cache that splash presenters share. The constructor stores
 * them as given, and subclasses read the protected fields directly.
 */
package com.lorvirio.watch.activities.splash;

import com.lorvirio.watch.net.HomeNetApi;
import com.lk.baselibrary.DataCache;

public class SplashBasePresent<T> {
    protected T view;
    protected HomeNetApi api;
    protected DataCache dataCache;

    public SplashBasePresent(T view, HomeNetApi api, DataCache dataCache) {
        this.view = view;
        this.api = api;
        this.dataCache = dataCache;
    }
}
