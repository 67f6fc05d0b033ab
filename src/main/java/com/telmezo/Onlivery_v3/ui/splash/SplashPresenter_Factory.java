/*
 * Builds SplashPresenter instances on demand. Each get call creates a new presenter with a
 * DataManager taken from its provider, then runs the members injector on it. create is a static
 * shorthand for the constructor, whose null checks are asserts and run only when assertions are
 * enabled.
 */
package com.telmezo.Onlivery_v3.ui.splash;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new SplashPresenter(dataManagerProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new SplashPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
