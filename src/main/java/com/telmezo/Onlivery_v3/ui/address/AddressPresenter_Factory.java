/*
 * Builds AddressPresenter for dependency injection: get() creates a presenter from the DataManager
 * the provider returns, then runs the members injector on it before handing it back.
 */
package com.telmezo.Onlivery_v3.ui.address;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddressPresenter_Factory implements Factory<AddressPresenter> {
  private final MembersInjector<AddressPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public AddressPresenter_Factory(
      MembersInjector<AddressPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    // These asserts check for nulls only when Java assertions are enabled; otherwise a null
    // provider is stored and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddressPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new AddressPresenter(dataManagerProvider.get()));
  }

  public static Factory<AddressPresenter> create(
      MembersInjector<AddressPresenter> membersInjector, Provider<DataManager> dataManagerProvider) {
    return new AddressPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
