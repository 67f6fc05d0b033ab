/*
 * Builds HomeFragmentPresenter instances for dependency injection. On each call, get asks
 * dataManagerProvider for a DataManager, constructs a new presenter with it, then runs the members
 * injector on that presenter. The static create method only wraps the constructor.
 */
package com.telmezo.Onlivery_v3.ui.main.home;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeFragmentPresenter_Factory implements Factory<HomeFragmentPresenter> {
  private final MembersInjector<HomeFragmentPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public HomeFragmentPresenter_Factory(
      MembersInjector<HomeFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These checks run only when the JVM enables assertions; otherwise null arguments are stored
    // as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public HomeFragmentPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomeFragmentPresenter(dataManagerProvider.get()));
  }

  public static Factory<HomeFragmentPresenter> create(
      MembersInjector<HomeFragmentPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new HomeFragmentPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
