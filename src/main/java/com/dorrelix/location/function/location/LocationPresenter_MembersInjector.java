package com.dorrelix.location.function.location;

import dagger.MembersInjector;

public final class LocationPresenter_MembersInjector implements MembersInjector<LocationPresenter> {
  public static MembersInjector<LocationPresenter> create() {
    return new LocationPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(LocationPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.setupListeners();
  }
}
