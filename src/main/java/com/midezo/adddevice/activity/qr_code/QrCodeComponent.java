package com.midezo.adddevice.activity.qr_code;

import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

/**
 * Graph of the scan screen. The app-wide objects come from AppComponent.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = {BaseModule.class, ActivityModule.class})
public interface QrCodeComponent {
    void inject(QrCodeActivity qrCodeActivity);
}
