/*
 * Supplies the module's view to the graph. get() asks the module on each request and throws a
 * NullPointerException if it returns null. proxyProvidesView calls the same method without that
 * check.
 */
package com.lorvirio.watch.fragments.homefragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFrgModule_ProvidesViewFactory implements Factory<HomeFrgContract.View> {
  private final HomeFrgModule module;

  public HomeFrgModule_ProvidesViewFactory(HomeFrgModule module) {
    this.module = module;
  }

  @Override
  public HomeFrgContract.View get() {
    // Nothing is cached here: each get() returns whatever the module holds at that moment.
    return Preconditions.checkNotNull(module.providesView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeFrgContract.View> create(HomeFrgModule module) {
    return new HomeFrgModule_ProvidesViewFactory(module);
  }

  /**
   * Proxies {@link HomeFrgModule#providesView()}.
   */
  public static HomeFrgContract.View proxyProvidesView(HomeFrgModule instance) {
    return instance.providesView();
  }
}
