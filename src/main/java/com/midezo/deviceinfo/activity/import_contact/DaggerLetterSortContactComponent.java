package com.midezo.deviceinfo.activity.import_contact;

import com.lk.baselibrary.dagger.AppComponent;
import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.trello.rxlifecycle2.android.ActivityEvent;
import dagger.internal.Preconditions;

/**
 * Injects its fields into LetterSortContactActivity, as Dagger would:
 * the API and Rx helper (one each per component) from BaseModule, the rest from AppComponent.
 */
public final class DaggerLetterSortContactComponent {
  private final AppComponent appComponent;

  private final JokeNetApi provideNetApi;

  private final RxHelper<ActivityEvent> provideRxUtils;

  private DaggerLetterSortContactComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    this.provideNetApi = builder.baseModule.provideNetApi(appComponent.provideRetrofit());
    this.provideRxUtils = builder.baseModule.provideRxUtils();
  }

  public static Builder builder() {
    return new Builder();
  }

  public void inject(final LetterSortContactActivity activity) {
    activity.mNetApi = provideNetApi;
    activity.mRxHelper = provideRxUtils;
    activity.mDataCache = appComponent.getDataCache();
  }

  public static final class Builder {
    private BaseModule baseModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public DaggerLetterSortContactComponent build() {
      if (baseModule == null) {
        this.baseModule = new BaseModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLetterSortContactComponent(this);
    }

    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Preconditions.checkNotNull(baseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
