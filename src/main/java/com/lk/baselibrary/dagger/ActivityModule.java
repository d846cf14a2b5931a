package com.lk.baselibrary.dagger;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen's activity to its component.
 */
@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return activity;
    }
}
