/*
 * Dagger factory for ConfirmLocationPresenter. Each get() builds a new presenter from the
 * DataManager the provider returns, then runs the members injector on it before returning it. Any
 * single-instance behaviour must come from the component scope, because this factory never caches
 * an instance.
 */
package com.telmezo.Onlivery_v3.ui.location.confimLocation;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ConfirmLocationPresenter_Factory implements Factory<ConfirmLocationPresenter> {
  private final MembersInjector<ConfirmLocationPresenter> confirmLocationPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  public ConfirmLocationPresenter_Factory(
      MembersInjector<ConfirmLocationPresenter> confirmLocationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert confirmLocationPresenterMembersInjector != null;
    this.confirmLocationPresenterMembersInjector = confirmLocationPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ConfirmLocationPresenter get() {
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor runs.
    return MembersInjectors.injectMembers(
        confirmLocationPresenterMembersInjector,
        new ConfirmLocationPresenter(dataManagerProvider.get()));
  }

  public static Factory<ConfirmLocationPresenter> create(
      MembersInjector<ConfirmLocationPresenter> confirmLocationPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new ConfirmLocationPresenter_Factory(
        confirmLocationPresenterMembersInjector, dataManagerProvider);
  }
}
