/*
 * Dagger factory for PhoneNumberPresenter. Each get builds a new presenter from a DataManager
 * taken from the provider, then runs the members injector on it before returning it.
 */
package com.telmezo.Onlivery_v3.ui.main.account.editProfile.password.phoneNumber;

import com.telmezo.Onlivery_v3.data.remote.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhoneNumberPresenter_Factory implements Factory<PhoneNumberPresenter> {
  private final MembersInjector<PhoneNumberPresenter> membersInjector;
  private final Provider<DataManager> dataManagerProvider;

  public PhoneNumberPresenter_Factory(
      MembersInjector<PhoneNumberPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PhoneNumberPresenter get() {
    // Constructor injection comes first and members injection second, so injected members are set
    // before the presenter is handed out. Nothing is cached, so each call yields a separate
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector, new PhoneNumberPresenter(dataManagerProvider.get()));
  }

  public static Factory<PhoneNumberPresenter> create(
      MembersInjector<PhoneNumberPresenter> membersInjector,
      Provider<DataManager> dataManagerProvider) {
    return new PhoneNumberPresenter_Factory(membersInjector, dataManagerProvider);
  }
}
