/*
 * Factory that delegates each get call to MyBaseModule.provideRxUtils, which builds a new RxHelper
 * every time.
 */
package com.lorvirio.watch.fragments.more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link RxHelper}.
 */
@SuppressWarnings("unchecked")
public final class MyBaseModule_ProvideRxUtilsFactory
    implements Factory<RxHelper<FragmentEvent>> {
  private final MyBaseModule module;

  public MyBaseModule_ProvideRxUtilsFactory(MyBaseModule module) {
    this.module = module;
  }

  @Override
  public RxHelper<FragmentEvent> get() {
    // With no caching here, every call yields a separate RxHelper, and a null result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideRxUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxHelper<FragmentEvent>> create(MyBaseModule module) {
    return new MyBaseModule_ProvideRxUtilsFactory(module);
  }
}
