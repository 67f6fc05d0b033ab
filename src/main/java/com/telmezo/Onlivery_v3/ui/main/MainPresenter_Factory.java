/*
 * Builds MainPresenter instances for Dagger. get takes a DataManager from its provider, passes it
 * to the constructor, then runs the members injector on the new presenter so its injected fields
 * are set before it is returned. create is the static way to wrap both dependencies in a factory.
 */
package com.telmezo.Onlivery_v3.ui.main;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null argument surfaces
    // later, when get dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // A new presenter is built on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        membersInjector, new MainPresenter(dataManagerProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
