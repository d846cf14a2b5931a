package com.lk.chatlibrary.activities.photopicker;

import com.lk.baselibrary.dagger.AppComponent;
import com.lk.baselibrary.dagger.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = PhotoPickerModule.class)
interface PhotoPickerComponent {
    void inject(PhotoPickerActivity photoPickerActivity);
}
