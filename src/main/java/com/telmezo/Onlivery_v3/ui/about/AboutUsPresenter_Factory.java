/*
 * Builds AboutUsPresenter instances for dependency injection. get() constructs a presenter with a
 * DataManager from the provider, then passes it through the members injector before returning it.
 * create is the static entry point, and both constructor arguments are checked only by asserts.
 */
package com.telmezo.Onlivery_v3.ui.about;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AboutUsPresenter_Factory implements Factory<AboutUsPresenter> {
  private final MembersInjector<AboutUsPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public AboutUsPresenter_Factory(
      MembersInjector<AboutUsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AboutUsPresenter get() {
    // Each get() call builds a new presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new AboutUsPresenter(dataManagerProvider.get()));
  }

  public static Factory<AboutUsPresenter> create(
      MembersInjector<AboutUsPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new AboutUsPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
