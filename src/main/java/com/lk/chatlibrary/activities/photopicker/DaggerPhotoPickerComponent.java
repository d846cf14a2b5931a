package com.lk.chatlibrary.activities.photopicker;

import com.lk.baselibrary.dagger.AppComponent;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoPickerComponent implements PhotoPickerComponent {
    private Provider<LifecycleProvider<ActivityEvent>> providerLifecycleProvider;

    private Provider<Picasso> getPicassoProvider;

    private MembersInjector<PhotoPickerActivity> photoPickerActivityMembersInjector;

    private DaggerPhotoPickerComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.providerLifecycleProvider =
                PhotoPickerModule_ProviderLifecycleProviderFactory.create(builder.photoPickerModule);

        this.getPicassoProvider = new PicassoProvider(builder.appComponent);

        this.photoPickerActivityMembersInjector =
                PhotoPickerActivity_MembersInjector.create(providerLifecycleProvider, getPicassoProvider);
    }

    @Override
    public void inject(PhotoPickerActivity photoPickerActivity) {
        photoPickerActivityMembersInjector.injectMembers(photoPickerActivity);
    }

    public static final class Builder {
        private PhotoPickerModule photoPickerModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public PhotoPickerComponent build() {
            if (photoPickerModule == null) {
                throw new IllegalStateException(PhotoPickerModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerPhotoPickerComponent(this);
        }

        public Builder photoPickerModule(PhotoPickerModule photoPickerModule) {
            this.photoPickerModule = Preconditions.checkNotNull(photoPickerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    private static class PicassoProvider implements Provider<Picasso> {
        private final AppComponent appComponent;

        PicassoProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Picasso get() {
            return Preconditions.checkNotNull(
                    appComponent.getPicasso(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
