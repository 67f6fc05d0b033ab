/*
 * Builds UpdatesPresenter instances for Dagger: each get constructs a new presenter with the
 * DataManager from its provider and then runs the members injector on it.
 */
package com.telmezo.Onlivery_v3.ui.updates;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UpdatesPresenter_Factory implements Factory<UpdatesPresenter> {
  private final MembersInjector<UpdatesPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public UpdatesPresenter_Factory(
      MembersInjector<UpdatesPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    // These asserts check only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UpdatesPresenter get() {
    // Constructor arguments are supplied first, and fields are injected once the presenter exists.
    return MembersInjectors.injectMembers(
        membersInjector, new UpdatesPresenter(dataManagerProvider.get()));
  }

  public static Factory<UpdatesPresenter> create(
      MembersInjector<UpdatesPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new UpdatesPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
