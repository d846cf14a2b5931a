/*
 * Dagger factory for the Fragment binding. get() delegates to FragmentModule.fragment() and
 * rejects a null result. proxyFragment calls the same module method directly, without that null
 * check.
 */
package com.lk.baselibrary.dagger;

import android.support.v4.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory implements Factory<Fragment> {
  private final FragmentModule module;

  public FragmentModule_FragmentFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module holds null.
    return Preconditions.checkNotNull(module.fragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Fragment> create(FragmentModule module) {
    return new FragmentModule_FragmentFactory(module);
  }

  /** Proxies {@link FragmentModule#fragment()}. */
  public static Fragment proxyFragment(FragmentModule instance) {
    return instance.fragment();
  }
}
